// Stand-in for the JPush SDK's CustomPushNotificationBuilder: a notification style with its own layout.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

    public int layoutIconDrawable;
    public String developerArg0;
    private final int layout;
    private final int iconViewId;
    private final int titleViewId;
    private final int textViewId;

    /**
     * Only stores the ids; JPush builds pushed notifications from this layout.
     */
    public CustomPushNotificationBuilder(Context context, int layout, int iconViewId, int titleViewId, int textViewId) {
        super(context);
        this.layout = layout;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
