package com.brireria.evcharing.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Follows the connectivity of the device. {@link #init(Context)} (called once from MApplication)
 * listens for connectivity changes and keeps the display text of the current state
 * (AppConstants.WIFI / MOBILE / OFFLINE / UNKNOWN) in PreferenceUtil under AppConstants.NETSTATUS,
 * which the screens read to show their "network disconnected" bar.
 */
public class NetUtils {
    private static Context context;

    public static void init(Context ctx) {
        // Only the application context is kept, so this static field and the receiver never hold
        // an activity.
        context = ctx.getApplicationContext();
        // The state is stored once here, so the key has a value before any broadcast arrives.
        PreferenceUtil.commitString(AppConstants.NETSTATUS, getStateText());
        // The receiver stays registered for the life of the process.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                PreferenceUtil.commitString(AppConstants.NETSTATUS, getStateText());
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The network for the request header "66-network": "WIFI", "2G", "3G", "4G", or "" when
     * offline or unknown (header values must be ASCII, so the display text is not used here).
     */
    public static String getNetWorkState() {
        // Requires init to have run first; until then context is null.
        return GetNetWorkType.GetNetworkType(context);
    }

    private static String getStateText() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return AppConstants.OFFLINE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return AppConstants.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return AppConstants.MOBILE;
        }
        return AppConstants.UNKNOWN;
    }
}
