/*
 * Robolectric tests of the round result screen. Each test builds the intent from a winner id, the
 * two words and a player list made by players(), in which id 1 is a civilian, 2 is undercover and
 * 0 is blank. They check the background chosen by the winner, the slots that show undercover
 * numbers, and how the punishment button is gated: the tip then an ad, the rotation then an ad, or
 * a direct opening for today's unlock, VIP users or ads switched off.
 */
package com.vr9.cv62.tvl.activity.game;

import static com.vr9.cv62.tvl.activity.game.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.util.TimeUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class GameSuccessActivityTest {

    @Before
    public void setUp() {
        reset();
    }

    /**
     * The assertions show that successId 0 picks the noid background, 1 the normal background and
     * 2 the cover background. Players are numbered from 1 in argument order.
     */
    private static GameSuccessActivity result(int successId, int... ids) {
        return start(GameSuccessActivity.class, new Intent().putExtra("successId", successId)
                .putExtra("normalIdiom", "西瓜").putExtra("coverIdiom", "哈密瓜")
                .putParcelableArrayListExtra("list", players(ids)));
    }

    /**
     * Returns the resource id that the image view's drawable was created from, read through its
     * Robolectric shadow.
     */
    private static int background(GameSuccessActivity a) {
        return shadowOf(a.ivBg.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void resultShowsTheRoundAndAnAdUnlocksThePunishment() {
        // Ids 1,2,0,1,2 make #3 the blank player and #2 and #5 the undercover players. Two
        // undercover players fill the _2 and _3 slots.
        GameSuccessActivity a = result(2, 1, 2, 0, 1, 2);
        assertEquals(R.mipmap.ic_game_success_cover_bg, background(a));
        assertEquals("西瓜", text(a, R.id.tv_normal_idiom_show));
        assertEquals("哈密瓜", text(a, R.id.tv_cover_idiom_show));
        assertEquals("3号", text(a, R.id.tv_noid_number_show));
        assertEquals("2号", text(a, R.id.tv_cover_number_show_2));
        assertEquals("5号", text(a, R.id.tv_cover_number_show_3));
        assertNotNull(a.civHead2.getDrawable());

        // On a first use of the punishment, tapping it shows the unlock tip and launches nothing.
        click(a, R.id.rl_punish);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("非VIP用户需要观看一小段视频解锁惩罚功能哦~", text(a, R.id.tv_unlock_content));
        click(a, R.id.rl_ok);
        // The launch carries the three non-undercover players (#1, #3 and #4) as losers, and the
        // unlock end time now falls on today.
        Intent punish = next(a, PunishActivity.class);
        assertTrue(punish.getBooleanExtra("isWatchVideo", false));
        assertEquals(3, punish.getParcelableArrayListExtra("failPlayerList").size());
        assertTrue(TimeUtil.isToday(PreferenceUtil.getString("freePunishEndTime", "")));
    }

    @Test
    public void undercoverHeadsTakeTheSlotsOfTheirCount() {
        // These are all eight undercover slots. The slots table lists, for 1 to 4 undercover
        // players, which of them are used; with four, the _2 and _3 slots are reused.
        int[] all = {R.id.tv_cover_number_show_1_cover_1, R.id.tv_cover_number_show_2, R.id.tv_cover_number_show_3,
                R.id.tv_cover_number_show_1_cover_3, R.id.tv_cover_number_show_2_cover_3,
                R.id.tv_cover_number_show_3_cover_3, R.id.tv_cover_number_show_1, R.id.tv_cover_number_show_4};
        int[][] slots = {{all[0]}, {all[1], all[2]}, {all[3], all[4], all[5]}, {all[6], all[1], all[2], all[7]}};
        int[] backgrounds = {R.mipmap.ic_game_success_normal_bg, R.mipmap.ic_game_success_noid_bg};
        for (int n = 1; n <= 4; n++) {
            // Player #1 is a civilian and #2 to #n+1 are undercover.
            int[] ids = new int[n + 1];
            Arrays.fill(ids, 2);
            ids[0] = 1;
            // Odd n gives winner 1 with the normal background, and even n gives winner 0 with the
            // noid background.
            GameSuccessActivity a = result(n % 2, ids);
            assertEquals(backgrounds[1 - n % 2], background(a));
            assertEquals("无", text(a, R.id.tv_noid_number_show));
            for (int j = 0; j < n; j++) assertEquals((j + 2) + "号", text(a, slots[n - 1][j]));
            int shown = 0;
            // Exactly n of the eight slots may be on screen.
            for (int id : all) if (a.findViewById(id).isShown()) shown++;
            assertEquals(n, shown);
        }
    }

    /**
     * No left drawable on the punish label means no lock icon. The tap then launches
     * PunishActivity directly, without isWatchVideo.
     */
    private static void opensPunishAtOnce() {
        GameSuccessActivity a = result(1, 1, 2, 1, 1);
        assertNull(a.tvPunish.getCompoundDrawables()[0]);
        click(a, R.id.rl_punish);
        assertFalse(next(a, PunishActivity.class).getBooleanExtra("isWatchVideo", true));
    }

    @Test
    public void punishGateLetsVipAdsOffAndTodaysUnlockStraightIn() throws Exception {
        // Yesterday's unlock is over: with the tip seen, the rotation plays, then the ad.
        String yesterday = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - 86400000L));
        // The end time lies a day in the past, and the first-use flag is cleared so the tip is
        // skipped.
        PreferenceUtil.put("freePunishEndTime", yesterday);
        PreferenceUtil.put("firstUsePunish", false);
        GameSuccessActivity a = result(1, 1, 2, 1, 1);
        assertNotNull(a.tvPunish.getCompoundDrawables()[0]);
        // tap() does not idle, so the rotation overlay can be seen before it ends.
        tap(a.findViewById(R.id.rl_punish));
        assertEquals(View.VISIBLE, a.cl_rote.getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(50);
        assertEquals(View.GONE, a.cl_rote.getVisibility());
        // After 50 ms the rotation is gone and the ad path has launched the screen with
        // isWatchVideo set.
        assertTrue(next(a, PunishActivity.class).getBooleanExtra("isWatchVideo", false));

        // The ad unlock above wrote today's end time, so this result opens the punishment at once.
        opensPunishAtOnce(); // today's unlock, just earned
        PreferenceUtil.put("freePunishEndTime", yesterday);
        PreferenceUtil.put("isPro", true);
        // The end time is stale again, but isPro alone lets the user straight in.
        opensPunishAtOnce();
        PreferenceUtil.put("isPro", false);
        // A config with isShowAd set to "false" also opens the punishment directly. The reset() in
        // setUp drops this config for later tests.
        ReflectionHelpers.setStaticField(BFYConfig.class, "config", new JSONObject().put("isShowAd", "false"));
        opensPunishAtOnce();
    }
}
