// Stand-in for the AMap navigation SDK's AmapNaviPage. There is no navigation engine here: no
// route page opens, and the callback is told that navigation could not start.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        if (callback != null) {
            callback.onInitNaviFailure();
        }
    }
}
