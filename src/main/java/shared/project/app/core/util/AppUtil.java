package shared.project.app.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.raldator.zh.bafenyilib.BFYMethod;

public class AppUtil {

    /**
     * The app's versionName from the package manager ("" if it cannot be read).
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * VIP is sold only while ads are on, since what it buys is no ads.
     */
    public static boolean isShowVip() {
        return BFYMethod.isShowAdState();
    }
}
