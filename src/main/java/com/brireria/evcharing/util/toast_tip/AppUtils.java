package com.brireria.evcharing.util.toast_tip;

import android.content.Context;

/**
 * Holds the application context for the toast_tip helpers; set once from MApplication.
 */
public class AppUtils {
    private static Context context;

    public static void init(Context ctx) {
        // Storing the application context keeps the static from holding an Activity alive.
        context = ctx.getApplicationContext();
    }
}
