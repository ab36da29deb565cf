/*
 * Runs a two-step consent flow made of AnyLayer dialogs that cannot be closed by touching outside
 * or pressing back. In the first dialog, tvKnow reports agreement; tvRefuse closes it and opens a
 * secondary dialog, whose buttons forward to the same callback. Both dialogs build their body text
 * with linkSpan, so the user-agreement and privacy phrases are clickable PolicyLinkSpans. Both
 * casts assume the context is a BaseActivity, and the links open only when it is a SplashActivity.
 * hasPermissions is a separate runtime-permission check.
 */
package app.notify;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import com.blankj.utilcode.util.AppUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class PrivacyDialog {

    /**
     * callback.onAgree can come from either dialog, but onRefuse comes only from the secondary
     * dialog.
     */
    public static void showPrivacyDialog(Context context, PrivacyCallback callback) {
        AnyLayer.with(context).contentView(R.layout.dialog_notice)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(layer -> {

                })
                .onClick(R.id.tvKnow, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        callback.onAgree();
                    }
                })
                .onClick(R.id.tvRefuse, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // The first layer is dismissed before the secondary dialog opens, so only
                        // one of them is on screen at a time.
                        layer.dismiss();
                        showSecondaryDialog(context, new PrivacyCallback() {
                            @Override
                            public void onAgree() {
                                callback.onAgree();
                            }

                            @Override
                            public void onRefuse() {
                                callback.onRefuse();
                            }
                        });
                    }
                })
                .bindData(layer -> {
                    TextView tvRefuse = layer.getView(R.id.tvRefuse);
                    TextView tvKnow = layer.getView(R.id.tvKnow);
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.addScaleTouch(tvRefuse);
                    baseActivity.addScaleTouch(tvKnow);

                    String appName = AppUtils.getAppName();
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Link type 1 marks the user-agreement phrase and type 2 the privacy phrase;
                    // PolicyLinkSpan opens a page according to that type.
                    builder.append("感谢您使用").append(appName).append("!").append("\n")
                            .append("为了更好的保护您的个人信息安全，希望您仔细阅读")
                            .append(linkSpan(context, "《用户协议》", 1)).append("和")
                            .append(linkSpan(context, "《隐私政策》", 2))
                            .append("。如您同意隐私政策和用户服务协议，请点击\"同意并继续\"并开始使用我们的产品及服务。若点击\"不同意\"，则相关服务不可用。");
                    TextView tvContent = layer.getView(R.id.tvContent);
                    // ClickableSpan clicks fire only with LinkMovementMethod set. The transparent
                    // highlight stops the pressed link from showing a background.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvContent.setHighlightColor(Color.TRANSPARENT);
                    tvContent.setText(builder);
                    // The three tip views are hidden only while App's agreed flag is false.
                    if (!App.getInstance().agreed) {
                        layer.getView(R.id.tv_tips_1).setVisibility(View.GONE);
                        layer.getView(R.id.tv_tips_2).setVisibility(View.GONE);
                        layer.getView(R.id.tv_tips_3).setVisibility(View.GONE);
                    }
                })
                .show();
    }

    /**
     * Unlike the first dialog, tvRefuse here calls onRefuse without dismissing the layer, so the
     * dialog stays on screen and the callback decides what happens next. tvKnow dismisses the
     * layer and then calls onAgree.
     */
    public static void showSecondaryDialog(Context context, PrivacyCallback callback) {
        AnyLayer.with(context).contentView(R.layout.dialog_notice_two)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .onClick(R.id.tvKnow, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        callback.onAgree();
                    }
                })
                .onClick(R.id.tvRefuse, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        callback.onRefuse();
                    }
                })
                .bindData(layer -> {
                    TextView tvKnow = layer.getView(R.id.tvKnow);
                    TextView tvRefuse = layer.getView(R.id.tvRefuse);
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.addScaleTouch(tvKnow);
                    baseActivity.addScaleTouch(tvRefuse);

                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("需同意")
                            .append(linkSpan(context, "《用户协议》", 1))
                            .append("和")
                            .append(linkSpan(context, "《隐私政策》", 2))
                            .append("后我们才能继续为您提供服务");
                    TextView tvContent = layer.getView(R.id.tvContent);
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvContent.setHighlightColor(Color.TRANSPARENT);
                    tvContent.setText(builder);
                })
                .show();
    }

    /**
     * Returns true only when every permission is granted, and stops at the first one that is not.
     * An empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        return granted;
    }

    @NonNull
    public static SpannableString linkSpan(Context context, String text, int linkType) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new PolicyLinkSpan(context, ContextCompat.getColor(context, R.color.cl_00A938), linkType), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static class PolicyLinkSpan extends ClickableSpan {

        /**
         * Time of the last accepted click, used to ignore clicks that come less than 500 ms after
         * it.
         */
        public long lastClickTime;
        public Context context;
        public int color;
        public int linkType;

        public PolicyLinkSpan(Context context, int color, int linkType) {
            this.context = context;
            this.color = color;
            this.linkType = linkType;
        }

        /**
         * Example: a click at t=1000 ms is accepted, and a second click at 1300 ms is ignored.
         * linkType 1 opens the user agreement, and any other value opens the privacy page. When
         * the context is not a SplashActivity, the click is recorded but nothing opens.
         */
        @Override
        public void onClick(@NonNull View widget) {
            if ((System.currentTimeMillis() - lastClickTime) < 500)
                return;
            lastClickTime = System.currentTimeMillis();
            if (context instanceof SplashActivity) {
                if (linkType == 1) {
                    BFYMethod.openUrl((SplashActivity) context, UrlType.UrlTypeUserAgreement);
                } else {
                    BFYMethod.openUrl((SplashActivity) context, UrlType.UrlTypePrivacy);
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super runs first so that the bold typeface, the given colour, the underline and the
            // cleared shadow replace ClickableSpan's default link styling.
            super.updateDrawState(ds);
            ds.setTypeface(Typeface.DEFAULT_BOLD);// 文字是否加粗
            ds.setColor(color);
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }
    }

}
