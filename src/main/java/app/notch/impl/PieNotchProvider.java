/*
 * Reports the cutout through the platform's WindowInsets/DisplayCutout and lets the window lay out
 * into it. It is meant only for API 28 and later, as its TargetApi annotation shows.
 */
package app.notch.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.notch.NotchProvider;

/**
 * Android P and later: the platform's DisplayCutout.
 */
@TargetApi(Build.VERSION_CODES.P)
public class PieNotchProvider implements NotchProvider {

    @Override
    public boolean hasCutout(Activity activity) {
        // getRootWindowInsets is null until the view is attached, so an early call reads as no
        // cutout.
        return getCutout(activity.getWindow().getDecorView()) != null;
    }

    @Override
    public void requestRects(Activity activity, final RectCallback callback) {
        final View decorView = activity.getWindow().getDecorView();
        // Posting delays the read until the decor view has been attached, so the callback runs
        // later on the UI thread, not before this method returns.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                DisplayCutout cutout = getCutout(decorView);
                // The list may hold more than one rect, one for each cutout.
                callback.onRects(cutout == null ? null : cutout.getBoundingRects());
            }
        });
    }

    @Override
    public void applyFullscreen(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // The changed params take effect only once they are set back on the window.
        window.setAttributes(lp);
    }

    private static DisplayCutout getCutout(View decorView) {
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
