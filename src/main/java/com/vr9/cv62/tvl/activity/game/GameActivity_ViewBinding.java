/*
 * Connects six views in a GameActivity layout to the activity's fields and later disconnects them.
 * The constructor finds each view by id in the given source view and casts it to the field's type
 * with Utils.findRequiredViewAsType, whose text argument names the field when the lookup fails.
 * unbind sets the same six fields back to null. It can run only once per binding.
 */
package com.vr9.cv62.tvl.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null means the bindings were already
   * cleared.
   */
  public GameActivity target;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
    target.tvGameTopTip = Utils.findRequiredViewAsType(source, R.id.tv_game_top_tip, "field 'tvGameTopTip'", TextView.class);
    target.rlFinishGame = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinishGame'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tips = null;
    target.cl_show_ad_over_tips = null;
    target.iv_tips = null;
    target.rvGame = null;
    target.tvGameTopTip = null;
    target.rlFinishGame = null;
  }
}
