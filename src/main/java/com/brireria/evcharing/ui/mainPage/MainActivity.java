/*
 * Runs the app's home screen: a map with a side drawer, a station detail sheet, scan entry points
 * and several dialogs. onCreate builds a map presenter and a drawer presenter. The map presenter
 * calls back into showSheet, addMarkers, isHaveChaingBill and setUnPaidOrderData, and each drawer
 * click is passed straight to the drawer presenter. Each onResume re-reads the stored "user"
 * object and shared preferences to choose which top banner is visible: the plate prompt, the
 * charging card or the offline notice. A local broadcast receiver turns push extras into a coupon
 * request, whose result may open a coupon dialog, and the map view's lifecycle calls are passed on
 * from the matching activity callbacks.
 */
package com.brireria.evcharing.ui.mainPage;

import android.app.Dialog;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.beecloud.BCPay;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.code19.library.L;
import com.gyf.immersionbar.ImmersionBar;
import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.DiascountDialogCAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.common.View.sweetsheet.sweetpick.SweetSheet;
import com.brireria.evcharing.contract.Main.MainContract;
import com.brireria.evcharing.contract.Main.MainDrawerContract;
import com.brireria.evcharing.databinding.ActivityMainBinding;
import com.brireria.evcharing.download.DownloadIntentService;
import com.brireria.evcharing.json.AdverBean;
import com.brireria.evcharing.json.ElectricPileBean;
import com.brireria.evcharing.json.LockListBean;
import com.brireria.evcharing.json.NewAdverBean;
import com.brireria.evcharing.json.SiteBean;
import com.brireria.evcharing.json.VersionBean;
import com.brireria.evcharing.json.bill.BillItemBean;
import com.brireria.evcharing.json.bill.BillListBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.json.personal.UserCouponBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.model.SettingMode;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.about.ActiveActivity;
import com.brireria.evcharing.ui.charge.ChargeDetailsActivity;
import com.brireria.evcharing.ui.discount.DiscountActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.ui.personal.RechargeActivity;
import com.brireria.evcharing.ui.personal.WalletActivity;
import com.brireria.evcharing.util.AppConstants;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.DataUtils;
import com.brireria.evcharing.util.GetNetWorkType;
import com.brireria.evcharing.util.GlideRoundTransform;
import com.brireria.evcharing.util.MapViewUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StrUtil;
import com.brireria.evcharing.util.SystemBarTintManager;
import com.brireria.evcharing.util.ToastUtil;
import com.brireria.evcharing.util.Utils;
import com.brireria.evcharing.util.jpush.ExampleUtil;
import android.support.v4.content.LocalBroadcastManager;
import com.brireria.evcharing.zbar.ZBarScanActivity;
import com.brireria.evcharing.zxing.CaptureActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the view for both contracts, as the title click listener and as a plain click listener,
 * so one instance gets callbacks from both presenters and from layout-bound handlers.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements CommonTitle.OnTitleClickListener, MainContract.View,
        MainDrawerContract.DrawerView, View.OnClickListener {

    /**
     * Last unpaid order the presenter reported; the reused payment dialog reads its id when
     * confirm is tapped, so it must be set before showPayDialog runs.
     */
    private BillListBean.DataBean.ItemsBean orderBean;
    private MainContract.Presenter presenter;
    private MainDrawerContract.DrawerPresenter dPresenter;
    /**
     * Dismissed in onPause if it is showing.
     */
    private SweetSheet ss;
    /**
     * width holds the display width read in onCreate; versionCount starts at 0 and lets
     * RequestgetVersion fetch only once per activity instance.
     */
    private int width, versionCount;
    /**
     * Marker whose station sheet is open; its icon goes back to the default drawable when that
     * sheet closes.
     */
    private Marker marker;
    /**
     * Created on the first unpaid order and reused after that, so later orders do not stack new
     * dialogs.
     */
    private CustomDialog mDialog;
    /**
     * At most one sheet is kept; showSheet dismisses the previous one before building a new sheet.
     */
    private StationSheet stationSheet;
    //创建广播、IntentFilter
    private MessageReceiver mMessageReceiver;
    /**
     * Title from the latest successful coupon response, passed to the coupon dialog.
     */
    private String dialogTitle;

    /**
     * Read by onClick for the promotion image: a non-empty link opens the web page, otherwise the
     * recharge screen opens.
     */
    private AdverBean adverBean = null;
    private BillListBean.DataBean.ItemsBean itemsBean;
    /**
     * Counts denials for request code 1 only; other request codes are ignored.
     */
    int requestPermissionDeniedCount = 0;
    /**
     * Static, set true in onResume only when locationManager exists and cleared in onPause; coupon
     * requests are sent only while it is true.
     */
    public static boolean isForeground = false;
    /**
     * Assigned in checkLocationService, reached through initTitle; onResume and onPause null-check
     * it so they do nothing location-related before that.
     */
    private LocationManager locationManager;


    /**
     * Local broadcast action MessageReceiver listens for; the three KEY constants are the intent
     * extra names it reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Set in onPause when GPS is off, so the next onResume starts location once, if GPS is on by
     * then.
     */
    private boolean goOpenLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, and binding is used right after it, so the base class is
        // expected to create the binding during super.onCreate.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        BCPay.initWechatPay(this, "YOUR_WECHAT_APP_ID");
        // The map view must get its onCreate with the saved state before the presenter that wraps
        // it is built.
        binding.map.onCreate(savedInstanceState);
        // Both presenters are inner classes of their contract types, hence the outer instance is
        // created just to qualify the inner constructor.
        presenter = new MainContract().new Presenter(this, binding.map, binding);
        dPresenter = new MainDrawerContract().new DrawerPresenter(this, binding);
        dPresenter.attach(this);
        presenter.attach(this);
        // Clears the flag that onResume checks to force a re-login, so a fresh launch does not
        // jump to the login screen; another screen must set it true for that path to run.
        PreferenceUtil.commitBoolean("oldsucess", false);
        binding.setDrawableClickHandler(this);
        // Display width in pixels from the deprecated Display.getWidth.
        width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        if (stationSheet != null) {
            stationSheet.setOnDismissListener(() -> {
                BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon);
                if (marker != null) {
                    marker.setIcon(mCurrentMarker);
                }
                if (stationSheet.isShowing()) {
                    stationSheet.startAutoScroll();
                } else {
                    stationSheet.stopAutoScroll();
                }
            });
        }


        // Makes the status bar transparent with dark icons; the layout then extends under it,
        // which the margin changes below make up for.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        RelativeLayout.LayoutParams params;
        RelativeLayout.LayoutParams params1;
        RelativeLayout.LayoutParams params2;
        // On Lollipop and later the two banners get a top margin of status bar height plus 20 px,
        // e.g. a 72 px status bar gives 92 px. The network notice instead adds the status bar
        // height to its own margin from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            params = (RelativeLayout.LayoutParams) binding.carGuanggao.getLayoutParams();
            params.topMargin = ImmersionBar.getStatusBarHeight(this) + 20;

            params1 = (RelativeLayout.LayoutParams) binding.carNumber.getLayoutParams();
            params1.topMargin = ImmersionBar.getStatusBarHeight(this) + 20;

            params2 = (RelativeLayout.LayoutParams) binding.networkLayout.getLayoutParams();
            params2.topMargin = ImmersionBar.getStatusBarHeight(this) + params2.topMargin;
            binding.marginView.setVisibility(View.VISIBLE);
        }

        // Registered here and unregistered in onDestroy, so push messages reach this screen for
        // its whole lifetime, not just while it is in the foreground.
        registerMessageReceiver();
        setStyleBasic();
        // A ParseException is only logged, and "isClick" then keeps whatever value it had before.
        try {
            initDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // An empty grantResults array, as when the request is cancelled, counts as a denial just
        // like an explicit refusal.
        if (requestCode == 1 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            requestPermissionDeniedCount += 1;
        }
    }

    /**
     * Sets "isClick" to false when the stored promotion-tap time falls on today by
     * DataUtils.IsToday, and to true otherwise; the time is written when the promotion image is
     * tapped in showNewActiveDialog.
     */
    private void initDate() throws ParseException {
        Long time = PreferenceUtil.getLong("currentTimeMillis", 0);
        if (DataUtils.IsToday(time)) {
            PreferenceUtil.commitBoolean("isClick", false);
        } else {
            PreferenceUtil.commitBoolean("isClick", true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, before any other check in this method.
        PreferenceUtil.commitBoolean("iscommit", false);
        // The default true only applies when the key is missing; since onCreate writes false, this
        // branch runs only after another screen has committed true. The flag is cleared first so
        // the login screen opens once.
        if (PreferenceUtil.getBoolean("oldsucess", true)) {
            PreferenceUtil.commitBoolean("oldsucess", false);
            closeDrawer();
            showReLogin();
        }
        // Both the GPS restart and the foreground flag depend on locationManager; if it is still
        // null, isForeground stays false and the coupon requests below are skipped.
        if (locationManager != null) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && goOpenLocation) {
                presenter.startLocation();
                goOpenLocation = false;
            }
            isForeground = true;
        }
        binding.map.onResume();
        // Asks for the coupon dialog when the global login-dialog flag is set; the request is only
        // sent if the user is logged in and isForeground is true.
        if (AppConstants.isLoginDialog) {
            LoginDialog();
        }

        initUser();
        // The plate prompt shows unless the stored user has a non-empty plate number; a missing
        // user, missing data or null plate all show it.
        LoginBean loginBean = DBUtil.getInstance().open("user", this).getObject("user", LoginBean.class);

        if (loginBean != null) {
            if ((loginBean.getData() != null && loginBean.getData().getPlate_num() != null)) {
                if (loginBean.getData().getPlate_num().isEmpty()) {
                    binding.carGuanggao.setVisibility(View.VISIBLE);
                } else {
                    binding.carGuanggao.setVisibility(View.GONE);
                }
            } else {
                binding.carGuanggao.setVisibility(View.VISIBLE);
            }
        } else {
            binding.carGuanggao.setVisibility(View.VISIBLE);
        }

        // mIsLogin comes from the base class. A logged-in user gets a profile refresh and a
        // charging status check; otherwise the charging card hides and the plate prompt shows.
        if (mIsLogin) {
            initUserInfo();
            presenter.getCharingStatus();
        } else {
            binding.carNumber.setVisibility(View.GONE);
            binding.carGuanggao.setVisibility(View.VISIBLE);
        }

        // Runs last so the offline notice can override the banners set above: it compares the
        // stored "netstatus" text with the disconnected message, hides both banners and sends taps
        // to the Wi-Fi settings screen.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            binding.networkLayout.setVisibility(View.VISIBLE);
            binding.carGuanggao.setVisibility(View.GONE);
            binding.carNumber.setVisibility(View.GONE);
            binding.networkLayout.setOnClickListener(v -> {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            });
        } else {
            binding.networkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the profile only when a user is stored locally. Code 0 caches phone, plate, company
     * id and city name, with an empty city name when there is no company info. Code 200231 prompts
     * a login and deletes the stored user.
     */
    private void initUserInfo() {
        LoginBean loginBean = DBUtil.getInstance().open("user", this).getObject("user", LoginBean.class);
        ProgressSubscriber<UserInfoBean> progressSubscriber = new ProgressSubscriber<>(this);
        progressSubscriber.setOnSuccessListener(o -> {
            UserInfoBean userInfoBean = o;
            if (userInfoBean.getCode() == 0) {
                if (userInfoBean != null) {
                    PreferenceUtil.commitString("phone", userInfoBean.getData().getPhone());
                    PreferenceUtil.commitString("user_plate_number", userInfoBean.getData().getPlate_num());
                    PreferenceUtil.commitInt("company_id", userInfoBean.getData().getCompany_id());
                    if (userInfoBean.getData().getCompany_info() != null) {
                        PreferenceUtil.commitString("city_name", userInfoBean.getData().getCompany_info().getCity_name());
                    } else {
                        PreferenceUtil.commitString("city_name", "");
                    }
                }
            } else if(userInfoBean.getCode() == 200231){
                showLogin();
                DBUtil.getInstance().open("user",getActivity()).del("user");
            }
        });

        if (loginBean != null) {
            PersonalModel userModel = new PersonalModel();
            userModel.getUserInfo(progressSubscriber);
        }
    }


    /**
     * Goes through RequestgetVersion, so repeated calls trigger at most one version check.
     */
    @Override
    public void requestgetVersion() {
        RequestgetVersion();
    }

    /**
     * Shows the charging card. The plate comes from the "plate_number" preference, or from the
     * stored user when that preference is empty, so a stored user record is expected in that case.
     */
    @Override
    public void isHaveChaingBill(String Order_id, String pile_id) {

        LoginBean loginBean = DBUtil.getInstance().open("user", this).getObject("user", LoginBean.class);

        binding.carNumber.setVisibility(View.VISIBLE);
        if (PreferenceUtil.getString("plate_number", "").equals("") || PreferenceUtil.getString("plate_number", "").isEmpty()) {
            binding.palteNumber.setText(loginBean.getData().getPlate_num());
        } else {
            binding.palteNumber.setText(PreferenceUtil.getString("plate_number", ""));
        }
        binding.carGuanggao.setVisibility(View.GONE);
        // The click listener is replaced on each call, so the card always opens the order and pile
        // ids from the latest report.
        setChargingClick(Order_id, pile_id);
    }

    @Override
    public void isNotHaveChaingBill() {
        binding.carNumber.setVisibility(View.GONE);
    }

    /**
     * Opens the charge detail screen with type 2 plus the captured order and pile ids as extras.
     */
    private void setChargingClick(String order, String pile) {
        binding.carNumber.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChargeDetailsActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("order_id", order);
            intent.putExtra("pile_id", pile);
            startActivity(intent);
        });

    }


    /**
     * Shows a non-cancelable list of coupons. More than three items switch to another background;
     * tapping any item closes the dialog and opens the discount screen. Every dismissal calls
     * getUserInfo, whose result is not used here.
     */
    private void showFirstRegisterDialog(List<UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean> tDiscountBeansList, String title) {

        final Dialog dialog = new Dialog(this);

        // A transparent window background lets the inflated layout's own background and shape show
        // through.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_discount, null);
        contentView.findViewById(R.id.close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView dtitle = contentView.findViewById(R.id.dialog_title);
        LinearLayout rl_discount_dialog = contentView.findViewById(R.id.rl_discount_dialog);
        if (tDiscountBeansList.size() > 3) {
            rl_discount_dialog.setBackgroundResource(R.mipmap.gary_pop);
        }
        dtitle.setText(title);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        DiascountDialogCAdapter diascountDialogCAdapter = new DiascountDialogCAdapter(getApplicationContext(),
                R.layout.item_discount_dialog, tDiscountBeansList);

        mRecyclerView.setAdapter(diascountDialogCAdapter);


        diascountDialogCAdapter.setOnItemClickListener(item -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setClass(this, DiscountActivity.class);
            startActivity(intent);
        });

        dialog.setOnDismissListener(dialogInterface -> {
            getUserInfo();
        });

        dialog.setContentView(contentView);
        // With cancel disabled, back and outside taps do nothing, so the close button or an item
        // tap is the only way out.
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Treats s as epoch milliseconds and formats it as "yyyy.MM.dd" in the default time zone, e.g.
     * "0" gives "1970.01.01" in a UTC zone. A non-numeric or null string throws
     * NumberFormatException.
     */
    public String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Remembers that GPS is off while the user may be leaving for the location settings, so
     * onResume can restart location on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (locationManager != null) {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                goOpenLocation = true;
            }
        }
        binding.map.onPause();
        if (ss != null && ss.isShow()) {
            ss.dismiss();
        }
        isForeground = false;

    }

    /**
     * Fills the drawer header bindings: a logged-in user shows the phone number from mUser and
     * hides the grey overlay; otherwise the "not logged in" text and the overlay show.
     */
    private void initUser() {
        binding.setIsLogin(mIsLogin);
        if (mIsLogin) {
            binding.setName(mUser.getData().getPhone());
            binding.garyBack.setVisibility(View.GONE);
        } else {
            binding.setName("未登录");
            binding.garyBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any open sheet with a new one for the tapped station; the presenter fills two
     * constructor parameters. The dismiss listener captures this call's marker parameter, not the
     * field, so each sheet resets its own marker's icon.
     */
    @Override
    public void showSheet(SiteBean.DataBeanX.DataBean siteListBean, List<ElectricPileBean.DataBean.ListBean> electricBean, List<LockListBean.DataBean.ListBean> lockBean, Marker marker) {
        this.marker = marker;

        if (stationSheet != null && stationSheet.isShowing()) {
            stationSheet.stopAutoScroll();
            stationSheet.dismiss();
        }

        stationSheet = new StationSheet(getActivity(), siteListBean, electricBean, lockBean, presenter, presenter,marker);
        stationSheet.startAutoScroll();
        stationSheet.showAtLocation(binding.mainMain, Gravity.BOTTOM, 0, 0);
        stationSheet.setOnDismissListener(() -> {
            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon);
            if (marker != null) {
                marker.setIcon(mCurrentMarker);
            }
            // After a dismissal the sheet normally no longer reports showing, so this branch stops
            // auto-scroll.
            if (stationSheet.isShowing()) {
                stationSheet.startAutoScroll();
            } else {
                stationSheet.stopAutoScroll();
            }
        });
    }


    /**
     * Acts only on a sheet that is showing, and resets the icon of the marker stored by the last
     * showSheet call.
     */
    @Override
    public void closeSheet() {
        if (stationSheet != null && stationSheet.isShowing()) {
            stationSheet.stopAutoScroll();
            stationSheet.dismiss();
            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon);
            marker.setIcon(mCurrentMarker);
        }
    }

    /**
     * Promotion dialog with an optional image. Closing it starts the one-time version check.
     * Tapping the image saves the tap time for initDate, then either opens the link or, with no
     * link, checks login and opens the wallet. In both branches a company_id of 0 sends the user
     * to city selection first.
     */
    @Override
    public void showNewActiveDialog(NewAdverBean.DataBean listBean) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);

        AlertDialog alertDialog = builder.create();

        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_new_activity, null);
        ImageView imageView = alertDialogView.findViewById(R.id.iv_active_img);

        // No image is loaded for a null or empty picture URL; the ImageView still takes taps.
        if (listBean.getPicture() != null && !listBean.getPicture().isEmpty()) {
            Glide.with(this).load(listBean.getPicture())
                    .centerCrop()
                    .transform(new GlideRoundTransform(this, 6))
                    .into(imageView);
        }
        ImageView cancle = alertDialogView.findViewById(R.id.iv_close);
        cancle.setOnClickListener(view -> {
            alertDialog.dismiss();
            requestgetVersion();
        });
        imageView.setOnClickListener(view -> {
            PreferenceUtil.commitLong("currentTimeMillis", System.currentTimeMillis());
            if (listBean.getLink() != null && !listBean.getLink().isEmpty()) {
                if (PreferenceUtil.getInt("company_id", 0) == 0) {
                    showModifyCity();
                } else {
                    Intent intent = new Intent(getActivity(), ActiveActivity.class);
                    intent.putExtra("url", listBean.getLink());
                    startActivity(intent);
                }
            } else {
                if (getUserInfo() != null) {
                    if (PreferenceUtil.getInt("company_id", 0) == 0) {
                        showModifyCity();
                    } else {
                        startActivity(new Intent(getActivity(), WalletActivity.class));
                        alertDialog.dismiss();
                    }
                } else {
                    showLogin();
                }
            }
        });
        // The custom view is set on the window after show(), since AlertDialog installs its own
        // content when shown and would replace a view set earlier.
        alertDialog.show();
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Login prompt; confirming opens the login screen with "is" set to false in its extras.
     */
    private void showLogin() {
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
                .build()
                .show();
    }

    /**
     * Asks the server for the latest version and offers an update when
     * StrUtil.VersionComparison(server, local) is true. Confirming starts the download service
     * with the server's link, directly or after a mobile data prompt.
     */
    private void getVersion() {

        ProgressSubscriber<VersionBean> progressSubscriber = new ProgressSubscriber<>(this);

        progressSubscriber.setOnSuccessListener(o -> {
            VersionBean versionBean = o;
            // The code is read before the null check below, so that check cannot guard this line.
            if (versionBean.getCode() == 0) {
                if (versionBean != null) {
                    L.d("", versionBean.getData().getLink() + ";" + versionBean.getData().getVersion());
                    String versionNo = Utils.getVersion(getActivity());
                    if (StrUtil.VersionComparison(versionBean.getData().getVersion(), versionNo)) {
                        L.d("update", "更新");
                        new CustomDialog.Builder(getActivity())
                                .setIsShowCancelBtn(true)
                                .showCloseButton(false)
                                .setTitle("新版本 V" + versionBean.getData().getVersion())
                                .setMessage("新版本已上线")
                                .setDialogType(CustomDialog.DialogType.TITLE)
                                .setConfirmText("更新")
                                .setCancelText("取消")
                                .setOnBtnClickListener(isConfirm -> {
                                    if (isConfirm) {
                                        // Writes 0 to the shared "dialog_adver_show_timestamp"
                                        // entry before any download starts.
                                        MApplication.sharedReference.set("dialog_adver_show_timestamp", 0l);
                                        // On Wi-Fi the download starts at once; on other networks
                                        // a confirmation is shown first.
                                        if (GetNetWorkType.GetNetworkType(getActivity()).equals("WIFI")) {
                                            DownloadIntentService.startService(getActivity(), versionBean.getData().getLink());
                                        } else {
                                            new CustomDialog.Builder(getActivity())
                                                    .showCloseButton(false)
                                                    .setMessage("当前使用数据流量，确定更新吗")
                                                    .setCancelText("取消")
                                                    .setConfirmText("确认")
                                                    .setIsShowCancelBtn(true)
                                                    .setOnBtnClickListener(isConfirm1 -> {
                                                        if (isConfirm1) {
                                                            ToastUtil.getInstance();
                                                            ToastUtil.showToastOnCenter(getActivity(), "已开始下载");
                                                            DownloadIntentService.startService(getActivity(), versionBean.getData().getLink());
                                                        }
                                                    })
                                                    .build();
                                        }
                                    }
                                })
                                .build()
                                .show();
                    } else {
                        L.d("update", "不更新");
                    }
                }
            }
        });

        SettingMode settingMode = new SettingMode();
        // The second argument is passed to SettingMode as given.
        settingMode.getVersion(progressSubscriber, "0");
    }


    /**
     * Keeps the order for the dialog's confirm action and copies its money, id, sort, station and
     * amount fields into a BillItemBean for storage.
     */
    @Override
    public void setUnPaidOrderData(BillListBean.DataBean.ItemsBean orderBean) {
        this.orderBean = orderBean;
        BillItemBean billListBean = new BillItemBean();
        billListBean.setMoney(orderBean.getMoney());
        billListBean.setOrder_id(orderBean.getOrder_id());
        billListBean.setSort(orderBean.getSort());
        billListBean.setStation_name(orderBean.getStation_name());
        billListBean.setCoupon_amount(orderBean.getCoupon_amount());
        billListBean.setOut_of_pocket(orderBean.getOut_of_pocket());
        billListBean.setTotal_money(orderBean.getTotal_money());
        showPayDialog(billListBean);
    }
    /**
     * Sets the kept order's status to 0 and saves the bill in the "bill" store under its order id;
     * a failed save is only logged and the dialog still shows.
     */
    public void showPayDialog(BillItemBean billBean) {
        if (billBean != null) {
            orderBean.setStatus(0);
            try {
                DBUtil.getInstance().open("bill", getActivity()).put(billBean.getOrder_id(), billBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog is built once and reused; its confirm action reads the current order's
            // id when tapped.
            if (mDialog == null) {
                mDialog = new CustomDialog.Builder(getActivity())
                        .setIsShowCancelBtn(false)
                        .setConfirmText("立即支付")
                        .setDialogType(CustomDialog.DialogType.INFO)
                        .setMessage("请支付上次订单")
                        .showCloseButton(true)
                        .setOnBtnClickListener(isConfirm -> {
                            // Reads the orderBean field at tap time, so the reused dialog always
                            // opens the most recently set order.
                            presenter.toBillDetail(orderBean.getOrder_id());
                        })
                        .build().show();
                mDialog.show();
            } else {
                // Re-shows the existing dialog only when it is hidden, so a repeat report does not
                // open a second one.
                if (!mDialog.isShowing()) {
                    mDialog.showDialog();
                }
            }
        }
    }

    /**
     * Base class setup hook; besides wiring the two title buttons, it is where locationManager
     * gets assigned through checkLocationService.
     */
    @Override
    protected void initTitle() {
        findViewById(R.id.my_electric).setOnClickListener(this);
        findViewById(R.id.my_search).setOnClickListener(this);
        checkLocationService();


    }

    /**
     * Reads the GPS provider state; when it is off, builds a prompt whose confirm opens the system
     * location settings.
     */
    private void checkLocationService() {

        locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        // 判断GPS是否正常启动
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
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    })
                    .build();
        }
    }

    @Override
    public void onLeftContainerClick() {
        openDrawer();
    }

    /**
     * Picks the scanner screen by device: one brand on API 17 and another brand on any version use
     * CaptureActivity, and all other devices use ZBarScanActivity. The click is logged to
     * analytics first.
     */
    @Override
    public void onRightContainerClick() {
        TCAgent.onEvent(this, "主界面右上角扫描二维码被点击");

        if ("Xiaomi".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT == 17) {
            presenter.navigate(CaptureActivity.class);
        } else if ("samsung".equalsIgnoreCase(Build.BRAND)) {
            Log.e("手机厂商", "三星");
            presenter.navigate(CaptureActivity.class);
        } else {
            Log.e("手机厂商", Build.BRAND);
            presenter.navigate(ZBarScanActivity.class);
        }
    }

    @Override
    public void closeDrawer() {
        if (binding.dlLeft.isDrawerOpen(Gravity.LEFT))
            binding.dlLeft.closeDrawer(Gravity.LEFT);
    }

    /**
     * Scanning needs a stored user and a chosen city (company_id not 0) before the presenter asks
     * for the camera permission; otherwise it opens login or city selection.
     */
    public void onScanClick(View v) {
        if (getUserInfo() != null) {
            if (PreferenceUtil.getInt("company_id", 0) == 0) {
                showModifyCity();
            } else {
                TCAgent.onEvent(this, "主界面底部扫一扫被点击");
                presenter.requestCameraPermission();
            }
        } else {
            showLogin();
        }
    }

    private void showModifyCity() {
        Intent i = new Intent(getActivity(), ModifyCityActivity.class);
        startActivity(i);
    }

    /**
     * This and the drawer handlers below only pass the click to the drawer presenter;
     * onChargingButlerClick maps to the presenter's onChargeBulterClick.
     */
    @Override
    public void onHeadClick(View v) {
        dPresenter.onHeadClick(v);
    }

    @Override
    public void onWalletClick(View v) {
        dPresenter.onWalletClick(v);
    }

    @Override
    public void onTankuangClick(View v) {
        dPresenter.onTankuangClick(v);
    }

    @Override
    public void onBillClick(View v) {
        dPresenter.onBillClick(v);
    }

    @Override
    public void onInvoiceClick(View v) {
        dPresenter.onInvoiceClick(v);
    }

    @Override
    public void onDiscountClick(View v) {
        dPresenter.onDiscountClick(v);
    }

    @Override
    public void onHelpClick(View v) {
        dPresenter.onHelpClick(v);
    }

    @Override
    public void onAboutClick(View v) {
        dPresenter.onAboutClick(v);
    }

    @Override
    public void onChargingButlerClick(View v) {
        dPresenter.onChargeBulterClick(v);
    }

    @Override
    public void onRecommendClick(View v) {
        dPresenter.onRecommendClick(v);
    }

    @Override
    public void onSettingClick(View v) {
        dPresenter.onSettingClick(v);
    }

    @Override
    public void onSearchClick(View v) {
        dPresenter.onSearchClick(v);
    }

    @Override
    public void onMyCarClick(View v) {
        dPresenter.onMyCarClick(v);
    }

    @Override
    public void onElectricClick(View v) {
        dPresenter.onElectricClick(v);
    }

    @Override
    public void onOrderClick(View v) {
        dPresenter.onOrderClick(v);
    }

    /**
     * Pads the main layout and the drawer by the system bar insets, with left padding always 0, so
     * content clears the translucent bars.
     */
    @Override
    public void initSystemBarTintManager() {
        SystemBarTintManager.SystemBarConfig config = new SystemBarTintManager(this).getConfig();
        binding.mainMain.setPadding(0, config.getPixelInsetTop(false), config.getPixelInsetRight(), config.getPixelInsetBottom());
        binding.dlLeft.setPadding(0, config.getPixelInsetTop(false), config.getPixelInsetRight(), config.getPixelInsetBottom());
    }

    @Override
    public void openDrawer() {
        binding.dlLeft.openDrawer(Gravity.LEFT);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; otherwise an exit confirmation is shown.
        if (binding.dlLeft.isDrawerOpen(Gravity.LEFT)) {
            closeDrawer();
        } else {

            new CustomDialog.Builder(getActivity())
                    .setConfirmText("退出")
                    .setCancelText("取消")
                    .setIsShowCancelBtn(true)
                    .setMessage("退出吗")
                    .setOnBtnClickListener(isConfirm -> {
                        if (isConfirm) {
                            // Sets the application-wide kill flag before exit(), so whatever reads
                            // it sees the request.
                            MApplication.isNeedKillSelf = true;
                            exit();
                        }
                    })
                    .build();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Logs the tap to analytics, then lets the presenter re-center on the user's position.
     */
    public void onMyPositioinClick(View v) {
        TCAgent.onEvent(this, "主界面定位按钮被点击");
        presenter.onMyPositioinClick();
    }

    public void onMyUserClick(View v) {
        openDrawer();
    }

    /**
     * Only the promotion image id has a case; other views sent to this listener pass through the
     * switch with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_active_img:

                // Logged-in users go to the ad link in ActiveActivity ("url" in the bundle) or to
                // recharge when there is no link; others get a login prompt that opens the login
                // screen without extras.
                if (getUserInfo() != null) {
                    if (adverBean != null && !TextUtils.isEmpty(adverBean.getLink())) {
                        Intent i = new Intent(this, ActiveActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", adverBean.getLink());
                        i.putExtras(bundle);
                        startActivity(i);
                    } else {
                        startActivity(new Intent(this, RechargeActivity.class));
                    }
                } else {
                    new CustomDialog.Builder(getActivity())
                            .setOnBtnClickListener(isConfirm -> {
                                if (isConfirm) {
                                    Intent i = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(i);
                                }
                            })
                            .showCloseButton(false)
                            .setMessage("请先登录")
                            .setConfirmText("登录")
                            .setCancelText("取消")
                            .setIsShowCancelBtn(true)
                            .setDialogType(CustomDialog.DialogType.INFO)
                            .build()
                            .show();
                }
                break;
        }
    }

    /**
     * Adds the markers, then after a 2 second timer moves the camera to the presenter's current
     * position at zoom 15. The timer runs on the io scheduler and the camera move on the main
     * thread; errors are only printed.
     */
    @Override
    public void addMarkers(ArrayList<MarkerOptions> markers) {
        MapViewUtil.addMarkers(binding.map.getMap(), markers);
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    MapViewUtil.animateToLatLng(binding.map.getMap(),
                            presenter.getCurrPosition(), 15);
                }, Throwable::printStackTrace);
    }

    /**
     * Stops location updates before destroying the map view, and removes the receiver registered
     * in onCreate before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        presenter.stopLocation();

        binding.map.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        super.onDestroy();
    }

    /**
     * The map view saves its state into the bundle before super, so the state is there when
     * onCreate passes the bundle back to the map.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        binding.map.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Uses LocalBroadcastManager, so only in-process broadcasts with MESSAGE_RECEIVED_ACTION reach
     * the receiver.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }


    /**
     * Inner, non-static receiver, so it can call setCostomMsg on this activity.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception while handling a message is swallowed, so a bad broadcast does not
            // reach the main looper.
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    // Only the extras string is acted on; the message text is read but does not
                    // affect what happens.
                    setCostomMsg(extras);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Parses extras as JSON and passes its "type" value on; malformed JSON or a missing "type" key
     * throws JSONException, which is logged, and no request is sent.
     */
    private void setCostomMsg(String extras) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(extras);
            String msg = jsonObject.getString("type");

            showSystemDialog(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the coupon info for the given push type only when logged in and in the foreground.
     * The title is stored on every code-0 reply, but the dialog opens only when the outer status
     * is 1 and the inner type is 1.
     */
    public void showSystemDialog(String type) {
        ProgressSubscriber<UserCouponBean> s = new ProgressSubscriber<>(this);

        s.setOnSuccessListener(o -> {
            UserCouponBean userCouponBean = o;
            if (userCouponBean.getCode() == 0) {
                dialogTitle = userCouponBean.getData().getData().getData().getTitle();
                if (userCouponBean.getData().getStatus() == 1 && userCouponBean.getData().getData().getType() ==1) {
                    List<UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean> list = userCouponBean.getData().getData().getData().getList();
                    showFirstRegisterDialog(list, dialogTitle);
                }
            }
        });
        if (isLogin() && isForeground) {
            PersonalModel userModel = new PersonalModel();
            userModel.getUserCoupon(s, type);
        }
    }

    /**
     * Same flow as showSystemDialog with an empty type; onResume calls it when the global
     * login-dialog flag is set.
     */
    public void LoginDialog() {
        ProgressSubscriber<UserCouponBean> s = new ProgressSubscriber<>(this);

        s.setOnSuccessListener(o -> {
            UserCouponBean userCouponBean = o;
            if (userCouponBean.getCode() == 0) {
                dialogTitle = userCouponBean.getData().getData().getData().getTitle();
                if (userCouponBean.getData().getStatus() == 1 && userCouponBean.getData().getData().getType() ==1) {
                    List<UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean> list = userCouponBean.getData().getData().getData().getList();
                    showFirstRegisterDialog(list, dialogTitle);
                }
            }
        });
        if (isLogin() && isForeground) {

            PersonalModel userModel = new PersonalModel();
            userModel.getUserCoupon(s, "");
        }
    }

    //设置通知提示方式 - 基础属性
    private void setStyleBasic() {
        // Registered under builder id 1: notifications use the launcher icon, clear when tapped
        // and play the default sound.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    //设置通知栏样式 - 定义通知栏Layout
    private void setStyleCustom() {
        // Registered under builder id 2 with a custom layout, whose icon, title and text view ids
        // are passed in; shows a toast when done.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this, R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        builder.layoutIconDrawable = R.drawable.ic_launcher;
        builder.developerArg0 = "developerArg2";
        JPushInterface.setPushNotificationBuilder(2, builder);
        Toast.makeText(this, "Custom Builder - 2", Toast.LENGTH_SHORT).show();
    }

    /**
     * versionCount starts at 0, so the first call raises it to 1 and fetches; every later call on
     * this instance is skipped, even if that fetch failed.
     */
    private void RequestgetVersion() {
        if (versionCount <= 0) {
            versionCount++;
            getVersion();
        }
    }

    /**
     * Opens the login screen directly, with no prompt and no extras, unlike showLogin.
     */
    private void showReLogin() {
        Intent i = new Intent(getActivity(), LoginActivity.class);
        startActivity(i);
    }
}
