/*
 * Helps an activity close the soft keyboard when the user taps outside the given input views. It
 * is meant to be fed the activity's touch events.
 */
package com.vr9.cv62.tvl.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class TouchUtil {

    /**
     * On a finger down outside every given view, hides the soft keyboard and clears the focus.
     */
    public static void dispatchTouch(Activity activity, MotionEvent ev, List<View> views) {
        // Only a finger going down counts, so moves and lifts never hide the keyboard.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return;
        }
        for (View view : views) {
            // Null entries in the list are skipped.
            if (view != null && isInside(view, ev)) {
                return;
            }
        }
        // With nothing focused there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = activity.getWindow().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }

    private static boolean isInside(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        // Both sides use screen coordinates, and the right and bottom edges are excluded. For
        // example, a view at x 100 with width 50 covers 100 up to but not including 150.
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }
}
