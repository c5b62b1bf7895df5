package com.brireria.evcharing.util;

import android.util.Log;

/**
 * Error-level logging for the network layer. The messages hold requests and decrypted replies with
 * the session, so they are written only where the tag is set loggable at debug level
 * (adb shell setprop log.tag.TAG DEBUG).
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.e(tag, msg == null ? "null" : msg);
        }
    }
}
