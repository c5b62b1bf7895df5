/*
 * Popup sheet for a selected charging station on the map. It shows the station's bound data, pile
 * count, up to eight sorted piles in a horizontal list, a rotating tip line, parking fee info and
 * the current price. The constructor stores its inputs, then initView sizes the window and calls
 * setData. setData fills the views and wires the navigate, lock and refresh buttons.
 * setElectricPriceData sets the fee display when the city price arrives. It appends non-current
 * time slots to titleList, the same list showExpectTime filled first. Navigation saves a NaviBean
 * on an IO thread before RouteDriverActivity opens on the main thread.
 */
package com.brireria.evcharing.ui.mainPage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.maps.model.Marker;
import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.StationSelectdAdapter;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.Main.MainContract;
import com.brireria.evcharing.databinding.MainStationSelectedBinding;
import com.brireria.evcharing.json.ElectricPileBean;
import com.brireria.evcharing.json.ElectricPriceOfCity;
import com.brireria.evcharing.json.LocationBean;
import com.brireria.evcharing.json.LockListBean;
import com.brireria.evcharing.json.NaviBean;
import com.brireria.evcharing.json.SiteBean;
import com.brireria.evcharing.json.charging.ChargingStation;
import com.brireria.evcharing.ui.bill.BillRulesActivity;
import com.brireria.evcharing.ui.claculate.RouteDriverActivity;
import com.brireria.evcharing.ui.lock.MyLockActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.ElectricComparator;
import com.brireria.evcharing.util.SoundPlayer;
import com.brireria.evcharing.util.StrUtil;
import com.brireria.evcharing.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StationSheet extends PopupWindow implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context mContext;
    private MainStationSelectedBinding binding;
    private StationSelectdAdapter stationSelectdAdapter;
    private LinearLayoutManager layoutManager;
    private SoundPlayer soundPlayer;
    private ChargingStation mChargingStations;
    /**
     * Tip lines for the auto-scrolling stationTip view; showExpectTime adds availability and extra
     * info, and setElectricPriceData later appends discount slot text.
     */
    ArrayList<String> titleList = new ArrayList<>();
    /**
     * Same reference as siteListBean once setData runs; the navigate and lock click handlers read
     * the name and station id from it.
     */
    private SiteBean.DataBeanX.DataBean listBean;
    private ElectricPriceOfCity.DataBean electricPriceOfCity;
    private SiteBean.DataBeanX.DataBean siteListBean;
    private List<ElectricPileBean.DataBean.ListBean> electricBean;//桩信息
    private List<LockListBean.DataBean.ListBean> lockBean;//地锁信息
    /**
     * Holds the BasePresenter constructor argument; initView asks it for the city price only when
     * it is also a MainContract.Presenter.
     */
    private BasePresenter presenter;
    /**
     * Holds the MainContract.Presenter argument, used by the refresh button to request the site
     * again.
     */
    private MainContract.Presenter dpresenter;
    private Marker marker;

    /**
     * The two presenter parameters are stored crosswise: presenter goes to dpresenter and
     * pdesenter goes to presenter. All fields must be set before initView runs, since setData
     * reads them.
     */
    public StationSheet(final Context context, SiteBean.DataBeanX.DataBean siteListBean,
                        List<ElectricPileBean.DataBean.ListBean> electricBean,
                        List<LockListBean.DataBean.ListBean> lockBean,
                        MainContract.Presenter presenter,
                        BasePresenter pdesenter, Marker marker) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.siteListBean = siteListBean;
        this.electricBean = electricBean;
        this.mChargingStations = mChargingStations;
        this.lockBean = lockBean;
        this.presenter = pdesenter;
        this.dpresenter = presenter;
        this.marker = marker;
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.main_station_selected, null);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width, with a fixed height taken from a dimension resource.
        setHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.station_sheet_height));
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the sheet
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0X00000000));
        setAnimationStyle(R.style.CustomDialogAnimation);

        binding = DataBindingUtil.bind(v);
        soundPlayer = new SoundPlayer(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.navigateBtn.setVisibility(View.VISIBLE);
        // setData runs before the price request, so titleList already holds the availability tip
        // when any slot lines are appended.
        setData(siteListBean, electricBean, mChargingStations, lockBean, marker);
        if (presenter instanceof MainContract.Presenter) {
            MainContract.Presenter mp = (MainContract.Presenter) presenter;

            // Hands this sheet to the presenter's city-price request; setElectricPriceData is the
            // public method that fills the fee views.
            mp.currentCityPrice(this);
        }

        binding.stationPrice.setOnClickListener(this);

    }

    private void setData(final SiteBean.DataBeanX.DataBean siteListBean, List<ElectricPileBean.DataBean.ListBean> electricBean,
                         final ChargingStation mChargingStations, List<LockListBean.DataBean.ListBean> lockBean
            , final Marker marker) {

        // Any exception here is printed and the remaining view setup is skipped, but the click
        // listeners below are still attached because they sit after the catch.
        try {
            // The stored "latlng" location is only used as a gate: without it, the station data is
            // not bound to the layout.
            LocationBean location = DBUtil.getInstance().open("user", mContext).getObject("latlng", LocationBean.class);
            listBean = siteListBean;
            if (location != null && siteListBean != null) {
                binding.setData(siteListBean);

            }


            // The lock button appears only when the station has at least one lock entry.
            if (lockBean == null || lockBean.isEmpty()) {
                binding.lock.setVisibility(View.GONE);
            } else {
                binding.lock.setVisibility(View.VISIBLE);
            }

            if (electricBean != null) {
                // The count label uses the full list size, before the eight-item cap below; with
                // 12 piles it shows 12, but only 8 are listed.
                binding.stationNameSize.setText("(共" + electricBean.size() + "个桩)");
                // Sorts the caller's list in place, so the order change is visible to whoever
                // passed electricBean.
                Collections.sort(electricBean, new ElectricComparator());
                List<ElectricPileBean.DataBean.ListBean> electricBean1 = new ArrayList<>();
                // Copies indices 0 through 7 only, keeping the first eight piles in comparator
                // order.
                for (int i = 0; i < electricBean.size(); i++) {
                    if (i < 8) {
                        electricBean1.add(electricBean.get(i));
                    }
                }
                stationSelectdAdapter = new StationSelectdAdapter(mContext, electricBean1);
                binding.stationRecycleview.setLayoutManager(layoutManager);
                binding.stationRecycleview.setAdapter(stationSelectdAdapter);
            }

            // A null siteListBean throws here and lands in the catch, so the expected-time tip and
            // the sound are skipped.
            binding.info.setText(siteListBean.getParking_fee_info());
            showExpectTime(siteListBean, electricBean);


            // Chooses the voice prompt from normal_num: 0, 1 and 2 have their own sounds, and any
            // other value, such as 5, plays MORE.
            if (listBean.getNormal_num() == 0) {
                soundPlayer.player(SoundPlayer.State.NO);
            } else if (listBean.getNormal_num() == 1) {
                soundPlayer.player(SoundPlayer.State.ONE);
            } else if (listBean.getNormal_num() == 2) {
                soundPlayer.player(SoundPlayer.State.TWO);
            } else {
                soundPlayer.player(SoundPlayer.State.MORE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.navigateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog is closed in both the success and the error callback.
                ToastUtil.getInstance().showProgress(mContext, null);
                Observable.just(listBean).subscribeOn(Schedulers.io())
                        .doOnNext(new Action1() {
                            @Override
                            public void call(Object o) {
                                SiteBean.DataBeanX.DataBean bean = (SiteBean.DataBeanX.DataBean) o;
                                NaviBean naviBean = new NaviBean();
                                naviBean.endPoint = bean.getName();
                                // filtraNull turns a null or empty coordinate into "0", so a
                                // missing value becomes 0.0. A non-numeric string still throws
                                // NumberFormatException, which goes to the error callback.
                                naviBean.lat = Double.parseDouble(filtraNull(bean.getLat()));
                                naviBean.lng = Double.parseDouble(filtraNull(bean.getLng()));
                                // doOnNext finishes this write before subscribe's onNext runs, so
                                // the NaviBean is stored before RouteDriverActivity starts.
                                DBUtil.getInstance().open("navi", mContext).put("navi", naviBean);
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1() {
                            @Override
                            public void call(Object o) {
                                ToastUtil.getInstance().closeProgress(mContext);
                                Intent intent = new Intent(mContext, RouteDriverActivity.class);
                                intent.putExtra("title", listBean.getName());
                                mContext.startActivity(intent);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.getInstance().closeProgress(mContext);
                                throwable.printStackTrace();
                            }
                        });

            }
        });
        binding.lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyLockActivity.class);
                intent.putExtra("title", listBean.getName());
                intent.putExtra("parkinglocks", String.valueOf(listBean.getStation_id()));
                // Sends the station id as a string plus a fixed type of "0" to the lock screen.
                intent.putExtra("type", "0");
                mContext.startActivity(intent);
            }
        });
        binding.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the main presenter to reload this station's data, passing the same marker
                // back.
                dpresenter.requestSite(String.valueOf(siteListBean.getStation_id()), marker);
            }
        });
    }

    /**
     * Delegates to the tip view; pair it with stopAutoScroll when the sheet is hidden.
     */
    public void startAutoScroll() {
        binding.stationTip.startAutoScroll();
    }

    public void stopAutoScroll() {
        binding.stationTip.stopAutoScroll();
    }

    /**
     * Adds one availability tip to titleList. It reports no free pile when normal_num is 0, and a
     * free pile when any pile has status 0. Otherwise it gives an estimate from the smallest
     * remaining_time: with times 30, 15 and 45 it says 15 minutes, and a minimum of 0 counts as
     * free.
     */
    private void showExpectTime(SiteBean.DataBeanX.DataBean siteListBean, List<ElectricPileBean.DataBean.ListBean> electricBean) {

        if (siteListBean != null && electricBean != null) {
            if (siteListBean.getNormal_num() == 0) {
                titleList.add("无桩空闲");
            } else {
                boolean have = false;
                // With normal_num above 0 and an empty pile list, the time list stays empty and
                // Collections.min throws NoSuchElementException. setData's catch absorbs it.
                if (electricBean.size() != 0) {
                    for (int i = 0; i < electricBean.size(); i++) {
                        // Status 0 is treated as an idle pile; one match is enough to choose the
                        // free message.
                        if (electricBean.get(i).getStatus() == 0) {
                            have = true;
                        }
                    }

                }
                if (have) {
                    titleList.add("有空闲桩");

                } else {
                    List<Integer> time = new ArrayList<Integer>();
                    for (ElectricPileBean.DataBean.ListBean bean : electricBean) {
                        time.add(bean.getRemaining_time());
                    }
                    int min = Collections.min(time);
                    if (min == 0 ) {
                        titleList.add("有空闲桩");
                    } else {
                        titleList.add("预计" + min + "分钟后有空闲桩");
                    }
                }

            }
        }
        // The station's extra info, when present, follows the availability tip as another rotating
        // line.
        if (siteListBean.getExt_info() != null && !siteListBean.getExt_info().isEmpty()) {
            titleList.add(siteListBean.getExt_info());
        }

        binding.stationTip.setTextList(titleList);
        binding.stationTip.setText(12, 5, R.color.verification);//设置属性

        // With several lines, each stays 5000 ms; a single line gets 50000 ms, so it barely moves.
        // The switch animation lasts 1000 ms.
        if (titleList.size() > 1) {
            binding.stationTip.setTextStillTime(5000);
        } else {
            binding.stationTip.setTextStillTime(50000);
        }
        binding.stationTip.setAnimTime(1000);
    }

    /**
     * Ignores null input. Otherwise it remembers the price for the rules screen and shows either
     * the discounted price of the slot containing the current hour or the base price. Every slot
     * checked before a match is appended to titleList as a time range with its discount.
     */
    public void setElectricPriceData(ElectricPriceOfCity.DataBean electricPriceData) {
        if (electricPriceData != null) {
            electricPriceOfCity = electricPriceData;
            DecimalFormat decima = new DecimalFormat("#0.00");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int hours = calendar.get(Calendar.HOUR_OF_DAY);

            // The integer price is divided by 100 for the per-kWh display, so 150 becomes 1.5.
            float fee = Float.parseFloat(String.valueOf(electricPriceData.getElectric_price())) / 100;
            DecimalFormat decimalFormat = new DecimalFormat(".0");


            List<ElectricPriceOfCity.DataBean.TimePriceBean> list = electricPriceData.getTime_price();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {

                    // Discount times 10 in ".0" format, so "0.8" becomes "8.0" before the discount
                    // suffix is added.
                    float zk = Float.parseFloat(list.get(i).getDiscount()) * 10;
                    String zkStr = decimalFormat.format(zk);
                    String para1 = list.get(i).getTimestart() + ":00" + "-"
                            + StrUtil.getEndHour(list.get(i).getTimestart(), list.get(i).getDuration()) + ":00";
                    String para2 = zkStr + "折优惠";
                    // Hours are not wrapped past midnight, so a slot starting at 22 with duration
                    // 4 ends at 26 and matches only hours 22 and 23.
                    int endHour = list.get(i).getTimestart() + list.get(i).getDuration();
                    // endHour is exclusive, so a slot starting at 8 and lasting 2 hours matches
                    // hours 8 and 9.
                    if (hours >= list.get(i).getTimestart() && (hours < endHour)) {
                        binding.oldMoney.setVisibility(View.VISIBLE);
                        // The struck-through base price is hidden when the slot price equals it,
                        // since there is no discount to show.
                        if (Integer.parseInt(list.get(i).getCur_price()) == electricPriceData.getElectric_price()) {
                            binding.oldMoney.setVisibility(View.GONE);

                        }
                        // Two-decimal format of the slot price, so cur_price "120" shows as 1.20.
                        binding.fee.setText(decima.format(Float.parseFloat(list.get(i).getCur_price()) / 100));
                        binding.oldMoney.setText(fee + "元/度");
                        binding.oldMoney.setPaintFlags(binding.oldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Stops at the first matching slot, so later slots are neither checked nor
                        // added to titleList.
                        return;
                    } else {
                        // A non-matching slot resets the display to the base price; a later match
                        // overwrites it.
                        binding.fee.setText(fee + "");
                        binding.oldMoney.setVisibility(View.GONE);
                        titleList.add(para1 + para2);
                    }

                }


            } else {
                // With no time slots, only the base price is shown, without a strike-through.
                binding.fee.setText(fee + "");
                binding.oldMoney.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the billing rules with the stored city price, which stays null until
            // setElectricPriceData gets non-null data. The cast requires mContext to be an
            // Activity.
            case R.id.station_price:
                //充电费规则
                Intent intent = new Intent(mContext, BillRulesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", electricPriceOfCity);
                intent.putExtras(bundle);
                ((Activity)mContext).startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Maps null or empty strings to "0" so they can be parsed as a number; any other string is
     * returned unchanged.
     */
    private String filtraNull(String str) {
        if (str == null || str.isEmpty()) {
            return "0";
        } else {
            return str;
        }
    }
}
