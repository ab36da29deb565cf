/*
 * Drives the splash screen's consent flow with ads off. Consent is asked only until agreed, and
 * agreeing opens the main screen on its general tab. Two refusals close the app with nothing
 * started. A launch carrying a url sets launch type 1, and the main screen then opens that url in
 * UrlActivity.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.activity.main.MainActivity;
import com.vr9.cv62.tvl.application.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Each test starts as a normal launch with ads off, so after consent the main screen is
        // the next started activity.
        App.launchType = 0;
        App.getInstance().adEnabled = false;
    }

    /**
     * Idles the main looper after setup so posted work, such as showing the dialog or starting the
     * next screen, has run before checks.
     */
    static SplashActivity start(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    static void click(SplashActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentAskedOnFirstStartOnly() {
        SplashActivity first = start(null);
        assertNotNull(first.findViewById(R.id.tvKnow));
        assertNull(shadowOf(first).getNextStartedActivity());
        click(first, R.id.tvKnow);
        assertTrue(PreferenceUtil.getBoolean("agreed", false));

        SplashActivity second = start(null);
        // The second start finds the stored agreement, shows no dialog, starts the main screen and
        // finishes itself.
        assertNull(second.findViewById(R.id.tvKnow));
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void agreeShowsMainWithGeneralTab() {
        SplashActivity splash = start(null);
        click(splash, R.id.tvKnow);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(((RadioButton) main.findViewById(R.id.rbt_main_general)).isChecked());
    }

    @Test
    public void refuseTwiceLeaves() {
        SplashActivity splash = start(null);
        click(splash, R.id.tvRefuse);
        // The first refusal keeps the splash open with a second prompt. The second refusal closes
        // it without storing agreement.
        assertFalse(splash.isFinishing());
        click(splash, R.id.tvRefuse);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PreferenceUtil.getBoolean("agreed", false));
    }

    @Test
    public void tappedNotificationOpensItsUrl() {
        // Setting agreed on App skips the dialog. The main screen built from the started intent
        // saves the url as myUrl and starts UrlActivity.
        App.getInstance().agreed = true;
        String url = "https://example.com/party-games";
        SplashActivity splash = start(new Intent().putExtra("url", url));
        assertEquals(1, App.launchType);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(UrlActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(url, PreferenceUtil.getString("myUrl", ""));
    }
}
