package com.brireria.evcharing.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static access to the app's default SharedPreferences. {@link #init(Context)} is called once from
 * MApplication.onCreate; every other method reads or writes that same store. The commit methods
 * write synchronously, so a value is readable as soon as the call returns.
 */
public class PreferenceUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is used so the static field does not keep the caller.
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(String key, String defValue) {
        // Every getter and commit method needs init first; sp is null until then.
        return sp.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void commitString(String key, String value) {
        // commit() blocks the calling thread until the write is saved; its boolean result is
        // ignored.
        sp.edit().putString(key, value).commit();
    }

    public static void commitInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public static void commitLong(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    public static void commitBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }
}
