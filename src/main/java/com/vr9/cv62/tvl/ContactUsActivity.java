/*
 * Shows a static page from its layout; the only wired control is back.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Text page "联系我们"; back finishes it.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addClick(new int[]{R.id.iv_back}, view -> finish());
    }
}
