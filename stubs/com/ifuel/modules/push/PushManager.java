// Stand-in for the com.ifuel app module's PushManager: push through JPush (the only push client
// here). The alias goes to JPushInterface; notification state comes from the system.
package com.ifuel.modules.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;

public class PushManager {

    /** The push client type of JPush, the only one here. */
    private static final int PUSH_CLIENT_JPUSH = 0;

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setAlias(Context context, int sequence, String alias) {
        JPushInterface.setAlias(context, alias, null);
    }

    public boolean isNotificationEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void toNotificationSetting(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The push registration id; there is no push server here to register with, so it is empty.
     */
    public String getRegId(Context context) {
        return "";
    }

    public int getPushClientType() {
        return PUSH_CLIENT_JPUSH;
    }
}
