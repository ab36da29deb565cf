/*
 * Checks that NotchManager, backed here by PieNotchProvider, reports no cutout for a plain
 * activity. Once a cutout is pushed into the window's insets, it reports that cutout's rect. It
 * also checks that the splash screen lays out into the short-edge cutout.
 */
package app.notch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.InsetsController;
import android.view.InsetsState;
import android.view.ViewRootImpl;
import android.view.WindowManager;

import com.vr9.cv62.tvl.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.notch.impl.PieNotchProvider;

@RunWith(RobolectricTestRunner.class)
public class NotchManagerTest {

    /**
     * queryRects answers through a callback, so the result is caught in a one-slot array. The main
     * looper is idled so a posted callback has run before the slot is read.
     */
    private static NotchProvider.NotchResult query(Activity activity) {
        NotchProvider.NotchResult[] out = new NotchProvider.NotchResult[1];
        NotchManager.getInstance().queryRects(activity, result -> out[0] = result);
        ShadowLooper.idleMainLooper();
        return out[0];
    }

    @Test
    public void queryRectsReportsTheCutout() {
        assertTrue(NotchManager.getInstance().provider instanceof PieNotchProvider);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotchProvider.NotchResult none = query(activity);
        assertFalse(none.hasNotch);
        assertNull(none.rects);

        Rect rect = new Rect(400, 0, 680, 80);
        ViewRootImpl vri = activity.getWindow().getDecorView().getViewRootImpl();
        InsetsController ic = vri.getInsetsController();
        // A copy of the controller's current insets state gets a cutout 80 px deep at the top,
        // bounded by the 280 px wide rect. Passing it to onStateChanged and idling lets the decor
        // view see the notch before the second query.
        InsetsState st = new InsetsState(ic.getState(), true);
        st.setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, rect, null, null));
        ic.onStateChanged(st);
        ShadowLooper.idleMainLooper();
        NotchProvider.NotchResult notch = query(activity);
        assertTrue(notch.hasNotch);
        assertEquals(Collections.singletonList(rect), notch.rects);
    }

    @Test
    public void splashDrawsIntoTheCutout() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                splash.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}
