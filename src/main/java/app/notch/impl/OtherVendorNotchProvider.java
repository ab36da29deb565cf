/*
 * Detects a notch on two vendor ROMs, one through a PackageManager system feature and one through
 * a reflected feature query, and reports a fixed-size rect centred on the top edge. hasCutout and
 * requestRects use the same two checks, so both give the same answer. The callback is called
 * synchronously.
 */
package app.notch.impl;

import android.app.Activity;
import android.graphics.Rect;

import app.notch.NotchProvider;

import java.util.Collections;

/**
 * Android O on OPPO / vivo ROMs: OPPO's "com.oppo.feature.screen.heteromorphism" system feature
 * (a 324 x 80 px notch) and vivo's android.util.FtFeature (a 100 x 27 dp notch). Neither ROM
 * has a window flag for the notch, so applyFullscreen does nothing.
 */
public class OtherVendorNotchProvider implements NotchProvider {

    private static final int VIVO_NOTCH = 0x00000020;

    @Override
    public boolean hasCutout(Activity activity) {
        return isOppoNotch(activity) || isVivoNotch();
    }

    @Override
    public void requestRects(Activity activity, RectCallback callback) {
        int width;
        int height;
        // When both checks pass, the first branch's fixed pixel size is used.
        if (isOppoNotch(activity)) {
            width = 324;
            height = 80;
        } else if (isVivoNotch()) {
            // Density converts dp to px. At density 3.0 this gives 300 x 81 px, and the cast
            // truncates any fraction.
            float density = activity.getResources().getDisplayMetrics().density;
            width = (int) (100 * density);
            height = (int) (27 * density);
        } else {
            callback.onRects(null);
            return;
        }
        // For example, 1080 px wide minus 324 gives left 378, so the rect is 378..702 by 0..80.
        int left = (activity.getResources().getDisplayMetrics().widthPixels - width) / 2;
        callback.onRects(Collections.singletonList(new Rect(left, 0, left + width, height)));
    }

    @Override
    public void applyFullscreen(Activity activity) {
    }

    private static boolean isOppoNotch(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean isVivoNotch() {
        try {
            Class<?> feature = Class.forName("android.util.FtFeature");
            // A null result fails when it is unboxed, and that is caught as false along with the
            // missing-class case.
            return (Boolean) feature.getMethod("isFeatureSupport", int.class).invoke(null, VIVO_NOTCH);
        } catch (Exception e) {
            return false;
        }
    }
}
