/*
 * Shows one charging order as it runs. It polls the server through StationModel, fills the gauge,
 * energy, time, balance and plate views from each reply, and opens the bill page when a reply
 * carries code 10042. The first poll runs in onCreate with a progress dialog; after that,
 * mRunnable repeats it silently every 10 s between onResume and onPause. Two main-thread handlers
 * are involved: one steps the wave gauge toward the latest battery value, and the other carries
 * the poll timer. Stopping asks for confirmation, sends the stop request and then polls again, so
 * that the next reply can lead to the bill.
 */
package com.brireria.evcharing.ui.charge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.tendcloud.tenddata.TCAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.common.View.HelpPopup;
import com.brireria.evcharing.databinding.ActivityChargingDetailsBinding;
import com.brireria.evcharing.model.StationModel;
import com.brireria.evcharing.net.Base.ChargingBean;
import com.brireria.evcharing.net.Base.ChargingFinishBean;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.help.GuideActivity;
import com.brireria.evcharing.ui.help.HelpProblemActivity;
import com.brireria.evcharing.ui.personal.RechargeActivity;
import com.brireria.evcharing.ui.personal.ResetCarNNumberActivity;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.zbar.ZBarScanActivity;
import com.brireria.evcharing.zxing.CaptureActivity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 充电详情
 */

public class ChargeDetailsActivity extends BaseActivity<ActivityChargingDetailsBinding> implements CommonTitle.OnTitleClickListener {
    /**
     * order_id and pile_id come from the launching intent; order_id is sent with every start and
     * stop request and passed on to the bill and plate pages, while balance and plate_number are
     * filled from each code 0 reply.
     */
    private String order_id, balance, plate_number, pile_id;
    /**
     * Raw battery percent string from the last code 0 reply; the stop button compares it against
     * "100.00".
     */
    String batt;
    /**
     * Whole-number battery percent that the gauge climbs toward and that the stop dialog shows.
     */
    int battery;
    private Context context;
    /**
     * Value currently drawn on both wave gauges; handler raises it one step at a time.
     */
    private int progress;
    /**
     * Message code that drives the gauge step chain in handler.
     */
    private static final int one = 1;
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;
    private HelpPopup mPopup;
    /**
     * Amount as received from the server; the moneny view shows it divided by 100.
     */
    private int money;
    private int type;
    /**
     * Multiplied by 10 to give the 10000 ms poll period used by onResume and mRunnable.
     */
    private final int BREATH_INTERVAL_TIME = 1000;
    private static final int VIEW_STATUS_LOADING = 11;//加载中
    private static final int VIEW_STATUS_SUCCESS = 33;//成功
    /**
     * True only until the first initDate call, so only that request shows the subscriber's
     * progress dialog and every timed poll runs silently.
     */
    private boolean isInitData = true;
    /**
     * Makes the first successful reply close the loading view and show the connected toast once;
     * later replies skip that step.
     */
    private boolean isLoding = true;

    /**
     * Created on the main thread during field setup, so its steps run there and can touch binding
     * views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // progress is bumped only while it is below battery, so the gauge only climbs; it
            // is never reset here, so later polls continue from where the last animation stopped.
            switch (msg.what) {
                case one:
                    // The gauge steps 1% every 10 ms until it reaches battery, e.g. battery 40
                    // takes about 400 ms; once progress reaches battery, no further message is
                    // posted and the chain ends.
                    if (progress < battery) {
                        progress++;
                        binding.waveProgressbar.setCurrent(progress, progress + "%");
                        binding.waveProgressbar1.setCurrent(progress, progress + "%");
                        sendEmptyMessageDelayed(one, 10);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // Without extras, order_id stays null and initDate still sends it to the server.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            order_id = getIntent().getExtras().getString("order_id");
            pile_id = getIntent().getExtras().getString("pile_id");  //充电桩ID
        }
        context = this;
        // Runs the first poll at once; repeats only start from onResume.
        initDate();
        mPopup = new HelpPopup(getActivity());
        // Index 0 opens the guide, 1 opens the help questions, and 2 asks for confirmation before
        // calling; any other index does nothing.
        mPopup.setOnItemClickListener(index -> {
            if (index == 0) {
                startActivity(GuideActivity.class);
            } else if (index == 1) {
                startActivity(HelpProblemActivity.class);
            } else if (index == 2) {
                new CustomDialog.Builder(getActivity())
                        .showCloseButton(false)
                        .setMessage("确定拨打吗")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setIsShowCancelBtn(true)
                        .setOnBtnClickListener(isConfirm -> {
                            if (isConfirm) {
                                requestCallPhonePermission();
                            }
                        }).build();
            }
        });
        binding.addCar.setOnClickListener(v -> {
            TCAgent.onEvent(this, "主界面底部扫一扫被点击");
            // Xiaomi devices on API 17 and all Samsung devices use the ZXing CaptureActivity;
            // every other brand uses ZBarScanActivity.
            if ("Xiaomi".equalsIgnoreCase(Build.BRAND) && (Build.VERSION.SDK_INT == 17)) {
                startActivity(new Intent(this, CaptureActivity.class));
            } else if ("samsung".equalsIgnoreCase(Build.BRAND)) {
                Log.e("手机厂商", "三星");
                startActivity(new Intent(this, CaptureActivity.class));
            } else {
                Log.e("手机厂商", Build.BRAND);
                //使用zbar扫码
                startActivity(new Intent(this, ZBarScanActivity.class));
            }
        });
        initEvent();
    }

    /**
     * Asks for CALL_PHONE through AndPermission; once it is granted, ACTION_CALL dials the fixed
     * number directly, and a denial does nothing.
     */
    private void requestCallPhonePermission() {
        AndPermission.with(this)
                .permission("android.permission.CALL_PHONE")
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000")));
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    }
                })
                .start();
    }

    /**
     * Every call builds a fresh subscriber and request, so overlapping calls from onCreate,
     * mRunnable and stopCharging each handle their own reply; a null reply is ignored.
     */
    private void initDate() {
        ProgressSubscriber<ChargingBean> s = new ProgressSubscriber<ChargingBean>(context);
        if (isInitData) {
            isInitData = false;
        } else {
            s.setShowDialog(false);
        }
        // Code 0 refreshes the views and restarts the gauge, 10042 leaves for the bill, and any
        // other code shows an error dialog that exits the page.
        s.setOnSuccessListener(o -> {
            ChargingBean chargingBean = o;
            if (isLoding) {
                closeLoading();
                showToastOnCenter("连接成功");
                isLoding = false;
            }
            if (chargingBean != null) {
                if (chargingBean.getCode() == 0) {
                    money = chargingBean.getData().getMoney();
                    batt = chargingBean.getData().getBattery_percent();
                    // A value like "100.00", the same string the stop button checks for, is
                    // parsed as a decimal and its fraction dropped.
                    battery = (int) Double.parseDouble(chargingBean.getData().getBattery_percent());
                    binding.residualElectricity.setText(chargingBean.getData().getBattery_percent());
                    // charge_num is divided by 100 as a double, for example "1234" shows 12.34; a
                    // non-numeric string makes parseDouble throw.
                    binding.chargeintoElectricity.setText(String.valueOf(Double.parseDouble(chargingBean.getData().getCharge_num()) / 100));
                    // charge_time is divided with integer division, so "125" shows 2 and the
                    // remainder is dropped.
                    binding.chargingTime.setText(String.valueOf(Integer.parseInt(chargingBean.getData().getCharge_time()) / 60));
                    binding.remainingTime.setText(chargingBean.getData().getTime_remaining());
                    // Divides the balance by 100 and rounds half up to two places, for example
                    // 12345 shows 123.45.
                    double f1 = new BigDecimal(chargingBean.getData().getBalance() / 100f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.balance.setText("余额： " + String.valueOf(f1));
                    // Integer division again: 4999 gives 49, which is below 50 and turns the view
                    // red with the red icon, while 5000 gives 50 and stays gray.
                    if ((chargingBean.getData().getBalance() / 100) < 50) {
                        binding.balance.setTextColor(context.getResources().getColor(R.color.round_red));
                        binding.blanceIm.setImageResource(R.mipmap.red_money);
                    } else {
                        binding.balance.setTextColor(context.getResources().getColor(R.color.lock_grayy));
                        binding.blanceIm.setImageResource(R.mipmap.moneny_gray);
                    }
                    // Shown without rounding, so 250 appears as 2.5.
                    binding.moneny.setText(String.valueOf(chargingBean.getData().getMoney() / 100f));
                    balance = String.valueOf(chargingBean.getData().getBalance());
                    plate_number = chargingBean.getData().getPlate_num();
                    // Stored so that onResume can show the plate again after this page comes back
                    // to the front.
                    PreferenceUtil.commitString("plate_number", plate_number);
                    binding.carNumber.setText(chargingBean.getData().getPlate_num());
                    // Starts a gauge step chain that climbs from the current progress toward the
                    // new battery value.
                    handler.sendEmptyMessageDelayed(one, 10);
                    TCAgent.onEvent(context, "充电连接成功");
                } else if (chargingBean.getCode() == 10042) {
                    closeLoading();
                    Bundle b = new Bundle();
                    b.putString("id", order_id);
                    Intent intent = new Intent(context, BillDetailActivity.class);
                    intent.putExtras(b);
                    context.startActivity(intent);
                    finish();
                } else {
                    showDialog(chargingBean.getMsg().toString());
                    TCAgent.onEvent(context, "充电异常");
                }
            }
        });
        new StationModel().startCharging(s, order_id);
    }

    /**
     * Error dialog built on the charing_error_layout with the cancel button hidden; its button
     * closes the dialog and calls exit().
     */
    public void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        final AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.charing_error_layout, null);
        TextView cancle = (TextView) alertDialogView.findViewById(R.id.cancle);
        TextView messsage = (TextView) alertDialogView.findViewById(R.id.message);
        cancle.setVisibility(View.GONE);
        TextView sure = (TextView) alertDialogView.findViewById(R.id.sure);
        sure.setText("知道了");
        messsage.setText(msg);
        sure.setOnClickListener(view -> {
            alertDialog.dismiss();
            exit();
        });
        alertDialog.show();
        // The content view is set after show(), because AlertDialog installs its own layout when
        // it is first shown and would replace an earlier one.
        alertDialog.getWindow().setContentView(alertDialogView);
        // A tap outside closes the dialog without reaching exit(), so in that case the page stays
        // open.
        alertDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Called from onResume with the stored plate, and usable by other code to show a changed
     * plate.
     */
    public void setCarNumber(String carNumber) {
        binding.carNumber.setText(carNumber);
    }

    /**
     * Each animation starts the other when it ends, so scar and waveProgressbar1 fade between 1.0
     * and 0.1 alpha in an endless 2 s cycle.
     */
    private void initEvent() {
        alphaAnimationIn = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimationIn.setDuration(1000);        //淡入时间
        alphaAnimationOut = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimationOut.setDuration(1000);    //淡出时间
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.scar.startAnimation(alphaAnimationOut);
                binding.waveProgressbar1.startAnimation(alphaAnimationOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.scar.startAnimation(alphaAnimationIn);
                binding.waveProgressbar1.startAnimation(alphaAnimationIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The cycle begins with a fade out from full opacity.
        binding.scar.startAnimation(alphaAnimationOut);
        binding.waveProgressbar1.startAnimation(alphaAnimationOut);
        // Tapping the balance opens the recharge page.
        binding.balance.setOnClickListener(v -> {
            Intent intent = new Intent(this, RechargeActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TCAgent.onEvent(context, "退出充电页面");
        // Clears the pending poll and any gauge steps, so that no reply handling or gauge step
        // touches the views after destruction.
        mViewHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Convenience overload used by the help popup to start a page from its class alone.
     */
    public void startActivity(Class cla) {
        startActivity(new Intent(getActivity(), cla));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_charging_details;
    }


    @Override
    protected void initTitle() {
        binding.title.setTitleType(CommonTitle.TYPE.TEXT);
        binding.title.setRightImage(R.mipmap.help);
        binding.title.setOnTitleClickListener(this);
        // The back button and the right help button go through exit() and the popup, with the
        // popup anchored under the title's right button.
        binding.title.addBackEvent(() -> exit());
        binding.title.addRightEvent(() -> mPopup.showPopupwindow(binding.title.binding.titleRightBtn));
        // Opens the plate editor with type "2", order_type "0" and this order's id.
        binding.modifyNumber.setOnClickListener(view -> {
            Intent intent1 = new Intent(context, ResetCarNNumberActivity.class);
            intent1.putExtra("type", "2");
            intent1.putExtra("order_type", "0");
            intent1.putExtra("order_id", order_id);
            context.startActivity(intent1);
        });
        binding.stopCharging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When batt is "100.00" the dialog shows exactly 100; any other value keeps the
                // truncated number, for example "87.6" shows 87.
                if ("100.00".equals(batt)) {
                    battery = 100;
                }
                // Only the confirm button stops charging; the cancel button leaves the session
                // running.
                new CustomDialog.Builder(getActivity())
                        .setIsShowCancelBtn(true)
                        .showCloseButton(false)
                        .setMessage("当前电量" + battery + "% ，确定要结束充电？")
                        .setDialogType(CustomDialog.DialogType.INFO)
                        .setConfirmText("结束充电")
                        .setCancelText("继续充电")
                        .setOnBtnClickListener(isConfirm -> {
                            if (isConfirm) {
                                stopCharging();
                            }
                        }).build();
            }
        });
    }

    /**
     * Sends the stop request for order_id and closes the loading message on any reply; on code 0
     * it polls again with initDate so the 10042
     * reply can open the bill, and on any other code it only records an event.
     */
    final void stopCharging() {
        showLoadingWithMessage("正在结束充电...");
        ProgressSubscriber<ChargingFinishBean> s = new ProgressSubscriber<ChargingFinishBean>(context);
        // The subscriber's own dialog is turned off, since showLoadingWithMessage already covers
        // this request.
        s.setShowDialog(false);
        s.setOnSuccessListener(o -> {
            ChargingFinishBean chargingBean = o;
            closeLoading();
            if (chargingBean != null) {
                if (chargingBean.getCode() == 0) {
                    initDate();
                } else {
                    TCAgent.onEvent(context, "停止充电失败");
                }
            }
        });
        new StationModel().stopCharging(s, order_id);
    }

    /**
     * Title clicks reach this page through the back and right events set in initTitle, so these
     * callbacks do nothing.
     */
    @Override
    public void onLeftContainerClick() {

    }

    @Override
    public void onRightContainerClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first repeat poll runs 10 s after each resume; onPause removes it, so only one is
        // pending at a time.
        mViewHandler.postDelayed(mRunnable, BREATH_INTERVAL_TIME * 10);
        // Restores the last saved plate, or an empty text if none was saved.
        setCarNumber(PreferenceUtil.getString("plate_number", ""));
        TCAgent.onEvent(context, "进入充电页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops while the page is in the background; handler's gauge steps are not removed
        // here.
        mViewHandler.removeCallbacks(mRunnable);
    }

    @SuppressLint("HandlerLeak")
    private Handler mViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIEW_STATUS_LOADING:
                    break;
                case VIEW_STATUS_SUCCESS:
                    break;
            }
        }
    };

    /**
     * Each run polls without the progress dialog, because isInitData is already false, and then
     * schedules itself again, for example at 10 s, 20 s and 30 s after a resume.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initDate();
            //重复
            mViewHandler.postDelayed(this, BREATH_INTERVAL_TIME * 10);
        }
    };
}
