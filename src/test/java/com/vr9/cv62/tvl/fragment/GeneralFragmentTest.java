/*
 * Robolectric test that each entry on the default tab of the main screen opens its screen. Each
 * entry is clicked and the class of the next started activity is checked.
 */
package com.vr9.cv62.tvl.fragment;

import static com.vr9.cv62.tvl.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.raldator.educationofficialdoc.ui.EducationOfficialDocActivity;
import com.vr9.cv62.tvl.IdiomGameActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.activity.NutritionActivity;
import com.vr9.cv62.tvl.activity.game.GameOptionsActivity;
import com.vr9.cv62.tvl.activity.main.MainActivity;
import com.vr9.cv62.tvl.activity.news.NewsActivity;
import com.vr9.cv62.tvl.activity.set.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralFragmentTest {

    @Test
    public void entriesOpenTheirScreens() {
        reset();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Entry ids and expected screens are paired by index, so both arrays must stay the same
        // length and in the same order.
        int[] ids = {R.id.tv_start_game, R.id.tv_setting, R.id.tv_idiom_game, R.id.tv_news,
                R.id.tv_nutrition, R.id.tv_official_doc};
        Class<?>[] screens = {GameOptionsActivity.class, SettingActivity.class, IdiomGameActivity.class,
                NewsActivity.class, NutritionActivity.class, EducationOfficialDocActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            // Each click records its own started intent. Reading it here keeps the next
            // iteration's check separate.
            assertEquals(screens[i].getName(), next(a));
        }
    }
}
