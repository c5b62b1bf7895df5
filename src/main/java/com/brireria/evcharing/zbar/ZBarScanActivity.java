/*
 * Runs the QR scan screen for starting a charge: a camera preview with a moving scan line and a
 * torch toggle, plus a beep and vibration when a code is read. A decoded code, or a code passed in
 * as the launching intent's data, is stored in mResult and goes through two server calls in turn.
 * First the user's unpaid bills are checked, and only then is the code resolved into a charging
 * pile. Failures, cancelled dialogs and closed dialogs restart the camera through
 * startScanUnKnowPermission. onResume also restarts it whenever the screen comes back.
 */
package com.brireria.evcharing.zbar;

import android.Manifest;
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
import com.brireria.evcharing.json.charging.NQRCodeBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.charge.ScanSuccessActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.ToastUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

public class ZBarScanActivity extends AppCompatActivity {

    /**
     * Set only by getUserInfo: true when a stored user object was found, false when it was missing
     * or reading it threw.
     */
    protected Boolean mIsLogin = false;

    /**
     * Applied to both the left and right channel of the beep player.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    private CameraPreview mPreviewView;
    private ImageView mScanLine;
    /**
     * 是否播放提示音
     */
    private boolean playBeep;
    /**
     * 震动
     */
    private boolean vibrate;
    private MediaPlayer mediaPlayer;
    private InactivityTimer inactivityTimer;

    private ImageView ivLightControl;
    private TextView tvLightStatus;
    /**
     * Tracks whether the torch is on, and the torch icon mirrors it; dispatch resets it to false
     * whenever a code is handled.
     */
    private boolean flag = false;

    private CameraManager cameraManager;

    private LoginBean mUser;

    /**
     * The preview is stopped before anything else, so the camera stays paused while the server
     * checks run. It is started again only through startScanUnKnowPermission.
     */
    private ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onScanResult(String result) {
            stopScan();
            inactivityTimer.onActivity();
            playBeepSoundAndVibrate();
            dispatch(result);
        }
    };

    private PersonalModel mModel;

    private BillModel mBillModel;

    /**
     * Holds the first unpaid bill item from the last bill check; showPayDialog changes its status.
     */
    private BillListBean.DataBean.ItemsBean itemsBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        initView();
        // initView runs before this, but its torch listener reads cameraManager only on click, by
        // which time that field has been set.
        mPreviewView = (CameraPreview) findViewById(R.id.capture_preview);
        mScanLine = (ImageView) findViewById(R.id.capture_scan_line);
        inactivityTimer = new InactivityTimer(this);
        initAnimation();
        mPreviewView.setScanCallback(resultCallback);
        // Shared by the torch button and dispatch, which turns the light off after every scan.
        this.cameraManager = mPreviewView.mCameraManager;

        mModel = new PersonalModel();
        mBillModel = new BillModel();

        // When the activity is opened with a data string, that string is URL-decoded and handled
        // at once without scanning; for example, "%2F" becomes "/" and "+" becomes a space.
        mResult = getIntent().getDataString();
        if (mResult != null && !mResult.equals("")) {
            ToastUtil.getInstance().showToastOnButtom(this, "正在处理...");
            dispatch(URLDecoder.decode(mResult));
        }
    }

    private TranslateAnimation animation;

    /**
     * 动画效果
     **/
    private void initAnimation() {
        // Moves the scan line from one parent height above its laid-out place down to that place.
        // Each pass takes 3500 ms, and a repeat count of -1 makes it loop forever, starting again
        // from the top each time.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(3500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        mScanLine.startAnimation(animation);
    }

    /**
     * 初始化view
     **/
    private void initView() {
        findViewById(R.id.title_left_btn).setOnClickListener(v -> finish());
        ivLightControl = (ImageView) findViewById(R.id.mo_scanner_light);
        tvLightStatus = (TextView) findViewById(R.id.light_status_tv);
        ivLightControl.setOnClickListener(v -> {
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
    }

    private String mResult;

    /**
     * The code is kept in mResult because the callbacks in checkNotPaidBill read it later, after
     * the bill request returns. The torch is switched off and its state reset before the checks
     * start.
     */
    private void dispatch(String result) {
        mResult = result;
        L.d("二维码扫描",result);
        flag = false;
        cameraManager.offLight();
        ivLightControl.setImageResource(R.mipmap.close_light);
        checkNotPaidBill();
    }

    /**
     * Skips the toast while the activity is finishing, so no dialog is attached to a window that
     * is closing.
     */
    private void showToastOnCenter(String msg, DialogInterface.OnDismissListener onDismissListener) {
        if (!ZBarScanActivity.this.isFinishing()) {
            ToastUtil.getInstance().showToastOnCenter(ZBarScanActivity.this, msg, onDismissListener);
        }
    }

    private ZBarScanActivity getActivity() {
        return ZBarScanActivity.this;
    }

    /**
     * Reads the cached LoginBean under key "user" from the "user" store. It returns null both when
     * nothing is stored and when reading throws, and it updates mIsLogin to match.
     */
    public LoginBean getUserInfo() {
        try {
            mUser = DBUtil.getInstance().open("user", getActivity()).getObject
                    ("user", LoginBean.class);
            mIsLogin = mUser != null;
            return mUser;
        } catch (Exception e) {
            mIsLogin = false;
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Before any scanned code is resolved, the user's first unpaid bill is fetched; only when
     * there is none, the request fails, or the response is null or has a non-zero code does the
     * flow go on to checkResult. A success with code 0 and null items is treated as having none.
     */
    public void checkNotPaidBill() {
        ProgressSubscriber<BillListBean> s = new ProgressSubscriber<BillListBean>(this);
        s.setOnSuccessListener(o -> {
            BillListBean billListBean = o;
            if (billListBean != null) {
                if (billListBean.getCode() == 0) {
                    if (billListBean.getData().getItems() != null) {
                        if (billListBean.getData().getItems().size() > 0) {
                            // Only the first returned item is shown, even when the list holds
                            // more.
                            itemsBean = billListBean
                                    .getData().getItems().get(0);
                            // Copies the list item's fields into a BillItemBean, which is the form
                            // stored in the local bill store and shown in the pay dialog.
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
                            checkResult(mResult);
                        }
                    } else {
                        checkResult(mResult);
                    }
                } else {
                    checkResult(mResult);
                }
            } else {
                checkResult(mResult);
            }
        });
        s.setOnNetExceptionListener(() -> checkResult(mResult));
        s.setOnApiExceptionListener(e -> checkResult(mResult));
        // The bill request is sent only when a stored user exists. Otherwise the login prompt
        // appears and the scanned code is not resolved.
        if (getUserInfo() != null) {
            mBillModel.getNotPaidBill(s, "0", "1", "10");
        } else {
            showLogin();
        }
    }

    /**
     * 判断扫码结果
     */
    private void checkResult(String result) {
        // A server error or network error shows a centred toast, and scanning restarts when the
        // toast is dismissed. A success hands the response to handleQrResultFromAPI.
        ProgressSubscriber<NQRCodeBean> s = new
                ProgressSubscriber<NQRCodeBean>(getActivity())
                .setOnSuccessListener(o -> {
                    NQRCodeBean qrCodeBean = o;
                    handleQrResultFromAPI(qrCodeBean);
                }).setOnApiExceptionListener(e -> showToastOnCenter(e.getMessage(), dialog -> startScanUnKnowPermission()))
                .setOnNetExceptionListener(() -> showToastOnCenter("网络错误", dialog -> startScanUnKnowPermission()));
        // The login check here repeats the one in checkNotPaidBill, because this method also runs
        // from that method's failure paths.
        if (getUserInfo() != null) {
            mModel.getQRCodeResult(s, result);
        } else {
            showLogin();
        }
    }

    /**
     * Code 0 passes the pile's status, ids, sort and station name to ScanSuccessActivity and
     * closes this screen. Code 200231 shows the login prompt. Any other code shows the server
     * message and restarts scanning when it is dismissed.
     */
    public void handleQrResultFromAPI(NQRCodeBean qrCodeBean) {
        if (qrCodeBean.getCode() == 0) {
            Intent i = new Intent(this, ScanSuccessActivity.class);
            i.putExtra("status", qrCodeBean.getData().getData().getStatus());
            i.putExtra("Pile_id", String.valueOf(qrCodeBean.getData().getData().getPile_id()));
            i.putExtra("station_id", String.valueOf(qrCodeBean.getData().getData().getStation_id()));
            i.putExtra("sort", String.valueOf(qrCodeBean.getData().getData().getSort()));
            i.putExtra("station_name", String.valueOf(qrCodeBean.getData().getData().getStation_name()));
            startActivity(i);
            finish();
        } else if (qrCodeBean.getCode() == 200231) {
            showLogin();
        } else {
            showToastOnCenter(qrCodeBean.getMsg(), dialog -> startScanUnKnowPermission());
        }
    }

    /**
     * Confirming opens LoginActivity with boolean extra "is" set to false, without restarting the
     * camera here. Cancelling restarts scanning.
     */
    private void showLogin() {

        new CustomDialog.Builder(getActivity()).setOnBtnClickListener(isConfirm -> {
            if (isConfirm) {
                Intent i = new Intent(getActivity(), LoginActivity.class);
                Bundle b = new Bundle();
                b.putBoolean("is", false);
                i.putExtras(b);
                startActivity(i);
            } else {
                this.startScanUnKnowPermission();
            }
        }).showCloseButton(false)
                .setMessage("请先登录")
                .setConfirmText("登录")
                .setCancelText("取消")
                .setIsShowCancelBtn(true)
                .setDialogType(CustomDialog.DialogType.INFO)
                .build()
                .show();
    }

    /**
     * @param billBean 账单信息
     */
    public void showPayDialog(final BillItemBean billBean) {
        // Sets the kept list item's status to 0. It then stores the copied bill in the "bill"
        // store keyed by its order id; a failure to store is only logged, and the dialog still
        // shows.
        itemsBean.setStatus(0);
        try {
            DBUtil.getInstance().open("bill", getActivity()).put(billBean.getOrder_id(), billBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());

        // The dialog has no cancel button. The close button restarts scanning, and confirming
        // opens the bill detail.
        builder.setIsShowCancelBtn(false)
                .setConfirmText("立即支付")
                .setDialogType(CustomDialog.DialogType.INFO)
                .setMessage("请支付上次订单")
                .showCloseButton(true)
                .setOnCloseClickListener(this::startScanUnKnowPermission)
                .setOnBtnClickListener(isConfirm -> {
                    toBillDetail(billBean.getOrder_id());
                }).build().show();
    }

    /**
     * This screen is not finished here, so returning from the bill detail runs onResume, which
     * starts scanning again.
     */
    public void toBillDetail(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        Intent intent = new Intent(this, BillDetailActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // When the beep has finished playing, rewind to queue up another one.
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * The player is built at most once, because of the null check, and only while beeping is
     * allowed. If loading the raw sound throws an IOException, the player is dropped, and
     * playBeepSoundAndVibrate then skips the sound.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Play the beep on the music stream.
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
     * Vibration does not depend on ringer mode, since onResume always sets vibrate to true.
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
     * Camera scanning restarts on every resume. Beeping is allowed only in normal ringer mode, so
     * silent or vibrate mode turns it off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        inactivityTimer.onResume();
        startScanUnKnowPermission();
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // A player created on an earlier resume is kept, and the playBeep check in
        // playBeepSoundAndVibrate silences it instead.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    /**
     * The preview is stopped before super.onPause, so the camera is released whenever the screen
     * leaves the foreground.
     */
    @Override
    public void onPause() {
        stopScan();
        inactivityTimer.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * The camera permission is requested first. When granted, the preview starts; when denied, the
     * library's settings dialog is shown.
     */
    private void startScanUnKnowPermission() {
        AndPermission.with(this).permission(Manifest.permission.CAMERA).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                startScanWithPermission();
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                AndPermission.defaultSettingDialog(ZBarScanActivity.this).show();
            }
        }).start();
    }

    private void startScanWithPermission() {
        // When the preview cannot start, a dialog that cannot be cancelled is shown, and its only
        // button closes the screen.
        if (!mPreviewView.start()) {
            new AlertDialog.Builder(this).setTitle(R.string.camera_failure).setMessage(R.string.camera_hint).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
        }
    }

    private void stopScan() {
        mPreviewView.stop();
    }
}
