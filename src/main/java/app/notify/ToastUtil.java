package app.notify;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** Shows text in a Toast; duration is Toast.LENGTH_SHORT/LONG or a time in milliseconds. */
    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
