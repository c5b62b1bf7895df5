package com.brireria.evcharing.ui.claculate;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityCalculatePathBinding;
import com.brireria.evcharing.json.NaviBean;
import com.brireria.evcharing.modules.intent.NaviInfoCallback;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.MapViewUtil;
import com.brireria.evcharing.util.StatusBarUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Drive to a station. The callers store the target as a NaviBean under "navi" in the "navi" store
 * and pass the station name as the "title" extra. The screen marks the station on the map, shows
 * the straight-line distance from the current position once a fix arrives, and the start button
 * hands the station to the AMap navigation page.
 */
public class RouteDriverActivity extends BaseActivity<ActivityCalculatePathBinding> implements AMapLocationListener {

    private NaviBean naviBean;
    private String stationName;
    private AMapLocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which builds the binding used below.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        binding.routeMap.onCreate(savedInstanceState);
        initWidow();
        naviBean = DBUtil.getInstance().open("navi", this).getObject("navi", NaviBean.class);
        if (naviBean == null) {
            showToastOnCenter("未找到目的地", dialog -> exit());
            return;
        }
        // The extra is the station name; the stored end point is the fallback when it is missing.
        stationName = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(stationName)) {
            stationName = naviBean.endPoint;
        }
        binding.name.setText(stationName);
        binding.target.setText("终点：" + naviBean.endPoint);
        binding.distance.setText("正在定位...");

        LatLng end = new LatLng(naviBean.lat, naviBean.lng);
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        markers.add(new MarkerOptions()
                .anchor(0.5f, 1)
                .position(end)
                .title(stationName)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_hover))
                .visible(true));
        MapViewUtil.addMarkers(binding.routeMap.getMap(), markers);
        MapViewUtil.animateToLatLng(binding.routeMap.getMap(), end, 15);

        binding.start.setOnClickListener(v -> startNavi(end));
        startLocation();
    }

    private void initWidow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    /**
     * Opens the AMap driving navigation from the current position to the station. When the
     * navigation page cannot start, the user is told so.
     */
    private void startNavi(LatLng end) {
        AmapNaviParams params = new AmapNaviParams(null, null, new Poi(stationName, end, ""), AmapNaviType.DRIVER);
        AmapNaviPage.getInstance().showRouteActivity(getActivity(), params, new NaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {
                showToastOnCenter("导航启动失败");
            }
        });
    }

    private void startLocation() {
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * Each fix updates the distance text: metres below 1000, otherwise kilometres with two
     * decimals, as in the station lists.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0 || naviBean == null) {
            return;
        }
        float[] results = new float[1];
        Location.distanceBetween(aMapLocation.getLatitude(), aMapLocation.getLongitude(), naviBean.lat, naviBean.lng, results);
        int meters = Math.round(results[0]);
        if (meters > 1000) {
            binding.distance.setText("距您" + new BigDecimal(meters).divide(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "km");
        } else {
            binding.distance.setText("距您" + meters + "m");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.routeMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.routeMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        binding.routeMap.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        binding.routeMap.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_calculate_path;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("路线导航");
        binding.title.addBackEvent(this::exit);
    }
}
