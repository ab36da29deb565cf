/*
 * Reads the notch state and size from a vendor utility class and sets a vendor window flag, all
 * through reflection. Each reflection failure is swallowed and reads as no cutout or no change.
 * requestRects does not consult hasCutout, and reports an empty result whenever the size is
 * unusable. The callback is always called synchronously.
 */
package app.notch.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Window;
import android.view.WindowManager;

import app.notch.NotchProvider;

import java.lang.reflect.Constructor;
import java.util.Collections;

/**
 * Android O on Huawei / Honor ROMs: the vendor's HwNotchSizeUtil and LayoutParamsEx, by reflection.
 * Without them there is no cutout and applyFullscreen does nothing.
 */
public class VendorNotchProvider implements NotchProvider {

    private static final String NOTCH_UTIL = "com.huawei.android.util.HwNotchSizeUtil";
    private static final String LAYOUT_PARAMS_EX = "com.huawei.android.view.LayoutParamsEx";
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    @Override
    public boolean hasCutout(Activity activity) {
        try {
            Class<?> util = Class.forName(NOTCH_UTIL);
            // If the method returns null, unboxing it throws, and that is caught as false.
            return (Boolean) util.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void requestRects(Activity activity, RectCallback callback) {
        // The value stays null if the class or the method can't be reached.
        int[] size = null;
        try {
            Class<?> util = Class.forName(NOTCH_UTIL);
            size = (int[]) util.getMethod("getNotchSize").invoke(null);
        } catch (Exception ignored) {
        }
        // Expects {width, height}. A short, zero or negative array is reported as no notch.
        if (size == null || size.length < 2 || size[0] <= 0 || size[1] <= 0) {
            callback.onRects(null);
            return;
        }
        // For example, size {200, 80} on a 1080 px screen gives left 440 and the rect 440..640 by
        // 0..80.
        int left = (activity.getResources().getDisplayMetrics().widthPixels - size[0]) / 2;
        callback.onRects(Collections.singletonList(new Rect(left, 0, left + size[0], size[1])));
    }

    @Override
    public void applyFullscreen(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Class<?> exClass = Class.forName(LAYOUT_PARAMS_EX);
            Constructor<?> constructor = exClass.getConstructor(WindowManager.LayoutParams.class);
            // The wrapper is built around lp itself; the flag call goes through it, and lp is then
            // set back on the window.
            Object ex = constructor.newInstance(lp);
            exClass.getMethod("addHwFlags", int.class).invoke(ex, FLAG_NOTCH_SUPPORT);
            // This is skipped if any reflection step throws, so the window keeps its current
            // params.
            window.setAttributes(lp);
        } catch (Exception ignored) {
        }
    }
}
