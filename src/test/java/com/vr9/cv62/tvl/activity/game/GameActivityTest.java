/*
 * Plays the undercover game screen: dealing roles, showing each card's word, the forget flow,
 * putting players out, ending a round, the camera for player heads, and the win rules of
 * getGameState. Player ids are 1 civilian, 2 undercover and 0 blank, as the expected words and
 * counts show. Status codes change as a card moves through the round. The tall screen qualifier
 * lets five cards be laid out at once, so each has a view holder.
 */
package com.vr9.cv62.tvl.activity.game;

import static com.vr9.cv62.tvl.activity.game.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.PlayerBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import app.game.adapter.PlayerAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class GameActivityTest {

    @Before
    public void setUp() {
        reset();
    }

    /**
     * Starts a game with the player count, the undercover count and isOpenNoId, which the draw
     * test shows adds one id-0 player.
     */
    private static GameActivity game(int players, int undercovers, boolean noId) {
        return start(GameActivity.class, new Intent().putExtra("playerNumber", players)
                .putExtra("undercoverNumber", undercovers).putExtra("isOpenNoId", noId));
    }

    private static View card(GameActivity g, int i, int id) {
        return g.rvGame.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /** Holds a card for 2 seconds. */
    private static void press(GameActivity g, int i) {
        // Sends only ACTION_DOWN and then idles 2 seconds, so the long press fires from the held
        // touch with no up event.
        g.rvGame.findViewHolderForAdapterPosition(i).itemView
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(2000);
    }

    private static int indexOf(GameActivity g, int id) {
        for (int i = 0; ; i++) if (g.players.get(i).getPlayerId() == id) return i;
    }

    @Test
    public void cardsShowWordsThenALongPressEndsTheRound() {
        GameActivity g = game(5, 1, true);
        PlayerAdapter ad = g.adapter;
        assertEquals(5, g.rvGame.getChildCount());
        Set<Integer> heads = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            // Each card shows its 1-based number. Opening it shows the player number, a distinct
            // head picture and the word for its role: the cover idiom for undercover, the normal
            // idiom for civilian, nothing for blank.
            assertEquals(String.valueOf(i + 1), ((TextView) card(g, i, R.id.tv_number_statu_0)).getText());
            click(card(g, i, R.id.rl_switch_statu_0));
            PlayerBean p = g.players.get(i);
            assertEquals((i + 1) + "号", text(g, R.id.tv_number_show_idiom));
            int id = p.getPlayerId();
            assertEquals(id == 2 ? ad.coverIdiom : id == 1 ? ad.normalIdiom : "", text(g, R.id.tv_idiom));
            assertTrue(p.getDefaultHeadPic() > 0 && heads.add(p.getDefaultHeadPic()));
            click(g, R.id.rl_remember);
            // After remembering, each card but the last shows the next-step tip. After the fifth,
            // the round starts with the toast and the long-press hint.
            if (i < 4) assertEquals(View.VISIBLE, card(g, i, R.id.tv_tip_statu_1).getVisibility());
        }
        assertEquals("正式开始喽!", ShadowToast.getTextOfLatestToast());
        assertEquals("长按2秒，出局！！", text(g, R.id.tv_game_top_tip));

        // u and c are the positions of the undercover and of a civilian. The civilian asks to see
        // the word again and gets it after two confirmations, after which the card is in state 3.
        int u = indexOf(g, 2), c = indexOf(g, 1);
        click(card(g, c, R.id.rl_forget_statu_2));
        click(g, R.id.rl_ok);
        assertEquals((c + 1) + "号", text(g, R.id.tv_number_forget_idiom));
        assertEquals(ad.normalIdiom, text(g, R.id.tv_idiom));
        click(g, R.id.rl_ok);
        assertEquals(View.VISIBLE, card(g, c, R.id.rl_forget_statu_3).getVisibility());

        // Putting the civilian out keeps the round going. Putting the undercover out opens
        // GameSuccessActivity with successId 0, both idioms and all five players.
        press(g, c);
        assertEquals("人员已出局!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, card(g, c, R.id.rl_forget_statu_4).getVisibility());
        assertNull(shadowOf(g).getNextStartedActivity());
        press(g, u);
        Intent result = next(g, GameSuccessActivity.class);
        assertEquals(0, result.getIntExtra("successId", -1));
        assertEquals(ad.normalIdiom, result.getStringExtra("normalIdiom"));
        assertEquals(ad.coverIdiom, result.getStringExtra("coverIdiom"));
        assertEquals(5, result.getParcelableArrayListExtra("list").size());
        assertTrue(g.isFinishing());

        // With stored counts of 6, finishing and choosing another match reopens the options with
        // isRestart and keeps the counts. Choosing home finishes and resets both counts to 0.
        PreferenceUtil.put("playerNumber", 6);
        PreferenceUtil.put("lastPlayerNumber", 6);
        g = game(4, 1, false);
        click(g, R.id.rl_finish);
        click(g, R.id.rl_select_against);
        assertTrue(next(g, GameOptionsActivity.class).getBooleanExtra("isRestart", false));
        assertEquals(6, PreferenceUtil.getInt("playerNumber", 0));
        g = game(4, 1, false);
        click(g, R.id.rl_finish);
        click(g, R.id.rl_select_home);
        assertTrue(g.isFinishing());
        assertEquals(0, PreferenceUtil.getInt("playerNumber", -1));
        assertEquals(0, PreferenceUtil.getInt("lastPlayerNumber", -1));
    }

    @Test
    public void headTapAsksForTheCameraThenOpensTheFrontOneAndCaptures() throws Exception {
        GameActivity g = game(4, 1, false);
        click(card(g, 0, R.id.rl_switch_statu_0));
        click(g, R.id.civ_head_show_idiom);
        // Without the camera permission, a head tap requests CAMERA with request code 200 and
        // opens no camera.
        assertEquals(200, shadowOf(g).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(g).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(g.cameraDevice);
        click(g, R.id.rl_remember);

        // With the permissions granted and a camera with id 1 present, the next head tap opens it
        // on the camera handler's thread. Idling that looper lets the open and the capture session
        // complete.
        shadowOf(g.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(g.getSystemService(CameraManager.class))
                .addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        click(card(g, 1, R.id.rl_switch_statu_0));
        click(g, R.id.civ_head_show_idiom);
        shadowOf(g.cameraHandler.getLooper()).idle();
        assertEquals(View.VISIBLE, g.previewSurface.getVisibility());
        assertEquals("1", g.cameraDevice.getId());
        assertNotNull(g.captureSession);
        click(g.previewSurface);

        // A second head tap keeps the one camera thread; leaving the game releases the camera.
        Handler camera = g.cameraHandler;
        click(g, R.id.civ_head_show_idiom);
        assertSame(camera, g.cameraHandler);
        // Destroying the activity must end the camera thread within 2 seconds and close the
        // device, after which building a request throws IllegalStateException.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(g);
        camera.getLooper().getThread().join(2000);
        assertFalse(camera.getLooper().getThread().isAlive());
        assertThrows(IllegalStateException.class, () -> g.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW));
    }

    @Test
    public void drawDealsTheChosenUndercoversAndOneBlankApart() {
        // Each case is players, undercovers and the blank flag, and counts are indexed by id. So
        // {4, 1, 1} expects 1 blank, 2 civilians and 1 undercover, checked over 5 draws.
        int[][] cases = {{4, 1, 1}, {9, 2, 0}, {15, 4, 1}};
        for (int[] c : cases) {
            for (int k = 0; k < 5; k++) {
                int[] n = new int[3];
                for (PlayerBean p : game(c[0], c[1], c[2] == 1).players) n[p.getPlayerId()]++;
                assertArrayEquals(new int[]{c[2], c[0] - c[1] - c[2], c[1]}, n);
            }
        }
    }

    /** Players as id * 10 + statu: 10/14 civilian in/out, 20/24 undercover, 0/4 blank. */
    private static int state(GameActivity g, boolean noId, int... players) {
        // Replaces the players and blank option in place and asks the adapter, so this relies on
        // the adapter reading the activity's list.
        g.isOpenNoId = noId;
        g.players.clear();
        for (int p : players) {
            PlayerBean b = new PlayerBean();
            b.setPlayerId(p / 10);
            b.setStatu(p % 10);
            g.players.add(b);
        }
        return g.adapter.getGameState();
    }

    @Test
    public void gameStateDecidesTheWinner() {
        GameActivity g = game(4, 1, false);
        // -1 means play goes on, here with one civilian out and the undercover in. 1 is returned
        // once the undercover is out.
        assertEquals(-1, state(g, false, 20, 10, 10, 10, 14));
        assertEquals(1, state(g, false, 24, 10, 10, 10, 10));
        // Undercovers win when exactly the threshold of players is left: 2, 3, 4, 5 by table size.
        int[][] bands = {{5, 2}, {6, 3}, {10, 4}, {13, 5}};
        for (int[] b : bands) {
            int[] ps = new int[b[0]];
            // The undercover comes first, then b[1] - 1 civilians in and the rest out, leaving
            // b[1] players and giving 2. One more civilian back in gives -1. For {6, 3}: 20, 10,
            // 10, 14, 14, 14 leaves 3.
            for (int i = 0; i < ps.length; i++) ps[i] = i == 0 ? 20 : i < b[1] ? 10 : 14;
            assertEquals(2, state(g, false, ps));
            ps[b[1]] = 10;
            assertEquals(-1, state(g, false, ps));
        }
        // With a blank dealt: blank in and undercover out gives 0, both out gives 1, four of five
        // left goes on, and two left gives 2.
        assertEquals(0, state(g, true, 24, 0, 10, 10, 10));
        assertEquals(1, state(g, true, 24, 4, 10, 10, 10));
        assertEquals(-1, state(g, true, 20, 0, 10, 10, 14));
        assertEquals(2, state(g, true, 20, 0, 14, 14, 14));
    }
}
