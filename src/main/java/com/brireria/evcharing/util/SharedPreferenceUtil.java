package com.brireria.evcharing.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brireria.evcharing.base.MApplication;

/**
 * Instance wrapper around the SharedPreferences file MApplication.SHARED_NAME. One instance is
 * shared by the whole process (MApplication keeps it as sharedReference).
 */
public class SharedPreferenceUtil {
    private static SharedPreferenceUtil instance;
    private final SharedPreferences sp;

    private SharedPreferenceUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(MApplication.SHARED_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads on the first call cannot create two instances. Only the first
     * call's context is used; later contexts are ignored.
     */
    public static synchronized SharedPreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceUtil(context);
        }
        return instance;
    }

    /**
     * Stores the value under its own type: String, Long and Boolean are kept as
     * such, anything else as its toString().
     */
    public void set(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Integer, Float and null end up here as strings (null as "null"), so read them back
            // with getString.
            editor.putString(key, String.valueOf(value));
        }
        // apply() saves in the background, but the new value can be read at once.
        editor.apply();
    }

    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
