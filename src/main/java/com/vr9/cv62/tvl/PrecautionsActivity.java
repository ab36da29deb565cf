/*
 * Shows a static page from its layout, and the back button closes it.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Text page "注意事项"; back finishes it.
 */
public class PrecautionsActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_precautions;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addClick(new int[]{R.id.iv_back}, view -> finish());
    }
}
