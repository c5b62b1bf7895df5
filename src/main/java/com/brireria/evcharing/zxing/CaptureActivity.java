/*
 * Runs the camera scan screen and routes each scanned code through the server. onResume opens the
 * camera once a preview surface exists, and a CaptureActivityHandler takes it from there and hands
 * decoded results to handleDecode. Text passed in as the launch intent's data string goes the same
 * way through dispatch. From there, checkNotPaidBill and checkResult chain two requests that open
 * payment, login, city, recharge or charging screens. The shared fields mResult, hasSurface,
 * handler and flag carry state across lifecycle callbacks, camera callbacks and network callbacks.
 */
package com.brireria.evcharing.zxing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.code19.library.L;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.json.bill.BillItemBean;
import com.brireria.evcharing.json.bill.BillListBean;
import com.brireria.evcharing.json.charging.NQRCodeBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.charge.ScanSuccessActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.ui.personal.RechargeActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.ToastUtil;
import com.brireria.evcharing.zbar.InactivityTimer;
import com.brireria.evcharing.zxing.camera.CameraManager;
import com.brireria.evcharing.zxing.decoding.CaptureActivityHandler;
import com.brireria.evcharing.zxing.view.ViewfinderView;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Vector;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    /**
     * Milliseconds, passed straight to Vibrator.vibrate after each decode.
     */
    private static final long VIBRATE_DURATION = 200L;
    private static final int REQUEST_CODE = 234;
    private ViewfinderView viewfinderView;
    /**
     * Torch toggle state: when true, the next tap switches to the close_light icon and calls
     * offLight; when false, it opens the light. dispatch forces it to false after a scan.
     */
    private boolean flag = true;
    /**
     * Written only by getUserInfo: true when a stored user was read, false when none was found or
     * reading threw.
     */
    protected Boolean mIsLogin = false;
    /**
     * Set only by the surface callbacks and dispatch. When true, onResume opens the camera at
     * once; when false, it waits for surfaceCreated.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    /**
     * Applied to both the left and right channels of the beep player.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private boolean vibrate;
    private ImageView ivLightControl;
    private TextView tvLightStatus;
    /**
     * Text of the latest scan or launch URI, set in onCreate and dispatch. checkNotPaidBill's
     * callbacks read it when they fall through to checkResult.
     */
    private String mResult;
    private PersonalModel mModel;
    private BillModel mBillModel;
    /**
     * First unpaid bill from the last bill request; showPayDialog changes its status.
     */
    private BillListBean.DataBean.ItemsBean itemsBean;
    private LoginBean mUser;
    private TextView not_neetwork;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // CameraManager.get() is used in later callbacks and the torch listener, so the manager
        // has to be set up here first.
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.mo_scanner_viewfinder_view);
        initView();
        hasSurface = false;
        mModel = new PersonalModel();
        mBillModel = new BillModel();
        mResult = getIntent().getDataString();
        // An activity opened from a link gets its URL-decoded data treated as a scan result, with
        // a toast shown while the requests run.
        if (mResult != null && !mResult.equals("")) {
            ToastUtil.getInstance().showToastOnButtom(this, "正在处理...");
            dispatch(URLDecoder.decode(mResult));
        }
        ImageView mQrLineView = (ImageView) findViewById(R.id.capture_scan_line);
        inactivityTimer = new InactivityTimer(this);
        // The start offset is minus one parent height and the end offset is zero, so the scan line
        // slides down into place. It restarts from the top every 3500 ms, and a repeat count of -1
        // makes it loop indefinitely.
        TranslateAnimation mAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, -1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        mAnimation.setDuration(3500);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        mQrLineView.startAnimation(mAnimation);
    }


    private void initView() {
        not_neetwork = (TextView) findViewById(R.id.not_neetwork);
        findViewById(R.id.title_left_btn).setOnClickListener(v -> finish());
        ivLightControl = (ImageView) findViewById(R.id.mo_scanner_light);
        tvLightStatus = (TextView) findViewById(R.id.light_status_tv);

        ivLightControl.setOnClickListener(v -> {
            if (!flag) {
                flag = true;
                ivLightControl.setImageResource(R.mipmap.open_light);
                CameraManager.get().openLight();
            } else {
                flag = false;
                ivLightControl.setImageResource(R.mipmap.close_light);
                CameraManager.get().offLight();

            }
        });

    }

    /**
     * If the surface survived the pause, the camera reopens now. Otherwise this activity registers
     * as the holder's callback, and surfaceCreated opens the camera.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.mo_scanner_preview_view);
        surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push-buffer type is needed for camera preview on older Android releases and is
            // ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Both are reset before initCamera may build a new handler with them.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is allowed only in normal ringer mode; vibration stays enabled in every mode.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
        // The offline banner depends only on the network status string stored in preferences,
        // compared word for word.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            not_neetwork.setVisibility(View.VISIBLE);
        } else {
            not_neetwork.setVisibility(View.GONE);
        }
    }

    /**
     * The decode handler is stopped and cleared before the camera driver closes. Because handler
     * is null again, the next initCamera creates a fresh one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // Stops the inactivity timer created in onCreate before the activity goes away.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * Used after dialogs close to resume scanning. It reopens the driver and preview on the stored
     * holder but does not create a handler. It does nothing if no holder was stored yet, and an
     * IOException is only printed.
     */
    private void reStartScan() {
        if (surfaceHolder != null) {
            try {
                CameraManager.get().openDriver(surfaceHolder);
                CameraManager.get().startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If the driver fails to open with an IOException or RuntimeException, the method returns
     * quietly and no handler is built, so no decoding starts. A handler is created only while the
     * field is null.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {

            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    /**
     * Size or format changes need no action here.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    /**
     * The guard makes only the first creation after a reset open the camera.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    /**
     * Clearing the flag makes the next onResume wait for a new surface rather than reuse this one.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns the handler created in initCamera; it is null before the camera opens and after
     * onPause.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Intentionally empty; the viewfinder is not redrawn from here.
     */
    public void drawViewfinder() {

    }

    /**
     * Entry point for a decoded frame: it resets the inactivity timer, beeps or vibrates, then
     * processes the text.
     */
    public void handleDecode(Result obj, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        dispatch(obj.getText());

    }

    /**
     * Stores the text for the later callbacks, switches the torch off and keeps the icon and flag
     * in step with it, then starts the request chain. Clearing hasSurface makes the next resume
     * wait for surfaceCreated.
     */
    private void dispatch(String result) {
        mResult = result;
        L.d("二维码扫描", result);
        hasSurface = false;
        flag = false;
        CameraManager.get().offLight();
        ivLightControl.setImageResource(R.mipmap.close_light);
        checkNotPaidBill();
    }

    private CaptureActivityHandler handler;
    private String characterSet;
    private Vector<BarcodeFormat> decodeFormats;
    private SurfaceHolder surfaceHolder;


    /**
     * The player is built at most once, since a non-null mediaPlayer skips this block. The music
     * stream is used so the volume keys control it. If preparing fails, mediaPlayer stays null and
     * later scans play no sound.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.mo_scanner_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Sound depends on playBeep and a prepared player; vibration depends only on the vibrate flag.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = mediaPlayer -> mediaPlayer.seekTo(0);

    /**
     * Skips the toast while the activity is finishing. Callers pass a dismiss listener that
     * restarts scanning.
     */
    private void showToastOnCenter(String msg, DialogInterface.OnDismissListener dismissListener) {
        if (!isFinishing())
            ToastUtil.getInstance().showToastOnCenter(CaptureActivity.this, msg, dismissListener);
    }

    private CaptureActivity getActivity() {
        return CaptureActivity.this;
    }

    /**
     * Reads the cached login from the "user" store and updates mIsLogin. Any exception counts as
     * logged out and returns null.
     */
    public LoginBean getUserInfo() {
        try {
            mUser = DBUtil.getInstance().open("user", getActivity()).getObject("user", LoginBean.class);
            mIsLogin = mUser != null;
            return mUser;
        } catch (Exception e) {
            mIsLogin = false;
            e.printStackTrace();
        }
        return null;
    }

    /**
     * First step after a scan. With no stored user, the login dialog is shown and no request is
     * sent. Otherwise it asks for unpaid bills, and only the first item, if any, triggers the pay
     * dialog. A null body, a nonzero code, a null or empty list, or a network or API error each go
     * on to checkResult.
     */
    public void checkNotPaidBill() {
        ProgressSubscriber<BillListBean> mSubscriber = new ProgressSubscriber<>(CaptureActivity.this);
        mSubscriber.setOnSuccessListener(o -> {
            BillListBean billListBean = o;
            if (billListBean != null) {
                if (billListBean.getCode() == 0) {
                    if (billListBean.getData().getItems() != null) {
                        if (billListBean.getData().getItems().size() > 0) {
                            // 有未支付账单
                            itemsBean = billListBean.getData().getItems().get(0);
                            // Copies the list item's money, order, station and coupon fields into
                            // the bill type that the pay dialog and cache use.
                            BillItemBean ListBean = new BillItemBean();
                            ListBean.setMoney(itemsBean.getMoney());
                            ListBean.setOrder_id(itemsBean.getOrder_id());
                            ListBean.setSort(itemsBean.getSort());
                            ListBean.setStation_name(itemsBean.getStation_name());
                            ListBean.setCoupon_amount(itemsBean.getCoupon_amount());
                            ListBean.setOut_of_pocket(itemsBean.getOut_of_pocket());
                            ListBean.setTotal_money(itemsBean.getTotal_money());
                            showPayDialog(ListBean);
                        } else {
                            // 无未支付账单
                            checkResult(mResult);
                        }
                    } else {
                        checkResult(mResult);
                    }
                } else {
                    // 请求失败
                    checkResult(mResult);
                }
            } else {
                // 请求失败
                checkResult(mResult);
            }


        });
        mSubscriber.setOnNetExceptionListener(() -> {
            // 网络异常
            checkResult(mResult);
        });
        mSubscriber.setOnApiExceptionListener(e -> {
            // 接口异常
            checkResult(mResult);
        });
        if (getUserInfo() != null) {
            mBillModel.getNotPaidBill(mSubscriber, "0", "1", "10");
        } else {
            showLogin();
        }
    }

    /**
     * Sends the scanned text to the server, but only when a user is stored, and hands a successful
     * reply to handleQrResultFromAPI. API and network errors show a centered toast, and closing it
     * restarts the scan.
     */
    private void checkResult(String result) {
        ProgressSubscriber<NQRCodeBean> mSubscriber = new ProgressSubscriber<>(getActivity()).setOnSuccessListener(o -> {
            NQRCodeBean mObj = (NQRCodeBean) o;
            handleQrResultFromAPI(mObj);
        }).setOnApiExceptionListener(e -> showToastOnCenter(e.getMessage(), dialog -> reStartScan())).setOnNetExceptionListener(() -> showToastOnCenter("网络错误", dialog -> reStartScan()));
        if (getUserInfo() != null) {
            mModel.getQRCodeResult(mSubscriber, result);
        } else {
            showLogin();
        }

    }

    /**
     * Code 0 caches the pile id and, for type 0 only, opens the scan-success screen and finishes;
     * other types do nothing more. Codes 200246, 200231 and 10026 open city change, login and
     * recharge. Any other code shows the server message and restarts scanning when it is
     * dismissed.
     */
    public void handleQrResultFromAPI(NQRCodeBean nqrCodeBean) {

        if (nqrCodeBean.getCode() == 0) {//获取二维码正常
            try {

                // The pile id is stored under "curr_charging" only when it is non-empty. A storage
                // failure is printed and does not stop navigation.
                if (nqrCodeBean.getData().getData().getPile_id() != null && nqrCodeBean.getData().getData().getPile_id().length() > 0) {
                    DBUtil.getInstance().open("charging", getActivity()).put("curr_charging", nqrCodeBean.getData().getData().getPile_id());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (nqrCodeBean.getData().getType() == 0) {
                Intent intent = new Intent(getActivity(), ScanSuccessActivity.class);
                intent.putExtra("status", nqrCodeBean.getData().getData().getStatus());
                intent.putExtra("Pile_id", nqrCodeBean.getData().getData().getPile_id());
                // Station id and sort are sent as strings, so the receiver must read them with
                // getStringExtra.
                intent.putExtra("station_id", String.valueOf(nqrCodeBean.getData().getData().getStation_id()));
                intent.putExtra("sort", String.valueOf(nqrCodeBean.getData().getData().getSort()));
                intent.putExtra("station_name", nqrCodeBean.getData().getData().getStation_name());
                startActivity(intent);
                finish();
            }
        } else if (nqrCodeBean.getCode() == 200246) {//修改当前城市
            showModifyCity();
        } else if (nqrCodeBean.getCode() == 200231) {//登录
            showLogin();
        } else if (nqrCodeBean.getCode() == 10026) {
            // 余额不足
            showMoney();
        } else {
            showToastOnCenter(nqrCodeBean.getMsg(), dialog -> reStartScan());
        }
    }

    /**
     * Confirming opens RechargeActivity; cancelling only closes the dialog and does not restart
     * the scan.
     */
    private void showMoney() {
        new CustomDialog.Builder(getActivity())
                .setIsShowCancelBtn(true)
                .showCloseButton(false)
                .setMessage("余额不足，请充值")
                .setDialogType(CustomDialog.DialogType.INFO)
                .setConfirmText("立即充值")
                .setCancelText("下次再说")
                .setOnBtnClickListener(isConfirm -> {
                    if (isConfirm) {
                        //余额不足
                        Bundle bundle = new Bundle();
                        bundle.putString("balance", String.valueOf(getUserInfo().getData().getMoney()));
                        Intent allowance = new Intent(this, RechargeActivity.class);
                        startActivity(allowance);
                    }
                })
                .build().show();
    }

    private void showModifyCity() {
        Intent forgetGesturesIntent = new Intent(getActivity(), ModifyCityActivity.class);
        startActivity(forgetGesturesIntent);
    }

    /**
     * Confirming opens LoginActivity with the boolean extra "is" set to false; cancelling reopens
     * the camera preview through reStartScan.
     */
    private void showLogin() {
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(isConfirm -> {
                    if (isConfirm) {
                        Intent forgetGesturesIntent = new Intent(getActivity(), LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is", false);
                        forgetGesturesIntent.putExtras(bundle);
                        startActivity(forgetGesturesIntent);
                    } else {
                        reStartScan();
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


    /**
     * Marks the fetched item's status as 0 and caches the bill under its order id in the "bill"
     * store before showing the dialog. The close button restarts scanning. There is no cancel
     * button, so any button click opens the bill detail.
     */
    public void showPayDialog(BillItemBean bill) {
        itemsBean.setStatus(0);
        try {
            DBUtil.getInstance().open("bill", getActivity()).put(bill.getOrder_id(), bill);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new CustomDialog.Builder(getActivity())
                .setIsShowCancelBtn(false)
                .setConfirmText("立即支付")
                .setDialogType(CustomDialog.DialogType.INFO)
                .setMessage("请支付上次订单")
                .showCloseButton(true)
                .setOnCloseClickListener(() -> reStartScan())
                .setOnBtnClickListener(isConfirm -> toBillDetail(bill.getOrder_id()))
                .build()
                .show();
    }


    /**
     * The order id is passed to BillDetailActivity under the bundle key "id".
     */
    public void toBillDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        Intent billDetailIntent = new Intent(this, BillDetailActivity.class);
        billDetailIntent.putExtras(bundle);
        startActivity(billDetailIntent);
    }

}
