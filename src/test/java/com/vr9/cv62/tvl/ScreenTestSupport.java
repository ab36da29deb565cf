package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.vr9.cv62.tvl.activity.main.MainActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Shared steps of the screen tests, and a shadow that records the ad calls. */
public class ScreenTestSupport {

    public static void reset() {
        App.launchType = 0;
        App.hasNewVersion = false;
        PayUtil.setPaidForTest(false);
        ReflectionHelpers.setStaticField(MainActivity.class, "exitPending", false);
        Ads.fullScreen = 0;
        Ads.reward = null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks past the fast-click gate. */
    public static void click(View view) {
        ReflectionHelpers.setStaticField(BaseActivity.class, "lastClickTime", 0L);
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the word at the position in the idiom game's grid. */
    public static void pick(Activity game, int position) {
        RecyclerView words = game.findViewById(R.id.rv_words);
        click(words.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The idiom game's four answer slots. */
    public static String answer(Activity game) {
        return text(game, R.id.tv_answer_1) + text(game, R.id.tv_answer_2) + text(game, R.id.tv_answer_3)
                + text(game, R.id.tv_answer_4);
    }

    /** Class name of the newest started activity. */
    public static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Text of the latest toast, also of utilcode's custom-view toast. */
    public static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** Counts full-screen ads; keeps the reward callback until the test reports the video. */
    @Implements(BFYAdMethod.class)
    public static class Ads {
        public static int fullScreen;
        public static RewardVideoAdCallback reward;

        @Implementation
        protected static void showFullScreenVideoAd(Activity a, String s, String j, FullScreenVideoAdCallback c) {
            fullScreen++;
            c.OnClose();
        }

        @Implementation
        protected static void showRewardVideoAd(Activity a, String s, String j, RewardVideoAdCallback c) {
            reward = c;
        }
    }
}
