/*
 * Shows one example entry, chosen by an index passed in the launching intent, with its title and
 * image read from two arrays at that same index. Callers launch it through the static helper,
 * which stores the index under the key that initView reads.
 */
package com.vr9.cv62.tvl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import lib.common.app.core.util.ExampleData;

public class ExampleActivity extends BaseActivity {
    public int position;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_sort)
    public ImageView iv_sort;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        // Falls back to 0 when no extra is present; an index past either array's length throws
        // ArrayIndexOutOfBoundsException on the lookups below.
        position = getIntent().getIntExtra("position", 0);
        tv_title.setText(ExampleData.titles[position]);
        iv_sort.setBackgroundResource(ExampleData.images[position]);

        addClick(new int[]{R.id.iv_back}, view -> finish());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_example;
    }

    public static void startActivity(Context context, int position) {
        Intent intent = new Intent(context, ExampleActivity.class);
        // This key must match the one read in initView, or the screen silently shows entry 0.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
