// Stand-in for the maker's SDK (not available): the SDK's key/value store
// (com.raldator.zh.bafenyilib.util.PreferenceUtil), kept in the app's SharedPreferences.
package com.raldator.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    private static final String NAME = "bfy_preferences";

    private static Context appContext;

    /**
     * Called once from the Application's onCreate, before any read or write.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a Boolean, Integer, Long, Float or String; any other type is refused.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            throw new IllegalArgumentException("Unsupported preference type for " + key + ": " + value);
        }
        editor.apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }
}
