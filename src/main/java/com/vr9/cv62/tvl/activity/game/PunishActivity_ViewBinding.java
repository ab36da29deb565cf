/*
 * Links each view field of PunishActivity to the view with the matching id in the activity's
 * layout, and sets those fields back to null on unbind. After unbind the fields are null, and the
 * delayed callbacks in PunishActivity test some of them for null before use. unbind works once; a
 * second call throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * PunishActivity的ViewBinding类
 * 使用ButterKnife框架进行控件绑定
 */
public class PunishActivity_ViewBinding implements Unbinder {
    // 目标Activity引用
    public PunishActivity target;

    /**
     * 构造函数，完成所有控件的绑定
     * @param target 目标Activity
     * @param source 视图容器
     */
    @UiThread
    public PunishActivity_ViewBinding(PunishActivity target, View source) {
        // Kept so that unbind knows whose fields to clear and can detect a repeated call.
        this.target = target;

        // ==================== 提示界面相关控件 ====================
        target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
        target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
        target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);

        // ==================== 惩罚选择相关控件 ====================
        target.clSelectPunishAdventure = Utils.findRequiredViewAsType(source, R.id.cl_select_punish_adventure, "field 'clSelectPunishAdventure'", ConstraintLayout.class);
        target.clSelectPunishTrueWord = Utils.findRequiredViewAsType(source, R.id.cl_select_punish_true_word, "field 'clSelectPunishTrueWord'", ConstraintLayout.class);
        target.tvAdventure = Utils.findRequiredViewAsType(source, R.id.tv_adventure, "field 'tvAdventure'", TextView.class);
        target.tvTrueWord = Utils.findRequiredViewAsType(source, R.id.tv_true_word, "field 'tvTrueWord'", TextView.class);

        // ==================== 列表相关控件 ====================
        target.rvPunish = Utils.findRequiredViewAsType(source, R.id.rv_punish, "field 'rvPunish'", RecyclerView.class);
        target.rvPunishTrueWord = Utils.findRequiredViewAsType(source, R.id.rv_punish_true_word, "field 'rvPunishTrueWord'", RecyclerView.class);
        target.ivGoLeft = Utils.findRequiredViewAsType(source, R.id.iv_go_left, "field 'ivGoLeft'", ImageView.class);
        target.ivGoRight = Utils.findRequiredViewAsType(source, R.id.iv_go_right, "field 'ivGoRight'", ImageView.class);

        // ==================== 玩家信息控件 ====================
        target.civPunishHead = Utils.findRequiredViewAsType(source, R.id.civ_punish_head, "field 'civPunishHead'", CircleImageView.class);
        target.tvPunishNumber = Utils.findRequiredViewAsType(source, R.id.tv_punish_number_show, "field 'tvPunishNumber'", TextView.class);

        // ==================== 按钮控件 ====================
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", ImageView.class);
        target.rlPunishNext = Utils.findRequiredViewAsType(source, R.id.rl_punish_next, "field 'rlPunishNext'", RelativeLayout.class);
        target.rlLastCoverMenu = Utils.findRequiredViewAsType(source, R.id.rl_last_cover_menu, "field 'rlLastCoverMenu'", RelativeLayout.class);
        target.rlBackHome = Utils.findRequiredViewAsType(source, R.id.rl_back_home, "field 'rlBackHome'", RelativeLayout.class);
        target.rlAgainst = Utils.findRequiredViewAsType(source, R.id.rl_against, "field 'rlAgainst'", RelativeLayout.class);
    }

    /**
     * 解除绑定，释放所有控件引用
     */
    @Override
    @CallSuper
    public void unbind() {
        PunishActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding keeps no reference to the activity afterward.
        this.target = null;

        // ==================== 释放提示界面控件引用 ====================
        target.rl_tips = null;
        target.cl_show_ad_over_tips = null;
        target.iv_tips = null;

        // ==================== 释放惩罚选择控件引用 ====================
        target.clSelectPunishAdventure = null;
        target.clSelectPunishTrueWord = null;
        target.tvAdventure = null;
        target.tvTrueWord = null;

        // ==================== 释放列表控件引用 ====================
        target.rvPunish = null;
        target.rvPunishTrueWord = null;
        target.ivGoLeft = null;
        target.ivGoRight = null;

        // ==================== 释放玩家信息控件引用 ====================
        target.civPunishHead = null;
        target.tvPunishNumber = null;

        // ==================== 释放按钮控件引用 ====================
        target.rlFinish = null;
        target.rlPunishNext = null;
        target.rlLastCoverMenu = null;
        target.rlBackHome = null;
        target.rlAgainst = null;
    }
}
