// Stand-in for the JPush SDK's JPushInterface. There is no push service here: it takes what the
// app sets (debug mode, alias, notification styles), answers setAlias with success on the main
// looper, and a test "pushes" a custom message with deliverCustomMessage, which reaches the app
// the way JPush delivers one: a broadcast of ACTION_MESSAGE_RECEIVED to the app's own package,
// with the message in EXTRA_MESSAGE and the extras JSON in EXTRA_EXTRA.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, newAlias, null));
        }
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
    }

    /**
     * Stands in for a custom message arriving from the push server (called by tests).
     */
    public static void deliverCustomMessage(Context context, String message, String extras) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }
}
