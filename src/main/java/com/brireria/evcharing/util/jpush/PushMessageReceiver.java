package com.brireria.evcharing.util.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brireria.evcharing.ui.mainPage.MainActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush's custom-message receiver: hands a pushed message on inside the app as a local broadcast
 * of MainActivity.MESSAGE_RECEIVED_ACTION, which MainActivity's and RechargeActivity's
 * MessageReceivers listen for (each acts only while its own screen is in the foreground).
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every other JPush action, such as notifications or registration, is ignored.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Intent msg = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            // The message is passed on as is, even when null.
            msg.putExtra(MainActivity.KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            // Blank extras are left out, so listeners see no KEY_EXTRAS rather than empty text.
            if (!ExampleUtil.isEmpty(extras)) {
                msg.putExtra(MainActivity.KEY_EXTRAS, extras);
            }
            // A local broadcast reaches only receivers registered in this process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msg);
        }
    }
}
