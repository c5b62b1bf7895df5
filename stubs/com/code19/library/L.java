// Stand-in for the AndroidCommon library's L logger (com.code19.library): a small working
// replacement that writes to android.util.Log when logging is switched on.
package com.code19.library;

import android.text.TextUtils;
import android.util.Log;

public class L {
    private static boolean sLog = true;
    private static String sTag = "L";

    public static void init(boolean isLog, String tag) {
        sLog = isLog;
        sTag = TextUtils.isEmpty(tag) ? "L" : tag;
    }

    public static void d(String msg) {
        if (sLog) Log.d(sTag, msg);
    }

    public static void d(String tag, String msg) {
        if (sLog) Log.d(tag, msg);
    }

    public static void e(String msg) {
        if (sLog) Log.e(sTag, msg);
    }

    public static void w(String tag, String msg) {
        if (sLog) Log.w(tag, msg);
    }
}
