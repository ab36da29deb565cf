/*
 * Wires each button of the first tab to its screen. Four buttons open plain activities through
 * open, and the nutrition and official-document entries use those screens' own static starters.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.raldator.educationofficialdoc.ui.EducationOfficialDocActivity;
import com.vr9.cv62.tvl.IdiomGameActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.activity.NutritionActivity;
import com.vr9.cv62.tvl.activity.game.GameOptionsActivity;
import com.vr9.cv62.tvl.activity.news.NewsActivity;
import com.vr9.cv62.tvl.activity.set.SettingActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * First tab: the entries to the game, the settings and the side screens.
 */
public class GeneralFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Sizes the top spacer to the status bar so the content begins below it.
        setStatusHeight(rootView.findViewById(R.id.iv_screen));
        open(R.id.tv_start_game, GameOptionsActivity.class);
        open(R.id.tv_setting, SettingActivity.class);
        open(R.id.tv_idiom_game, IdiomGameActivity.class);
        open(R.id.tv_news, NewsActivity.class);
        rootView.findViewById(R.id.tv_nutrition).setOnClickListener(v -> NutritionActivity.startActivity(requireContext()));
        // The second argument is passed as null.
        rootView.findViewById(R.id.tv_official_doc).setOnClickListener(v -> EducationOfficialDocActivity.startActivity(requireContext(), null));
    }

    private void open(int id, Class<?> activity) {
        // requireContext is called when the button is tapped, not when the listener is set, so it
        // uses the context of that moment and throws if the fragment is detached by then.
        rootView.findViewById(id).setOnClickListener(v -> startActivity(new Intent(requireContext(), activity)));
    }
}
