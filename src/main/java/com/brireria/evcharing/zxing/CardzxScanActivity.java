package com.brireria.evcharing.zxing;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;

import com.code19.library.L;
import com.google.zxing.Result;
import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.json.charging.CardCouponBean;
import com.brireria.evcharing.json.charging.CardNQRcodeBean;
import com.brireria.evcharing.json.personal.ExchangeCodeBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.discount.DiscountActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.ui.personal.RechargeListActivity;
import com.brireria.evcharing.util.ToastUtil;
import com.brireria.evcharing.zxing.camera.CameraManager;

import java.io.IOException;

/**
 * ZXing scanner for prepaid-card and coupon QR codes, used on the devices that get the ZXing
 * scanner instead of ZBar (Xiaomi on API 17, Samsung). It is the ZXing twin of ExCardScanActivity:
 * the camera, viewfinder and decoding come from CaptureActivity, and only a decoded code takes the
 * card path here: the server resolves it into a recharge code (type 1) or a coupon code (type 2),
 * which is redeemed, and on success the matching list screen opens.
 */
public class CardzxScanActivity extends CaptureActivity {

    private PersonalModel mModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = new PersonalModel();
    }

    /**
     * Every decoded code ends up here instead of the charging path of CaptureActivity.
     */
    @Override
    public void handleDecode(Result obj, Bitmap barcode) {
        // Logs the raw text of every code read.
        L.d("二维码扫描", obj.getText());
        checkResult(obj.getText());
    }

    /**
     * Without a stored user no request is sent and the login dialog is shown instead.
     */
    private void checkResult(String result) {
        // The subscriber is built even when no request follows. On API and network errors the
        // message shows, and scanning resumes when it is dismissed.
        ProgressSubscriber<CardNQRcodeBean> s = new ProgressSubscriber<>(this)
                .setOnSuccessListener(o -> handleQrResultFromAPI((CardNQRcodeBean) o))
                .setOnApiExceptionListener(e -> showToastOnCenter(e.getMessage(), dialog -> reStartScan()))
                .setOnNetExceptionListener(() -> showToastOnCenter("网络错误", dialog -> reStartScan()));
        if (getUserInfo() != null) {
            mModel.getNQRCodeResult(s, result);
        } else {
            showLogin();
        }
    }

    /**
     * Code 0 routes by type: 1 is a recharge code and 2 a coupon code. 200231 asks for login; every
     * other code shows the message and scanning resumes when it is dismissed.
     */
    private void handleQrResultFromAPI(CardNQRcodeBean qrCodeBean) {
        if (qrCodeBean.getCode() == 0) {
            // Code 0 with no data, or with a type other than 1 or 2, does nothing: no screen opens
            // and scanning is not restarted.
            if (qrCodeBean.getData() != null) {
                if (qrCodeBean.getData().getType() == 1) {
                    recharge(qrCodeBean.getData().getData().getCode());
                } else if (qrCodeBean.getData().getType() == 2) {
                    coupon(qrCodeBean.getData().getData().getCode());
                }
            }
        } else if (qrCodeBean.getCode() == 200231) {
            showLogin();
        } else {
            showToastOnCenter(qrCodeBean.getMsg(), dialog -> reStartScan());
        }
    }

    /**
     * Redeems a recharge code and opens the recharge history on success.
     */
    private void recharge(String code) {
        ProgressSubscriber<ExchangeCodeBean> s = new ProgressSubscriber<>(this);
        // Unlike checkResult(), no API or network error listener is set here, so those errors do
        // not restart scanning from this screen.
        s.setOnSuccessListener(o -> {
            ExchangeCodeBean exchangeCodeBean = o;
            if (exchangeCodeBean.getCode() == 0) {
                if (exchangeCodeBean.getData() != null) {
                    startActivity(new Intent(this, RechargeListActivity.class));
                    // The scanner closes only after a redemption that returns data.
                    finish();
                }
            } else if (exchangeCodeBean.getCode() == 200231) {
                showLogin();
            } else if (exchangeCodeBean.getCode() == 200246) {
                // City selection opens over the scanner, and scanning is not resumed.
                showModifyCity();
            } else {
                showToastOnCenter(exchangeCodeBean.getMsg(), dialog -> reStartScan());
            }
        });
        mModel.ExchangeCode(s, code);
    }

    /**
     * Redeems a coupon code and opens the coupon list on success.
     */
    private void coupon(String code) {
        // Same shape as recharge(), with the coupon call and the coupon list.
        ProgressSubscriber<CardCouponBean> s = new ProgressSubscriber<>(this);
        s.setOnSuccessListener(o -> {
            CardCouponBean couponBean = o;
            if (couponBean.getCode() == 0) {
                if (couponBean.getData() != null) {
                    startActivity(new Intent(this, DiscountActivity.class));
                    finish();
                }
            } else if (couponBean.getCode() == 200231) {
                showLogin();
            } else if (couponBean.getCode() == 200246) {
                showModifyCity();
            } else {
                showToastOnCenter(couponBean.getMsg(), dialog -> reStartScan());
            }
        });
        mModel.CouponCode(s, code);
    }

    /**
     * Reopens the camera preview on the scanner's surface, as CaptureActivity does after a dialog.
     */
    private void reStartScan() {
        // The same preview surface that CaptureActivity's layout provides.
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.mo_scanner_preview_view);
        try {
            // Throws when there is no camera. The exception is only printed, and scanning stays
            // stopped.
            CameraManager.get().openDriver(surfaceView.getHolder());
            // Even if the preview never stopped, this asks a new frame for the decoding handler
            // that last requested one. That is what resumes decoding.
            CameraManager.get().startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showToastOnCenter(String msg, DialogInterface.OnDismissListener listener) {
        // Nothing shows once the screen is finishing, so the dismiss listener never runs then.
        if (!isFinishing()) {
            ToastUtil.getInstance().showToastOnCenter(this, msg, listener);
        }
    }

    private void showModifyCity() {
        // The scanner stays open behind the city screen with scanning not resumed.
        startActivity(new Intent(this, ModifyCityActivity.class));
    }

    /**
     * Confirm opens login with "is" = false; cancel resumes scanning.
     */
    private void showLogin() {
        new CustomDialog.Builder(this)
                .setOnBtnClickListener(isConfirm -> {
                    if (isConfirm) {
                        // Confirm opens login without resuming scanning; only cancel resumes it.
                        Intent i = new Intent(this, LoginActivity.class);
                        Bundle b = new Bundle();
                        b.putBoolean("is", false);
                        i.putExtras(b);
                        startActivity(i);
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
                .build()
                .show();
    }
}
