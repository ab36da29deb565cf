/*
 * Shows the document grid view as a screen page: the static helper stores a string under the
 * "security" extra, and setup reads it back and hands it, together with this activity, to the
 * view.
 */
package com.raldator.educationofficialdoc.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import edudoc.lib.common.view.ScreenHelper;

public class EducationOfficialDocActivity extends BFYBaseActivity {

    public EducationOfficialDocView docView;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_education_official_doc;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        ScreenHelper.adaptScreenView(this, findViewById(R.id.iv_screen));
        // The flag is set on this window, so the display stays awake only while this page is
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 初始化 EducationOfficialDocView 并传递 security 数据
        docView = findViewById(R.id.educationOfficialDocView);
        // If the page is started without the helper, this extra is null and the view receives
        // null.
        docView.bindSecurity(this, getIntent().getStringExtra("security")); // 传递 security 数据

        findViewById(R.id.ivBack).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onPrepareCreate() {

    }

    /**
     * The extra key here must match the one read in initBaseView, or the view receives null.
     */
    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, EducationOfficialDocActivity.class);
        intent.putExtra("security", security); // 传递 security 数据给 Activity
        context.startActivity(intent);
    }
}
