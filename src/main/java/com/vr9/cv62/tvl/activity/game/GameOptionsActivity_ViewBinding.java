/*
 * Connects nine views of the game options layout to GameOptionsActivity's fields and later
 * disconnects them. The constructor finds each view by id in the source view and casts it to the
 * field's type with Utils.findRequiredViewAsType, whose text argument names the field when the
 * lookup fails. This includes the two IncreaseDecreaseEdt counters, the switch, and the ad icon.
 * unbind nulls the same nine fields and, because it also clears target, can run only once per
 * binding.
 */
package com.vr9.cv62.tvl.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.view.IncreaseDecreaseEdt;

public class GameOptionsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  public GameOptionsActivity target;

  @UiThread
  public GameOptionsActivity_ViewBinding(GameOptionsActivity target, View source) {
    // Every lookup below uses the same source view, so all nine ids must exist in the layout that
    // view holds.
    this.target = target;

    target.playerEdt = Utils.findRequiredViewAsType(source, R.id.player_edt, "field 'playerEdt'", IncreaseDecreaseEdt.class);
    target.undercoverEdt = Utils.findRequiredViewAsType(source, R.id.undercover_edt, "field 'undercoverEdt'", IncreaseDecreaseEdt.class);
    target.tvShowIsNoid = Utils.findRequiredViewAsType(source, R.id.show_is_noid, "field 'tvShowIsNoid'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_noid, "field 'mSwitch'", Switch.class);
    target.tvIsOpenCustom = Utils.findRequiredViewAsType(source, R.id.tv_is_open_custom, "field 'tvIsOpenCustom'", TextView.class);
    target.cl_rote = Utils.findRequiredViewAsType(source, R.id.cl_rote, "field 'cl_rote'", ConstraintLayout.class);
    target.iv_rote = Utils.findRequiredViewAsType(source, R.id.iv_rote, "field 'iv_rote'", ImageView.class);
    target.tv_Rote = Utils.findRequiredViewAsType(source, R.id.tv_rote, "field 'tv_Rote'", TextView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOptionsActivity target = this.target;
    // A repeated unbind throws here rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the activity once unbind
    // has run.
    this.target = null;

    target.playerEdt = null;
    target.undercoverEdt = null;
    target.tvShowIsNoid = null;
    target.mSwitch = null;
    target.tvIsOpenCustom = null;
    target.cl_rote = null;
    target.iv_rote = null;
    target.tv_Rote = null;
    target.iv_ad = null;
  }
}
