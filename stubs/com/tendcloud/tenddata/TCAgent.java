// Stand-in for the TalkingData analytics SDK's TCAgent: every call is a no-op (nothing is reported).
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

public final class TCAgent {

    /**
     * Nothing here reads this flag, whereas in TalkingData it turns on the SDK's logging.
     */
    public static boolean LOG_ON;

    private TCAgent() {
    }

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onLogin(String accountId, TDAccount.AccountType type, String name) {
    }
}
