/*
 * Defines one cutout strategy: hasCutout answers first, requestRects returns rectangles through
 * RectCallback, and NotchResult with NotchCallback carry the combined answer to NotchManager
 * callers.
 */
package app.notch;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;

public interface NotchProvider {
    class NotchResult {
        public boolean hasNotch;
        public List<Rect> rects;
    }

    interface NotchCallback {
        void onResult(NotchResult result);
    }

    interface RectCallback {
        void onRects(List<Rect> rects);
    }

    boolean hasCutout(Activity activity);
    void requestRects(Activity activity, RectCallback callback);
    void applyFullscreen(Activity activity);
}
