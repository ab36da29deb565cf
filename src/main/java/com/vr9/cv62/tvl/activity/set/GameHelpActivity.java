/*
 * Shows the game-help layout. Its back arrow closes the screen, and because BaseActivity binds the
 * views before initView runs, addClick can find iv_back.
 */
package com.vr9.cv62.tvl.activity.set;

import android.os.Bundle;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Text page "游戏帮助"; back finishes it.
 */
public class GameHelpActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_game_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addClick(new int[]{R.id.iv_back}, view -> finish());
    }
}
