// Stand-in for the AMap location SDK's AMapLocation: one fix, or a failure with its error code.
package com.amap.api.location;

/**
 * A plain object here, unlike AMap's class, which extends android.location.Location, so Location
 * methods such as getAccuracy are absent.
 */
public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String adCode;
    private final int errorCode;
    private final String errorInfo;
    private final int locationType;

    AMapLocation(double latitude, double longitude, String city, String adCode,
                 int errorCode, String errorInfo, int locationType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.adCode = adCode;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationType = locationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * 0 for a fix; anything else is a failure described by getErrorInfo.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    @Override
    public String toString() {
        return "latitude=" + latitude + "#longitude=" + longitude + "#city=" + city
                + "#adCode=" + adCode + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo
                + "#locationType=" + locationType;
    }
}
