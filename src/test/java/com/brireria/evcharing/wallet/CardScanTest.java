/*
 * Tests scanning a card or coupon QR code from the exchange screen. Before each test a back-facing
 * camera is registered and the camera permission is granted. frame draws a QR code into a preview
 * buffer, and the tests hand that buffer to the camera's preview callback as a captured frame. The
 * scanner that the scan button opens depends on the device brand: the default build gets
 * ExCardScanActivity, and a samsung brand gets CardzxScanActivity, whose camera is reached only
 * after its preview surface is created. A coupon code leads to the coupon list, an unknown code to
 * an error dialog, and a recharge code to the recharge history.
 */
package com.brireria.evcharing.wallet;

import static com.brireria.evcharing.wallet.WalletTest.binding;
import static com.brireria.evcharing.wallet.WalletTest.fromWallet;
import static com.brireria.evcharing.wallet.WalletTest.member;
import static com.brireria.evcharing.wallet.WalletTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.databinding.ExchangeCardAcivityBinding;
import com.brireria.evcharing.ui.discount.DiscountActivity;
import com.brireria.evcharing.ui.personal.RechargeListActivity;
import com.brireria.evcharing.ui.setting.ExchangePrepaidCardActivity;
import com.brireria.evcharing.zbar.CameraPreview;
import com.brireria.evcharing.zxing.CardzxScanActivity;
import com.brireria.evcharing.zxing.ExCardScanActivity;
import com.brireria.evcharing.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class CardScanTest extends AppTest {

    @Before
    public void camera() {
        // Registers a single back-facing camera at index 0 for the scanners to open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** An NV21 preview frame of the camera that shows the QR code of text. */
    static byte[] frame(String text, int w, int h) throws Exception {
        // The code is square, so its side is the shorter preview side; a 640x480 preview gets a
        // 480 by 480 code in the top-left corner.
        int size = Math.min(w, h);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 is a full-size luminance plane followed by a half-size interleaved chroma plane,
        // hence w*h*3/2 bytes; 640x480 gives 460800.
        byte[] f = new byte[w * h * 3 / 2];
        // Every byte starts at 255, white luminance, so everything outside the code reads as a
        // light background.
        Arrays.fill(f, (byte) 255);
        // Dark modules set the luminance byte at row y, column x to 0. The row stride is the full
        // width w, not the code size.
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) if (m.get(x, y)) f[y * w + x] = 0;
        return f;
    }

    /** Opens the screen the card screen's scan button starts. */
    private static Activity scanner(ExchangePrepaidCardActivity card) throws Exception {
        ((ExchangeCardAcivityBinding) binding(card)).scan.performClick();
        return next(card);
    }

    @Test
    public void scannedCouponCodeOpensCoupons() throws Exception {
        member("13900110401");
        ExchangePrepaidCardActivity card = fromWallet(R.id.change_code);
        Activity scan = scanner(card);
        assertEquals(ExCardScanActivity.class, scan.getClass());
        CameraPreview preview = scan.findViewById(R.id.capture_preview);
        // This is the camera the preview's manager opened, so invoking its preview callback
        // reaches whatever callback the scanner set on it.
        Camera camera = preview.mCameraManager.getCamera();
        shadowOf(camera).invokePreviewCallback(frame("EVCOUPON10", preview.mCameraManager.getPreviewWidth(), preview.mCameraManager.getPreviewHeight()));
        waitUntil(scan::isFinishing);
        DiscountActivity coupons = next(scan);
        // The unused tab is read once its spinner is gone; the redeemed coupon shows up as its
        // third row.
        RecyclerView unused = DiscountTest.tab(coupons, 0);
        assertEquals(3, DiscountTest.count(unused));
        assertEquals("兑换优惠券", RechargeListTest.text(RechargeListTest.row(unused, 2), R.id.tv_name));
    }

    @Test
    public void samsungScannerUnknownThenRechargeCode() throws Exception {
        member("13900110402");
        // The brand is set before the card screen is built, so that its scan button picks the
        // other scanner.
        ShadowBuild.setBrand("samsung");
        ExchangePrepaidCardActivity card = fromWallet(R.id.change_code);
        Activity scan = scanner(card);
        assertEquals(CardzxScanActivity.class, scan.getClass());
        // The device creates the preview surface
        SurfaceView surface = scan.findViewById(R.id.mo_scanner_preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Calling surfaceCreated on each registered callback is what a device does when the
        // surface appears, and the camera used below is reached only after this.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        // The zxing CameraManager singleton holds the zbar camera manager in a private field named
        // device, which is read here by reflection to reach its camera and preview size.
        com.brireria.evcharing.zbar.CameraManager device = ReflectionHelpers.getField(CameraManager.get(), "device");
        shadowOf(device.getCamera()).invokePreviewCallback(frame("NOSUCHCARD", device.getPreviewWidth(), device.getPreviewHeight()));
        waitUntil(() -> Views.dialogWith("无效的二维码") != null);
        // The error dialog is dismissed and queued main-thread work is run before the second frame
        // is delivered.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(device.getCamera()).invokePreviewCallback(frame("EV20RECHARGE", device.getPreviewWidth(), device.getPreviewHeight()));
        waitUntil(scan::isFinishing);
        // The recharge code sends the scanner to the recharge history.
        assertEquals(RechargeListActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }
}
