/*
 * Checks on the idiom game screen, with ads shadowed, that a word pick spends a free pick and that
 * a VIP with no free picks gets the pick placed without a reward video. A non-VIP with none left
 * gets no placement until the reward.
 */
package app.game.adapter;

import static com.vr9.cv62.tvl.ScreenTestSupport.*;
import static org.junit.Assert.*;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.IdiomGameActivity;
import com.vr9.cv62.tvl.ScreenTestSupport.Ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Ads.class)
public class WordAdapterTest {

    @Test
    public void freePicksAreSpentThenAPickWaitsForTheRewardUnlessVip() {
        reset();
        IdiomGameActivity a = Robolectric.buildActivity(IdiomGameActivity.class).setup().get();
        pick(a, 0);
        assertEquals(3, PreferenceUtil.getInt("freeTimes", -1));
        PreferenceUtil.put("freeTimes", 0);
        PreferenceUtil.put("isPro", true);
        pick(a, 1);
        // The shadow only records a callback when a reward video is requested, so null here means
        // no video was asked for.
        assertNull(Ads.reward);
        assertEquals(2, answer(a).length());

        PreferenceUtil.put("isPro", false);
        pick(a, 2);
        assertEquals(2, answer(a).length());
        assertEquals(0, PreferenceUtil.getInt("freeTimes", -1));
        a.finish();
        // The reward arrives after finish() and the answer keeps its two letters, so the pending
        // pick is not placed on a finished screen.
        Ads.reward.onRewarded();
        assertEquals(2, answer(a).length());
    }
}
