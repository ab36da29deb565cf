/*
 * Reads notch information on one vendor's Android O builds, using reflection on a hidden
 * system-properties class and on a window method, plus two system dimension resources. hasCutout
 * gates requestRects, which answers synchronously with one rect centred on the top edge or with
 * null. applyFullscreen is independent of the other two methods and sets the extra window flags.
 */
package app.notch.impl;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;

import app.notch.NotchProvider;

import java.util.Collections;

/**
 * Android O on Xiaomi (MIUI): the "ro.miui.notch" property, the system's notch_width /
 * notch_height dimensions and Window.addExtraFlags, by reflection.
 */
public class AltVendorNotchProvider implements NotchProvider {

    // Lets the window use the notch area in portrait and landscape.
    private static final int FLAG_NOTCH = 0x00000100 | 0x00000200 | 0x00000400;

    @Override
    public boolean hasCutout(Activity activity) {
        // Reflection fails where the hidden class or method is absent; any such exception means no
        // notch.
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Object value = props.getMethod("getInt", String.class, int.class).invoke(null, "ro.miui.notch", 0);
            // Comparing from the Integer side also gives false when the call returns null.
            return Integer.valueOf(1).equals(value);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void requestRects(Activity activity, RectCallback callback) {
        // The check is repeated here, so callers need not call hasCutout first.
        if (!hasCutout(activity)) {
            callback.onRects(null);
            return;
        }
        Resources res = activity.getResources();
        int width = systemDimen(res, "notch_width");
        int height = systemDimen(res, "notch_height");
        // systemDimen returns 0 for an undefined resource, and a zero size is reported as no
        // notch.
        if (width <= 0 || height <= 0) {
            callback.onRects(null);
            return;
        }
        // The rect is centred horizontally; for example, a screen 1080 px wide with a 560 px notch
        // gives left 260 and the rect 260..820.
        int left = (res.getDisplayMetrics().widthPixels - width) / 2;
        callback.onRects(Collections.singletonList(new Rect(left, 0, left + width, height)));
    }

    @Override
    public void applyFullscreen(Activity activity) {
        // If the method is missing the window is left unchanged.
        try {
            activity.getWindow().getClass().getMethod("addExtraFlags", int.class)
                    .invoke(activity.getWindow(), FLAG_NOTCH);
        } catch (Exception ignored) {
        }
    }

    private static int systemDimen(Resources res, String name) {
        // getIdentifier returns 0 when no such resource exists.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
