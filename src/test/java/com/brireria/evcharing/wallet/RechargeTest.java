/*
 * Tests the recharge screen opened from the wallet. open waits until the three packages and the
 * 0.00 balance have loaded. BCPay's test switch decides whether a payment succeeds, and the
 * after-method turns it off again. One test buys the second package and expects the balance to
 * include its gift. The other walks the amount checks, a cancelled payment that still leaves an
 * unpaid order, a missing WeChat app, and a user with no city.
 */
package com.brireria.evcharing.wallet;

import static com.brireria.evcharing.wallet.WalletTest.binding;
import static com.brireria.evcharing.wallet.WalletTest.fromWallet;
import static com.brireria.evcharing.wallet.WalletTest.member;
import static com.brireria.evcharing.wallet.WalletTest.unpaidRecharge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.databinding.ActivityRechargeBinding;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.ui.personal.RechargeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.beecloud.BCPay;

public class RechargeTest extends AppTest {

    @After
    public void unpaid() {
        // Runs after each test, including a failing one, so a paid switch set in one test never
        // carries into the next.
        BCPay.setPaidForTest(false);
    }

    /** The recharge screen as the wallet's recharge button opens it, once packages and balance are in. */
    private static RechargeActivity open() throws Exception {
        RechargeActivity a = fromWallet(R.id.btn_recharge);
        ActivityRechargeBinding b = binding(a);
        // Both loads are waited for: the grid has its three packages and the balance shows 0.00.
        waitUntil(() -> b.myGridView.getCount() == 3 && b.tvBalance.getText().toString().equals("0.00"));
        return a;
    }

    @Test
    public void rechargeWithPackageRaisesBalance() throws Exception {
        member("13900110101");
        RechargeActivity a = open();
        ActivityRechargeBinding b = binding(a);
        // The grid's adapter builds tile 1, the second package, and the click goes through the
        // grid at position 1 with id 1, the way a tap would.
        View tile = b.myGridView.getAdapter().getView(1, null, b.myGridView);
        b.myGridView.performItemClick(tile, 1, 1);
        BCPay.setPaidForTest(true);
        b.btnRecharge.performClick();
        waitUntil(() -> Views.dialogWith("充值成功") != null);
        // The order is marked paid on the server before the success dialog is dismissed.
        server.paid(unpaidRecharge(), 1);
        ShadowDialog.getLatestDialog().dismiss();
        // The second package is 200 plus a 20 gift, so the balance reaches 220.00 with that split
        // shown below.
        waitUntil(() -> b.tvBalance.getText().toString().equals("220.00"));
        assertEquals("200.00元", b.money.getText().toString());
        assertEquals("20.00元", b.giftMoney.getText().toString());
    }

    @Test
    public void customAmountEmptyUnpaidNoWechatAndNoCity() throws Exception {
        member("13900110102");
        RechargeActivity a = open();
        ActivityRechargeBinding b = binding(a);
        // The amount field is focused while still empty, and the press is refused as not above 0
        // without any waiting.
        b.edMoney.requestFocus();
        b.btnRecharge.performClick();
        assertNotNull(Views.dialogWith("充值金额必须大于0"));
        // more fen than an int holds
        ShadowDialog.getLatestDialog().dismiss();
        // Eleven digits of yuan is 9,999,999,999,900 fen, far past the int maximum of
        // 2,147,483,647, and this amount gets the same prompt.
        b.edMoney.setText("99999999999");
        b.btnRecharge.performClick();
        assertNotNull(Views.dialogWith("充值金额必须大于0"));
        b.edMoney.setText("50");
        b.btnRecharge.performClick();
        // The test switch is off here, so the payment is reported as cancelled by the user.
        waitUntil(() -> Views.dialogWith("用户取消支付") != null);
        // The order is created anyway: 50 is stored as 5000 fen with status 0, unpaid.
        JSONObject order = new JSONObject(post("customer/v1/recharge/info", "status", "0")).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        assertEquals(5000, order.getInt("money"));
        assertEquals(0, order.getInt("status"));
        // Switching to WeChat leads to the prompt that WeChat is not installed.
        b.radioWepay.performClick();
        b.btnRecharge.performClick();
        waitUntil(() -> Views.dialogWith("未安装微信，请先安装后支付") != null);

        // A user who only logs in has no city, so the recharge press opens the city screen.
        login("13900110103", "123456");
        RechargeActivity noCity = open();
        ((ActivityRechargeBinding) binding(noCity)).btnRecharge.performClick();
        waitUntil(() -> shadowOf(noCity).peekNextStartedActivity() != null);
        assertEquals(ModifyCityActivity.class.getName(), shadowOf(noCity).getNextStartedActivity().getComponent().getClassName());
    }
}
