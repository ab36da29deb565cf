/*
 * Looks up 48 views of GameSuccessActivity by id in the source view and assigns them to that
 * activity's fields. unbind sets the same 48 fields to null. The constructor binds in layout
 * order: four top-level views, then one head group for the cover-1 layout, three for the cover-3
 * layout and four plain ones, and last the rotating and punishment views. A head group is always
 * five views: a ConstraintLayout, a CircleImageView, an ImageView, a RelativeLayout and a
 * TextView. Any id renamed in the layout has to be changed here as well.
 */
package com.vr9.cv62.tvl.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds GameSuccessActivity's views from source. A binding is unbound only once.
 */
public class GameSuccessActivity_ViewBinding implements Unbinder {
  /**
   * This is the only link from the binding to the activity, and unbind sets it to null.
   */
  public GameSuccessActivity target;

  /**
   * Must run on the UI thread, after the activity's layout has been inflated into source.
   */
  @UiThread
  public GameSuccessActivity_ViewBinding(GameSuccessActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error that quotes its field description if the view is missing or
    // of another type, so an incomplete layout fails here, not later.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_game_success_bg, "field 'ivBg'", ImageView.class);
    target.tvNormalIdiomShow = Utils.findRequiredViewAsType(source, R.id.tv_normal_idiom_show, "field 'tvNormalIdiomShow'", TextView.class);
    target.tvCoverIdiomShow = Utils.findRequiredViewAsType(source, R.id.tv_cover_idiom_show, "field 'tvCoverIdiomShow'", TextView.class);
    // Some ids differ from their field names. This one is tv_noid_number_show, the background
    // image is iv_game_success_bg, and the head and hat views carry a "success" prefix.
    target.tvNoIdNumberShow = Utils.findRequiredViewAsType(source, R.id.tv_noid_number_show, "field 'tvNoIdNumberShow'", TextView.class);
    // This is the cover-1 group: one head and its five views.
    target.clHead1Cover1 = Utils.findRequiredViewAsType(source, R.id.cl_head_1_cover_1, "field 'clHead1Cover1'", ConstraintLayout.class);
    target.civHead1Cover1 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_1_cover_1, "field 'civHead1Cover1'", CircleImageView.class);
    target.ivHat1Cover1 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_1_cover_1, "field 'ivHat1Cover1'", ImageView.class);
    target.rlCoverNumberShow1Cover1Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_1_cover_1_bg, "field 'rlCoverNumberShow1Cover1Bg'", RelativeLayout.class);
    target.tvCoverNumberShow1Cover1 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_1_cover_1, "field 'tvCoverNumberShow1Cover1'", TextView.class);
    // These are the cover-3 groups: three heads, five views each, with the index in the name
    // running 1..3.
    target.clHead1Cover3 = Utils.findRequiredViewAsType(source, R.id.cl_head_1_cover_3, "field 'clHead1Cover3'", ConstraintLayout.class);
    target.civHead1Cover3 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_1_cover_3, "field 'civHead1Cover3'", CircleImageView.class);
    target.ivHat1Cover3 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_1_cover_3, "field 'ivHat1Cover3'", ImageView.class);
    target.rlCoverNumberShow1Cover3Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_1_cover_3_bg, "field 'rlCoverNumberShow1Cover3Bg'", RelativeLayout.class);
    target.tvCoverNumberShow1Cover3 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_1_cover_3, "field 'tvCoverNumberShow1Cover3'", TextView.class);
    // The second cover-3 head uses the same five view types.
    target.clHead2Cover3 = Utils.findRequiredViewAsType(source, R.id.cl_head_2_cover_3, "field 'clHead2Cover3'", ConstraintLayout.class);
    target.civHead2Cover3 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_2_cover_3, "field 'civHead2Cover3'", CircleImageView.class);
    target.ivHat2Cover3 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_2_cover_3, "field 'ivHat2Cover3'", ImageView.class);
    target.rlCoverNumberShow2Cover3Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_2_cover_3_bg, "field 'rlCoverNumberShow2Cover3Bg'", RelativeLayout.class);
    target.tvCoverNumberShow2Cover3 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_2_cover_3, "field 'tvCoverNumberShow2Cover3'", TextView.class);
    // The third cover-3 head uses the same five view types.
    target.clHead3Cover3 = Utils.findRequiredViewAsType(source, R.id.cl_head_3_cover_3, "field 'clHead3Cover3'", ConstraintLayout.class);
    target.civHead3Cover3 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_3_cover_3, "field 'civHead3Cover3'", CircleImageView.class);
    target.ivHat3Cover3 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_3_cover_3, "field 'ivHat3Cover3'", ImageView.class);
    target.rlCoverNumberShow3Cover3Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_3_cover_3_bg, "field 'rlCoverNumberShow3Cover3Bg'", RelativeLayout.class);
    target.tvCoverNumberShow3Cover3 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_3_cover_3, "field 'tvCoverNumberShow3Cover3'", TextView.class);
    // These are the plain head groups: four heads, five views each, running 1..4 and without the
    // cover suffix.
    target.clHead1 = Utils.findRequiredViewAsType(source, R.id.cl_head_1, "field 'clHead1'", ConstraintLayout.class);
    target.civHead1 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_1, "field 'civHead1'", CircleImageView.class);
    target.ivHat1 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_1, "field 'ivHat1'", ImageView.class);
    target.rlCoverNumberShow1Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_1_bg, "field 'rlCoverNumberShow1Bg'", RelativeLayout.class);
    target.tvCoverNumberShow1 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_1, "field 'tvCoverNumberShow1'", TextView.class);
    // The second plain head.
    target.clHead2 = Utils.findRequiredViewAsType(source, R.id.cl_head_2, "field 'clHead2'", ConstraintLayout.class);
    target.civHead2 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_2, "field 'civHead2'", CircleImageView.class);
    target.ivHat2 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_2, "field 'ivHat2'", ImageView.class);
    target.rlCoverNumberShow2Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_2_bg, "field 'rlCoverNumberShow2Bg'", RelativeLayout.class);
    target.tvCoverNumberShow2 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_2, "field 'tvCoverNumberShow2'", TextView.class);
    // The third plain head.
    target.clHead3 = Utils.findRequiredViewAsType(source, R.id.cl_head_3, "field 'clHead3'", ConstraintLayout.class);
    target.civHead3 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_3, "field 'civHead3'", CircleImageView.class);
    target.ivHat3 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_3, "field 'ivHat3'", ImageView.class);
    target.rlCoverNumberShow3Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_3_bg, "field 'rlCoverNumberShow3Bg'", RelativeLayout.class);
    target.tvCoverNumberShow3 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_3, "field 'tvCoverNumberShow3'", TextView.class);
    // The fourth plain head.
    target.clHead4 = Utils.findRequiredViewAsType(source, R.id.cl_head_4, "field 'clHead4'", ConstraintLayout.class);
    target.civHead4 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_4, "field 'civHead4'", CircleImageView.class);
    target.ivHat4 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_4, "field 'ivHat4'", ImageView.class);
    target.rlCoverNumberShow4Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_4_bg, "field 'rlCoverNumberShow4Bg'", RelativeLayout.class);
    target.tvCoverNumberShow4 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_4, "field 'tvCoverNumberShow4'", TextView.class);
    // These two fields keep underscore names, and the ids have the same names.
    target.cl_rote = Utils.findRequiredViewAsType(source, R.id.cl_rote, "field 'cl_rote'", ConstraintLayout.class);
    target.iv_rote = Utils.findRequiredViewAsType(source, R.id.iv_rote, "field 'iv_rote'", ImageView.class);
    // The field names differ from the ids: ivPunish uses iv_punish_bg, and tvPunish uses
    // tv_punish_draw_start.
    target.ivPunish = Utils.findRequiredViewAsType(source, R.id.iv_punish_bg, "field 'ivPunish'", ImageView.class);
    target.tvPunish = Utils.findRequiredViewAsType(source, R.id.tv_punish_draw_start, "field 'tvPunish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so that the field can be cleared before the views are.
    GameSuccessActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines null the same 48 fields in the same order as the constructor, so the activity no
    // longer holds the views.
    target.ivBg = null;
    target.tvNormalIdiomShow = null;
    target.tvCoverIdiomShow = null;
    target.tvNoIdNumberShow = null;
    target.clHead1Cover1 = null;
    target.civHead1Cover1 = null;
    target.ivHat1Cover1 = null;
    target.rlCoverNumberShow1Cover1Bg = null;
    target.tvCoverNumberShow1Cover1 = null;
    target.clHead1Cover3 = null;
    target.civHead1Cover3 = null;
    target.ivHat1Cover3 = null;
    target.rlCoverNumberShow1Cover3Bg = null;
    target.tvCoverNumberShow1Cover3 = null;
    target.clHead2Cover3 = null;
    target.civHead2Cover3 = null;
    target.ivHat2Cover3 = null;
    target.rlCoverNumberShow2Cover3Bg = null;
    target.tvCoverNumberShow2Cover3 = null;
    target.clHead3Cover3 = null;
    target.civHead3Cover3 = null;
    target.ivHat3Cover3 = null;
    target.rlCoverNumberShow3Cover3Bg = null;
    target.tvCoverNumberShow3Cover3 = null;
    // The four plain head groups come next, matching the constructor.
    target.clHead1 = null;
    target.civHead1 = null;
    target.ivHat1 = null;
    target.rlCoverNumberShow1Bg = null;
    target.tvCoverNumberShow1 = null;
    target.clHead2 = null;
    target.civHead2 = null;
    target.ivHat2 = null;
    target.rlCoverNumberShow2Bg = null;
    target.tvCoverNumberShow2 = null;
    target.clHead3 = null;
    target.civHead3 = null;
    target.ivHat3 = null;
    target.rlCoverNumberShow3Bg = null;
    target.tvCoverNumberShow3 = null;
    target.clHead4 = null;
    target.civHead4 = null;
    target.ivHat4 = null;
    target.rlCoverNumberShow4Bg = null;
    target.tvCoverNumberShow4 = null;
    // The last four fields cleared are the rotating and punishment views, the same ones the
    // constructor binds last.
    target.cl_rote = null;
    target.iv_rote = null;
    target.ivPunish = null;
    target.tvPunish = null;
  }
}
