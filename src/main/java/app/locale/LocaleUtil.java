/*
 * Reports whether the default locale lays text out right-to-left, using the support-library
 * direction lookup and treating any result other than RTL as left-to-right.
 */
package app.locale;

import android.view.View;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public class LocaleUtil {
    public static boolean isRtl() {
        int directionality = TextUtilsCompat.
            getLayoutDirectionFromLocale(Locale.getDefault());
        switch (directionality) {
            case View.LAYOUT_DIRECTION_RTL:
                return true;
            case View.LAYOUT_DIRECTION_LTR:
            default:
                return false;
        }
    }
}
