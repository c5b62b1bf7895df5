// Stand-in for the AMap SDK's MyLocationStyle: keeps how the own-position dot would look.
package com.amap.api.maps.model;

/**
 * Every setting is only stored and no location dot is drawn, unlike AMap, which displays one.
 */
public class MyLocationStyle {

    private int myLocationType;
    private long interval;
    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private float anchorU;
    private float anchorV;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
