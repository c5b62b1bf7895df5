// Stand-in for the AMap SDK's MarkerOptions: what a marker is built from.
package com.amap.api.maps.model;

public final class MarkerOptions {

    /**
     * Marker copies only position, title and icon; anchor and visibility are dropped, unlike AMap.
     */
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    LatLng position;
    BitmapDescriptor icon;
    boolean visible = true;
    String title;

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
