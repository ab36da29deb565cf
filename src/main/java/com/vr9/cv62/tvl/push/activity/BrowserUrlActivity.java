package com.vr9.cv62.tvl.push.activity;

import com.vr9.cv62.tvl.UrlActivity;

/**
 * Opened from a tapped notification: shows the page of the "url" extra.
 */
public class BrowserUrlActivity extends UrlActivity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
