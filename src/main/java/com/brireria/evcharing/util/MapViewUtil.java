/*
 * Helpers for an AMap map: moving the camera to a point at a given zoom, and adding a batch of
 * markers.
 */
package com.brireria.evcharing.util;

import android.annotation.SuppressLint;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class MapViewUtil {

    public static void animateToLatLng(AMap aMap, LatLng latLng, float zoom) {
        // Does nothing when either the map or the point is null; moveCamera changes the view in
        // one step.
        if (aMap != null && latLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }
    public static ArrayList<Marker> addMarkers(AMap aMap,ArrayList<MarkerOptions> options){
        ArrayList<Marker> markers= aMap.addMarkers(options,true);
        return markers;
    }
}
