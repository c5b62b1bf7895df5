// Stand-in for the AMap location SDK's AMapLocationClient. There is no positioning here: the
// client reports the location held in a setting, set by a test (setTestLocation) or by the system
// properties amap.lat / amap.lng (optional amap.city / amap.adcode). With neither set, every fix
// is a failure. Fixes go to the listener on the main looper: one right after startLocation, then
// one per interval until stopLocation, or only one when the option asks for a single fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** Error code of a fix when no location is set. */
    private static final int ERROR_NO_LOCATION = 13;
    /** Location type reported for a fix from the setting (a GPS fix). */
    private static final int LOCATION_TYPE_GPS = 1;

    private static volatile Double testLatitude;
    private static volatile Double testLongitude;
    private static volatile String testCity;
    private static volatile String testAdCode;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation(option.needAddress));
            }
            if (option.onceLocationLatest) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /**
     * Sets the location every client reports (for tests). city and adCode may be null.
     */
    public static void setTestLocation(double latitude, double longitude, String city, String adCode) {
        testLatitude = latitude;
        testLongitude = longitude;
        testCity = city;
        testAdCode = adCode;
    }

    /**
     * Clears the location set by setTestLocation; the system properties apply again.
     */
    public static void clearTestLocation() {
        testLatitude = null;
        testLongitude = null;
        testCity = null;
        testAdCode = null;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation(boolean withAddress) {
        Double lat = testLatitude;
        Double lng = testLongitude;
        String city = testCity;
        String adCode = testAdCode;
        if (lat == null || lng == null) {
            try {
                String latProperty = System.getProperty("amap.lat");
                String lngProperty = System.getProperty("amap.lng");
                if (latProperty != null && lngProperty != null) {
                    lat = Double.parseDouble(latProperty.trim());
                    lng = Double.parseDouble(lngProperty.trim());
                    city = System.getProperty("amap.city");
                    adCode = System.getProperty("amap.adcode");
                }
            } catch (NumberFormatException e) {
                lat = null;
                lng = null;
            }
        }
        if (lat == null || lng == null) {
            return new AMapLocation(0, 0, null, null, ERROR_NO_LOCATION,
                    "no location set (AMapLocationClient.setTestLocation or amap.lat/amap.lng)", 0);
        }
        return new AMapLocation(lat, lng, withAddress ? city : null, withAddress ? adCode : null,
                0, "success", LOCATION_TYPE_GPS);
    }
}
