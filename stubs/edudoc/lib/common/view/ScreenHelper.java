// Stand-in for the official-document library's screen helper (com.raldator.educationofficialdoc:core,
// not available).
package edudoc.lib.common.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class ScreenHelper {

    /**
     * Sets the view's height to the status bar height.
     */
    public static void adaptScreenView(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }
}
