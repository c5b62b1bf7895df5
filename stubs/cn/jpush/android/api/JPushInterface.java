// Stand-in for the JPush SDK's JPushInterface. There is no push service here: it keeps what the
// app sets (debug mode, alias, notification styles), answers setAlias with success on the main
// looper, and a test "pushes" a custom message with deliverCustomMessage, which reaches the app
// the way JPush delivers one: a broadcast of ACTION_MESSAGE_RECEIVED to the app's own package,
// with the message in EXTRA_MESSAGE and the extras JSON in EXTRA_EXTRA.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static boolean inited;
    private static String alias;
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        inited = true;
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, newAlias, null));
        }
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    /**
     * The alias last set (read by tests).
     */
    public static String getAlias() {
        return alias;
    }

    /**
     * The notification style set under id, or null (read by tests).
     */
    public static BasicPushNotificationBuilder getPushNotificationBuilder(int id) {
        return builders.get(id);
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
