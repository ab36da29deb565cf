package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the web page stored as "myUrl" (MainActivity stores it before starting this screen).
 */
public class UrlActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        addClick(new int[]{R.id.iv_back}, view -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    protected String getUrl() {
        return PreferenceUtil.getString("myUrl", "");
    }
}
