/*
 * Shows a list of charging stations for one city and lets the user switch city, refresh, or open a
 * station. onCreate reads the launch extras and saved city, builds the title bar and list, then
 * starts two network calls: one for the station list and one for the city list. A station response
 * fills the list, collects the station ids and makes a follow-up price request for those ids.
 * Picking a city in the drop-down popup sets isCityCode and cityCode, and from then on station
 * loads and pull-to-refresh query by city id instead of city name. Loading, success and error
 * states reach the SwipeRefreshLayout through messages to mViewHandler.
 */
package com.brireria.evcharing.ui.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.ChoseCityAdapter;
import com.brireria.evcharing.adapter.ElectricPlieAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.databinding.ElectricPlieLayoutBinding;
import com.brireria.evcharing.json.PriceBean;
import com.brireria.evcharing.json.SiteBean;
import com.brireria.evcharing.json.personal.CityListBean;
import com.brireria.evcharing.model.StationModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.mainPage.SearchActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.util.CountDown;
import com.brireria.evcharing.util.PreferenceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen controller for the station list, bound to electric_plie_layout, and the pull-to-refresh
 * listener for its list.
 */
public class ElectricPlieActivity extends BaseActivity<ElectricPlieLayoutBinding> implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private ElectricPlieAdapter electricPlieAdapter;
    private LinearLayoutManager layoutManager;
    private LocationManager locationManager;
    private Context context;
    private StationModel model;
    /**
     * The station list from the most recent successful response; requestElectric empties it before
     * each new load.
     */
    private List<SiteBean.DataBeanX.DataBean> data;
    private DecimalFormat decimalFormat;
    private SwipeRefreshLayout refresht;
    /**
     * Launch extras that are forwarded unchanged to MyLockActivity when a station is opened.
     */
    private String type;
    /**
     * Stays 0 when the activity is started without extras, and a value of 0 also makes goToSheet
     * finish this screen after opening a station.
     */
    private int code;
    /**
     * Row-click callback created by goToSheet and handed to each new adapter.
     */
    private goToStationSheetOnClickLister goToStationSheetOnClickLister;

    private PopupWindow popupWindow;

    private WindowManager.LayoutParams lp;

    /*POP相关*/
    private RecyclerView mRecycleView;
    private ChoseCityAdapter cityAdapter;
    /**
     * cityName is the saved city name used for the first load; cityCode is overwritten with the
     * picked city's id once the user selects a city.
     */
    private String cityName;
    private String cityCode;

    //城市名数据集
    private ArrayList<String> listCity = new ArrayList<>();
    //城市id数据集合
    private ArrayList<String> listCityId = new ArrayList<>();
    private boolean isSelect = false;

    private ImageView select_alipay;
    private RelativeLayout default_city;
    private TextView location_tv;
    /**
     * Drives the two-second locating spinner in the popup; recreated each time the popup opens.
     */
    private CountDown countDown;
    private ImageView location_imag;
    /**
     * Set right after the popup is shown so its dismiss listener can tell a real dismissal apart
     * and hide the gray overlay.
     */
    private boolean isPopWindowShowing = false;

    /**
     * Station ids from the latest station response, in list order; requestPrice sends them as one
     * string.
     */
    List<String> id = new ArrayList<>();
    /**
     * Distinct message codes for mViewHandler; only the four handled in its switch change the
     * view.
     */
    private static final int VIEW_STATUS_LOADING = 11;//加载状态
    private static final int VIEW_STATUS_SUCCESS = 33;
    private static final int VIEW_STATUS_NET_ERROR = 44;
    private static final int VIEW_STATUS_SHOW_EMPTY = 55;


    private static final int VIEW_CHECK_STATUS_SUCCESS = 66;

    /**
     * Applies list load states on the main thread: loading shows the spinner, success stops it,
     * and empty or network error hide the refresh layout.
     */
    @SuppressLint("HandlerLeak")
    private Handler mViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIEW_STATUS_LOADING:
                    refresht.setVisibility(View.VISIBLE);
                    refresht.setRefreshing(true);
                    break;
                case VIEW_STATUS_SUCCESS:
                    refresht.setRefreshing(false);
                    refresht.setVisibility(View.VISIBLE);
                    break;
                case VIEW_STATUS_SHOW_EMPTY:
                    refresht.setVisibility(View.GONE);
                    refresht.setRefreshing(false);
                    break;
                case VIEW_STATUS_NET_ERROR:
                    refresht.setVisibility(View.GONE);
                    refresht.setRefreshing(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // Without extras, type stays null and code stays 0.
        if(getIntent().getExtras()!=null){
            type = getIntent().getExtras().getString("type");
            code = getIntent().getExtras().getInt("code");
        }
        context = this;
        cityName = PreferenceUtil.getString("city", "");
        cityCode = PreferenceUtil.getString("citycode", "");
        model = new StationModel();
        // Two-decimal pattern, for example 3.5 formats as "3.50".
        decimalFormat = new DecimalFormat("#0.00");
        initTi();
        // Must run before requestElectric, because the loading message touches refresht and a
        // successful response uses layoutManager.
        initView();
        requestElectric(cityName);
        requestCityList();
    }

    /**
     * 检查定位服务是否打开
     */
    private void checkLocationService() {
        // Only the GPS provider is checked, so network-based location being on still leads to the
        // dialog.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            new CustomDialog.Builder(getActivity())
                    .setConfirmText("去开启")
                    .setCancelText("取消")
                    .setIsShowCancelBtn(true)
                    .setMessage("开启位置服务，获取精准定位")
                    .setOnBtnClickListener(isConfirm -> {
                        if (isConfirm) {
                            Intent intent = new Intent();
                            //系统定位设置界面
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    })
                    .build();
        }
    }

    /**
     * 请求停车场蓝牙锁
     */
    public void requestElectric(String cityName) {
        // Both lists are cleared first so a refresh or city change does not add ids to the old
        // ones.
        if (data != null && data.size() > 0) {
            data.clear();
        }
        if (id != null && id.size() > 0) {
            id.clear();
        }
        mViewHandler.sendEmptyMessage(VIEW_STATUS_LOADING);
        ProgressSubscriber<SiteBean> s = new ProgressSubscriber<>(context);
        s.setShowDialog(false);
        s.setOnSuccessListener(o -> {
            SiteBean sitebean = o;
            // A null body is handled the same way as a failed request: the list is hidden and the
            // spinner stops.
            if (sitebean == null) {
                mViewHandler.sendEmptyMessage(VIEW_STATUS_NET_ERROR);
            } else if (sitebean.getCode() == 0) {
                // A successful but empty result shows the empty view, and the NET_ERROR message
                // also hides the refresh layout.
                if (sitebean.getData().getData() == null || sitebean.getData().getData().isEmpty()) {
                    binding.refresh.setVisibility(View.GONE);
                    binding.showEmpty.setVisibility(View.VISIBLE);
                    mViewHandler.sendEmptyMessage(VIEW_STATUS_NET_ERROR);
                } else {
                    data = sitebean.getData().getData();
                    binding.refresh.setVisibility(View.VISIBLE);
                    binding.showEmpty.setVisibility(View.GONE);
                    // Each station id is added as a string, so stations 12 and 15 give ["12",
                    // "15"].
                    for (SiteBean.DataBeanX.DataBean bean : data) {
                        id.add(String.valueOf(bean.getStation_id()));
                    }
                    requestPrice();
                    // A new adapter is created on each load, and the click callback is rebuilt and
                    // attached before the adapter is set on the list.
                    electricPlieAdapter = new ElectricPlieAdapter(context, sitebean.getData().getData());
                    binding.billList.setLayoutManager(layoutManager);
                    goToSheet();
                    electricPlieAdapter.goToSheetLister(goToStationSheetOnClickLister);
                    binding.billList.setAdapter(electricPlieAdapter);
                    mViewHandler.sendEmptyMessage(VIEW_STATUS_SUCCESS);
                }
            } else if (sitebean.getCode() == 200231) {
                showLogin();
            } else {
                TCAgent.onEvent(context, "请求站点失败");
                mViewHandler.sendEmptyMessage(VIEW_STATUS_NET_ERROR);
            }
        });
        // isCityCode becomes true only after a city is picked in the popup, so the first load
        // queries by saved city name. The saved "lat" and "lng" strings, with 1 and 40, are passed
        // in both branches.
        if (isCityCode) {
            model.getNewStationNameListCode(s, cityName, PreferenceUtil.getString("lat", ""), PreferenceUtil.getString("lng", ""), 1, 40);
        } else {
            model.getNewStationNameList(s, cityName, PreferenceUtil.getString("lat", ""), PreferenceUtil.getString("lng", ""), 1, 40);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network banner depends on the saved "netstatus" string, checked again on every
        // resume. Tapping the banner opens the system Wi-Fi settings.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            binding.networkLayout.setVisibility(View.VISIBLE);
            binding.networkLayout.setOnClickListener(view -> startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)));
        } else {
            binding.networkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches prices for the stations just loaded and passes a non-empty result to the adapter;
     * failures and empty results leave the list without prices.
     */
    private void requestPrice() {
        ProgressSubscriber<PriceBean> s = new ProgressSubscriber<>(context);
        s.setShowDialog(false);
        s.setOnSuccessListener(o -> {
            PriceBean priceBean = o;
            if (priceBean != null && priceBean.getCode() == 0) {
                if (priceBean.getData() != null && priceBean.getData().size() > 0) {
                    electricPlieAdapter.setPriceData(priceBean.getData());
                }
            }
        });
        // ArrayList.toString joins the ids as "[12, 15]", and that whole string is sent as one
        // argument.
        model.getStationPrice(s, id.toString(), 1, 40);
    }

    private void showLogin() {
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(isConfirm -> {
                    if (isConfirm) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        Bundle b = new Bundle();
                        // LoginActivity receives the flag "is" set to false.
                        b.putBoolean("is", false);
                        i.putExtras(b);
                        startActivity(i);
                    }
                }).showCloseButton(false)
                .setMessage("请先登录")
                .setConfirmText("登录")
                .setCancelText("取消")
                .setIsShowCancelBtn(true)
                .setDialogType(CustomDialog.DialogType.INFO)
                .build().show();
    }

    private void initView() {
        refresht = (SwipeRefreshLayout) findViewById(R.id.refresh);
        refresht.setColorSchemeResources(R.color.verification);
        refresht.setOnRefreshListener(this);
        // Vertical layout manager, kept and reused by every new station adapter.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     * 去站点详情
     */
    private void goToSheet() {
        // Opens MyLockActivity for the tapped station, passing its id as a string under
        // "parkinglocks", its name as the title, and the type and code received at launch.
        goToStationSheetOnClickLister = (view, item) -> {
            Intent intent = new Intent(this, MyLockActivity.class);
            intent.putExtra("parkinglocks", String.valueOf(item.getStation_id()));
            intent.putExtra("title", item.getName());
            intent.putExtra("type", type);
            intent.putExtra("code", code);
            startActivity(intent);
            if(code==0){
                finish();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued state messages so none reach the views after the activity is destroyed.
        mViewHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        // After picking a city, a pull-to-refresh reloads the city id the picker stored in cityCode.
        if (isCityCode) {
            requestElectric(cityCode);
        } else {
            requestElectric(cityName);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.electric_plie_layout;
    }

    @Override
    protected void initTitle() {
    }

    private void initTi() {
        // Every "市" is stripped for display, so "杭州市" shows as "杭州".
        String city = PreferenceUtil.getString("city", "").replace("市", "");
        binding.titleRightText.setText(city);
        binding.titleRightBtn.setImageResource(R.mipmap.xia);
        // Opens the city popup and flips the arrow icon to its up state.
        binding.checkcity.setOnClickListener(view -> {
            popWindow();
            binding.titleRightBtn.setImageResource(R.mipmap.shang);
        });
        binding.title.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        });

        binding.titleLeftBtn.setOnClickListener(view -> {
            exit();
        });
    }

    private void popWindow() {
        // A new popup view is inflated on each open, so the RecyclerView and views it references
        // are replaced every time.
        View mView = View.inflate(this, R.layout.pop_select, null);
        mRecycleView = (RecyclerView) mView.findViewById(R.id.recycle_view);
        select_alipay = (ImageView) mView.findViewById(R.id.select_alipay);
        location_tv = (TextView) mView.findViewById(R.id.location_tv);

        TextView city_name = (TextView) mView.findViewById(R.id.city_name);
        city_name.setText(PreferenceUtil.getString("city", ""));
        default_city = (RelativeLayout) mView.findViewById(R.id.default_city);
        LinearLayout location = (LinearLayout) mView.findViewById(R.id.location);
        location_imag = (ImageView) mView.findViewById(R.id.location_imag);
        // Cities are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(manager);

        // Reloads the city list so initAdapter can attach an adapter to the RecyclerView inflated
        // just above.
        requestCityList();
        countDown();

        popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Makes the popup focusable so it takes input while it is showing.
        popupWindow.setFocusable(true);
        binding.grayLayout.setVisibility(View.VISIBLE);
        popupWindow.showAsDropDown(binding.headTitle);
        // Tapping the location row highlights the default city and starts the two-second spinner;
        // the countdown's onFinish stops it and shows "重新定位".
        location.setOnClickListener(v -> {
            if (countDown != null) {
                countDown.start();
            }
            default_city.setBackgroundResource(R.drawable.shape_border_blue_k);
            select_alipay.setVisibility(View.VISIBLE);
            city_name.setTextColor(getResources().getColor(R.color.verification));
            startAnim();
            location_tv.setText("正在定位...");
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The gray overlay is hidden only when the flag shows the popup was open.
                if (isPopWindowShowing) {
                    isPopWindowShowing = false;
                    binding.grayLayout.setVisibility(View.GONE);
                } else {
                    binding.grayLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        isPopWindowShowing = true;
    }

    private void initAdapter() {
        // When called from onCreate, no popup has been inflated yet, so the adapter is built but
        // only attached once the popup's RecyclerView exists.
        cityAdapter = new ChoseCityAdapter(this, listCity);
        if (mRecycleView != null) {
            mRecycleView.setAdapter(cityAdapter);
        }
        // listCity and listCityId are filled in the same loop, so a position indexes the same city
        // in both.
        cityAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            select_alipay.setVisibility(View.GONE);
            cityAdapter.setItemSel(position);
            popupWindow.dismiss();
            // From here on, loads and refreshes use the city id.
            isCityCode = true;
            cityCode = listCityId.get(position);
            requestElectric(listCityId.get(position));
            binding.titleRightText.setText(listCity.get(position).replace("市", ""));
        });
    }


    /**
     * Switches station requests from city-name lookup to city-id lookup after a city is picked;
     * never reset to false here.
     */
    private boolean isCityCode = false;

    /**
     * 请求城市列表数据
     */
    private void requestCityList() {
        // Both lists are cleared together so names and ids stay aligned by position.
        if (listCity != null) {
            listCity.clear();
            listCityId.clear();
        }

        ProgressSubscriber<CityListBean> s = new ProgressSubscriber<>(context);
        s.setShowDialog(false);
        //设置监听
        s.setOnSuccessListener(o -> {
            CityListBean cityListBean = o;
            // With code 0 an adapter is built even when the list is empty; other codes leave the
            // adapter unchanged.
            if (cityListBean.getCode() == 0) {
                if (cityListBean.getData() != null && cityListBean.getData().getList() != null && cityListBean.getData().getList().size() > 0) {
                    List<CityListBean.DataBean.ListBean> listBeans = cityListBean.getData().getList();
                    for (CityListBean.DataBean.ListBean bean : listBeans) {
                        listCity.add(String.valueOf(bean.getName()));
                        listCityId.add(String.valueOf(bean.getCity_id()));
                    }
                }
                initAdapter();
            }
        });
        model.getListCity(s);
    }

    private void startAnim() {
        // The rotation runs for 2000 ms, matching the countdown length. fillAfter keeps the final
        // angle until onFinish clears it.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.roate_anim);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        location_imag.startAnimation(animation);
    }

    private void countDown() {
        // Passes 2000 and 1000 to the countdown; its onFinish restores the location row once
        // locating time is over.
        countDown = CountDown.getDefault(2000, 1000, new CountDown.CountDownCallback() {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                location_imag.clearAnimation();
                location_tv.setText("重新定位");
                countDown.cancel();
            }
        });
    }

    /**
     * Callback from the station adapter to this screen, carrying the tapped row's station.
     */
    public interface goToStationSheetOnClickLister {
        void goToSheet(View view, SiteBean.DataBeanX.DataBean item);
    }

}
