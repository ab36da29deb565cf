package com.vr9.cv62.tvl.activity.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PlayerBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

/** Shared steps of the game tests. */
class GameTestSupport {

    /** Drops the config a test may have replaced (the ads switch): it is read again from the assets. */
    static void reset() {
        ReflectionHelpers.setStaticField(BFYConfig.class, "config", null);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks past the 500 ms fast-click gate. */
    static void tap(View v) {
        ReflectionHelpers.setStaticField(BaseActivity.class, "lastClickTime", 0L);
        v.performClick();
    }

    /** Clicks, then lets the screen settle. */
    static void click(View v) {
        tap(v);
        idle(50);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Text of the latest toast, also of utilcode's toasts, whose view is custom. */
    static String toast() {
        View v = ShadowToast.getLatestToast().getView();
        return v == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) v.findViewById(android.R.id.message)).getText().toString();
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle(50);
        return a;
    }

    static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        org.junit.Assert.assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Players numbered 1.. with the given ids (1 civilian, 2 undercover, 0 blank) and a default head. */
    static ArrayList<PlayerBean> players(int... ids) {
        ArrayList<PlayerBean> list = new ArrayList<>();
        for (int id : ids) {
            PlayerBean p = new PlayerBean();
            p.setPlayerId(id);
            p.setPlayerNumber(list.size() + 1);
            p.setDefaultHeadPic(com.vr9.cv62.tvl.R.mipmap.ic_default_head0);
            list.add(p);
        }
        return list;
    }
}
