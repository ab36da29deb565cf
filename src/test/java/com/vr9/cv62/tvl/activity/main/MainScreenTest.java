/*
 * Robolectric tests of the main screen's tabs, back-to-exit toast, VIP state and start-up ad,
 * using the shared Ads shadow to count full-screen ads. Every tab switch only hides and shows
 * fragments that were added once. A paid order or a launch from a notification replaces the ad.
 */
package com.vr9.cv62.tvl.activity.main;

import static com.vr9.cv62.tvl.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.ScreenTestSupport.Ads;
import com.vr9.cv62.tvl.UrlActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.WeatherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.notify.VipUtil;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Ads.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        reset();
    }

    /** The first back leaves the exit flag on for 2 s; no later test may exit the JVM. */
    @After
    public void tearDown() {
        reset();
    }

    /**
     * setup() runs the activity to the resumed state, and the idle lets posted start-up work such
     * as the ad decision run.
     */
    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    /** The one visible tab fragment. */
    private static Fragment shown(MainActivity a) {
        // This fails if more than one fragment is visible at once.
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    private static boolean checked(MainActivity a, int id) {
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void tabsFirstBackAdAndUpdateFlag() {
        App.hasNewVersion = true;
        MainActivity a = start();
        // Starting the screen clears the new-version flag.
        assertFalse(App.hasNewVersion);
        // An ordinary start with no paid order shows one full-screen ad.
        assertEquals(1, Ads.fullScreen);
        assertTrue(shown(a) instanceof GeneralFragment);
        assertTrue(checked(a, R.id.rbt_main_general));
        click(a, R.id.rl_main_home);
        assertTrue(shown(a) instanceof HomeFragment);
        assertTrue(checked(a, R.id.rbt_main_home) && !checked(a, R.id.rbt_main_general));
        assertEquals("普通用户", text(a, R.id.tv_vip));
        click(a, R.id.rl_main_setting);
        assertTrue(shown(a) instanceof WeatherFragment);
        assertTrue(checked(a, R.id.rbt_main_setting));

        // The first back only shows the toast and sets exitPending. The activity keeps running.
        a.onBackPressed();
        assertEquals("再按一次退出", toastText());
        assertTrue(ReflectionHelpers.<Boolean>getStaticField(MainActivity.class, "exitPending"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void paidOrderRecordsVipAndSkipsTheAd() {
        // A paid order found at start makes the user VIP and suppresses the ad.
        PayUtil.setPaidForTest(true);
        MainActivity a = start();
        assertTrue(VipUtil.isVip());
        assertEquals(0, Ads.fullScreen);
        click(a, R.id.rl_main_home);
        assertEquals("VIP会员", text(a, R.id.tv_vip));
    }

    @Test
    public void tabsAreAddedOnceThenOnlyHiddenAndShown() {
        MainActivity a = start();
        Fragment general = shown(a);
        click(a, R.id.rl_main_general);
        // Tapping the tab that is already shown keeps the same fragment instance.
        assertSame(general, shown(a));
        click(a, R.id.rl_main_home);
        Fragment home = shown(a);
        click(a, R.id.rl_main_setting);
        assertTrue(general.isHidden() && home.isHidden());
        click(a, R.id.rl_main_home);
        assertSame(home, shown(a));
        click(a, R.id.rl_main_general);
        assertSame(general, shown(a));
        // After several switches only the three tab fragments exist, none created twice.
        assertEquals(3, a.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void notificationLaunchOpensItsPageInsteadOfTheAd() {
        // A launch from a notification copies the stored notify address to myUrl and opens
        // UrlActivity instead of the ad. It then resets the launch type to 0.
        App.launchType = 1;
        PreferenceUtil.put("notifyUrl", "https://example.com/n");
        MainActivity a = start();
        assertEquals(UrlActivity.class.getName(), next(a));
        assertEquals("https://example.com/n", PreferenceUtil.getString("myUrl", ""));
        assertEquals(0, Ads.fullScreen);
        assertEquals(0, App.launchType);
    }
}
