/*
 * Drives the bill screens against the test server: the order lists and their tabs, an order's
 * detail with its plate and parking coupon, paying by wallet, Alipay or WeChat Pay, and the price
 * rules page. order sets up a member with a city and money and runs a one-hour charge on the
 * server's clock, so every bill figure is known in advance. The view helpers search view trees for
 * an exact text, either from a screen or from the most recent shown dialog that holds it. next
 * checks which screen an activity queued and then builds it. The payment SDK's paid flag is
 * static, so the test that sets it resets it in a finally block.
 */
package com.brireria.evcharing.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.json.ElectricPriceOfCity;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.ui.bill.BillActivity;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.bill.BillRulesActivity;
import com.brireria.evcharing.ui.bill.CharingedFragment;
import com.brireria.evcharing.ui.bill.NBillActivity;
import com.brireria.evcharing.ui.bill.ParkingCouponActivity;
import com.brireria.evcharing.ui.bill.PaymentActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ResetCarNNumberActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.beecloud.BCPay;

/** Order lists, order detail, parking coupon, paying an order and the bill rules page. */
public class OrdersTest extends AppTest {

    private static JsonObject data(String json) {
        // Server replies wrap their payload in a data object. This returns that object and throws
        // if the reply or its data is not a JSON object.
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Logs a new member in with a resident city and money in the wallet (100 yuan paid in, or only
     * the gift of a cd-key), and has the server run an hour's charge on the pile; returns the
     * order id, the charge stopped unless told otherwise.
     */
    private static String order(String phone, String pile, boolean stop, String cdKey) throws Exception {
        login(phone, "123456");
        // The member applies for company 1 on the server, and the same company id is stored
        // locally.
        post("customer/v1/change_company_apply/create", "company_id_to", "1");
        PreferenceUtil.commitInt("company_id", 1);
        // Either a cd-key credits the wallet with gift money, or a recharge of 10000 (100 yuan,
        // counted in cents) is created and the test server marks it paid.
        if (cdKey != null) post("customer/v1/member/cd_key", "code", cdKey);
        else server.paid(data(post("customer/v1/recharge/create", "money", "10000")).get("recharge_id").getAsString(), 1);
        String id = data(post("order/v1/charging/start_charging", "pile_id", pile)).get("order_id").getAsString();
        // The server's clock moves on 3600 seconds, one hour, which the bills later show as 60
        // minutes.
        server.advance(3600);
        // When stop is false the charge keeps running, for the charging tab.
        if (stop) post("order/v1/charging/finish_charging", "order_id", id);
        return id;
    }

    /**
     * Lets a lambda call post without handling the checked exception; a failed request still fails
     * the test, as an AssertionError.
     */
    private static String postQuiet(String path, String... fields) {
        try {
            return post(path, fields);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The view under root showing exactly this text, or null. */
    private static View text(View root, String text) {
        // Depth first, parent before children, returning the first match in that order; only
        // exactly equal text counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The latest dialog shown that holds this text, or null. */
    private static Dialog dialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first, so a later dialog wins over an older one with the same text.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (text(shown.get(i).getWindow().getDecorView(), text) != null) return shown.get(i);
        }
        return null;
    }

    private static View dialogText(String text) {
        Dialog d = dialog(text);
        // Looks the text up again inside that dialog to return the view itself.
        return d == null ? null : text(d.getWindow().getDecorView(), text);
    }

    /** Waits for a dialog to show this text and clicks it. */
    private static void clickDialog(String text) {
        waitUntil(() -> dialogText(text) != null);
        // Searched again after the wait, since the wait only shows that the view exists.
        dialogText(text).performClick();
    }

    private static String shown(Activity a, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test if a different screen was queued, before trying to build it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void orderListShowsTheBillAndItsPayButton() throws Exception {
        // 7 kWh at 1.40 yuan, less the 2 yuan coupon without a threshold
        String id = order("13900001001", "HZ0103", true, null);
        BillActivity a = Robolectric.buildActivity(BillActivity.class).setup().get();
        // The list loads asynchronously, so the row only exists once the reply has been bound.
        waitUntil(() -> a.findViewById(R.id.item_bill_fee) != null);
        // 7 × 1.40 = 9.80, and less the 2-yuan coupon that gives the 7.80 shown.
        assertEquals("7.80", shown(a, R.id.item_bill_fee));
        assertEquals("西湖文化广场充电站3号桩", shown(a, R.id.item_name));
        a.findViewById(R.id.item_bill_pay).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the order id in its id extra.
        assertEquals(id, pay.getStringExtra("id"));
    }

    /** The order rows shown in a list screen's view, once its footer says there are no more. */
    private static int rowsAfterTheLastPage(View screen) {
        waitUntil(() -> text(screen, "没有更多了") != null);
        View list = screen.findViewById(R.id.bill_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Each row is counted once, by its item_name view.
        return count(list, R.id.item_name);
    }

    private static int count(View root, int id) {
        // The root counts too. isShown also needs every ancestor to be visible, so hidden rows are
        // left out.
        int n = root.getId() == id && root.isShown() ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += count(((ViewGroup) root).getChildAt(i), id);
        }
        return n;
    }

    @Test
    public void paidOrdersStayListedPastTheLastPageAndOpenTheirDetail() throws Exception {
        // The first order comes from order and is paid at once. The same member then charges on a
        // second pile and pays for that too.
        post("customer/v1/recharge/pay_order", "order_id", order("13900001009", "HZ0103", true, null));
        String second = data(post("order/v1/charging/start_charging", "pile_id", "HZ0301")).get("order_id").getAsString();
        server.advance(3600);
        post("order/v1/charging/finish_charging", "order_id", second);
        post("customer/v1/recharge/pay_order", "order_id", second);
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        assertEquals(2, rowsAfterTheLastPage(bills.getWindow().getDecorView()));
        ((View) bills.findViewById(R.id.item_name).getParent().getParent()).performClick();
        // Clicking a row, reached as the grandparent of its item_name view, opens the order's
        // detail.
        assertEquals(BillDetailActivity.class.getName(), shadowOf(bills).getNextStartedActivity().getComponent().getClassName());

        NBillActivity tabs = Robolectric.buildActivity(NBillActivity.class).setup().get();
        View finished = null;
        // The finished-orders tab is found among the activity's fragments, and its view is counted
        // the same way.
        for (android.support.v4.app.Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof CharingedFragment) finished = f.getView();
        }
        assertEquals(2, rowsAfterTheLastPage(finished));
    }

    @Test
    public void chargingTabStopsTheChargeAndOpensTheBill() throws Exception {
        // 30 kWh at 1.20 yuan
        String id = order("13900001002", "HZ0301", false, null);
        NBillActivity a = Robolectric.buildActivity(NBillActivity.class).setup().get();
        waitUntil(() -> a.findViewById(R.id.stop_charging) != null);
        // 30 × 1.20 = 36, shown without decimals.
        assertEquals("36", shown(a, R.id.moeny));
        a.findViewById(R.id.stop_charging).performClick();
        // Stopping asks twice: first the end-charging choice, then a confirmation.
        clickDialog("结束充电");
        clickDialog("确定");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    @Test
    public void orderDetailShowsTheBillChangesItsPlateAndShowsTheParkingCoupon() throws Exception {
        String id = order("13900001003", "HZ0103", true, null);
        // the member enters a plate after the charge; the order has none yet
        post("customer/v1/member/update_info", "plate_num", "浙A12345");
        // The locally stored member gets the same plate, so the stored copy agrees with the
        // server.
        LoginBean user = DBUtil.getInstance().open("user", MApplication.getContext()).getObject("user", LoginBean.class);
        user.getData().setPlate_num("浙A12345");
        DBUtil.getInstance().open("user", MApplication.getContext()).put("user", user);
        Intent intent = new Intent().putExtra("id", id);
        ActivityController<BillDetailActivity> c = Robolectric.buildActivity(BillDetailActivity.class, intent).setup();
        BillDetailActivity a = c.get();
        // Fee 7.8 after the 2.0 discount and a total of 9.8 before it. The one-hour charge shows
        // as 60 minutes and 7 kWh.
        waitUntil(() -> shown(a, R.id.total_fee).equals("7.8"));
        assertEquals("总计 ¥9.8", shown(a, R.id.total_money));
        assertEquals("2.0", shown(a, R.id.discount));
        assertEquals("60", shown(a, R.id.gf_time));
        assertEquals("7", shown(a, R.id.gf_degree));
        // The order was made before the plate existed, so it shows no plate.
        assertNotNull(text(a.getWindow().getDecorView(), "暂无车牌"));

        a.findViewById(R.id.car_number_item).performClick();
        ResetCarNNumberActivity plate = next(a, ResetCarNNumberActivity.class);
        // Confirming the plate screen gives the order the member's plate, and the server's order
        // detail is polled until it shows it.
        plate.findViewById(R.id.confirm).performClick();
        waitUntil(() -> data(postQuiet("order/v1/order/order_detail", "order_id", id))
                .getAsJsonObject("order_info").get("plate_num").getAsString().equals("浙A12345"));
        // Pausing and resuming the detail makes it show the order again, now with the plate.
        c.pause().resume();
        waitUntil(() -> text(a.getWindow().getDecorView(), "浙A12345") != null);

        // the station gives parking coupons: "查看" opens the coupon with the order's data
        assertEquals("停车券", shown(a, R.id.send));
        a.findViewById(R.id.look).performClick();
        ParkingCouponActivity coupon = next(a, ParkingCouponActivity.class);
        assertEquals("西湖文化广场充电站3号桩", shown(coupon, R.id.electic_number));
        assertEquals("浙A12345", shown(coupon, R.id.plate_number));
        // 60 minutes again, from the one-hour charge.
        assertEquals("60分钟", shown(coupon, R.id.electic_time));
    }

    @Test
    public void walletPaysTheOrder() throws Exception {
        String id = order("13900001004", "HZ0103", true, null);
        // as the stopped charge leaves the member: on the order's detail
        BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitUntil(() -> shown(bill, R.id.total_fee).equals("7.8"));
        text(bill.getWindow().getDecorView(), "去支付").performClick();
        PaymentActivity a = next(bill, PaymentActivity.class);
        CheckBox wallet = a.findViewById(R.id.wallet_pay_check);
        // The wallet gets checked by default once the balance has loaded, since 100 yuan covers
        // 7.8.
        waitUntil(wallet::isChecked);
        assertEquals("钱包支付(余额：100元)", shown(a, R.id.tv_wallet_pay));
        assertEquals("7.8", shown(a, R.id.total_fee));
        text(a.getWindow().getDecorView(), "确认支付").performClick();
        waitUntil(a::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The balance is in cents: 10000 − 780 = 9220 after paying 7.80.
        assertEquals(10000 - 780, data(post("customer/v2/member/info")).get("totalMoney").getAsInt());
        // Status 1 is what the order shows after payment.
        assertEquals(1, data(post("order/v1/order/order_detail", "order_id", id)).getAsJsonObject("order_info").get("status").getAsInt());
        // paid, the detail shows the parking coupon sent
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitUntil(() -> shown(detail, R.id.send).equals("发放成功"));
    }

    @Test
    public void alipayAndWechatPayWithoutEnoughCashInTheWallet() throws Exception {
        // a wallet of only gift money: the cash balance can't cover the bill
        order("13900001005", "HZ0103", true, "EV30GIFT");
        BillActivity list = Robolectric.buildActivity(BillActivity.class).setup().get();
        waitUntil(() -> list.findViewById(R.id.item_bill_pay) != null);
        list.findViewById(R.id.item_bill_pay).performClick();
        PaymentActivity a = next(list, PaymentActivity.class);
        CheckBox wallet = a.findViewById(R.id.wallet_pay_check);
        CheckBox alipay = a.findViewById(R.id.alipay_check);
        waitUntil(alipay::isChecked);
        // A wallet that can't cover the bill is disabled and left unchecked, and Alipay is
        // selected instead.
        assertTrue(!wallet.isEnabled() && !wallet.isChecked());

        // no payment channel here: Alipay answers not paid
        text(a.getWindow().getDecorView(), "确认支付").performClick();
        waitUntil(() -> dialogText("用户取消支付") != null);
        // The failed payment leaves the screen open.
        assertTrue(!a.isFinishing());

        ((View) text(a.getWindow().getDecorView(), "微信支付").getParent()).performClick();
        // The WeChat row is picked by clicking the parent of its label, which also unchecks
        // Alipay.
        assertTrue(((CheckBox) a.findViewById(R.id.wepay_check)).isChecked() && !alipay.isChecked());
        // The SDK's test flag makes the payment report success. The finally block resets it, so
        // later tests are back to unpaid.
        BCPay.setPaidForTest(true);
        try {
            text(a.getWindow().getDecorView(), "确认支付").performClick();
            waitUntil(() -> dialogText("支付成功") != null);
        } finally {
            BCPay.setPaidForTest(false);
        }
        dialog("支付成功").dismiss();
        // Dismissing the success dialog closes the screen.
        waitUntil(a::isFinishing);
    }

    @Test
    public void billRulesShowTheStationPrice() throws Exception {
        // The station's prices come from the server and reach the page as the data extra.
        ElectricPriceOfCity price = new Gson().fromJson(post("system/v1/discount/info", "station_id", "1"), ElectricPriceOfCity.class);
        Intent intent = new Intent().putExtra("data", price.getData());
        BillRulesActivity a = Robolectric.buildActivity(BillRulesActivity.class, intent).setup().get();
        assertEquals("1.4元", shown(a, R.id.tv_elec_price));
        // With one price all day, the page shows a single peak period covering 0:00–24:00 at 1.4
        // yuan.
        assertEquals("高峰时段（0:00-24:00）", shown(a, R.id.tv_rush));
        assertEquals("1.4元", shown(a, R.id.tv_rush_elec_price));
    }

    @Test
    public void listsShowEmptyWithoutOrdersAndAskForLoginWithoutAMember() throws Exception {
        // A new member with no orders, so both list screens show their empty views.
        login("13900001006", "123456");
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        waitUntil(() -> bills.findViewById(R.id.bill_empty).getVisibility() == View.VISIBLE);
        NBillActivity tabs = Robolectric.buildActivity(NBillActivity.class).setup().get();
        waitUntil(() -> tabs.findViewById(R.id.charing_bill_empty).getVisibility() == View.VISIBLE);

        // Removing the stored member logs out locally, so the list asks for a login.
        DBUtil.getInstance().open("user", MApplication.getContext()).del("user");
        BillActivity out = Robolectric.buildActivity(BillActivity.class).setup().get();
        clickDialog("登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderDetailWithoutAnOrderOrWithAnotherMembersOrder() throws Exception {
        String id = order("13900001007", "HZ0103", true, null);
        // A second member is now logged in, and the first member's order is not found for them.
        login("13900001008", "123456");
        Robolectric.buildActivity(BillDetailActivity.class, new Intent().putExtra("id", id)).setup();
        waitUntil(() -> dialogText("订单不存在") != null);
        // Without an id the detail shows an error dialog, and dismissing it closes the screen.
        BillDetailActivity none = Robolectric.buildActivity(BillDetailActivity.class).setup().get();
        waitUntil(() -> dialog("出错了") != null);
        dialog("出错了").dismiss();
        waitUntil(none::isFinishing);
    }
}
