// Stand-in for the Bugly crash-report and upgrade SDK (its real AAR fails bytecode verification under
// Robolectric): init only keeps the settings; nothing is reported anywhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static String appId;
    public static BuglyStrategy strategy;

    public static void init(Context context, String appId, boolean debug) {
        init(context, appId, debug, null);
    }

    public static void init(Context context, String appId, boolean debug, BuglyStrategy strategy) {
        // This stub installs no crash handler, unlike Bugly.
        Bugly.appId = appId;
        Bugly.strategy = strategy;
    }
}
