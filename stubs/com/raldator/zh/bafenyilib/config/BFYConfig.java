// Stand-in for the maker's SDK (not available): the SDK's server-sent configuration
// (com.raldator.zh.bafenyilib.config.BFYConfig). Here the configuration is the flat JSON object
// of string values that the app ships in assets/bfy_config.json.
package com.raldator.zh.bafenyilib.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BFYConfig {

    private static final String FILE = "bfy_config.json";

    private static Context appContext;
    private static JSONObject config;

    /**
     * Called once from the Application's onCreate, before any other call.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Reads the shipped file on first use and keeps it. An unreadable file counts as empty, so
     * every key falls back to its default.
     */
    private static synchronized JSONObject config() {
        if (config == null) {
            try (InputStream in = appContext.getAssets().open(FILE)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                config = new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                config = new JSONObject();
            }
        }
        return config;
    }

    public static String getOtherParamsForKey(String key, String def) {
        return config().optString(key, def);
    }

    public static String getAdServer() {
        return config().optString("adServer", "");
    }

    public static String getUpdateVersion() {
        return config().optString("updateVersion", "0");
    }

    /**
     * The app's own versionCode, as text.
     */
    public static String getAppVersionCode() {
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            long code = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
            return String.valueOf(code);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
