package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.activity.main.MainActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.notch.NotchManager;
import app.notify.PrivacyCallback;
import app.notify.PrivacyDialog;

/**
 * Launcher screen: asks for privacy consent once, then opens the main screen (and the splash ad
 * when ads are on) and closes.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        NotchManager.getInstance().applyFullscreen(this);
        // A tapped notification passes its address; MainActivity opens it.
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            App.launchType = 1;
            PreferenceUtil.put("notifyUrl", url);
        }
    }

    @Override
    public void initAnylayerShow() {
        if (App.getInstance().agreed) {
            goOn();
            return;
        }
        PrivacyDialog.showPrivacyDialog(this, new PrivacyCallback() {
            @Override
            public void onAgree() {
                PreferenceUtil.put("agreed", true);
                App.getInstance().agreed = true;
                goOn();
            }

            @Override
            public void onRefuse() {
                // Refused on the second dialog: leave the app.
                finish();
            }
        });
    }

    private void goOn() {
        startActivity(new Intent(this, MainActivity.class));
        if (App.getInstance().adEnabled) {
            startActivity(new Intent(this, SplashAdActivity.class));
        }
        finish();
    }
}
