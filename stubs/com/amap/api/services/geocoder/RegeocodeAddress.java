// Stand-in for the AMap search SDK's RegeocodeAddress. There is no map service here, so every
// address is the empty one AMap gives when nothing is found: all parts are empty strings.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    RegeocodeAddress() {
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getTownship() {
        return "";
    }

    public String getTowncode() {
        return "";
    }

    public String getNeighborhood() {
        return "";
    }

    public String getFormatAddress() {
        return "";
    }
}
