/*
 * Scans a QR code with the camera, or takes one from the data URI that launched the screen, and
 * asks the server through PersonalModel what kind of code it is. Depending on the answer, the code
 * is redeemed as a recharge code or a coupon code. A scanned result flows from resultCallback
 * through dispatch and checkResult to handleQrResultFromAPI, then on to Recharge or coupon. Their
 * replies either open a follow-up screen and finish this one, or show a message or dialog whose
 * dismissal restarts scanning through startScanUnKnowPermission. The preview stops on each result
 * and in onPause, and onResume restarts it once the camera permission is granted.
 */
package com.brireria.evcharing.zxing;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.code19.library.L;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.zbar.camera.ScanCallback;
import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.json.bill.BillItemBean;
import com.brireria.evcharing.json.bill.BillListBean;
import com.brireria.evcharing.json.charging.CardCouponBean;
import com.brireria.evcharing.json.charging.CardNQRcodeBean;
import com.brireria.evcharing.json.personal.ExchangeCodeBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.discount.DiscountActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.ui.personal.RechargeListActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.ToastUtil;
import com.brireria.evcharing.zbar.CameraManager;
import com.brireria.evcharing.zbar.CameraPreview;
import com.brireria.evcharing.zbar.InactivityTimer;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

public class ExCardScanActivity extends AppCompatActivity {

    /**
     * Holds the code being handled: first the raw intent data string, then the decoded value that
     * dispatch receives.
     */
    private String mResult;

    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    /**
     * Taken from the preview in onCreate, so the light button and dispatch drive the same camera
     * as the preview.
     */
    CameraManager cameraManager;
    InactivityTimer inactivityTimer;

    private CameraPreview mPreviewView;
    private ImageView mScanLine;
    private TranslateAnimation animation;
    private TextView not_neetwork;
    private LoginBean mUser;
    /**
     * Updated by getUserInfo, and true only when a stored user object was read.
     */
    protected Boolean mIsLogin = false;
    private ImageView ivLightControl;
    private TextView tvLightStatus;
    /**
     * True while the flash is on; the light button flips it and dispatch forces it back to false.
     */
    private boolean flag = false;
    private PersonalModel mModel;

    private BillListBean.DataBean.ItemsBean itemsBean;
    private BillModel mBillModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan_code);

        initView();
        mPreviewView = (CameraPreview) this.findViewById(R.id.capture_preview);
        mScanLine = (ImageView) this.findViewById(R.id.capture_scan_line);

        inactivityTimer = new InactivityTimer(this);

        // Runs after mScanLine is looked up, because the animation starts on that view at once.
        initAnimation();

        mPreviewView.setScanCallback(resultCallback);
        cameraManager = mPreviewView.mCameraManager;

        mModel = new PersonalModel();
        mBillModel = new BillModel();

        // When the screen is opened with a data URI, the URL-decoded string is processed right
        // away without scanning. This must follow the cameraManager assignment, since dispatch
        // turns the light off through it.
        mResult = getIntent().getDataString();
        if (mResult != null && !mResult.equals("")) {
            ToastUtil.getInstance().showToastOnButtom(this, "正在处理...");
            dispatch(URLDecoder.decode(mResult));
        }
    }

    private void initAnimation() {
        // The scan line slides vertically from one parent height above (-1) down to its resting
        // place (0). Each sweep takes 3500 ms and then restarts from the top, endlessly.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(3500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        mScanLine.startAnimation(animation);
    }

    private void initView() {
        // The back button only closes the screen.
        findViewById(R.id.title_left_btn).setOnClickListener(view -> finish());
        not_neetwork = ((TextView) findViewById(R.id.not_neetwork));

        ivLightControl = (ImageView) findViewById(R.id.mo_scanner_light);
        tvLightStatus = (TextView) findViewById(R.id.light_status_tv);
        ivLightControl.setOnClickListener(view -> {
            // toggle the flashlight
            if (!flag) {
                flag = true;
                ivLightControl.setImageResource(R.mipmap.open_light);
                cameraManager.openLight();
            } else {
                flag = false;
                ivLightControl.setImageResource(R.mipmap.close_light);
                cameraManager.offLight();
            }
        });

        // The offline banner is shown only when the stored "netstatus" preference equals this
        // exact message; any other value hides it.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            not_neetwork.setVisibility(View.VISIBLE);
        } else {
            not_neetwork.setVisibility(View.GONE);
        }
    }

    /**
     * Shared entry for a code, whether scanned or passed in the intent. It forces the flash off
     * and resets the button image so the screen matches flag, then sends the code to the server.
     */
    private void dispatch(String result) {
        mResult = result;
        L.d("二维码扫描", result);
        flag = false;
        cameraManager.offLight();
        ivLightControl.setImageResource(R.mipmap.close_light);
        checkResult(mResult);
    }

    private void showToastOnCenter(String msg, DialogInterface.OnDismissListener listener) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showToastOnCenter(this, msg, listener);
        }
    }

    private ExCardScanActivity getActivity() {
        return this;
    }

    /**
     * Reads the cached user from the "user" store. Any exception counts as logged out, and
     * mIsLogin is set as a side effect.
     */
    public LoginBean getUserInfo() {
        try {
            mUser = DBUtil.getInstance().open("user", getActivity()).getObject("user", LoginBean.class);
            mIsLogin = mUser != null;
            return mUser;
        } catch (Exception e) {
            mIsLogin = false;
            e.printStackTrace();
            return null;
        }
    }

    private void checkResult(String result) {

        // On an API or network error, a centered message is shown, and dismissing it resumes
        // scanning.
        ProgressSubscriber<CardNQRcodeBean> s = new ProgressSubscriber<>(getActivity())
                .setOnSuccessListener(o -> handleQrResultFromAPI((CardNQRcodeBean) o))
                .setOnApiExceptionListener(e -> showToastOnCenter(e.getMessage(), dialogInterface -> {
                    startScanUnKnowPermission();
                }))
                .setOnNetExceptionListener(() -> showToastOnCenter("网络错误", dialogInterface -> {
                    startScanUnKnowPermission();
                }));

        // Without a stored user no request is sent, and the login prompt appears instead.
        if (getUserInfo() != null) {
            mModel.getNQRCodeResult(s, result);
        } else {
            showLogin();
        }
    }

    public void handleQrResultFromAPI(CardNQRcodeBean qrCodeBean) {
        if (qrCodeBean.getCode() == 0) {
            if (qrCodeBean.getData() != null) {
                // With code 0, type 1 redeems the inner code as a recharge and type 2 as a coupon.
                // Any other type, or null data, leads to no further action.
                if (qrCodeBean.getData().getType()==1){
                    //充值码
                    Recharge(qrCodeBean.getData().getData().getCode());
                }else if (qrCodeBean.getData().getType() ==2){
                    //优惠码
                    coupon(qrCodeBean.getData().getData().getCode());
                }
            }
        } else if (qrCodeBean.getCode() == 200231) {
            // Server code 200231 leads to the same login prompt that is used when no user is
            // cached.
            showLogin();
        } else {
            // Any other nonzero code shows the server's message, and dismissing it rescans.
            showToastOnCenter(qrCodeBean.getMsg(), dialogInterface -> {
                startScanUnKnowPermission();
            });
        }
    }


    /**
     * Redeems a recharge code. On code 0 with data, it opens the recharge list and finishes this
     * screen; code 0 with null data does nothing.
     */
    private void Recharge(String code) {
        ProgressSubscriber<ExchangeCodeBean> s = new ProgressSubscriber<>(this);
        s.setOnSuccessListener(o -> {
            ExchangeCodeBean exchangeCodeBean = o;
            if (exchangeCodeBean.getCode() == 0) {
                if (exchangeCodeBean.getData() != null) {
                    startActivity(new Intent(this, RechargeListActivity.class));
                    finish();
                }
            } else if (exchangeCodeBean.getCode() == 200231) {
                showLogin();
            } else if (exchangeCodeBean.getCode() == 200246) {
                // Code 200246 opens the city screen without restarting scanning.
                showModifyCity();
            } else {
                showToastOnCenter(exchangeCodeBean.getMsg(), dialogInterface -> {
                    startScanUnKnowPermission();
                });
            }
        });
        mModel.ExchangeCode(s, code);

    }

    /**
     * Mirrors Recharge for coupon codes, opening the discount screen on success instead.
     */
    private void coupon(String code) {
        ProgressSubscriber<CardCouponBean> s = new ProgressSubscriber<>(this);
        s.setOnSuccessListener(o -> {
            CardCouponBean exchangeCodeBean = o;
            if (exchangeCodeBean.getCode() == 0) {
                if (exchangeCodeBean.getData() != null) {
                    startActivity(new Intent(this, DiscountActivity.class));
                    finish();
                }
            } else if (exchangeCodeBean.getCode() == 200231) {
                showLogin();
            } else if (exchangeCodeBean.getCode() == 200246) {
                showModifyCity();
            } else {
                showToastOnCenter(exchangeCodeBean.getMsg(), dialogInterface -> {
                    startScanUnKnowPermission();
                });
            }
        });
        mModel.CouponCode(s, code);
    }


    /**
     * Confirming opens LoginActivity with the extra "is" set to false, and this screen stays open
     * underneath it. Cancelling restarts scanning.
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
                    } else {
                        startScanUnKnowPermission();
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

    private void showModifyCity() {
        Intent i = new Intent(getActivity(), ModifyCityActivity.class);
        startActivity(i);
    }

    /**
     * Marks itemsBean, when set, as status 0 and caches the bill under its order id before prompting for
     * payment. The cache write failing is only logged. Closing the dialog resumes scanning, and
     * confirming opens the bill detail.
     */
    public void showPayDialog(BillItemBean billBean) {

        if (itemsBean != null) {
            itemsBean.setStatus(0);
        }
        try {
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
                .setOnBtnClickListener(isConfirm -> {
                    // The callback ignores isConfirm, so any button click opens the bill detail;
                    // with the cancel button hidden, confirm is the only one.
                    toBillDetail(billBean.getOrder_id());
                })
                .build()
                .show();


    }

    /**
     * Passes the order id to BillDetailActivity under the key "id". This screen is not finished,
     * so returning resumes it.
     */
    public void toBillDetail(String id) {

        Bundle b = new Bundle();
        b.putString("id", id);
        Intent intent = new Intent(ExCardScanActivity.this, BillDetailActivity.class);
        intent.putExtras(b);
        startActivity(intent);

    }


    /**
     * The beep player is created lazily by initBeepSound and kept across resumes.
     */
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    private void initBeepSound() {
        // onResume calls this every time, and the null check keeps a single player. No player is
        // built while playBeep is false.
        if (playBeep && mediaPlayer == null) {
            // Makes the hardware volume keys adjust the music stream while this screen is in
            // front.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            // The raw resource is opened as a descriptor with an offset and length, because it
            // sits inside the package file. The descriptor is closed once the player has taken it.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.mo_scanner_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                        file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // If loading fails, mediaPlayer stays null, and playBeepSoundAndVibrate then skips
                // the sound.
                mediaPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each play, so the next start() plays the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepSoundAndVibrate() {
        // The beep needs both playBeep and a prepared player, and the vibration lasts
        // VIBRATE_DURATION, 200 ms.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onScanResult(final String result) {
            // The preview is stopped first so one code is not reported again while the server
            // request runs. Scanning resumes only through startScanUnKnowPermission.
            stopScan();
            inactivityTimer.onActivity();
            playBeepSoundAndVibrate();
            dispatch(result);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume restarts the preview, which first goes through the permission check.
        inactivityTimer.onResume();
        startScanUnKnowPermission();
        // playBeep is recomputed on each resume, and only the normal ringer mode allows the beep.
        // It is set before initBeepSound, which checks it.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        // Vibration is always enabled, whatever the ringer mode.
        vibrate = true;
    }

    @Override
    public void onPause() {
        // The preview is released before super.onPause so the camera is not held while the screen
        // is in the background.
        stopScan();
        inactivityTimer.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer is shut down here, because onPause only pauses it.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void startScanUnKnowPermission() {
        // Every scan restart requests the camera permission. When it is granted the preview
        // starts; when it is denied, the library's dialog pointing to the settings is shown.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        startScanWithPermission();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        AndPermission.defaultSettingDialog(ExCardScanActivity.this).show();
                    }
                })
                .start();
    }

    private void startScanWithPermission() {
        // A false return means the preview could not start. A non-cancelable dialog then appears,
        // and its OK button closes the screen.
        if (!mPreviewView.start()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.camera_failure)
                    .setMessage(R.string.camera_hint)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    private void stopScan() {
        mPreviewView.stop();
    }
}
