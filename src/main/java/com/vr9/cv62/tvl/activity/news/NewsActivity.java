/*
 * A screen whose only behaviour is a full-screen window with a translucent status bar, the screen
 * kept on, and a back icon that closes the activity.
 */
package com.vr9.cv62.tvl.activity.news;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.window.util.WindowHelper;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public int getLayout() {
        return R.layout.activity_news;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WindowHelper.setTranslucentStatus(getWindow());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The back icon simply finishes the activity; the field is filled by the view binding
        // before initView runs.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
