/*
 * Robolectric tests of charging: scanning a pile's QR code with either scanner, lowering a parking
 * lock, starting, watching and stopping a charge, reaching the bill, and the ways a scan is
 * refused. device() gives each test a back camera, the camera permission and paused Choreographer
 * frames, and await then advances the main looper 16 ms per poll so animations and the messages
 * behind them progress. member prepares a logged-in account with a company, a plate and a paid 100
 * yuan recharge. frame draws a QR code into an NV21 preview frame, which the shadow camera
 * delivers to the scanner. The tests also call the server directly through post, both to set up
 * state and to check the app's effect.
 */
package com.brireria.evcharing.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.charge.ChargeDetailsActivity;
import com.brireria.evcharing.ui.charge.ScanSuccessActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.RechargeActivity;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.zbar.CameraPreview;
import com.brireria.evcharing.zbar.ZBarScanActivity;
import com.brireria.evcharing.zxing.CaptureActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class ChargeTest extends AppTest {
    /**
     * Scanned text is this prefix followed by a pile id, e.g. PILE_CODE + "HZ0101".
     */
    private static final String PILE_CODE = "www.charging.example/scans/result.html?data=";

    @Before
    public void device() {
        // Camera id 0 is registered as back-facing so the scanners have a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Granting CAMERA up front lets the scanners pass their runtime permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The charging screen animates without end, which keeps an idle looper busy for ever; with
        // the frames paused they run only as await moves the clock on.
        ShadowChoreographer.setPaused(true);
    }

    /** waitUntil, moving the clock on by a frame each round so that frames and the messages queued behind them run. */
    private static void await(BooleanSupplier condition) {
        waitUntil(() -> {
            // 16 ms is about one frame at 60 Hz, so each poll lets one paused frame and its queued
            // messages run.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Logs a member in with a resident city, a plate and 100 yuan paid into the wallet. */
    private static void member(String phone) throws Exception {
        login(phone, "123456");
        // company_id_to 1 gives the member the resident city the scanners require.
        post("customer/v1/change_company_apply/create", "company_id_to", "1");
        post("customer/v1/member/update_info", "plate_num", "浙A12345");
        // Money is in cents: 10000 is 100 yuan, shown later as "100.00元" on the pile screen and
        // "余额： 100.0" while charging.
        String recharge = data(post("customer/v1/recharge/create", "money", "10000")).get("recharge_id").getAsString();
        // Marking the recharge paid puts the money in the wallet; until then the balance would not
        // count it.
        server.paid(recharge, 1);
    }

    private static JsonObject data(String reply) {
        // Replies are JSON whose payload sits in the top-level "data" object; a reply that is not
        // such an object throws.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    /** An NV21 camera frame that shows the QR code of text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 holds a full-size luma plane and then interleaved chroma at a quarter resolution,
        // so 640x480 needs 640*480*3/2 = 460800 bytes; 128 everywhere makes the chroma neutral
        // grey.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        // The code takes three quarters of the shorter side, e.g. 480 gives 360 pixels.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // Centring it in 640x480 gives left = (640-360)/2 = 140 and top = (480-360)/2 = 60.
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inside = x >= left && x < left + side && y >= top && y < top + side;
                // Only the luma plane is written: dark modules become 0 and every other pixel,
                // border included, becomes 255 (white).
                nv21[y * width + x] = inside && code.get(x - left, y - top) ? 0 : (byte) 255;
            }
        }
        return nv21;
    }

    /** Shows the scanner's camera a frame with the code. */
    private static void showCode(ZBarScanActivity scan, String text) throws Exception {
        CameraPreview preview = scan.findViewById(R.id.capture_preview);
        Camera camera = preview.mCameraManager.getCamera();
        // The frame is sized from the scanner's own preview size so its luma layout matches what
        // the decoder expects.
        shadowOf(camera).invokePreviewCallback(frame(text, preview.mCameraManager.getPreviewWidth(),
                preview.mCameraManager.getPreviewHeight()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Shows the code to a new scanner. */
    private static ZBarScanActivity scan(String code) throws Exception {
        ZBarScanActivity scan = Robolectric.buildActivity(ZBarScanActivity.class).setup().get();
        showCode(scan, code);
        return scan;
    }

    /** The screen the scanner opens. */
    private static Intent opened(ZBarScanActivity scan) {
        // peek leaves the intent in place for get to consume, so a later check sees only what
        // starts afterwards.
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        return shadowOf(scan).getNextStartedActivity();
    }

    @Test
    public void scanPileThenStartCharging() throws Exception {
        member("13900090001");
        ZBarScanActivity scan = scan(PILE_CODE + "HZ0101");
        Intent next = opened(scan);
        assertEquals(ScanSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The scanner finishes once it has opened the pile screen.
        assertTrue(scan.isFinishing());

        // Left within the two seconds the unlock result is held back: no result on the closed screen
        ScanSuccessActivity left = Robolectric.buildActivity(ScanSuccessActivity.class, next).setup().get();
        await(() -> left.findViewById(R.id.start_lock).getVisibility() == View.VISIBLE);
        left.findViewById(R.id.start_lock).performClick();
        left.finish();
        // The wait runs 2.5 seconds from here, past the 2 second hold with half a second to spare.
        long shown = System.currentTimeMillis();
        await(() -> System.currentTimeMillis() > shown + 2500);
        // The success dialog must not appear for a screen that was already finished.
        assertFalse(Views.dialogs().contains("开锁成功"));

        ScanSuccessActivity pile = Robolectric.buildActivity(ScanSuccessActivity.class, next).setup().get();
        // The balance text comes from the member's 10000-cent recharge, and the lock button must
        // be shown before it is tapped.
        await(() -> text(pile, R.id.blance).equals("100.00元") && pile.findViewById(R.id.start_lock).getVisibility() == View.VISIBLE);
        assertTrue(Views.texts(pile.findViewById(R.id.title)).contains("西湖文化广场充电站1号桩"));
        assertEquals("充电桩已连接", text(pile, R.id.status_tv));
        // This pile has a parking lock: lower it first
        pile.findViewById(R.id.start_lock).performClick();
        await(() -> Views.dialogs().contains("开锁成功"));
        // After the unlock, the first parking lock of station 1 reports status 1.
        assertEquals(1, data(post("station/v1/parking_lock/parking_lock_list", "station_id", "1", "sort", "1"))
                .getAsJsonArray("list").get(0).getAsJsonObject().get("status").getAsInt());

        pile.findViewById(R.id.start_charging).performClick();
        await(() -> shadowOf(pile).peekNextStartedActivity() != null);
        Intent charging = shadowOf(pile).getNextStartedActivity();
        assertEquals(ChargeDetailsActivity.class.getName(), charging.getComponent().getClassName());
        // Of the member's orders with status 0, the first is the one just started; its id must
        // match the one passed to the charging screen.
        JsonObject order = data(post("order/v1/order/order_list", "status", "0", "deleted", "1"))
                .getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(order.get("order_id").getAsString(), charging.getStringExtra("order_id"));
        assertEquals("HZ0101", charging.getStringExtra("pile_id"));
        // Finishing the charge on the server frees pile HZ0101 for the other tests.
        post("order/v1/charging/finish_charging", "order_id", charging.getStringExtra("order_id"));
    }

    @Test
    public void watchAndStopChargingLeadsToTheBill() throws Exception {
        member("13900090002");
        // The charge is started on the server directly, and the charging screen is built with the
        // extras the pile screen would pass.
        JsonObject start = data(post("order/v1/charging/start_charging", "pile_id", "HZ0101"));
        String orderId = start.get("order_id").getAsString();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChargeDetailsActivity.class);
        i.putExtra("type", 1);
        i.putExtra("id", start.get("id").getAsString());
        i.putExtra("order_id", orderId);
        i.putExtra("pile_id", "HZ0101");
        ChargeDetailsActivity charging = Robolectric.buildActivity(ChargeDetailsActivity.class, i).setup().get();
        // 20 is the battery percent the screen first shows for a new charge.
        await(() -> text(charging, R.id.residual_electricity).equals("20"));

        // 600 seconds on the server clock should show as "10" in charging_time, i.e. 600 / 60.
        server.advance(600);
        // Ten seconds on the main looper give any timed refresh of the screen a chance to fire.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        await(() -> text(charging, R.id.charging_time).equals("10"));
        JsonObject status = data(post("order/v1/charging/get_charging_status", "order_id", orderId));
        // Battery and remaining time must match what the server reports for the same order.
        assertEquals(status.get("battery_percent").getAsString(), text(charging, R.id.residual_electricity));
        assertEquals(status.get("time_remaining").getAsString(), text(charging, R.id.remaining_time));
        assertEquals("余额： 100.0", text(charging, R.id.balance));
        assertEquals("浙A12345", text(charging, R.id.car_number));

        // A Samsung phone gets the ZXing scanner for the next car
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "samsung");
        // Tapping add-car with BRAND set to "samsung" must open CaptureActivity rather than the
        // ZBar scanner.
        charging.findViewById(R.id.add_car).performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(charging).getNextStartedActivity().getComponent().getClassName());

        charging.findViewById(R.id.stop_charging).performClick();
        // The confirmation quotes the battery percent the server reported.
        await(() -> Views.dialogs().contains("当前电量" + status.get("battery_percent").getAsString() + "% ，确定要结束充电？"));
        Views.clickInDialog("结束充电");
        await(() -> shadowOf(charging).peekNextStartedActivity() != null);
        Intent bill = shadowOf(charging).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), bill.getComponent().getClassName());
        // The bill screen receives the order id under the extra "id".
        assertEquals(orderId, bill.getStringExtra("id"));

        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, bill).setup().get();
        await(() -> text(detail, R.id.total_money).startsWith("总计"));
        JsonObject order = data(post("order/v1/order/order_detail", "order_id", orderId)).getAsJsonObject("order_info");
        // Amounts are cents: 1250 gives "总计 ¥12.5" and 1200 gives "总计 ¥12.0", since a float always
        // prints a decimal.
        assertEquals("总计 ¥" + order.get("total_money").getAsInt() / 100f, text(detail, R.id.total_money));
        // "#0.##" drops trailing zeros, so 1200 cents shows "12" and 1250 shows "12.5".
        assertEquals(new DecimalFormat("#0.##").format(order.get("out_of_pocket").getAsInt() / 100f), text(detail, R.id.total_fee));
    }

    @Test
    public void zxingScannerDecodesAFrameAndSendsAnEmptyWalletToRecharge() throws Exception {
        // This member gets a company but no recharge, so the wallet is empty.
        login("13900090003", "123456");
        post("customer/v1/change_company_apply/create", "company_id_to", "1");
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The system reports the preview surface; the scanner then opens the camera and decodes its frames
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.mo_scanner_preview_view)).getHolder());
        // The ZXing CameraManager singleton keeps the ZBar camera manager in a private field named
        // device, read here to reach the open camera.
        com.brireria.evcharing.zbar.CameraManager device = ReflectionHelpers.getField(
                com.brireria.evcharing.zxing.camera.CameraManager.get(), "device");
        shadowOf(device.getCamera()).invokePreviewCallback(frame(PILE_CODE + "HZ0103", device.getPreviewWidth(), device.getPreviewHeight()));
        // With an empty wallet the scan of HZ0103 ends in the insufficient-balance dialog.
        await(() -> Views.dialogs().contains("余额不足，请充值"));
        Views.clickInDialog("立即充值");
        // "立即充值" opens RechargeActivity.
        assertEquals(RechargeActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanErrors() throws Exception {
        // Not logged in: the scanner asks to log in first
        scan(PILE_CODE + "HZ0103");
        await(() -> Views.dialogs().contains("请先登录"));
        Views.clickInDialog("登录");
        // The login screen is started through the application, not the scanner, so the intent is
        // read from the application's shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // A pile taken by another member's charge, then one that is offline
        member("13900090004");
        post("order/v1/charging/start_charging", "pile_id", "HZ0301");
        // The first member's phone and session are saved because the next member() call overwrites
        // both.
        String otherPhone = PreferenceUtil.getString("phone", ""), otherSession = PreferenceUtil.getString("session", "");
        member("13900090005");
        Intent busy = opened(scan(PILE_CODE + "HZ0301"));
        // The scanner passes the pile state as the status extra, which is 3 for this busy pile.
        assertEquals(3, busy.getIntExtra("status", 0));
        ScanSuccessActivity taken = Robolectric.buildActivity(ScanSuccessActivity.class, busy).setup().get();
        assertEquals("设备状态异常", text(taken, R.id.status_tv));
        taken.findViewById(R.id.start_charging).performClick();
        await(() -> Views.dialogs().contains("该电桩正在使用中"));

        ScanSuccessActivity offline = Robolectric.buildActivity(ScanSuccessActivity.class, opened(scan(PILE_CODE + "HZ0104"))).setup().get();
        assertEquals("设备状态异常", text(offline, R.id.status_tv));
        offline.findViewById(R.id.start_charging).performClick();
        // An offline pile answers the start tap on the bottom status line instead of with a
        // dialog.
        await(() -> text(offline, R.id.status_tv_bottom).equals("非常抱歉！"));

        // An unpaid order: the scanner asks to pay it first
        String orderId = data(post("order/v1/charging/start_charging", "pile_id", "HZ0101")).get("order_id").getAsString();
        // 120 seconds on the server clock give the order some charging time before it ends.
        server.advance(120);
        post("order/v1/charging/finish_charging", "order_id", orderId);
        // Scanning any pile now asks for the last order to be paid first.
        scan(PILE_CODE + "HZ0103");
        await(() -> Views.dialogs().contains("请支付上次订单"));
        Views.clickInDialog("立即支付");
        Intent bill = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(orderId, bill.getStringExtra("id"));

        // The other member ends the charge that took the pile
        PreferenceUtil.commitString("phone", otherPhone);
        PreferenceUtil.commitString("session", otherSession);
        // With the first member's credentials restored, finish_charging runs as that member and
        // frees HZ0301.
        post("order/v1/charging/finish_charging", "pile_id", "HZ0301");
    }
}
