/*
 * Shows one charging station's piles with their ground locks, its time-of-day prices and a
 * scrolling free-pile tip, and lets the user lower a lock and go on to charging. onCreate reads
 * the intent extras and then initStations loads the station and its piles. On success it fills the
 * header, asks for prices when the station id came from the reply, and calls requestLock, whose
 * reply builds a LockAdapter with the tap handler from gteLockStatus. A tap either opens the lock
 * through ControlLock or goes straight to checkNotPaidBill, which also runs after the lock result
 * dialog closes. With no unpaid bill, checkResult sends the scan-result address for the pile, and
 * handleQrResultFromAPI opens ScanSuccessActivity and closes this screen. The fields id, title,
 * type and pile_id are shared by these callbacks and are rewritten by station replies, taps and
 * the station picker result.
 */
package com.brireria.evcharing.ui.lock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tendcloud.tenddata.TCAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.LockAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.databinding.ActivityLockBinding;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.json.ElectricPriceOfCity;
import com.brireria.evcharing.json.LockControBean;
import com.brireria.evcharing.json.LockListBean;
import com.brireria.evcharing.json.NaviBean;
import com.brireria.evcharing.json.NearSiteBean;
import com.brireria.evcharing.json.PriceBean;
import com.brireria.evcharing.json.bill.BillListBean;
import com.brireria.evcharing.json.bill.OrderBean;
import com.brireria.evcharing.json.charging.NQRCodeBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.model.SettingMode;
import com.brireria.evcharing.model.StationModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.Base.SampleSubscriber;
import com.brireria.evcharing.ui.about.ActiveActivity;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.charge.ScanSuccessActivity;
import com.brireria.evcharing.ui.claculate.RouteDriverActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.DisplayUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StrUtil;
import com.brireria.evcharing.util.ToastUtil;
import com.brireria.evcharing.util.toast_tip.TipLoadDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uses the activity_lock layout through data binding and handles pull-to-refresh in onRefresh;
 * onClick has no body, since clicks are set as lambdas in initView, initHead and initStations.
 */
public class MyLockActivity extends BaseActivity<ActivityLockBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * 地锁列表
     */
    private List<LockListBean.DataBean.ListBean> lockBean;
    /**
     * Piles of the current station from the last station reply; LockAdapter pairs them with
     * lockBean, so this must be set before requestLock runs.
     */
    private List<NearSiteBean.DataBean.ListBean> listBeans;
    private LockAdapter lockAdapter;
    private LayoutInflater inflater;
    private PersonalModel mModel;
    private BillModel mBillModel;
    private StationModel newStationModel;
    private Context mContext;
    private LinearLayoutManager layoutManager;
    private String title;
    /**
     * Station id: first the "parkinglocks" extra, then the station id from each station reply, or
     * the "id" returned by the station picker; requestLock and a by-id station request both read
     * it.
     */
    private String id;
    /**
     * "0" means the intent carried a station id, so the station is requested by id and prices are
     * fetched at once; any other value requests the nearest station and fetches prices after its
     * reply.
     */
    private String type;
    /**
     * Lines for the scrolling tip; each successful station reply appends the station's ext info
     * and one availability line, and nothing in this class clears it.
     */
    ArrayList<String> titleList = new ArrayList<>();
    /**
     * Two-decimal format for prices after division by 100, so "1250" shows as 12.50.
     */
    private DecimalFormat decimalFormat;
    private TipLoadDialog tipLoadDialog;
    /**
     * Lock of the last tapped pile, or "" when that pile has none.
     */
    private String lockId;
    /**
     * Pile of the last tap; checkNotPaidBill appends it to mResult when no unpaid bill is found.
     */
    private String pile_id;
    /**
     * The same view as binding.refresh, looked up by id; mViewHandler turns its spinner on and
     * off.
     */
    private SwipeRefreshLayout refresht;
    /**
     * From the "code" extra; 0, which is also the default without extras, adds the switch-station
     * action in initView.
     */
    private int code;
    private String title1;
    private String mesg;


    private String final_price;
    private String money ;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lock;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        mContext = this;
        tipLoadDialog = new TipLoadDialog(MyLockActivity.this);
        // Without extras, id, type and title stay null and code stays 0.
        if (getIntent().getExtras() != null) {

            id = getIntent().getExtras().getString("parkinglocks");
            type = getIntent().getExtras().getString("type");
            title = getIntent().getExtras().getString("title");
            code = getIntent().getExtras().getInt("code");
            money=getIntent().getExtras().getString("money");
            final_price = getIntent().getExtras().getString("finalprice");
        }
        inflater = LayoutInflater.from(mContext);
        decimalFormat = new DecimalFormat("#0.00");
        mModel = new PersonalModel();
        mBillModel = new BillModel();
        newStationModel = new StationModel();
        // initView reads code, so the extras must be read first.
        initView();
        initStations();
        // With a known station id, prices are requested at once; otherwise initStations requests
        // them once the nearest station's id arrives.
        if (type.equals("0")) {
            getCityPrice(id);
            requestPrice(id);
        }
    }


    /**
     * 获取站点信息
     */
    private void initStations() {
        // Loads the station and its piles, by id or as the one nearest to the saved lat/lng, and
        // doubles as the pull-to-refresh action; no dialog is shown, and the swipe spinner is
        // stopped through mViewHandler instead.
        ProgressSubscriber<NearSiteBean> s = new ProgressSubscriber<>(mContext);
        s.setShowDialog(false);
        s.setOnSuccessListener(o -> {
            NearSiteBean sitebean = o;
            // An empty pile list counts as no data. The list is hidden and the empty view shown
            // instead of the lock list. A reply without data goes on to the code checks below.
            if (sitebean == null || sitebean.getData() != null && sitebean.getData().getList().size() == 0) {
                mViewHandler.sendEmptyMessage(VIEW_STATUS_NET_ERROR);
                binding.refresh.setVisibility(View.GONE);
                binding.noData.setVisibility(View.VISIBLE);
                return;
            }
            // Code 0 fills the screen, 200231 asks for login, and any other code is logged as an
            // event and stops the spinner.
            if (sitebean.getCode() == 0) {
                if (sitebean.getData() != null) {
                    // The station name from the reply replaces the title from the intent;
                    // LockAdapter and ScanSuccessActivity both receive it later.
                    title = sitebean.getData().getStation_info().getName();
                    binding.title.setTitle(title);

                    // Only after a nearest-station lookup are prices requested here, keyed by the
                    // station id in the reply.
                    if (!type.equals("0")) {
                        getCityPrice(String.valueOf(sitebean.getData().getStation_info().getStation_id()));
                        requestPrice(String.valueOf(sitebean.getData().getStation_info().getStation_id()));
                    }


                    // Distances above 1000 are shown in km, rounded half up to two places and then
                    // turned to double: 1234 gives 1.23km, while 1500 gives 1.5km because the
                    // double drops the trailing zero; 1000 and below stay in metres, e.g. 850m.
                    if (sitebean.getData().getStation_info().getDistance() > 1000) {
                        binding.distance.setText(new BigDecimal(sitebean.getData().getStation_info().getDistance()).divide(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "km");
                    } else {
                        binding.distance.setText(sitebean.getData().getStation_info().getDistance() + "m");
                    }
                    // Without a parking lot URL the details entry and its grey backing are hidden;
                    // otherwise tapping details opens ActiveActivity with that URL.
                    if (TextUtils.isEmpty(sitebean.getData().getStation_info().getParking_lot_url())) {
                        binding.details.setVisibility(View.GONE);
                        binding.backGray.setVisibility(View.GONE);
                    } else {
                        binding.details.setVisibility(View.VISIBLE);
                        binding.backGray.setVisibility(View.VISIBLE);
                        binding.details.setOnClickListener(v ->{
                            Intent intent = new Intent(getActivity(), ActiveActivity.class);
                            intent.putExtra("url", sitebean.getData().getStation_info().getParking_lot_url());
                            startActivity(intent);
                        });

                    }

                    // requestLock below reads this id, so it has to be set before that call.
                    id = String.valueOf(sitebean.getData().getStation_info().getStation_id());

                    // The station's ext info goes into the tip list ahead of the availability line
                    // that showExpectTime adds.
                    titleList.add(sitebean.getData().getStation_info().getExt_info());
                    binding.refresh.setVisibility(View.VISIBLE);
                    binding.noData.setVisibility(View.GONE);
                    // listBeans must be set before requestLock, whose reply hands it to
                    // LockAdapter.
                    listBeans = sitebean.getData().getList();//所有桩的数据
                    if (sitebean.getData().getStation_info() != null) {
                        initHead(sitebean.getData().getStation_info());
                    }
                    requestLock();      //地锁接口

                    // Stops the spinner and keeps the list visible.
                    mViewHandler.sendEmptyMessage(VIEW_STATUS_SUCCESS);
                    showExpectTime(sitebean.getData().getList());
                }
            } else if (sitebean.getCode() == 200231) {
                showLogin();
            } else {
                TCAgent.onEvent(mContext, "请求站点失败");
                mViewHandler.sendEmptyMessage(VIEW_STATUS_NET_ERROR);
            }
        });
        // Type "0" passes the known id to the station request; other types send only the saved
        // position.
        if (type.equals("0")) {
            newStationModel.getNearStationList(s, PreferenceUtil.getString("lat", ""), PreferenceUtil.getString("lng", ""), id);
        } else {
            newStationModel.getNearStationList(s, PreferenceUtil.getString("lat", ""), PreferenceUtil.getString("lng", ""));
        }
    }

    /**
     * 初始化HeadView
     */
    private void initHead(NearSiteBean.DataBean.StationInfoBean station_info) {
        binding.electricName.setText(station_info.getName());
        binding.electricIp.setText(station_info.getAddress());
        binding.info.setText(station_info.getParking_fee_info());
        // A tap stores a NaviBean for this station in the "navi" store on an io thread, then on
        // the main thread closes the progress and opens RouteDriverActivity; on an error only the
        // progress closes.
        binding.distanceItem.setOnClickListener(view -> {
            ToastUtil.getInstance().showProgress(mContext, null);
            Observable.just(binding.distanceItem)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(o -> {
                        NaviBean naviBean = new NaviBean();
                        naviBean.endPoint = station_info.getName();
                        // A missing lat or lng becomes "--", which parseDouble rejects; the
                        // exception reaches the error handler, so the route screen does not open.
                        naviBean.lat = Double.parseDouble(filtraNull(station_info.getLat()));
                        naviBean.lng = Double.parseDouble(filtraNull(station_info.getLng()));
                        DBUtil.getInstance().open("navi", mContext).put("navi", naviBean);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        ToastUtil.getInstance().closeProgress(mContext);
                        Intent intent = new Intent(mContext, RouteDriverActivity.class);
                        intent.putExtra("title", station_info.getName());
                        mContext.startActivity(intent);
                    }, throwable -> ToastUtil.getInstance().closeProgress(mContext));
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The "netstatus" preference holds the text of the network state; when it matches the
        // disconnected text the banner shows, and a tap on it opens Wi-Fi settings.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            binding.networkLayout.setVisibility(View.VISIBLE);
            binding.networkLayout.setOnClickListener(v -> startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)));
        } else {
            binding.networkLayout.setVisibility(View.GONE);
        }
        // Tip scrolling starts on each resume and is stopped in onDestroy.
        binding.stationTip.startAutoScroll();
    }


    private void initView() {
        refresht = (SwipeRefreshLayout) findViewById(R.id.refresh);

        refresht.setColorSchemeResources(R.color.verification);
        refresht.setOnRefreshListener(this);
        // The refresh spinner drops to 80dp below the top.
        refresht.setProgressViewOffset(false, 0, DisplayUtil.dip2px(getApplicationContext(), 80));

        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Code 0 adds a switch-station action that starts ElectricPlieActivity for a result with
        // type "0" and then finishes this screen.
        if (code == 0) {
            binding.title.setRightText("切换站点");
            binding.title.addRightEvent(() -> {
                Intent i = new Intent(getActivity(), ElectricPlieActivity.class);
                i.putExtra("type", "0");
                i.putExtra("code", code);
                startActivityForResult(i, JUMP_ELECTRIC_BACK);
                finish();
            });
        }
        binding.title.addBackEvent(() -> exit());


    }

    /**
     * 地锁
     */
    private void requestLock() {
        // Loads the ground locks of station id; the adapter it builds also needs listBeans and
        // title from the station reply.
        ProgressSubscriber<LockListBean> s = new ProgressSubscriber<>(mContext);
        s.setShowDialog(false);
        s.setOnSuccessListener(o -> {
            LockListBean lockListBean = o;
            if (lockListBean != null) {
                if (lockListBean.getCode() == 0) {
                    // Each successful reply builds a new adapter; gteLockStatus must run before
                    // setLockStatus, or the listener handed over would still be null.
                    lockBean = lockListBean.getData().getList();
                    lockAdapter = new LockAdapter(mContext, listBeans, lockBean, title);
                    binding.billList.setLayoutManager(layoutManager);
                    gteLockStatus();
                    lockAdapter.setLockStatus(mgetLockListener);
                    binding.billList.setAdapter((lockAdapter));
                } else if (lockListBean.getCode() == 200231) {
                    showLogin();
                } else {
                    showToastOnCenter(lockListBean.getMsg());
                    TCAgent.onEvent(mContext, "请求是否有无地锁失败");
                }

            }

        });
        newStationModel.getLockList(s, id);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole station, which in turn reloads the locks, the tip and,
        // after a nearest-station lookup, the prices.
        initStations();

    }


    private void gteLockStatus() {
        // Builds the handler LockAdapter gets through setLockStatus; it receives the tapped view
        // and its pile.
        mgetLockListener = (view, s) -> {
            // company_id 0, the default when unset, means no city is bound, so the city picker
            // opens and the tap does nothing else.
            if (PreferenceUtil.getInt("company_id", 0) == 0) {//是否绑定城市
                showModifyCity();
            } else {
                // A pile without a lock skips opening and goes straight to the unpaid-bill check;
                // a pile with a lock runs that check once the lock result dialog closes.
                if (s.getLockId() == null) {
                    lockId = "";
                    checkNotPaidBill();//检测未支付的订单
                } else {
                    ControlLock(s.getLockId());
                    lockId = s.getLockId();
                }
                // checkNotPaidBill reads pile_id only in its reply callback, not at the call, so
                // this value is the one it uses.
                pile_id = s.getPile_id();
            }
        };
    }


    /**
     * Handed to LockAdapter through setLockStatus; reports the tapped view and the pile it belongs
     * to.
     */
    public interface getLockStatusListener {
        void getLockStatus(View view, NearSiteBean.DataBean.ListBean s);
    }

    private getLockStatusListener mgetLockListener;


    //开锁
    private void ControlLock(String id) {
        // The opening message shows at once; the result replaces it through setMsgAndType after
        // the two-second wait in lockSuccess or lockError.
        tipLoadDialog.setMsgAndType("正在开锁中",1).show();
        ProgressSubscriber<LockControBean> s = new ProgressSubscriber<>(mContext);
        s.setShowDialog(false);
        s.setOnSuccessListener(o -> {
            LockControBean lockControBean = o;
            // Success needs both the outer reply code and the inner data code to be 0; any outer
            // code other than 0 and 200231 also counts as a failure.
            if (lockControBean.getCode() == 0) {
                if (lockControBean.getData().getCode() == 0) {
                    lockSuccess();
                } else {
                    lockError();
                }
                // Logged for every outer code 0, whether the inner result opened the lock or not.
                TCAgent.onEvent(mContext, "点击去充电");
            } else if (lockControBean.getCode() == 200231) {
                showLogin();
            } else {
                lockError();
            }

        });
        new StationModel().openLock(s, id);
    }

    /**
     * Requests unpaid bills with the arguments "0", "1" and "10"; any unpaid item stops the flow
     * with a toast, while empty or missing data, or a non-zero reply code, all go on to
     * checkResult.
     */
    public void checkNotPaidBill() {
        ProgressSubscriber<BillListBean> s = new ProgressSubscriber<>(mContext);
        s.setShowDialog(false);
        s.setOnSuccessListener(o -> {
            BillListBean billListBean = o;
            if (billListBean.getCode() == 0) {
                if (billListBean.getData() != null && billListBean.getData().getItems() != null && !billListBean.getData().getItems().isEmpty()) {
                    showToastOnCenter("请支付未支付订单");
                } else {
                    // Appends the tapped pile to the prefix after "data="; a null pile id is
                    // appended as the text "null".
                    checkResult(mResult + pile_id);
                }
            } else {
                checkResult(mResult + pile_id);
            }
        });
        // Without user info the login prompt shows and no bill request is sent.
        if (getUserInfo() != null) {
            new BillModel().getNotPaidBill(s, "0", "1", "10");
        } else {
            showLogin();
        }
    }

    /**
     * Prefix of the scan-result address; with a pile id appended, the lock screen sends the same
     * getQRCodeResult request a scan would, without the camera.
     */
    private String mResult = "www.charging.example/scans/result.html?data=";

    private void checkResult(String result) {
        // Unlike the other requests here this subscriber does not call setShowDialog(false), and
        // it reports API errors and network errors as centred toasts.
        final ProgressSubscriber s = new ProgressSubscriber<NQRCodeBean>(getActivity())
                .setOnSuccessListener(o -> {
                    NQRCodeBean qrCodeBean = o;
                    handleQrResultFromAPI(qrCodeBean);
                })
                .setOnApiExceptionListener(e -> showToastOnCenter(e.getMessage()))
                .setOnNetExceptionListener(() -> showToastOnCenter("网络错误"));
        // Without user info the login prompt shows and the result request is not sent.
        if (getUserInfo() != null) {
            mModel.getQRCodeResult(s, result);
        } else {
            showLogin();
        }
    }



    /**
     * 处理从API获得的二维码结果
     */
    public void handleQrResultFromAPI(NQRCodeBean qrCodeBean) {

        // Code 0 stores the pile and opens ScanSuccessActivity, 200246 opens the city picker,
        // 200231 asks for login, and other codes toast the server message.
        if (qrCodeBean.getCode() == 0) {//调用Result，并判断返回码
            // The pile id is saved under "curr_charging" only when non-empty; a failure while
            // saving is printed and ignored, so the next screen still opens.
            try {
                if (qrCodeBean.getData().getData().getPile_id() != null && qrCodeBean.getData().getData().getPile_id().length() > 0) {
                    DBUtil.getInstance().open("charging", getActivity()).put("curr_charging", qrCodeBean.getData().getData().getPile_id());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //跳转到扫描成功Activity
            Intent i = new Intent(this, ScanSuccessActivity.class);
            i.putExtra("status", qrCodeBean.getData().getData().getStatus());//充电枪桩状态
            i.putExtra("Pile_id", qrCodeBean.getData().getData().getPile_id());
            // Station id and sort are passed as strings through String.valueOf, while the station
            // name is the title taken from the station reply.
            i.putExtra("station_id", String.valueOf(qrCodeBean.getData().getData().getStation_id()));
            i.putExtra("sort", String.valueOf(qrCodeBean.getData().getData().getSort()));
            i.putExtra("station_name", title);
            startActivity(i);
            // Finishing here means the back button from ScanSuccessActivity does not return to
            // this list.
            finish();
        } else if (qrCodeBean.getCode() == 200246) {
            showModifyCity();
        } else if (qrCodeBean.getCode() == 200231) {
            showLogin();
        } else {
            showToastOnCenter(qrCodeBean.getMsg());
        }
    }


    private void showModifyCity() {
        // Opens the city picker; this screen stays open below it.
        Intent i = new Intent(getActivity(), ModifyCityActivity.class);
        startActivity(i);
    }

    private void showLogin() {
        // Confirm opens LoginActivity with the extra "is" set to false; cancel only closes the
        // dialog.
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(isConfirm -> {
                    if (isConfirm) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        Bundle b = new Bundle();
                        b.putBoolean("is", false);
                        i.putExtras(b);
                        startActivity(i);
                    }
                })
                .showCloseButton(false)
                .setMessage("请先登录")
                .setConfirmText("登录")
                .setCancelText("取消")
                .setIsShowCancelBtn(true)
                .setDialogType(CustomDialog.DialogType.INFO)
                .build().show();
    }


    public void showPayDialog(OrderBean billBean) {
        // Marks the bill with status 0 and stores it in the "bill" store under its order id before
        // asking; the confirm button opens its details and the close button goes to the camera
        // permission step.
        billBean.setStatus(0);
        try {
            // A failure while storing is printed and the dialog still shows.
            DBUtil.getInstance().open("bill", getActivity()).put(billBean.getOrder_id(), billBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new CustomDialog.Builder(getActivity())
                .setIsShowCancelBtn(false)
                .setConfirmText("立即支付")
                .setDialogType(CustomDialog.DialogType.INFO)
                .setMessage("请支付上次订单")
                .showCloseButton(true)
                .setOnCloseClickListener(() -> startScanUnKnowPermission())
                .setOnBtnClickListener(isConfirm -> toBillDetail(billBean.getOrder_id()))
                .build().show();
    }

    public void toBillDetail(String id) {
        // The bill's order id is passed under the key "id".
        Bundle b = new Bundle();
        b.putString("id", id);
        Intent intent = new Intent(MyLockActivity.this, BillDetailActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }



    private void startScanUnKnowPermission() {
        // Asks for the camera permission; granted leads to startScanWithPermission, denied shows
        // the permission library's settings dialog.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        startScanWithPermission();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        AndPermission.defaultSettingDialog(MyLockActivity.this).show();
                    }
                })
                .start();
    }


    private void startScanWithPermission() {
        // The dialog cannot be cancelled, and its one button finishes this screen.
        new AlertDialog.Builder(this)
                .setTitle(R.string.camera_failure)
                .setMessage(R.string.camera_hint)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                .show();
    }

    /**
     * Message codes for mViewHandler; they act as labels and must stay distinct.
     */
    private static final int VIEW_STATUS_NET_VIEW = 55;
    private static final int VIEW_STATUS_LOADING = 11;
    private static final int VIEW_STATUS_NET_ERROR = 44;
    private static final int VIEW_STATUS_SUCCESS = 33;
    private static final int VIEW_CHECK_STATUS_SUCCESS = 66;
    private static final int VIEW_STATUS_LANDING_FAILURE = 77;
    /**
     * Request code for the station picker, matched in onActivityResult.
     */
    private final int JUMP_ELECTRIC_BACK = 1;

    /**
     * Created with the default Handler constructor on the creating thread's looper; NET_ERROR and
     * SUCCESS both show the list and stop the spinner.
     */
    @SuppressLint("HandlerLeak")
    private Handler mViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIEW_STATUS_NET_VIEW:
                    lockError();
                    break;
                case VIEW_STATUS_NET_ERROR:
                    refresht.setVisibility(View.VISIBLE);
                    refresht.setRefreshing(false);
                    break;
                case VIEW_STATUS_LOADING:
                    refresht.setVisibility(View.VISIBLE);
                    refresht.setRefreshing(true);
                    break;
                case VIEW_STATUS_SUCCESS:
                    refresht.setRefreshing(false);
                    refresht.setVisibility(View.VISIBLE);
                    break;
                case VIEW_CHECK_STATUS_SUCCESS:
                    lockSuccess();
                    break;
                case VIEW_STATUS_LANDING_FAILURE:
                    showLogin();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result with data replaces id, title and type and reloads the station, then
        // falls through to super; the picker request without data returns without calling super.
        switch (requestCode) {
            case JUMP_ELECTRIC_BACK:
                if (data != null) {
                    id = data.getStringExtra("id");
                    title = data.getStringExtra("title");
                    type = data.getStringExtra("type");
                    binding.title.setTitle(title);
                    initStations();
                    break;
                }
                return;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending view messages so none reach the views after destroy.
        mViewHandler.removeCallbacksAndMessages(null);
        binding.stationTip.stopAutoScroll();
    }


    /**
     * Both outcomes pass through the same two-second background wait before the dialog changes.
     */
    private void lockSuccess() {
        startSuccessThread();
    }

    private void lockError() {
        startErrorThread();
    }

    private void startSuccessThread() {
        // The sleep runs off the UI thread, keeping the opening message up for 2000 ms before the
        // result is posted back.
        new Thread(() -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Closing the dialog goes on to the unpaid-bill check, so success and failure lead the
            // same way.
            // A screen left meanwhile shows no result and checks nothing.
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    tipLoadDialog.setMsgAndType("开锁成功",2).setDismissListener(() -> checkNotPaidBill()).show();
                }
            });
        }).start();

    }

    private void startErrorThread() {
        // Mirrors the success path with the failure message and type 3; closing it also goes on to
        // the unpaid-bill check.
        new Thread(() -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    tipLoadDialog.setMsgAndType("开锁失败",3).setDismissListener(() -> checkNotPaidBill()).show();
                }
            });
        }).start();

    }

    /**
     * 获取充电价格--
     */
    public void getCityPrice(String id) {
        // Fetches the time-of-day price list for the given station; only code 0 with data is
        // drawn, and anything else leaves the price rows as they were.
        SampleSubscriber<ElectricPriceOfCity> sampleSubscriber = new SampleSubscriber<>(mContext);
        sampleSubscriber.setOnSuccessListener(o -> {
            ElectricPriceOfCity httpResult = o;
            if (httpResult.getCode() == 0) {
                if (httpResult.getData() != null) {
                    setElectricPriceData(httpResult.getData());
                }
            }
        });
        new SettingMode().timeAndDiscount(sampleSubscriber, id);
    }

    public void setElectricPriceData(ElectricPriceOfCity.DataBean electricPriceData) {
        if (electricPriceData == null) {
            return;
        }
        DecimalFormat df = new DecimalFormat(".0");
        List<ElectricPriceOfCity.DataBean.TimePriceBean> list = electricPriceData.getTime_price();
        // An empty or missing list leaves all three rows untouched.
        if (list == null || list.size() == 0) {

            return;
        }
        // Up to three periods are shown; rows beyond the list size are hidden, and entries past
        // the third are not drawn.
        if (list.size() == 1) {
            binding.stationPrice.setVisibility(View.VISIBLE);
            binding.stationPrice2.setVisibility(View.GONE);
            binding.stationPrice3.setVisibility(View.GONE);
            // Hours below 10 get a leading zero, so start 8 gives "08:00" and 14 gives "14:00";
            // the end hour comes from StrUtil.getEndHour with the start and duration and gets
            // ":00" appended.
            String start = list.get(0).getTimestart() < 10 ? ("0"+list.get(0).getTimestart() + ":00") : (list.get(0).getTimestart() + ":00");
            String end = StrUtil.getEndHour(list.get(0).getTimestart(), list.get(0).getDuration()) + ":00";
            String para = start + "-" + end;

            // cur_price is a numeric string divided by 100 and shown with two decimals: "1250"
            // gives 12.50.
            String price = decimalFormat.format(Double.parseDouble(list.get(0).getCur_price()) / 100);
            binding.tvTime.setText(para);
            binding.tvProfit.setText(price);

        } else if (list.size() == 2) {
            binding.stationPrice.setVisibility(View.VISIBLE);
            binding.stationPrice2.setVisibility(View.VISIBLE);
            binding.stationPrice3.setVisibility(View.GONE);
            String start = list.get(0).getTimestart() < 10 ? ("0"+list.get(0).getTimestart() + ":00") : (list.get(0).getTimestart() + ":00");
            String end = StrUtil.getEndHour(list.get(0).getTimestart(), list.get(0).getDuration()) + ":00";
            String para = start + "-" + end;
            String price = decimalFormat.format(Double.parseDouble(list.get(0).getCur_price()) / 100);
            binding.tvTime.setText(para);
            binding.tvProfit.setText(price);
            String start2 = list.get(1).getTimestart() < 10 ? ("0"+list.get(1).getTimestart() + ":00") : (list.get(1).getTimestart() + ":00");
            String end2 = StrUtil.getEndHour(list.get(1).getTimestart(), list.get(1).getDuration()) + ":00";
            String para2 = start2 + "-" + end2;
            String price2 = decimalFormat.format(Double.parseDouble(list.get(1).getCur_price()) / 100);
            binding.tvTime2.setText(para2);
            binding.tvProfit2.setText(price2);

        } else {
            binding.stationPrice.setVisibility(View.VISIBLE);
            binding.stationPrice2.setVisibility(View.VISIBLE);
            binding.stationPrice3.setVisibility(View.VISIBLE);
            String start = list.get(0).getTimestart() < 10 ? ("0"+list.get(0).getTimestart() + ":00") : (list.get(0).getTimestart() + ":00");
            String end = StrUtil.getEndHour(list.get(0).getTimestart(), list.get(0).getDuration()) + ":00";
            String para = start + "-" + end;
            String price = decimalFormat.format(Double.parseDouble(list.get(0).getCur_price()) / 100);
            binding.tvTime.setText(para);
            binding.tvProfit.setText(price);
            String start2 = list.get(1).getTimestart() < 10 ? ("0"+list.get(1).getTimestart() + ":00") : (list.get(1).getTimestart() + ":00");
            String end2 = StrUtil.getEndHour(list.get(1).getTimestart(), list.get(1).getDuration()) + ":00";
            String para2 = start2 + "-" + end2;
            String price2 = decimalFormat.format(Double.parseDouble(list.get(1).getCur_price()) / 100);
            binding.tvTime2.setText(para2);
            binding.tvProfit2.setText(price2);

            String start3 = list.get(2).getTimestart() < 10 ? ("0"+list.get(2).getTimestart() + ":00") : (list.get(2).getTimestart() + ":00");
            String end3 = StrUtil.getEndHour(list.get(2).getTimestart(), list.get(2).getDuration()) + ":00";
            String para3 = start3 + "-" + end3;
            String price3 = decimalFormat.format(Double.parseDouble(list.get(2).getCur_price()) / 100);
            binding.tvTime3.setText(para3);
            binding.tvProfit3.setText(price3);
        }
    }

    private void showExpectTime(List<NearSiteBean.DataBean.ListBean> list) {
        // A null list adds nothing, but the tip is still given the current titleList.
        if (list != null) {
            boolean have = false;
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    // A pile counts as free when its status is 0 and its malfunction flag is not
                    // 1.
                    if (list.get(i).getStatus() == 0 && list.get(i).getMalfunction() != 1) {
                        have = true;
                    }
                }
            }
            // A free pile adds its line to titleList only; the tip text itself is not set directly
            // on this path.
            if (have) {
                titleList.add("有空闲桩");
            } else {
                // With no free pile, the smallest remaining_time among working piles is shown:
                // times 15, 5 and 30 give "预计5分钟后有空闲桩", and 0 still counts as free.
                List<Integer> time = new ArrayList<>();
                for (NearSiteBean.DataBean.ListBean bean : list) {
                    if (bean.getMalfunction() != 1) {
                        time.add(bean.getRemaining_time());
                    }
                }
                // When every pile is faulty, or the list is empty, the no-free-pile text is shown.
                if (time.size() == 0) {
                    binding.stationTip.setText("无空闲桩");
                    titleList.add("无空闲桩");
                } else {
                    int min = Collections.min(time);
                    if (min == 0) {
                        titleList.add("有空闲桩");
                        binding.stationTip.setText("有空闲桩");
                    } else {
                        binding.stationTip.setText("预计" + min + "分钟后有空闲桩");
                        titleList.add("预计" + min + "分钟后有空闲桩");
                    }
                }
            }
        }
        binding.stationTip.setTextList(titleList);
    }


    private void requestPrice(String id) {
        // Loads the station's price entries with the arguments 1 and 40 and draws only the first
        // one.
        ProgressSubscriber<PriceBean> s = new ProgressSubscriber<>(this);
        s.setShowDialog(false);
        s.setOnSuccessListener(o -> {
            PriceBean priceBean = o;
            if (priceBean.getCode() == 0) {
                if (priceBean != null && priceBean.getData() != null && priceBean.getData().size() > 0) {
                    binding.finalpriceLayout.setVisibility(View.VISIBLE);
                    // When money equals final_price the original price is hidden; both are divided
                    // by 100 as floats, so 3000 and 2500 show 30.00 struck through and 25.00.
                    if (priceBean.getData().get(0).getMoney() == priceBean.getData().get(0).getFinal_price()) {
                        binding.money.setVisibility(View.GONE);
                        binding.moneyTv.setVisibility(View.GONE);
                    } else {
                        binding.money.setVisibility(View.VISIBLE);
                        binding.moneyTv.setVisibility(View.VISIBLE);
                    }
                    binding.money.setText(decimalFormat.format(priceBean.getData().get(0).getMoney() / 100f));
                    binding.money.setPaintFlags(binding.money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // moneyTv takes money's paint flags plus strike-through.
                    binding.moneyTv.setPaintFlags(binding.money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.finalprice.setText(decimalFormat.format(priceBean.getData().get(0).getFinal_price() / 100f));
                    binding.finalpriceTv.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-zero code hides the price layout; code 0 with no entries leaves it as it
                // was.
                binding.finalpriceLayout.setVisibility(View.GONE);
            }
        });
        newStationModel.getStationPrice(s, id, 1, 40);
    }


    /**
     * null 转换成 “--”
     */
    private String filtraNull(String str) {
        // Null becomes "--"; initHead passes the result to Double.parseDouble.
        if (str == null) {
            return "--";
        } else {
            return str;
        }
    }

}
