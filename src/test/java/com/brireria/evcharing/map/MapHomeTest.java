/*
 * End-to-end tests of the map home, built on the MapTestBase helpers `member`, `located` and
 * `startMap`. They cover station markers and the station sheet, the running-charge banner followed
 * by the unpaid-order dialog, the coupon and activity popups, where each drawer row leads, and the
 * redirects for logged-out and cityless users. Asynchronous UI is awaited with `waitUntil`.
 * `drainStarted` discards the intents started during startup, so that `next` returns the one
 * caused by the click under test.
 */
package com.brireria.evcharing.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.MainStationSelectedBinding;
import com.brireria.evcharing.ui.about.AboutActivity;
import com.brireria.evcharing.ui.about.ActiveActivity;
import com.brireria.evcharing.ui.bill.BillActivity;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.bill.BillRulesActivity;
import com.brireria.evcharing.ui.bill.NBillActivity;
import com.brireria.evcharing.ui.charge.ChargeDetailsActivity;
import com.brireria.evcharing.ui.discount.DiscountActivity;
import com.brireria.evcharing.ui.help.HelpActivity;
import com.brireria.evcharing.ui.housekeeper.ChargingHousekeeperActivity;
import com.brireria.evcharing.ui.invoice.AccountInvoiceActivity;
import com.brireria.evcharing.ui.lock.ElectricPlieActivity;
import com.brireria.evcharing.ui.lock.MyLockActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.mainPage.StationSheet;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.ui.personal.RecommendActivity;
import com.brireria.evcharing.ui.personal.ResetCarNNumberActivity;
import com.brireria.evcharing.ui.personal.WalletActivity;
import com.brireria.evcharing.ui.setting.SettingActivity;
import com.brireria.evcharing.util.AppConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class MapHomeTest extends MapTestBase {

    /**
     * The station sheet is a PopupWindow, so this returns the latest popup shown in the app, or
     * null if none has been shown.
     */
    private static PopupWindow sheet() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void nearbyStationsAreMarkedAndTheSheetShowsTheTappedOne() throws Exception {
        // Member in city 1; `located` places the device 111 m from station 1, which makes it the
        // nearest marker.
        member("13900008001", 1);
        located();
        MainActivity main = startMap();
        AMap map = map(main);
        List<Marker> markers = map.getMapScreenMarkers();
        // All four stations, nearest first; titles index the station list
        assertEquals(4, markers.size());
        assertEquals(30.2775, markers.get(0).getPosition().latitude, 1e-9);
        // Marker titles are indexes into the station list, so the nearest marker carries "0".
        assertEquals("0", markers.get(0).getTitle());
        // The third nearest is a type-1 station: a tap on it opens no sheet
        map.performMarkerClick(markers.get(2));
        // Runs any work posted by the tap before checking that no popup appeared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(sheet());

        map.performMarkerClick(markers.get(0));
        // The sheet is shown asynchronously after the tap, so the test waits for a showing
        // StationSheet.
        waitUntil(() -> sheet() instanceof StationSheet && sheet().isShowing());
        MainStationSelectedBinding b = DataBindingUtil.getBinding(sheet().getContentView());
        // The fee is filled in after the station's details load; waiting on "1.40" ensures the
        // other fields below are set too.
        waitUntil(() -> "1.40".contentEquals(b.fee.getText()));
        assertEquals("西湖文化广场充电站", b.stationName.getText().toString());
        // The header count and the pile list's four rows both come from the same station.
        assertEquals("(共4个桩)", b.stationNameSize.getText().toString());
        assertEquals(4, b.stationRecycleview.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.lock.getVisibility());
        // The sheet shows its rows down to the lock and navigation buttons
        Rect shown = new Rect();
        // A true result with the full height means the lock button lies wholly on screen, not
        // clipped by the sheet's height.
        assertTrue(b.lock.getGlobalVisibleRect(shown) && shown.height() == b.lock.getHeight());
        assertTrue(b.navigateBtn.getGlobalVisibleRect(shown) && shown.height() == b.navigateBtn.getHeight());

        b.stationPrice.performClick();
        Intent rules = next(main);
        assertEquals(BillRulesActivity.class.getName(), rules.getComponent().getClassName());
        BillRulesActivity r = start(BillRulesActivity.class, rules);
        // The rules screen drops the trailing zero the sheet shows: 1.40 becomes "1.4元" for both
        // the normal and the rush price.
        assertEquals("1.4元", text(r, R.id.tv_elec_price));
        assertEquals("1.4元", text(r, R.id.tv_rush_elec_price));

        b.lock.performClick();
        Intent lock = next(main);
        assertEquals(MyLockActivity.class.getName(), lock.getComponent().getClassName());
        // The lock screen receives its extras as strings: "1" for parkinglocks and "0" for type.
        assertEquals("1", lock.getStringExtra("parkinglocks"));
        assertEquals("0", lock.getStringExtra("type"));

        b.navigateBtn.performClick();
        // `startRoute` checks the route page and the navigation target handed on from this
        // station.
        startRoute(next(main));
    }

    @Test
    public void bannersShowTheRunningChargeThenTheUnpaidOrder() throws Exception {
        String phone = "13900008002";
        member(phone, 2);
        // Sets a plate number and logs in again so that the stored user carries the plate the
        // banner shows.
        post("customer/v1/member/update_info", "plate_num", "沪A12345");
        relogin(phone);
        recharge(10000);
        located();
        // A first short charge spends the no-threshold coupon, so the second one stays unpaid
        post("order/v1/charging/finish_charging", "order_id", charge());
        // This second charge is left running, which is the state that shows the car_number banner.
        String order = charge();
        MainActivity main = startMap();
        waitUntil(() -> main.findViewById(R.id.car_number).getVisibility() == View.VISIBLE);
        assertEquals("沪A12345", text(main, R.id.palte_number));
        // Discards activities started during startup so that `next` returns the banner tap's
        // intent.
        drainStarted(main);
        main.findViewById(R.id.car_number).performClick();
        Intent details = next(main);
        assertEquals(ChargeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(order, details.getStringExtra("order_id"));
        // SH0402 is the pile `charge` always starts on.
        assertEquals("SH0402", details.getStringExtra("pile_id"));

        // Finishing the running charge leaves it unpaid, so a fresh map home shows the payment
        // dialog instead of the banner.
        post("order/v1/charging/finish_charging", "order_id", order);
        MainActivity again = startMap();
        waitUntil(() -> dialogWith("请支付上次订单") != null);
        assertEquals(View.GONE, again.findViewById(R.id.car_number).getVisibility());
        drainStarted(again);
        withText(dialogWith("请支付上次订单").getWindow().getDecorView(), "立即支付").performClick();
        Intent bill = next(again);
        assertEquals(BillDetailActivity.class.getName(), bill.getComponent().getClassName());
        // The bill detail screen takes the order under the extra "id", unlike "order_id" on the
        // charge details screen.
        assertEquals(order, bill.getStringExtra("id"));
    }

    @Test
    public void adAndCouponPopups() throws Exception {
        member("13900008003", 1);
        located();
        // Set by a successful registration: the new member's coupons pop up on the map home
        AppConstants.isLoginDialog = true;
        MainActivity main = startMap();
        // The gift dialog is awaited first; the two coupon texts are then expected in a dialog
        // already showing.
        waitUntil(() -> dialogWith("新用户礼包") != null);
        assertNotNull(dialogWith("新用户专享券"));
        assertNotNull(dialogWith("满任意金额可用"));
        drainStarted(main);
        dialogWith("新用户礼包").findViewById(R.id.layout).performClick();
        assertEquals(DiscountActivity.class.getName(), next(main).getComponent().getClassName());

        // The city's activity: its picture, and a tap opens its page
        waitUntil(() -> dialogWith("新用户礼包") == null && adImage() != null);
        adImage().performClick();
        Intent page = next(main);
        assertEquals(ActiveActivity.class.getName(), page.getComponent().getClassName());
        // The activity page URL is built from the test server's base URL.
        assertEquals(server.url() + "activity/1.html", page.getStringExtra("url"));
    }

    /**
     * Returns the image of the first showing dialog that has `iv_active_img`, or null if none
     * does.
     */
    private static View adImage() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.iv_active_img) != null) return d.findViewById(R.id.iv_active_img);
        }
        return null;
    }

    @Test
    public void drawerOpensEachScreen() throws Exception {
        member("13900008004", 1);
        located();
        MainActivity main = startMap();
        // Waits for the activity popup so that startup has settled before its started intents are
        // drained.
        waitUntil(() -> adImage() != null);
        drainStarted(main);
        // Each row pairs a drawer label with the screen it must open; two labels lead to
        // ResetCarNNumberActivity.
        Object[][] rows = {{"钱包", WalletActivity.class}, {"我的订单", NBillActivity.class}, {"历史账单", BillActivity.class},
                {"发票", AccountInvoiceActivity.class}, {"优惠券", DiscountActivity.class}, {"我的车辆", ResetCarNNumberActivity.class},
                {"充电管家", ChargingHousekeeperActivity.class}, {"推荐有奖", RecommendActivity.class}, {"帮助", HelpActivity.class},
                {"关于", AboutActivity.class}, {"设置", SettingActivity.class}, {"找站", ElectricPlieActivity.class},
                {"附近电站", MyLockActivity.class}, {"录入车牌，享受停车优惠", ResetCarNNumberActivity.class}};
        for (Object[] row : rows) {
            clickRow(main, (String) row[0]);
            // The label is the failure message, so a wrong target names the row.
            assertEquals((String) row[0], ((Class<?>) row[1]).getName(), next(main).getComponent().getClassName());
        }
    }

    private static void clickRow(MainActivity main, String label) {
        // Some labels have no click listener of their own; for those the click goes to their
        // parent row.
        View v = withText(main, label);
        (v.hasOnClickListeners() ? v : (View) v.getParent()).performClick();
    }

    @Test
    public void loggedOutUsersAreAskedToLogInAndCitylessOnesToChooseACity() throws Exception {
        // No `member` call here, so the user is logged out.
        located();
        MainActivity out = startMap();
        drainStarted(out);
        clickRow(out, "钱包");
        // Wallet needs a login, while help opens directly; scan-to-charge asks for a login in a
        // dialog instead of starting a screen.
        assertEquals(LoginActivity.class.getName(), next(out).getComponent().getClassName());
        clickRow(out, "帮助");
        assertEquals(HelpActivity.class.getName(), next(out).getComponent().getClassName());
        clickRow(out, "扫码充电");
        waitUntil(() -> dialogWith("请先登录") != null);

        // City id 0 skips the company change in `member`, so the user is logged in with no city.
        member("13900008005", 0);
        MainActivity cityless = startMap();
        waitUntil(() -> adImage() != null);
        drainStarted(cityless);
        clickRow(cityless, "找站");
        // Both finding a station and the activity image send a cityless member to choose a city
        // first.
        assertEquals(ModifyCityActivity.class.getName(), next(cityless).getComponent().getClassName());
        adImage().performClick();
        assertEquals(ModifyCityActivity.class.getName(), next(cityless).getComponent().getClassName());
    }
}
