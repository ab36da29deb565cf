/*
 * Builds the settings screen: finishCreateView fills the title, version, price and VIP row from
 * remote config and app state, onResume toggles a marker for an unseen privacy policy, and
 * onViewClicked routes eight clickable views to pages, links, an update check or the purchase
 * dialog. The purchase dialog is an AnyLayer whose bind step stores its inner views in fields that
 * updateSelectedWay reads. Its dismissal clears those fields and cancels the float animations
 * started by startFloatAnimation. A successful payment dismisses that dialog, opens a confirmation
 * dialog that stores a pro flag, and re-evaluates the VIP row. The version label stays hidden
 * until checkMultiClick reports a run of quick clicks on the about panel.
 */
package com.vr9.cv62.tvl.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayListener;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.activity.set.GameHelpActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import shared.about.app.info.AppInfo;
import app.template.DependencyList;
import app.notify.VipUtil;
import shared.project.app.core.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Resource ids serve as case labels in the switch of onViewClicked, which this suppression lets
 * past lint.
 */
@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {

    /**
     * The bound fields below are assigned by SettingFragment_ViewBinding and set back to null by
     * its unbind, so they are only usable while the view exists.
     */
    @BindView(R.id.tv_about_version)
    public TextView tv_about_version;
    @BindView(R.id.tv_about_title_en)
    public TextView tv_about_title_en;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.rl_buy_vip)
    public RelativeLayout rlBuyVip;
    @BindView(R.id.cl_about)
    public ConstraintLayout cl_about;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        updateNewUpdateBadge();
        tv_about_title_en.setText(AppInfo.getTitleEn());
        // The text joins the app's version name with the value built from DependencyList, as
        // "Version " + name + " / " + that value.
        tv_about_version.setText("Version " + AppUtil.getVersionName(requireContext()) + " / " + BFYMethod.getRelyVersion(DependencyList.dependencies));
        // When the config has no "money" entry, the label falls back to 6.
        tvPrice.setText(BFYConfig.getOtherParamsForKey("money", "6") + "元 永久升级VIP会员");
        // The purchase row shows only for a non-VIP user when AppUtil.isShowVip() allows it.
        // payForVip repeats the same rule after a successful payment.
        if (!VipUtil.isVip() && AppUtil.isShowVip()) {
            rlBuyVip.setVisibility(View.VISIBLE);
        } else {
            rlBuyVip.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the label's space in the layout, so revealing it later does not shift
        // the other views.
        tv_about_version.setVisibility(View.INVISIBLE);
        cl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single tap does nothing here. The label appears only when checkMultiClick
                // reports a run of quick taps.
                if (checkMultiClick()) {
                    tv_about_version.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The marker hides only when the stored "PrivacyPolicy" string equals the configured one.
        // With a config value "b" and nothing stored yet, "b" differs from "" and the marker
        // shows, until the rl_test_google click stores "b".
        viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_about_back, R.id.rl_buy_vip, R.id.rl_setting_invited, R.id.rl_about_update,
            R.id.rl_setting_score, R.id.rl_about_notice, R.id.rl_test_google, R.id.iv_game_help})
    public void onViewClicked(View view) {
        // The click is dropped whenever isFastClick() reports true, before any branch runs.
        if (isFastClick()) return;
        switch (view.getId()) {
            //返回
            case R.id.iv_about_back:
                requireActivity().finish();
                break;
            case R.id.rl_buy_vip:
                showBuyVipDialog();
                break;
            case R.id.rl_setting_invited:
                BFYMethod.openUrl((BaseActivity) requireContext(), UrlType.UrlTypeUserAgreement);
                break;
            case R.id.rl_setting_score:
                startActivity(new Intent(requireContext(), ContactUsActivity.class));
                break;
            //检查更新
            case R.id.rl_about_update:
                // The update check answers through a callback. A type of ShowUpdateTypeNone shows
                // the up-to-date toast, and any other type starts updateApk.
                BFYMethod.getUpdateType(false, true, type -> {
                    if (type == ShowUpdateType.ShowUpdateTypeNone) {
                        ToastUtils.showShort(getResources().getString(R.string.lastest_version));
                    } else BFYMethod.updateApk(requireContext());
                });
                break;
            case R.id.rl_test_google:
                // The config value is stored before the page opens, so the comparison in onResume
                // hides the marker on the next resume.
                PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                BFYMethod.openUrl((BaseActivity) requireContext(), UrlType.UrlTypePrivacy);
                break;
            case R.id.rl_about_notice:
                startActivity(new Intent(requireContext(), PrecautionsActivity.class));
                break;
            case R.id.iv_game_help:
                startActivity(new Intent(requireContext(), GameHelpActivity.class));
                break;
        }
    }

    /**
     * Reassigned on each showBuyVipDialog call, so it refers to the most recently built dialog.
     */
    public AnyLayer buyVipLayer;
    // The purchase dialog's floating cards, cancelled when it is dismissed.
    public final List<Animator> floatAnimators = new ArrayList<>();
    /**
     * These views are valid only between the dialog's bind step and onDismissed, which sets the
     * two flags and the button text back to null.
     */
    public ImageView freeVipFlag, buyVipFlag;
    public TextView sureGetVipTv;
    public ConstraintLayout wayOuter, freeVipWay;

    /**
     * Forwards to the instance method, so the payment callback can open the confirmation dialog
     * through a static entry point.
     */
    public static void showBecameVipDialogFor(SettingFragment s) {
        s.showBecameVipDialog();
    }

    public final void showBuyVipDialog() {
        (buyVipLayer = AnyLayer.with(requireContext()))
                .contentView(R.layout.dialog_buy_vip)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(200)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createZoomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createZoomOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bind(AnyLayer layer) {

                        ConstraintLayout cl_introduce_1 = layer.getView(R.id.cl_introduce_1);
                        ConstraintLayout cl_introduce_2 = layer.getView(R.id.cl_introduce_2);
                        ConstraintLayout cl_introduce_3 = layer.getView(R.id.cl_introduce_3);

                        // The three cards bob on translationY with periods of 2000, 2200 and 2400
                        // ms and lower peaks of -10, -15 and -20, so they drift out of step.
                        startFloatAnimation(cl_introduce_1, 0, 2000, -10f, 10f, -10f);
                        startFloatAnimation(cl_introduce_2, 0, 2200, -15f, 10f, -15f);
                        startFloatAnimation(cl_introduce_3, 0, 2400, -20f, 10f, -20f);


                        TextView vip_origin_price_tv = layer.getView(R.id.vip_origin_price_tv);
                        vip_origin_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // The original price gets a strike-through. With the default of 59 the
                        // label reads "¥59.00".
                        vip_origin_price_tv.setText("¥" + BFYConfig.getOtherParamsForKey("original_price", "59") + ".00");
                        TextView vip_current_price_tv = layer.getView(R.id.vip_current_price_tv);
                        vip_current_price_tv.setText(BFYConfig.getOtherParamsForKey("money", "29"));
                        // These references must be set before updateSelectedWay, which
                        // dereferences both flags and the button text.
                        wayOuter = layer.getView(R.id.cl_get_way_outer);
                        freeVipWay = layer.getView(R.id.free_vip_way_cl);
                        freeVipFlag = layer.getView(R.id.free_vip_flag_iv);
                        buyVipFlag = layer.getView(R.id.buy_vip_flag_iv);
                        sureGetVipTv = layer.getView(R.id.sure_get_vip_tv);
                        // Moving the way-selection block to a vertical bias of 0.4 places it a
                        // little above centre while the free option is hidden.
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) wayOuter.getLayoutParams();
                        params.verticalBias = .4f;
                        wayOuter.setLayoutParams(params);
                        // Hiding the free way and its flag leaves the paid way as the only visible
                        // choice.
                        freeVipWay.setVisibility(View.GONE);
                        freeVipFlag.setVisibility(View.GONE);
                        updateSelectedWay();

                    }
                })
                .onClickToDismiss(R.id.iv_close)
                .onClick(R.id.sure_get_vip_tv, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // The layer is passed on so the payment success handler can dismiss it.
                        payForVipFor(SettingFragment.this, layer);
                    }
                })
                .onClick(new LayerManager.OnLayerClickListener() {
                    // Clicks on the paid way or its flag re-apply the selection state.
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        updateSelectedWay();
                    }
                }, R.id.buy_vip_way_cl, R.id.buy_vip_flag_iv)
                .onClick(new LayerManager.OnLayerClickListener() {
                    // The free way's views route to the same update, so their clicks produce the
                    // same state as the paid way.
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        updateSelectedWay();
                    }
                }, R.id.free_vip_way_cl, R.id.free_vip_flag_iv)
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {

                    }

                    @Override
                    public void onDismissed(AnyLayer layer) {
                        // Clearing the references keeps the dismissed dialog's views from being
                        // held by the fragment.
                        freeVipFlag = null;
                        buyVipFlag = null;
                        sureGetVipTv = null;
                        // Every recorded animator is cancelled, since each ObjectAnimator repeats
                        // forever and would keep running after dismissal otherwise.
                        for (Animator animator : floatAnimators) animator.cancel();
                        floatAnimators.clear();
                    }
                }).show();
    }

    /**
     * The badge follows App.hasNewVersion as read during finishCreateView. INVISIBLE keeps its
     * layout space.
     */
    public final void updateNewUpdateBadge() {
        if (App.hasNewVersion) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateSelectedWay() {
        freeVipFlag.setImageResource(R.mipmap.ic_get_vip_way_unselected);
        buyVipFlag.setImageResource(R.mipmap.ic_get_vip_way_selected);
        sureGetVipTv.setText(BFYConfig.getOtherParamsForKey("money", "29") + "元立即开通");
    }

    public static void payForVipFor(SettingFragment s, AnyLayer layer) {
        s.payForVip(layer);
    }

    /**
     * The pro flag is written to preferences before the dialog is built, so it is stored even if
     * the dialog never appears.
     */
    public final void showBecameVipDialog() {
        PreferenceUtil.put("isPro", true);
        AnyLayer.with(requireContext())
                .contentView(R.layout.dialog_became_vip)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(200)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {

                        return AnimHelper.createZoomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {

                        return AnimHelper.createZoomOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.rl_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {

                    }
                })
                .show();
    }

    /**
     * Shared state for checkMultiClick: the length of the current quick-click run and the time of
     * the last click.
     */
    public int clickCount = 0;
    public long lastClickTime = 0;

    // true on the fifth click in a row, each within 400 ms of the previous one
    public final boolean checkMultiClick() {
        // Clicks at 0, 100, 200, 300, 400 and 500 ms give counts 0, 1, 2, 3, 4 and 5, so true
        // comes on the sixth click and the count resets. A gap of 400 ms or more resets the count
        // to 0, and Math.abs keeps a backwards clock step within the window.
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastClickTime) < 400L) clickCount++;
        else clickCount = 0;
        lastClickTime = now;
        if (clickCount >= 5) {
            clickCount = 0;
            return true;
        }
        return false;
    }

    @SuppressLint("WrongConstant")
    public final void startFloatAnimation(View view,
                                          int startDelay,
                                          int duration,
                                          float start, // 起始值
                                          float middle, //中间值
                                          float end // 结束值
    ) {
        // The ObjectAnimator moves through start, middle and end within one duration, repeating
        // without end.
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationY", start, middle, end);
        oa.setDuration(duration);
        // The animation runs until it is cancelled.
        oa.setRepeatCount(ValueAnimator.INFINITE);
        oa.setRepeatMode(-1);
        oa.start();
        animators.add(oa);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
        // The animator and its set are both recorded so onDismissed can cancel each of them.
        floatAnimators.add(oa);
        floatAnimators.add(animatorSet);
    }

    @SuppressLint("MissingPermission")
    public final void payForVip(final AnyLayer layer) {
        // The amount comes from the "money" config entry, with 6 as the fallback.
        PayUtil.pay((AppCompatActivity) requireActivity(), BFYConfig.getOtherParamsForKey("money", "6"), new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                // The purchase dialog is dismissed before the confirmation opens, so only one
                // dialog sits on screen.
                layer.dismiss();
                showBecameVipDialogFor(SettingFragment.this);
                // The purchase row is re-evaluated by the same rule as in finishCreateView, so its
                // visibility follows VipUtil.isVip() after payment.
                if (!VipUtil.isVip() && AppUtil.isShowVip()) {
                    rlBuyVip.setVisibility(View.VISIBLE);
                } else {
                    rlBuyVip.setVisibility(View.GONE);
                }
            }
        });
    }

}
