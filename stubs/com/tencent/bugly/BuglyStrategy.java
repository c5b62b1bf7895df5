// Stand-in for Bugly's init options: takes the crash callback that the app hands in.
package com.tencent.bugly;

import java.util.Map;

public class BuglyStrategy {
    public BuglyStrategy setCrashHandleCallback(a callback) {
        // This stub drops the callback, unlike Bugly, which calls it on a crash.
        return this;
    }

    /** Crash callback: the defaults add nothing to a report. */
    public static class a {
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }

        public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }
}
