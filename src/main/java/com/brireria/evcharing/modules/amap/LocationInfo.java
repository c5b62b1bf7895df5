package com.brireria.evcharing.modules.amap;

/**
 * A located position with the city it lies in; the city fields may be filled later by a reverse
 * geocode.
 */
public class LocationInfo {

    private double latitude;
    private double longitude;
    private String cityName;
    private String cityCode;

    public LocationInfo(double latitude, double longitude, String cityName, String cityCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
