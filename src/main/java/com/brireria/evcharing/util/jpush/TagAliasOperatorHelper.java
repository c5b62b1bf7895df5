package com.brireria.evcharing.util.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets the JPush alias of this device. Each operation carries a sequence number (callers bump
 * {@link #sequence} before each one) so its result can be told apart in the log.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JPush";
    /**
     * Shared by all callers and not synchronized; bump it on the main thread.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * The sequence parameter shadows the field; the log shows the number passed in.
     */
    public void handleAction(Context context, final int sequence, TagAliasBean tagAliasBean) {
        // The result arrives later in the callback and is only logged; a failed set is not
        // retried.
        JPushInterface.setAlias(context, tagAliasBean.alias,
                (code, alias, tags) -> Log.d(TAG, "sequence " + sequence + ": set alias " + alias + " result " + code));
    }

    public static class TagAliasBean {
        public String alias;
    }
}
