/*
 * Reads and writes string and boolean settings in the private preferences file "pomelo", fetched
 * again on each call. Every write uses commit, which saves to disk before returning, so a call on
 * the main thread waits for the write.
 */
package cn.gardavan.pomelo.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.gardavan.pomelo.base.BaseApplication;

/**
 * The app's settings: login, user and first-open flags.
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    private static SharedPreferences preferences() {
        // BaseApplication.MyApp must already be set, since every read and write goes through here.
        return BaseApplication.MyApp.getSharedPreferences("pomelo", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void commitString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void commitBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).commit();
    }

    public static void removeKey(String key) {
        preferences().edit().remove(key).commit();
    }
}
