/*
 * Wraps an AMap location client for JavaScript; the constructor creates and configures the client
 * with mapLocationListener attached. When a fix arrives with error code 0, the listener records it
 * in curLocation and curTime. It then resolves each promise queued in promises with a map of area
 * code, city name, longitude and latitude; on failure each gets null. getLocationInfo does not use
 * this client and answers straight from MainActivity.locationManager.
 */
package com.brireria.evcharing.modules.amap;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.brireria.evcharing.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class Location extends ReactContextBaseJavaModule {
  private AMapLocationClient mapLocationClient;
  private AMapLocation curLocation;
  /**
   * 5 * 60 * 1000 = 300,000 milliseconds, which is five minutes.
   */
  private final static long TIME_INTERVALS = 5 * 60 * 1000;
  /**
   * Stays -1 until the first successful fix, then holds the wall-clock time of the latest one.
   */
  private long curTime = -1;
  private static final String TAG = "LOCATION";

  private AMapLocationListener mapLocationListener = aMapLocation -> {
    Log.i(TAG, aMapLocation.toString());
    Log.i(TAG, "定位结束: " + System.currentTimeMillis());
    // An error code of 0 marks a successful fix; any other code is treated as a failure.
    if (aMapLocation.getErrorCode() == 0) {
      curTime = System.currentTimeMillis();
      curLocation = aMapLocation;
      WritableMap writableMap = Arguments.createMap();
      // The cityCode key carries the area code from getAdCode, not a city code.
      writableMap.putString("cityCode", aMapLocation.getAdCode());
      writableMap.putString("cityName", aMapLocation.getCity());
      writableMap.putDouble("longitude", aMapLocation.getLongitude());
      writableMap.putDouble("latitude", aMapLocation.getLatitude());
      handleResult(writableMap);
    } else {
      Log.i(TAG, "定位失败: " + aMapLocation.toString());
      handleResult(null);
    }
  };

  /**
   * Callers waiting for the next fix; handleResult empties the list once they are answered.
   */
  private List<Promise> promises = new ArrayList<>();

  public Location(ReactApplicationContext reactContext) {
    super(reactContext);
    this.initMap();
  }

  @ReactMethod
  public void getLocationInfo(Promise promise) {
    // Resolves synchronously from the static manager on MainActivity.
    promise.resolve(MainActivity.locationManager.getLocationInfo());
  }

  private void handleResult(WritableMap writableMap) {
    for (Promise promise : promises) {
      promise.resolve(writableMap);
    }
    // Clearing after the loop settles each queued promise once, so a later fix goes only to
    // promises added afterwards.
    promises.clear();
  }

  private void initMap() {
    Log.i("TAG", "initMap");
    try {
      mapLocationClient = new AMapLocationClient(getReactApplicationContext());
      mapLocationClient.setLocationListener(mapLocationListener);
      AMapLocationClientOption mapLocationClientOption = new AMapLocationClientOption();
      mapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
      // Asks a one-shot request for the latest fix, with a network timeout of 10,000 ms (10 s).
      mapLocationClientOption.setOnceLocationLatest(true);
      mapLocationClientOption.setHttpTimeOut(10000);
      mapLocationClient.setLocationOption(mapLocationClientOption);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public String getName() {
    return "Location";
  }
}
