/*
 * Robolectric tests of the game setup screen. They tap the minus and plus children of the player
 * and undercover number widgets, toggle the no-identity switch and fill the custom-word dialog,
 * then check the toasts, the values a newly opened screen reads back, and the intent handed to
 * GameActivity. Settings written by one instance are read by the next instance opened in the same
 * test, and the later assertions rely on that. reset() runs before each test so a config replaced
 * by an earlier test is loaded again.
 */
package com.vr9.cv62.tvl.activity.game;

import static com.vr9.cv62.tvl.activity.game.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.view.IncreaseDecreaseEdt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOptionsActivityTest {

    @Before
    public void setUp() {
        reset();
    }

    /**
     * The isRestart extra decides whether the screen restores the setup of the game that was
     * started, rather than the copy that a normal opening edits.
     */
    private static GameOptionsActivity open(boolean restart) {
        return start(GameOptionsActivity.class, new Intent().putExtra("isRestart", restart));
    }

    /** Taps minus (0) or plus (2) of a number widget. */
    private static void taps(IncreaseDecreaseEdt e, int child, int times) {
        // Each tap goes through click(), which clears the fast-click gate and idles 50 ms, so
        // every tap in the loop is counted.
        for (int i = 0; i < times; i++) click(e.getChildAt(child));
    }

    /**
     * The custom-word dialog must already be open through rl_custom, because findViewById returns
     * null for its fields otherwise and setText would throw.
     */
    private static void words(GameOptionsActivity a, String normal, String cover) {
        ((EditText) a.findViewById(R.id.edt_normal)).setText(normal);
        ((EditText) a.findViewById(R.id.edt_cover)).setText(cover);
        click(a, R.id.rl_ok);
    }

    @Test
    public void setupStartsTheGameAfterTheUnlockAd() {
        GameOptionsActivity a = open(false);
        // At the defaults the player count sits at its lower bound of 4 and the undercover count
        // at its cap of 1, so both minus taps and the undercover plus tap are refused with toasts.
        taps(a.playerEdt, 0, 1);
        assertEquals("人数不能再减少了哦", toast());
        taps(a.undercoverEdt, 0, 1);
        assertEquals("卧底人数不能再减少了哦", toast());
        taps(a.undercoverEdt, 2, 1);
        assertEquals("卧底人数不能再增加了哦", toast());
        // From 4 players, 11 plus taps reach 15 and the 12th is refused, so the field stays at 15.
        taps(a.playerEdt, 2, 12);
        assertEquals("人数不能再增加了哦", toast());
        assertEquals("15", a.playerEdt.getEdtInput().getText().toString());
        // Raising the player count to 15 pulls the undercover count up to its cap of 4, so this
        // one minus leaves 3, the value the reopened screen later shows.
        taps(a.undercoverEdt, 0, 1);
        click(a, R.id.switch_noid);
        assertEquals("有", text(a, R.id.show_is_noid));
        click(a, R.id.switch_noid);
        assertEquals("无", text(a, R.id.show_is_noid));
        // Three toggles leave the switch on, which the reopened screen later shows as "有".
        click(a, R.id.switch_noid);

        click(a, R.id.rl_custom);
        words(a, "苹果", "苹果");
        // Identical words are refused and the dialog stays open, which is why the next words()
        // call finds its fields.
        assertEquals("平民词语和卧底词语不能相同哦", toast());
        words(a, "苹果", "梨");
        assertEquals("已启用", text(a, R.id.tv_is_open_custom));
        // Distinct words enable the custom mode and close the dialog.
        assertNull(a.findViewById(R.id.edt_normal));

        // The settings are kept for the next opening; an empty player field is refused.
        GameOptionsActivity b = open(false);
        // The new instance reads back 15 players, 3 undercover and the switch on, all set through
        // the first instance.
        assertEquals("15", b.playerEdt.getEdtInput().getText().toString());
        assertEquals("3", b.undercoverEdt.getEdtInput().getText().toString());
        assertEquals("有", text(b, R.id.show_is_noid));
        b.playerEdt.getEdtInput().setText("");
        // An empty player field stops the start with a toast, and nothing is launched.
        click(b, R.id.rl_start_gaming);
        assertEquals("请输入总人数", toast());
        assertNull(shadowOf(b).getNextStartedActivity());

        // Custom words, ads on, no VIP: the tip first, then the reward ad.
        click(a, R.id.rl_start_gaming);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNotNull(a.findViewById(R.id.tv_unlock_content));
        // Confirming the tip launches GameActivity, finishes this screen and sets isWatchVideo,
        // along with the setup and both words.
        click(a, R.id.rl_ok);
        Intent game = next(a, GameActivity.class);
        assertTrue(a.isFinishing());
        assertEquals(15, game.getIntExtra("playerNumber", 0));
        assertEquals(3, game.getIntExtra("undercoverNumber", 0));
        assertTrue(game.getBooleanExtra("isOpenNoId", false));
        assertTrue(game.getBooleanExtra("isWatchVideo", false));
        assertEquals("苹果", game.getStringExtra("customNormalIdiom"));
        assertEquals("梨", game.getStringExtra("customCoverIdiom"));

        // A normal opening edits its own copy; a restart restores the started game's setup.
        taps(open(false).playerEdt, 0, 1);
        GameOptionsActivity r = open(true);
        assertEquals("15", r.playerEdt.getEdtInput().getText().toString());
        assertEquals("3", r.undercoverEdt.getEdtInput().getText().toString());
        assertTrue(r.mSwitch.isChecked());
        // At 15 players the cap is 4, so one plus tap from 3 is accepted.
        taps(r.undercoverEdt, 2, 1);
        assertEquals("4", r.undercoverEdt.getEdtInput().getText().toString());

        // Because isWatchVideo is set, the game screen shows the ad-over tip. By 1.9 s the tip has
        // begun to fade, and by 2.6 s the tip panel is invisible.
        GameActivity g = start(GameActivity.class, game);
        assertEquals(View.VISIBLE, g.cl_show_ad_over_tips.getVisibility());
        idle(1900);
        assertTrue(g.rl_tips.getAlpha() < 1f);
        idle(700);
        assertEquals(View.INVISIBLE, g.cl_show_ad_over_tips.getVisibility());
    }

    @Test
    public void undercoverCapFollowsThePlayerBand() {
        GameOptionsActivity a = open(false);
        // The cap is indexed by player count minus 4. For example, 10 players gives cap[6] = 3.
        int[] cap = {1, 1, 2, 2, 2, 2, 3, 3, 3, 4, 4, 4};
        for (int n = 4; n <= 15; n++) {
            // The first pass checks the defaults of 4 players, so it does not tap plus.
            if (n > 4) taps(a.playerEdt, 2, 1);
            // Each added player lifts the undercover count to the new cap without any tap on that
            // widget.
            assertEquals(String.valueOf(cap[n - 4]), a.undercoverEdt.getEdtInput().getText().toString());
            taps(a.undercoverEdt, 2, 1);
            // A plus tap at the cap is refused, so the count is unchanged.
            assertEquals(String.valueOf(cap[n - 4]), a.undercoverEdt.getEdtInput().getText().toString());
        }

        // A reopened screen keeps the saved count under the cap of the restored player count.
        GameOptionsActivity b = open(false);
        // The last screen of the loop saved 15 players. Eight minus taps bring that to 7, whose
        // cap is cap[3] = 2, and the undercover minus then leaves 1.
        taps(b.playerEdt, 0, 8);
        taps(b.undercoverEdt, 0, 1);
        GameOptionsActivity c = open(false);
        assertEquals("7", c.playerEdt.getEdtInput().getText().toString());
        assertEquals("1", c.undercoverEdt.getEdtInput().getText().toString());
        // From 1, the first plus tap reaches the cap of 2 and the second is refused.
        taps(c.undercoverEdt, 2, 2);
        assertEquals("2", c.undercoverEdt.getEdtInput().getText().toString());
    }

    @Test
    public void customWordsNeedBothWordsAndAreKeptForEditing() {
        GameOptionsActivity a = open(false);
        // Each case leaves one or both words empty. Confirming closes the dialog but leaves custom
        // words disabled.
        String[][] cases = {{"苹果", ""}, {"", "梨"}, {"", ""}};
        for (String[] c : cases) {
            click(a, R.id.rl_custom);
            words(a, c[0], c[1]);
            assertEquals("未启用", text(a, R.id.tv_is_open_custom));
            assertNull(a.findViewById(R.id.edt_normal));
        }
        click(a, R.id.rl_custom);
        words(a, "苹果", "");
        click(a, R.id.rl_custom);
        // Reopening the dialog shows the half-filled word that was kept from the last
        // confirmation.
        assertEquals("苹果", text(a, R.id.edt_normal));
        click(a, R.id.rl_start_gaming);
        // With custom words off, the start launches GameActivity at once with no unlock tip, and
        // no custom word extra is sent.
        assertFalse(next(a, GameActivity.class).hasExtra("customNormalIdiom"));
    }
}
