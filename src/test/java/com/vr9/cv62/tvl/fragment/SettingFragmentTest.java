/*
 * Robolectric tests of the settings screen. They cover the buy-VIP dialog and its paid path, the
 * agreement and privacy rows, the update, contact, notice and help entries, the conditions for
 * showing the buy row, and the hidden version label that a run of quick taps reveals. start() can
 * be called again inside a test to rebuild the screen after a preference changes.
 */
package com.vr9.cv62.tvl.fragment;

import static com.vr9.cv62.tvl.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.activity.set.GameHelpActivity;
import com.vr9.cv62.tvl.activity.set.SettingActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Both fields are replaced on each start(), so a test always works on the newest screen.
     */
    private ActivityController<SettingActivity> c;
    private SettingActivity a;

    @Before
    public void setUp() {
        reset();
        start();
    }

    private void start() {
        c = Robolectric.buildActivity(SettingActivity.class).setup();
        a = c.get();
        idle();
    }

    /**
     * Clicks the row and returns the data URI of the intent it started.
     */
    private String opened(int id) {
        click(a, id);
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    @Test
    public void settingsScreen() {
        assertEquals("Who Is Undercover", text(a, R.id.tv_about_title_en));
        assertEquals("6元 永久升级VIP会员", text(a, R.id.tv_price));
        View row = a.findViewById(R.id.rl_buy_vip);
        assertEquals(View.VISIBLE, row.getVisibility());

        click(row);
        // The dialog shows the current price, the struck-through original price, the paid option
        // selected and the free option hidden.
        assertEquals("6", text(a, R.id.vip_current_price_tv));
        TextView origin = a.findViewById(R.id.vip_origin_price_tv);
        assertEquals("¥59.00", origin.getText().toString());
        assertTrue((origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        ImageView paid = a.findViewById(R.id.buy_vip_flag_iv);
        assertEquals(R.mipmap.ic_get_vip_way_selected, shadowOf(paid.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, a.findViewById(R.id.free_vip_way_cl).getVisibility());
        assertEquals("6元立即开通", text(a, R.id.sure_get_vip_tv));
        click(a, R.id.sure_get_vip_tv);
        // Without a payment, confirming keeps the dialog open and leaves isPro false.
        assertNotNull(a.findViewById(R.id.sure_get_vip_tv));
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        PayUtil.setPaidForTest(true);
        click(a, R.id.sure_get_vip_tv);
        // Once payment succeeds, the dialog closes, isPro is stored and the buy row is hidden.
        assertNull(a.findViewById(R.id.sure_get_vip_tv));
        assertTrue(PreferenceUtil.getBoolean("isPro", false));
        assertEquals(View.GONE, row.getVisibility());
        click(a, R.id.rl_ok);
        // A follow-up dialog is closed with rl_ok.
        assertNull(a.findViewById(R.id.rl_ok));

        assertEquals("https://example.com/user-agreement", opened(R.id.rl_setting_invited));
        View tag = a.findViewById(R.id.viewTag);
        // The tag is visible after the first link is opened and gone once the screen is paused and
        // resumed.
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals("https://example.com/privacy-policy", opened(R.id.rl_test_google));
        c.pause().resume();
        assertEquals(View.GONE, tag.getVisibility());

        click(a, R.id.rl_about_update);
        // The update row only shows the latest-version toast.
        assertEquals(a.getString(R.string.lastest_version), toastText());
        click(a, R.id.rl_setting_score);
        assertEquals(ContactUsActivity.class.getName(), next(a));
        click(a, R.id.rl_about_notice);
        assertEquals(PrecautionsActivity.class.getName(), next(a));
        click(a, R.id.iv_game_help);
        assertEquals(GameHelpActivity.class.getName(), next(a));
        click(a, R.id.iv_about_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyRowOnlyForNonVipWhileVipIsSold() throws Exception {
        PreferenceUtil.put("isPro", true);
        start();
        // A VIP user does not see the buy row.
        assertEquals(View.GONE, a.findViewById(R.id.rl_buy_vip).getVisibility());
        PreferenceUtil.put("isPro", false);
        JSONObject config = ReflectionHelpers.getStaticField(BFYConfig.class, "config");
        // The config object is shared statically, so it is changed in place and restored in
        // finally for later tests.
        config.put("isShowAd", "false");
        try {
            start();
            // With ads off, the buy row stays hidden even for a non-VIP user.
            assertEquals(View.GONE, a.findViewById(R.id.rl_buy_vip).getVisibility());
        } finally {
            config.put("isShowAd", "true");
        }
    }

    @Test
    public void versionShowsAfterFiveQuickTapsAndASlowTapStartsOver() throws Exception {
        View about = a.findViewById(R.id.cl_about);
        View version = a.findViewById(R.id.tv_about_version);
        for (int i = 0; i < 5; i++) {
            // The clicks come back to back with no idling, so they count as quick taps.
            about.performClick();
        }
        // After a 450 ms gap, the first tap only starts a new count.
        Thread.sleep(450);
        for (int i = 0; i < 5; i++) {
            about.performClick();
        }
        // Five taps after the gap are not yet enough, but the sixth, the fifth quick tap of the
        // new run, shows the version.
        assertEquals(View.INVISIBLE, version.getVisibility());
        about.performClick();
        assertEquals(View.VISIBLE, version.getVisibility());
    }
}
