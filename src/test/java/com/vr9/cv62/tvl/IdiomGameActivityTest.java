/*
 * Plays the idiom game with the shared screen steps and the ad shadow. Picks fill four answer
 * slots, and a full answer is checked after a delay with a toast. A wrong answer clears the slots,
 * and a correct one also clears them and loads new words.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.ScreenTestSupport.Ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.game.adapter.WordAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Ads.class)
public class IdiomGameActivityTest {

    private IdiomGameActivity a;

    /**
     * Reads the adapter's word list so picks can be made by character rather than by grid
     * position.
     */
    private List<String> words() {
        return ((WordAdapter) ((RecyclerView) a.findViewById(R.id.rv_words)).getAdapter()).words;
    }

    private void pick(String... picks) {
        for (String word : picks) {
            ScreenTestSupport.pick(a, words().indexOf(word));
        }
    }

    /**
     * Advances the main looper 600 ms so the delayed answer check runs.
     */
    private static void check() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void picksFillTheAnswerWhichIsCheckedWhenFull() {
        reset();
        a = Robolectric.buildActivity(IdiomGameActivity.class).setup().get();
        // Picking the same character twice fills one slot. Once four slots are full, canClickWord
        // is false and a fifth pick changes nothing. Slots fill in pick order.
        pick("龙", "龙");
        assertEquals("龙", answer(a));
        pick("画", "点", "睛");
        assertFalse(a.canClickWord());
        pick(words().stream().filter(w -> !"画龙点睛".contains(w)).findFirst().get());
        assertEquals("龙画点睛", answer(a));
        assertNull(Ads.reward);
        check();
        assertEquals("回答错误，再试一次", ShadowToast.getTextOfLatestToast());
        assertEquals("", answer(a));

        // This pick waits on a reward video. The slot stays empty until the recorded callback
        // reports the reward.
        pick("画");
        assertEquals("", answer(a));
        Ads.reward.onRewarded();
        assertEquals("画", answer(a));
        pick("龙", "点", "睛");
        check();
        assertEquals("回答正确：画龙点睛", ShadowToast.getTextOfLatestToast());
        assertEquals("", answer(a));
        assertTrue(words().containsAll(Arrays.asList("守", "株", "待", "兔")));
    }
}
