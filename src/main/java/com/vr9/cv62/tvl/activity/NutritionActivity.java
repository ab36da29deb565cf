/*
 * Displays a fixed nutrition layout whose one click handler here finishes the screen from the back
 * icon; the static helper starts it from any context without extras.
 */
package com.vr9.cv62.tvl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

public class NutritionActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        addClick(new int[]{R.id.iv_back}, view -> finish());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_nutrition;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NutritionActivity.class);
        context.startActivity(intent);
    }
}
