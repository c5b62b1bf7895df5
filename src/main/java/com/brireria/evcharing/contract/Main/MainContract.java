/*
 * Drives the main map screen: a Presenter that locates the device, draws nearby charging stations
 * as markers, opens a station sheet when a marker is tapped, and checks for promotions and open or
 * unpaid bills. Control starts in init, which calls initMap once; initMap asks for permissions,
 * and the permission callback starts location whether access was granted or denied. The first good
 * fix styles the map, centres the camera, loads the station list and may fetch a promotion. A
 * marker tap runs three requests in sequence (station, piles, locks), then hands the results to
 * the View. The outer class fields hold state these callbacks write and later calls read, such as
 * the station list and the tapped index.
 */
package com.brireria.evcharing.contract.Main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.tendcloud.tenddata.TCAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.brireria.evcharing.R;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.contract.Navigation.NavigationCommand;
import com.brireria.evcharing.databinding.ActivityMainBinding;
import com.brireria.evcharing.json.ElectricPileBean;
import com.brireria.evcharing.json.ElectricPriceOfCity;
import com.brireria.evcharing.json.LocationBean;
import com.brireria.evcharing.json.LockListBean;
import com.brireria.evcharing.json.NewAdverBean;
import com.brireria.evcharing.json.SiteBean;
import com.brireria.evcharing.json.bill.BillListBean;
import com.brireria.evcharing.json.bill.OrderBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.model.SettingMode;
import com.brireria.evcharing.model.StationModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.Base.SampleSubscriber;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.mainPage.StationSheet;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.MPermissionUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.SharedPreferenceUtil;
import com.brireria.evcharing.zbar.ZBarScanActivity;
import com.brireria.evcharing.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter is a non-static inner class, so each one needs an enclosing MainContract instance and
 * shares these outer fields with it.
 */
public class MainContract {
    /**
     * Set to the most recently tapped marker by the map click listener.
     */
    private Marker mMarker;
    /**
     * Position in listBeans of the last tapped marker, parsed from its title; currentCityPrice
     * reads it, so it keeps its default of 0 until a marker is tapped.
     */
    private int index;
    /**
     * Station list from requestAAddMarkers, assigned before addMarkers runs, so marker title i
     * always refers to element i of this list.
     */
    private List<SiteBean.DataBeanX.DataBean> listBeans;
    /**
     * Pile list for the tapped station, filled by requestSiteState before requestLock runs.
     */
    private List<ElectricPileBean.DataBean.ListBean> electricBean;
    /**
     * First entry of the station detail response for the tapped marker, passed to showSheet.
     */
    private SiteBean.DataBeanX.DataBean siteListBean;
    /**
     * Replaced only when the lock request returns code 0; otherwise it keeps the previous
     * station's list, or null if none has loaded yet.
     */
    private List<LockListBean.DataBean.ListBean> lockBean;
    /**
     * Stays empty unless a location fix exists when requestNewActive runs; it is sent as the city
     * for the promotion request.
     */
    private String cityName = "";
    /**
     * Request codes let the shared permission callback tell a camera request from a location
     * request.
     */
    private static final int CODE_REQUEST_CAMERA = 1;
    private static final int CODE_REQUEST_LOCATION = 3;
    /**
     * Promotion data from the last successful requestNewActive call, shown in the dialog.
     */
    private NewAdverBean.DataBean listBean;

    /**
     * Created by the activity with its map view; the activity also implements View, which this
     * presenter calls back as results arrive.
     */
    public class Presenter extends BasePresenter<MainContract.View> implements AMapLocationListener,NavigationCommand {
        public AMapLocationClientOption mLocationOption = null;
        private MainActivity mContext;
        private LocationBean locationBean;
        private MapView mapView;
        private StationModel mModel;
        private BillModel mBillModel;
        private StationModel newStationModel;
        /**
         * Guard for requestNewActive: it starts at 0 and is incremented on the first call, so at
         * most one promotion request is made per presenter.
         */
        private int count;
        private int versionCount;
        /**
         * Cleared on the first successful fix, so map styling, the camera move, the station
         * request and the promotion request all happen once, not on every 2 second update.
         */
        private boolean isFirstLoc = true;
        private AMapLocation aMapLocation;
        private AMap aMap = null;
        private LatLng latLng;
        // 地图常量
        BitmapDescriptor mCurrentMarker;
        public AMapLocationClient mlocationClient;// 地图定位变量
        /**
         * Same one-shot guard as count, applied to checkNotPaidBill.
         */
        private int requestCount;
        private SensorEventListener myListener;
        private OrderBean orderBean;
        private SensorManager sm = null;
        private Sensor aSensor = null;
        private Sensor mSensor = null;
        private float[] Ra = new float[9];
        private float[] values = new float[3];
        private float[] accelerometerValues = new float[3];
        private float[] magneticFieldValues = new float[3];

        /**
         * Only stores references and builds models; no map or location work starts until init
         * calls initMap.
         */
        public Presenter(MainActivity context, MapView mapView, ActivityMainBinding binding) {
            super(context);
            mContext = context;
            this.mapView = mapView;
            mModel = new StationModel();
            mBillModel = new BillModel();
            newStationModel = new StationModel();

        }

        @Override
        public void navigate(Class c) {
            // The same analytics event label is logged for every navigation, including scanner
            // launches; a failing startActivity, such as an activity missing from the manifest, is
            // printed and ignored.
            TCAgent.onEvent(mContext, "主界面搜索被点击");
            try{
                mContext.startActivity(new Intent(mContext, c));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            // Error code 0 marks a good fix; any failed fix is ignored entirely, so latLng keeps
            // its last good value.
            if(aMapLocation != null && aMapLocation.getErrorCode() == 0){
                this.aMapLocation = aMapLocation;
                latLng = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                locationBean = new LocationBean();
                // latLng was just assigned, so this check always passes here.
                if (latLng != null) {
                    locationBean.lat = aMapLocation.getLatitude();
                    locationBean.lng = aMapLocation.getLongitude();
                }
                // Coordinates are also kept as strings in preferences so other screens can read
                // the last position.
                PreferenceUtil.commitString("lat",String.valueOf(latLng.latitude));
                PreferenceUtil.commitString("lng",String.valueOf(latLng.longitude));


                // doOnNext sits after observeOn, so the database write itself runs on the main
                // thread; a failing write is printed and does not stop location handling.
                Observable.just(locationBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<LocationBean>() {
                    @Override
                    public void call(LocationBean locationBean) {
                        try {
                            DBUtil.getInstance().open("user", mContext).put("latlng", locationBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).subscribe();
                LatLng ll = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                if(isFirstLoc){
                    MyLocationStyle myLocationStyle = new MyLocationStyle();
                    myLocationStyle.myLocationType(6);
                    // The location dot refreshes every 2000 ms, matching the client interval set
                    // in startLocation.
                    myLocationStyle.interval(2000);
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.curr_position));
                    // Alpha 0 makes both the accuracy circle border and its fill fully
                    // transparent, so only the custom icon shows.
                    myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
                    // Anchoring at (0.5, 1.0) puts the bottom centre of the icon on the position,
                    // like a pin.
                    myLocationStyle.anchor(0.5f,1.0f);
                    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
                    aMap.setMyLocationStyle(myLocationStyle);
                    isFirstLoc = false;
                    // Zoom 13 on the first fix gives a wider view; a later tap on the my-position
                    // button uses zoom 15.
                    aMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(ll, 13));
                    if (latLng != null) {
                        // requestAAddMarkers reads latLng for the request, so it only runs once a
                        // fix exists.
                        requestAAddMarkers();
                    }
                    // The preference defaults to true, so the promotion is fetched unless
                    // "isClick" was stored as false.
                    if(PreferenceUtil.getBoolean("isClick",true)){
                        requestNewActive();//拿取新活动
                    }
                }

                // Written on every good fix, not only the first; getCity depends on
                // setNeedAddress(true) in startLocation.
                PreferenceUtil.commitString("city",aMapLocation.getCity());

            }
        }

        /**
         * Can be called when no client exists; either way the field ends null, so startLocation
         * must run before updates resume.
         */
        public void stopLocation() {
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
            mlocationClient = null;
        }

        /**
         * Builds a fresh client on each call, so callers stop the old one first, as
         * onMyPositioinClick does; updates arrive in onLocationChanged every 2000 ms, GPS
         * preferred, with address data.
         */
        public void startLocation(){

            mlocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setGpsFirst(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
        @Override
        protected void init() {
            mView.initSystemBarTintManager();
            if (mView.checkNet()) {//网络监测
                initMap();
            } else {
                mView.showToastOnCenter("网络错误+initMap");
            }


        }

        public void requestCameraPermission() {
            requestPermission(CODE_REQUEST_CAMERA, Manifest.permission.CAMERA);
        }


        /**
         * Location, storage and phone state are asked for together; the location code makes the
         * callback start location either way.
         */
        public void requestPermission() {
            requestPermission(CODE_REQUEST_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE);
        }

        /**
         * One AndPermission request whose callback routes on requestCode, so each public request
         * method needs a distinct code.
         */
        private void requestPermission(final int requestCode, String... permissions) {
            AndPermission.with(mContext).requestCode(requestCode).permission(permissions).callback(new PermissionListener() {

                /**
                 权限请求成功回调。
                 */
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    if (requestCode == CODE_REQUEST_CAMERA) {
                        // Xiaomi phones on API 17 and Samsung phones open CaptureActivity; every
                        // other brand opens ZBarScanActivity.
                        if ("Xiaomi".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT == 17) {
                            navigate(CaptureActivity.class);
                        } else if ("samsung".equalsIgnoreCase(Build.BRAND)) {
                            Log.e("手机厂商", "三星");
                            navigate(CaptureActivity.class);
                        } else {
                            Log.e("手机厂商", Build.BRAND);
                            navigate(ZBarScanActivity.class);
                        }
                    } else if (requestCode == CODE_REQUEST_LOCATION) {
                        startLocation();
                    }
                }

                /**
                 请求失败回调。
                 */
                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    // Location is started even when location permissions are denied; a refused
                    // camera request starts nothing.
                    if (requestCode == CODE_REQUEST_LOCATION) {
                        startLocation();
                    }

                }
            }).start();
        }


        /**
         * Second step of the tap chain: on code 0 it stores the piles and asks for locks; any
         * other code logs an event and the chain stops with no sheet.
         */
        private void requestSiteState(final String id, final Marker marker) {
            ProgressSubscriber subscriber = new ProgressSubscriber(mContext);
            subscriber.setOnSuccessListener(object -> {
                ElectricPileBean electricPileBean = (ElectricPileBean) object;
                if (electricPileBean != null) {
                    switch (electricPileBean.getCode()) {
                        case 0:
                            electricBean = electricPileBean.getData().getList();
                            requestLock(id, marker);
                            break;
                        default:
                            TCAgent.onEvent(mContext, "请求桩失败");
                            break;
                    }
                }
            });
            newStationModel.getPiles(subscriber, id);
        }


        /**
         * Last step of the tap chain: the sheet is shown whatever the lock response code, using
         * whatever lockBean currently holds.
         */
        private void requestLock(String id, final Marker marker) {
            ProgressSubscriber subscriber = new ProgressSubscriber(mContext);
            subscriber.setOnSuccessListener(o -> {
                LockListBean httpResult = (LockListBean) o;
                if (httpResult.getCode() == 0) {
                    lockBean = httpResult.getData().getList();
                }
                mView.showSheet(siteListBean, electricBean, lockBean, marker);
            });
            newStationModel.getLockList(subscriber, id);
        }


        /**
         * First step of the tap chain: takes the first station of the detail response and passes
         * the same id and marker on. Example: tapping the marker titled "3" gives index 3, that
         * station's id comes here, then requestSiteState, requestLock and showSheet follow.
         */
        public void requestSite(final String id, final Marker m) {
            ProgressSubscriber subscriber = new ProgressSubscriber(mContext);
            subscriber.setOnSuccessListener(o -> {
                SiteBean siteBean = (SiteBean) o;
                if (siteBean != null) {
                    switch (siteBean.getCode()) {
                        case 0:
                            siteListBean = siteBean.getData().getData().get(0);
                            requestSiteState(id, m);
                            break;
                        default:
                            TCAgent.onEvent(mContext, "请求站点失败");
                            break;
                    }
                }
            });
            // Needs latLng, so it relies on a fix having arrived; the marker list request sends
            // the same coordinates as strings instead.
            newStationModel.getNewStationList(subscriber, latLng.latitude, latLng.longitude,id);//请求站点
        }


        /**
         * The null check makes this idempotent: listeners, UI settings and the permission request
         * are set up only on the first call.
         */
        public void initMap() {
            // 注意：我们必须限制aMap的数量为1.
            if (aMap == null) {
                aMap = mapView.getMap();
                UiSettings mUiSettings = aMap.getUiSettings();
                mUiSettings.setCompassEnabled(false);//指南针
                mUiSettings.setScaleControlsEnabled(false);//比例尺
                mUiSettings.setMyLocationButtonEnabled(false);//定位
                mUiSettings.setZoomControlsEnabled(false); // 是否显示缩放动态按钮
                aMap.setMyLocationEnabled(true);
                aMap.showIndoorMap(true);//室内地图
                mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_hover);
                // A marker's title is the index string given in addMarkers; only type 0 stations
                // get the hover icon and a detail request, and other types do nothing. Returning
                // true marks the tap as handled by this listener.
                aMap.setOnMarkerClickListener(marker -> {
                    mMarker = marker;
                    // The tapped position is stored as strings for later screens.
                    SharedPreferenceUtil.getInstance(mContext).set("curlat", marker.getPosition().latitude + "");
                    SharedPreferenceUtil.getInstance(mContext).set("curlng", marker.getPosition().longitude + "");
                    index = Integer.parseInt(marker.getTitle());
                    if (listBeans.get(index).getType() == 0) {
                        marker.setIcon(mCurrentMarker);
                        // With no network the icon still changes but no station request is sent.
                        if (mView.checkNet()) {
                            requestSite(String.valueOf(listBeans.get(index).getStation_id()),marker);
                        }
                    }
                    return true;
                });
                // Location starts from here, after aMap exists, because onLocationChanged styles
                // and moves aMap on the first fix.
                requestPermission();

            }

        }


        public void checkPermission(){
            MPermissionUtil.checkSelfPermission(mContext, Manifest.permission.LOCATION_HARDWARE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE);

        }

        /**
         * Without network the whole method does nothing. The restart triggers a new fix, but the
         * camera moves at once to the last known latLng, and only when one exists.
         */
        public void onMyPositioinClick() {
            if (mView.checkNet())
                if (aMap != null) {
                    stopLocation();
                    startLocation();
                    if (latLng != null) {
                        aMap.animateCamera(CameraUpdateFactory
                                .newLatLngZoom(latLng, 15));
                    }
                } else {
                    // initMap assigns aMap, so the animateCamera call below cannot hit a null map.
                    initMap();
                    if (latLng != null) {
                        aMap.animateCamera(CameraUpdateFactory
                                .newLatLngZoom(latLng, 15));
                    }
                }
        }

        /**
         * Reached from the first fix, so aMapLocation is normally set and its city is used. Data
         * present shows the dialog; code 0 with no data or any other code asks the View to check
         * the version; a null response does nothing.
         */
        public void requestNewActive() {
            if (aMapLocation != null) {
                cityName = aMapLocation.getCity();

            }
            if (count <= 0) {
                ++count;
                SampleSubscriber<NewAdverBean> sampleSubscriber = new SampleSubscriber<>(mContext);
                sampleSubscriber.setOnSuccessListener(o -> {
                    NewAdverBean httpResult = o;
                    if (httpResult != null) {
                        switch (httpResult.getCode()) {
                            case 0:
                                if(httpResult.getData() != null){
                                    listBean = httpResult.getData();
                                    mView.showNewActiveDialog(listBean);
                                }else{
                                    mView.requestgetVersion();
                                    TCAgent.onEvent(mContext, "请求活动失败");
                                }

                                break;
                            default:
                                mView.requestgetVersion();
                                TCAgent.onEvent(mContext, "请求活动失败");
                                break;
                        }
                    }
                });
                new SettingMode().getActiveList(sampleSubscriber, cityName);//请求活动
            }
        }

                /**
                 * The bill query is sent only when the View has user info, though the subscriber
                 * is built first. A code 0 response with items passes the first item's order and
                 * pile ids to the View; otherwise the View is told there is none and unpaid bills
                 * are checked.
                 */
                public void getCharingStatus(){
                ProgressSubscriber progressSubscriber = new ProgressSubscriber(mContext);
                progressSubscriber.setOnSuccessListener(o -> {
                    BillListBean charingBillBean = (BillListBean) o;
                    if (charingBillBean.getCode() == 0 && !charingBillBean.getData().getItems().isEmpty()) {
                        mView.isHaveChaingBill(charingBillBean.getData().getItems().get(0).getOrder_id(),charingBillBean.getData().getItems().get(0).getPile_id());
                    } else {
                        mView.isNotHaveChaingBill();
                        checkNotPaidBill();
                    }
                });
                if (mView.getUserInfo()!=null) {
                    new BillModel().getCharingPaidBill(progressSubscriber, "0","1", "1", "20");
                }
            }

        /**
         * Runs its request at most once per presenter; when unpaid bills exist only the first item
         * is passed to the View.
         */
        public void checkNotPaidBill() {
            if (requestCount <= 0) {
                ++requestCount;
                final ProgressSubscriber progressSubscriber = new ProgressSubscriber(mContext);
                progressSubscriber.setOnSuccessListener(object -> {
                    final BillListBean billListBean = (BillListBean) object;
                    if (billListBean.getCode() == 0 && billListBean.getData() != null && billListBean.getData().getItems() != null && !billListBean.getData().getItems().isEmpty()) {

                        mView.setUnPaidOrderData(billListBean.getData().getItems().get(0));
                    }
                });
                if (mView.getUserInfo() != null) {
                    new BillModel().getNotPaidBill(progressSubscriber, "0","1", "10");
                }
            }
        }

        /**
         * Prices are requested for the station at index, i.e. the last tapped marker, so listBeans
         * must be loaded; with a null sheet the request still goes out but the result is dropped.
         */
        public void currentCityPrice(final StationSheet stationSheet) {
            SettingMode mModel = new SettingMode();
            SampleSubscriber sampleSubscriber = new SampleSubscriber<ElectricPriceOfCity>(mContext);
            sampleSubscriber.setOnSuccessListener(object -> {
                ElectricPriceOfCity httpResult = (ElectricPriceOfCity) object;
                if (stationSheet!=null) {
                    stationSheet.setElectricPriceData(httpResult.getData());
                }
            });
            mModel.timeAndDiscount(sampleSubscriber,String.valueOf(listBeans.get(index).getStation_id()));

        }

        /**
         * Null until the first good fix arrives.
         */
        public LatLng getCurrPosition() {
            return latLng;
        }

        /**
         * The bill id is passed under the extra key "id", which BillDetailActivity must read.
         */
        public void toBillDetail(String obj) {

            Bundle b = new Bundle();
            b.putString("id", obj);
            Intent intent = new Intent(mContext, BillDetailActivity.class);
            intent.putExtras(b);
            mContext.startActivity(intent);
        }

        /**
         * Loads the station list around the current fix with the fixed arguments 1 and 50; on code
         * 0 it stores the list in listBeans before building markers, so taps can index into it;
         * other codes are ignored.
         */
        private void requestAAddMarkers() {

            ProgressSubscriber subscriber = new ProgressSubscriber(mContext);
            subscriber.setOnSuccessListener(o -> {
                SiteBean siteBean = (SiteBean) o;
                if (siteBean != null) {
                    switch (siteBean.getCode()) {
                        case 0:
                            listBeans = siteBean.getData().getData();
                            addMarkers(siteBean.getData().getData());
                            break;
                        default:
                            break;
                    }
                }
            });
            newStationModel.getNewStationList(subscriber, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),1 ,50);//请求站点
        }

        /**
         * Type 0 stations get the standard icon and all others the other-station icon. Emissions
         * are synchronous and handled in order on the main thread, so titles follow list order: a
         * list of three gives titles "0", "1" and "2". The View receives the full list only in
         * onCompleted; if any coordinate fails to parse, onError runs instead and no markers are
         * added.
         */
        private void addMarkers(List<SiteBean.DataBeanX.DataBean> list) {
            final ArrayList<MarkerOptions> mo = new ArrayList<>();
            Observable.from(list).subscribeOn(Schedulers.io())
                    .flatMap(dataBean -> Observable.just(dataBean.getType() == 0 ? createMarker(Double.parseDouble(filtraNull(dataBean.getLat())), Double.parseDouble(filtraNull(dataBean.getLng()))) : createOtherMarker(Double.parseDouble(filtraNull(dataBean.getLat())), Double.parseDouble(filtraNull(dataBean.getLng())))))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MarkerOptions>() {
                        @Override
                        public void onCompleted() {
                            mView.addMarkers(mo);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(MarkerOptions markerOptions) {
                            markerOptions.title(mo.size() + "");
                            mo.add(markerOptions);
                        }
                    });
        }


        /**
         * Anchor (0.5, 1) places the bottom centre of the icon on the station position; the two
         * builders below use the same anchor with different icons.
         */
        private MarkerOptions createMarker(double lat, double lng) {
            return new MarkerOptions()
                    .anchor(0.5f, 1)
                    .position(new LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon)).visible(true);
        }

        private MarkerOptions createClickMarker(double lat, double lng) {
            return new MarkerOptions()
                    .anchor(0.5f, 1)
                    .position(new LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_hover)).visible(true);
        }

        private MarkerOptions createOtherMarker(double lat, double lng) {
            return new MarkerOptions()
                    .anchor(0.5f, 1)
                    .position(new LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_other_station)).visible(true);
        }

    }


    /**
     * Callbacks the Presenter drives as its requests finish; the activity implementing it owns all
     * widgets.
     */
    public interface View extends BaseView {
        void showSheet(SiteBean.DataBeanX.DataBean siteListBean, List<ElectricPileBean.DataBean.ListBean> electricPileBean, List<LockListBean.DataBean.ListBean> lockListBean, Marker marker);
        void addMarkers(ArrayList<MarkerOptions> mo);
        void isHaveChaingBill(String orderId,String pileId);
        void isNotHaveChaingBill();

        void setUnPaidOrderData(BillListBean.DataBean.ItemsBean orderBean);
        void openDrawer();
        void closeSheet();
        void initSystemBarTintManager();

        void showNewActiveDialog(NewAdverBean.DataBean listBean);

        void requestgetVersion();
    }

    /**
     * Null or empty coordinates become "0", so parseDouble gets a number: a station with no
     * latitude is placed at 0.0; a non-numeric string still throws.
     */
    private String filtraNull(String lng) {
        return lng == null || lng.isEmpty() ? "0" : lng;
    }


}
