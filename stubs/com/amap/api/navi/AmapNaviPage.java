// Stand-in for the AMap navigation SDK's AmapNaviPage. There is no navigation engine and no route
// page here: it keeps what the app hands over (as the map stand-in keeps its markers) and answers
// the callback as the SDK does once its page has opened and planned the route.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams params;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.params = params;
        // Answers at once; the SDK answers later, from its page.
        if (callback != null) {
            callback.onCalculateRouteSuccess(new int[]{0});
        }
    }

    /** What the last showRouteActivity was handed. */
    public AmapNaviParams getParams() {
        return params;
    }
}
