/*
 * Shows the settings layout and puts a fresh SettingFragment into its fl_setting container when
 * the view is set up.
 */
package com.vr9.cv62.tvl.activity.set;

import android.os.Bundle;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.SettingFragment;

/**
 * Host of SettingFragment; the fragment's back button finishes it.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Replace swaps out whatever fragment already sits in fl_setting for a new
        // SettingFragment, so the container holds one settings fragment rather than a stack of
        // them.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_setting, new SettingFragment())
                .commit();
    }
}
