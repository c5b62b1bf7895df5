package com.brireria.evcharing;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brireria.evcharing.util.LocationManager;

/**
 * Host activity of the React Native modules. It owns the two objects those modules reach through
 * static fields: the location manager that keeps the latest fix (modules/amap/Location) and the
 * WeChat API that sends payment requests (modules/payment/WXPay). Both are set up in onCreate.
 */
public class MainActivity extends Activity {

    public static LocationManager locationManager;
    public static IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same app id as the one the payment requests carry.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxapi.registerApp("YOUR_WX_APP_ID");
        // Each onCreate replaces both static instances, so the modules reach the ones made by the
        // most recently created activity.
        locationManager = new LocationManager();
        locationManager.init(this);
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the manager is destroyed, and both happen before
        // super.onDestroy.
        locationManager.stopLocation();
        locationManager.destroy();
        super.onDestroy();
    }
}
