/*
 * Tracks the device position with the AMap location client and fills in city data by reverse
 * geocoding when a fix lacks it. init builds the client and GeocodeSearch once, using the
 * application context, and starts high-accuracy updates every 60 seconds. Each successful fix
 * replaces locationInfo. When the fix has no city or ad code, an async reverse-geocode query is
 * sent, and its callback writes the city fields into whatever locationInfo holds at that time.
 * getLocationInfo reads that snapshot and, if the city is still missing, geocodes synchronously.
 * stopLocation pauses updates; destroy frees the client so the next init builds a new one.
 */
package com.brireria.evcharing.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.brireria.evcharing.modules.amap.LocationInfo;

public class LocationManager implements GeocodeSearch.OnGeocodeSearchListener {

    private final String TAG = "LOCATION";
    /**
     * Null until the first successful fix; replaced by each later fix and by a successful
     * getReGeocode.
     */
    private LocationInfo locationInfo = null;

    // 请求间隔 60秒
    private static final long LOCATION_INTERVAL = 60 * 1000;

    // 声明mapLocationClient对象
    private AMapLocationClient mapLocationClient = null;


    /**
     * Built once in init and never cleared, including by destroy.
     */
    private GeocodeSearch mGeoCodeSearch;

    /**
     * 声明mapListener对象，定位监听器
     */
    private final AMapLocationListener mapLocationListener = aMapLocation -> {
        // Error code 0 means success; any other code is only logged and the previous locationInfo
        // stays as it is.
        if (aMapLocation.getErrorCode() == 0) {
            Log.i(TAG, "定位成功, type：" + aMapLocation.getLocationType());

            if (TextUtils.isEmpty(aMapLocation.getAdCode()) || TextUtils.isEmpty(aMapLocation.getCity())) {
                Log.i(TAG, "GPS定位，未返回城市描述数据");
                if (mGeoCodeSearch != null) {
                    LatLonPoint point = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // AMap reverse-geocode query with a 3000 m search radius; its result arrives
                    // later in onRegeocodeSearched.
                    RegeocodeQuery query = new RegeocodeQuery(point, 3000, "autonavi");
                    mGeoCodeSearch.getFromLocationAsyn(query);
                }
            }
            // Stored even when city fields are empty, so the async callback or getLocationInfo can
            // fill them in later.
            locationInfo = new LocationInfo(aMapLocation.getLatitude(),
                    aMapLocation.getLongitude(),
                    aMapLocation.getCity(),
                    aMapLocation.getAdCode());
        } else {
            // 定位失败
            Log.i(TAG, "定位失败: " + aMapLocation.getErrorInfo());
        }
    };

    /**
     * 开始定位
     */

    public void init(Context context){
        // Both null checks let init be called repeatedly: objects are created only once, but
        // startLocation runs on every call.
        if (mGeoCodeSearch == null) {
            mGeoCodeSearch = new GeocodeSearch(context.getApplicationContext());
            mGeoCodeSearch.setOnGeocodeSearchListener(this);
        }

        // Options are applied only when a client is created, including the fresh one built after
        // destroy.
        if (mapLocationClient == null) {

            //初始化定位
            mapLocationClient = new AMapLocationClient(context.getApplicationContext());

            //设置定位回调监听
            mapLocationClient.setLocationListener(mapLocationListener);

            //声明AMapLocationClientOption对象
            AMapLocationClientOption mapLocationClientOption = new AMapLocationClientOption();

            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 设置定位间隔
            mapLocationClientOption.setInterval(LOCATION_INTERVAL);

            // 返回地址信息
            mapLocationClientOption.setNeedAddress(true);

            //设置网络请求超时时间
            mapLocationClientOption.setHttpTimeOut(8000);

            // 开启wifi扫描
            mapLocationClientOption.setWifiScan(true);

            // 设置定位缓存是否开启
            mapLocationClientOption.setLocationCacheEnable(true);

            // 应用定位参数
            mapLocationClient.setLocationOption(mapLocationClientOption);
        }
        //启动定位
        mapLocationClient.startLocation();
    }


    /**
     * Keeps the client, so a later init restarts updates without rebuilding anything.
     */
    public void stopLocation() {
        if (mapLocationClient != null) {
            //停止定位
            mapLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public void destroy() {
        // Nulling the client makes the next init create and configure a new one; locationInfo and
        // mGeoCodeSearch are kept.
        if (mapLocationClient != null) {
            // 销毁定位
            mapLocationClient.onDestroy();
            mapLocationClient = null;
        }
    }

    /**
     * 获取位置信息
     */
    
    public WritableMap getLocationInfo() {
        // The field is read once into a local, which the fallback below may replace with a new
        // object.
        LocationInfo locationInfo = this.locationInfo;
        if (locationInfo != null) {
            // Fallback when the async callback has not supplied the city: a blocking network
            // lookup on the caller's thread. If it throws AMapException, the map still carries the
            // coordinates but has null cityCode and cityName.
            if (TextUtils.isEmpty(locationInfo.getCityCode()) || TextUtils.isEmpty(locationInfo.getCityName())) {
                locationInfo = getReGeocode(locationInfo.getLatitude(), locationInfo.getLongitude());
            }
            WritableMap resultMap = Arguments.createMap();
            resultMap.putString("cityCode", locationInfo.getCityCode());
            resultMap.putString("cityName", locationInfo.getCityName());
            resultMap.putDouble("longitude", locationInfo.getLongitude());
            resultMap.putDouble("latitude", locationInfo.getLatitude());
            return resultMap;
        }
        // Null means no successful fix has arrived since this instance was created.
        return null;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 查询失败时结果可能为空
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();

        Log.i(TAG, "逆地理编码返回成功:" + address.toString());
        // Writes into the current object, which may belong to a newer fix than the one that sent
        // the query.
        if (locationInfo != null) {
            locationInfo.setCityCode(address.getAdCode());
            locationInfo.setCityName(address.getCity());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * Builds a new LocationInfo with null city fields. On success it fills them and stores the
     * object as the current fix. On AMapException it returns the object unstored, with its city
     * fields still null.
     */
    private LocationInfo getReGeocode(double latitude, double longitude) {
        LocationInfo locationInfo = new LocationInfo(latitude, longitude,
                null, null);
        try {
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            RegeocodeQuery query = new RegeocodeQuery(point, 3000, "autonavi");
            RegeocodeAddress address = mGeoCodeSearch.getFromLocation(query);
            locationInfo.setCityName(address.getCity());
            locationInfo.setCityCode(address.getAdCode());
            this.locationInfo = locationInfo;
        } catch (AMapException e) {
            e.printStackTrace();
        }

        return locationInfo;
    }
}
