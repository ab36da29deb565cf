/*
 * Robolectric tests of the punishment screen. The screen steps through the losers in
 * failPlayerList one at a time and switches between the adventure list and the truth list. Its
 * arrows wrap around the carousel. On the last loser it offers a menu to play again or to go home.
 */
package com.vr9.cv62.tvl.activity.game;

import static com.vr9.cv62.tvl.activity.game.GameTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PunishActivityTest {

    @Before
    public void setUp() {
        reset();
        // Both counts are seeded with 6 so that the exits writing 0 can be seen.
        PreferenceUtil.put("playerNumber", 6);
        PreferenceUtil.put("lastPlayerNumber", 6);
    }

    private static PunishActivity punish(int... ids) {
        return start(PunishActivity.class, new Intent().putParcelableArrayListExtra("failPlayerList", players(ids)));
    }

    @Test
    public void losersArePunishedOneByOne() {
        // With three losers, "next" moves through #1 to #3, and the last-loser menu stays hidden
        // until #3.
        PunishActivity a = punish(1, 1, 0);
        assertEquals("1号", text(a, R.id.tv_punish_number_show));
        click(a, R.id.rl_punish_next);
        assertEquals("2号", text(a, R.id.tv_punish_number_show));
        assertEquals(View.GONE, a.rlLastCoverMenu.getVisibility());

        // Only one of the two punishment lists is visible at a time.
        click(a, R.id.cl_select_punish_true_word);
        assertEquals(View.GONE, a.rvPunish.getVisibility());
        assertEquals(View.VISIBLE, a.rvPunishTrueWord.getVisibility());
        click(a, R.id.cl_select_punish_adventure);
        assertEquals(View.VISIBLE, a.rvPunish.getVisibility());
        assertEquals(View.GONE, a.rvPunishTrueWord.getVisibility());
        click(a, R.id.iv_go_left);
        // From position 0, the left arrow wraps to the last item, and the right arrow then wraps
        // back to 0.
        assertEquals(a.adventureBeans.size() - 1, a.adventureLayoutManager.findFirstVisibleItemPosition());
        click(a, R.id.iv_go_right);
        assertEquals(0, a.adventureLayoutManager.findFirstVisibleItemPosition());

        click(a, R.id.rl_punish_next);
        assertEquals("3号", text(a, R.id.tv_punish_number_show));
        // On the last loser the next button gives way to the menu.
        assertEquals(View.VISIBLE, a.rlLastCoverMenu.getVisibility());
        assertEquals(View.GONE, a.rlPunishNext.getVisibility());
        click(a, R.id.rl_against);
        // Playing again reopens the setup with isRestart, so the started game's setup is restored,
        // and this screen finishes.
        assertTrue(next(a, GameOptionsActivity.class).getBooleanExtra("isRestart", false));
        assertTrue(a.isFinishing());

        // A single loser is already the last one, so the menu shows at once.
        a = punish(1);
        assertEquals(View.VISIBLE, a.rlLastCoverMenu.getVisibility());
        click(a, R.id.rl_back_home);
        assertTrue(a.isFinishing());
        // Going home finishes the screen and resets the saved player count to 0.
        assertEquals(0, PreferenceUtil.getInt("playerNumber", -1));

        a = punish(1, 1);
        // With two losers, rl_finish is tapped before reaching the last loser and leads to
        // rl_select_home. That path resets lastPlayerNumber to 0.
        click(a, R.id.rl_finish);
        click(a, R.id.rl_select_home);
        assertTrue(a.isFinishing());
        assertEquals(0, PreferenceUtil.getInt("lastPlayerNumber", -1));
    }
}
