/*
 * Public-field holder for a latitude and longitude pair plus an end point text.
 */
package com.brireria.evcharing.json;

public class NaviBean {

    public double lat;

    public double lng;

    public String endPoint;

}
