/*
 * Chooses one display-cutout provider when the class loads, from the Android version and the
 * detected vendor ROM, and shares it through a single static instance. queryRects asks that
 * provider whether a cutout exists and, if one does, for its rectangles, then hands a NotchResult
 * to the caller's callback, and applyFullscreen forwards to the provider. With no provider,
 * queryRects answers at once with an empty result and applyFullscreen does nothing.
 */
package app.notch;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

import app.notch.impl.AltVendorNotchProvider;
import app.notch.impl.OtherVendorNotchProvider;
import app.notch.impl.PieNotchProvider;
import app.notch.impl.VendorNotchProvider;
import app.notch.util.RomUtil;

import java.util.List;

public class NotchManager {
    public final static NotchManager instance;
    static {
        instance = new NotchManager();
    }

    /**
     * Null below Android O and on O-level ROMs that match none of the RomUtil checks, so both
     * public methods check it before use.
     */
    public final NotchProvider provider;

    public NotchManager() {
        provider = createProvider();
    }

    public static NotchManager getInstance() {
        return instance;
    }

    public void applyFullscreen(Activity activity) {
        if (provider != null) {
            provider.applyFullscreen(activity);
        }
    }
    public void queryRects(Activity activity,
                           NotchProvider.NotchCallback callback) {

        // Starts with hasNotch false and rects null, which is the answer sent when there is no
        // provider or no cutout.
        NotchProvider.NotchResult result = new NotchProvider.NotchResult();
        if (provider == null || !provider.hasCutout(activity)) {
            callback.onResult(result);
            return;
        }
        provider.requestRects(activity, new NotchProvider.RectCallback() {
            @Override
            public void onRects(List<Rect> rects) {
                // A null or empty list keeps the default no-notch result rather than reporting a
                // notch with no area.
                if (rects != null && rects.size() > 0) {
                    result.hasNotch = true;
                    result.rects = rects;
                }

                callback.onResult(result);
            }
        });
    }

    /**
     * Android P and above always get PieNotchProvider whatever the ROM; below that, the first
     * matching ROM check wins, and two different checks both map to VendorNotchProvider.
     */
    public final NotchProvider createProvider() {
        NotchProvider provider = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            provider = new PieNotchProvider();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (RomUtil.isVendorRom()) {
                provider = new VendorNotchProvider();
            } else if (RomUtil.isAltVendorRom()) {
                provider = new AltVendorNotchProvider();
            } else if (RomUtil.isVendorRomVariant()) {
                provider = new VendorNotchProvider();
            } else if (RomUtil.isOtherVendorRom()) {
                provider = new OtherVendorNotchProvider();
            }
        }
        return provider;
    }
}
