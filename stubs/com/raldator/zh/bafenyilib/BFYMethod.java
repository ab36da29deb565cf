// Stand-in for the maker's SDK (not available): the SDK's entry points
// (com.raldator.zh.bafenyilib.BFYMethod), answered from the shipped configuration (BFYConfig).
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum;

public class BFYMethod {

    /**
     * Group id of the maker's SDK artifacts in a build script's dependency lines.
     */
    private static final String SDK_GROUP = "com.gitee.dvoyages:";

    public interface UpdateCallback {
        void onUpdateType(Enum.ShowUpdateType type);
    }

    /**
     * Opens the configured user agreement or privacy policy address in a browser. An empty
     * address opens nothing.
     */
    public static void openUrl(Activity activity, Enum.UrlType type) {
        String key = type == Enum.UrlType.UrlTypeUserAgreement ? "userAgreementUrl" : "privacyUrl";
        String url = BFYConfig.getOtherParamsForKey(key, "");
        if (url.isEmpty()) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Calls back at once: ShowUpdateTypeNormal when the configured update version is higher than
     * the app's version code, else ShowUpdateTypeNone. The two flags set how the real SDK presents
     * its own prompt; this stand-in shows none, so it does not read them.
     */
    public static void getUpdateType(boolean showDialog, boolean manual, UpdateCallback callback) {
        int updateVersion = Integer.parseInt(BFYConfig.getUpdateVersion());
        int appVersionCode = Integer.parseInt(BFYConfig.getAppVersionCode());
        callback.onUpdateType(updateVersion > appVersionCode
                ? Enum.ShowUpdateType.ShowUpdateTypeNormal
                : Enum.ShowUpdateType.ShowUpdateTypeNone);
    }

    /**
     * Opens the configured download address in a browser. An empty address opens nothing.
     */
    public static void updateApk(Context context) {
        String url = BFYConfig.getOtherParamsForKey("updateUrl", "");
        if (url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * From the dependency lines that name one of the maker's SDK artifacts
     * ("group:artifact:version", quoted), joins the version parts with "/" in line order, e.g.
     * "3.0.0/v3.2.1/2.0.5". An "@aar" suffix is not part of the version. No such line gives "".
     */
    public static String getRelyVersion(String[] lines) {
        StringBuilder versions = new StringBuilder();
        for (String line : lines) {
            int start = line.indexOf(SDK_GROUP);
            if (start < 0) {
                continue;
            }
            String coordinate = line.substring(start);
            int end = indexOfAny(coordinate, "'\"@ ");
            if (end >= 0) {
                coordinate = coordinate.substring(0, end);
            }
            String version = coordinate.substring(coordinate.lastIndexOf(':') + 1);
            if (versions.length() > 0) {
                versions.append('/');
            }
            versions.append(version);
        }
        return versions.toString();
    }

    private static int indexOfAny(String text, String chars) {
        for (int i = 0; i < text.length(); i++) {
            if (chars.indexOf(text.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The SDK's ad switch: the configured "isShowAd" is "true".
     */
    public static boolean isShowAdState() {
        return "true".equals(BFYConfig.getOtherParamsForKey("isShowAd", "false"));
    }
}
