package com.brireria.evcharing.util;

import android.util.Log;

/**
 * Error-level logging for the network layer.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        // A null message is logged as the text "null" instead of being passed to Log.e.
        Log.e(tag, msg == null ? "null" : msg);
    }
}
