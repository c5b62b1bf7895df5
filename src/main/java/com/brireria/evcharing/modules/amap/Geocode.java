/*
 * Reverse-geocodes a latitude and longitude sent from JavaScript into an address through the AMap
 * search library. searchGeocode stores the caller's promise in mPromise, builds one GeocodeSearch
 * on first use with this module as its listener, and starts an asynchronous query.
 * onRegeocodeSearched later resolves the stored promise with a JSON string of address fields, or
 * rejects it. Only one promise is held, so a result answers whichever call stored its promise
 * last.
 */
package com.brireria.evcharing.modules.amap;

import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import javax.annotation.Nonnull;

import org.json.JSONObject;

public class Geocode extends ReactContextBaseJavaModule implements GeocodeSearch.OnGeocodeSearchListener {
  private GeocodeSearch geocodeSearch;
  private Promise mPromise;

  public Geocode(@Nonnull ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void searchGeocode(ReadableMap readableMap, Promise promise) {
    mPromise = promise;
    // The search object is built once and reused. Registering this module as its listener is what
    // routes results back to onRegeocodeSearched.
    if (geocodeSearch == null) {
      geocodeSearch = new GeocodeSearch(getReactApplicationContext());
      geocodeSearch.setOnGeocodeSearchListener(this);
    }
    try {
      double latitude = readableMap.getDouble("latitude");
      double longitude = readableMap.getDouble("longitude");
      LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
      // 200 is the search radius around the point, and "autonavi" tells the query the coordinates
      // are in the library's own coordinate type.
      RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
      // Returns at once; the answer arrives later on the listener.
      geocodeSearch.getFromLocationAsyn(query);
    } catch (Exception e) {
      e.printStackTrace();
      // A missing or non-numeric latitude or longitude makes getDouble throw and lands here. The
      // promise is then resolved with null instead of rejected, so the caller sees null for bad
      // input.
      mPromise.resolve(null);
    }
  }

  @Override
  public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    // A failed search may deliver no result or no address; the promise is rejected in that case.
    RegeocodeAddress regeocodeAddress = regeocodeResult == null ? null : regeocodeResult.getRegeocodeAddress();
    // Logs the area code on success, or the status code i when no address came back.
    Log.i("TAG", "onRegeocodeSearched: " + (regeocodeAddress == null ? i : regeocodeAddress.getAdCode()));
    // If no search was ever started there is no promise, and nothing is answered.
    if (mPromise != null) {
      if (regeocodeAddress == null) {
        mPromise.reject("No reverse geocode result: " + i);
        return;
      }
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode", regeocodeAddress.getCityCode());
        jsonObject.put("city", regeocodeAddress.getCity());
        jsonObject.put("adCode", regeocodeAddress.getAdCode());
        jsonObject.put("district", regeocodeAddress.getDistrict());
        jsonObject.put("formatAddress", regeocodeAddress.getFormatAddress());
        jsonObject.put("neighborhood", regeocodeAddress.getNeighborhood());
        jsonObject.put("province", regeocodeAddress.getProvince());
        jsonObject.put("townCode", regeocodeAddress.getTowncode());
        jsonObject.put("townShip", regeocodeAddress.getTownship());
        // The promise resolves with JSON text rather than a bridge map, so the JavaScript side has
        // to parse it.
        mPromise.resolve(jsonObject.toString());
      } catch (Exception e) {
        mPromise.reject(e.getMessage());
      }
    }
  }

  @Override
  public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

  }

  @Nonnull
  @Override
  public String getName() {
    // JavaScript reaches this module under this name.
    return "Geocode";
  }
}
