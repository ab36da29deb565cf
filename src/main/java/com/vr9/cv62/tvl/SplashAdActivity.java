/*
 * Shows a splash ad inside a frame container and closes itself when the ad helper's skip callback
 * fires, or at once when ads are disabled on the app instance.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import lib.common.app.core.util.AdHelper;
import lib.common.app.core.util.SkipListener;

public class SplashAdActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public FrameLayout container;

    public final void loadSplashAd() {
        AdHelper.showSplash(this, container, true, new SkipListener() {
            @Override
            public void skipNextPager() {
                // Finishing here is how the screen leaves after the ad, since back presses are
                // ignored.
                SplashAdActivity.this.finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Close right away when the splash ad is not to be shown
        if (!App.getInstance().adEnabled) {
            finish();
            return;
        }
        loadSplashAd();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    /**
     * Left empty so the back key cannot dismiss the splash while the ad is showing.
     */
    @Override
    public void onBackPressed() {
    }


}
