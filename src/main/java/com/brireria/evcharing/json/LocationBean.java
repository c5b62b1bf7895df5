package com.brireria.evcharing.json;

/**
 * Last known position, kept in the "user" store under "latlng".
 */
public class LocationBean {

    /**
     * Decimal degrees. Both fields read 0.0 until they are set.
     */
    public double lat;

    public double lng;
}
