/*
 * Asks for permission to post notifications in the form that the device's Android version
 * supports.
 */
package app.notify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

public class NotifyPermissionUtil {

    /**
     * The code identifies this request when the activity receives the permission result.
     */
    private static final int REQUEST_CODE_NOTIFY = 1001;

    /**
     * Android 13+ asks for POST_NOTIFICATIONS; older versions open the app's notification settings.
     */
    public static void request(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_NOTIFY);
        } else {
            // No result comes back from this screen, so the caller has to check the state again
            // later.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
        }
    }
}
