package com.brireria.evcharing.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.personal.WalletActivity;
import com.brireria.evcharing.util.PreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Shared helpers for the wallet tests, plus tests of the wallet screen itself.
 */
public class WalletTest extends AppTest {

    /** A logged-in member living in Hangzhou (city 1), as the drawer requires before the wallet. */
    static void member(String phone) throws Exception {
        login(phone, "123456");
        // Asks the server to move the member to company 1, which the wallet shows as Hangzhou.
        post("customer/v1/change_company_apply/create", "company_id_to", "1");
    }

    /** Creates a recharge on the server and reports it paid, as the payment provider would. */
    static String paidRecharge(String... fields) throws Exception {
        // fields are key/value pairs for the create request; the recharge id is returned so
        // callers can refer to it.
        String id = new JSONObject(post("customer/v1/recharge/create", fields)).getJSONObject("data").getString("recharge_id");
        server.paid(id, 1);
        return id;
    }

    /** Builds the screen that from started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each call returns the
        // activity started after the previous one.
        Intent i = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** Opens the wallet and then the screen behind its entry with view id. */
    static <T extends Activity> T fromWallet(int id) throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(id).performClick();
        return next(wallet);
    }

    /** The data binding of a screen built on BaseActivity. */
    @SuppressWarnings("unchecked")
    static <T> T binding(Activity a) throws Exception {
        // Reads the private field binding of BaseActivity by reflection; renaming that field
        // breaks every test that uses this.
        Field f = BaseActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (T) f.get(a);
    }

    /** The member's unpaid recharge, as the server lists it. */
    static String unpaidRecharge() throws Exception {
        // Takes the first unpaid entry, so this assumes the member has exactly one unpaid
        // recharge.
        return new JSONObject(post("customer/v1/recharge/info", "status", "0")).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getString("recharge_id");
    }

    @Test
    public void walletShowsBalanceFromServer() throws Exception {
        member("13900110001");
        // 10000 fen with package 1 gives 110.00: 100.00 paid plus 10.00 gift.
        paidRecharge("money", "10000", "package_id", "1");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        waitUntil(() -> balance.getText().toString().equals("110.00"));
        assertEquals("100.00元", ((TextView) wallet.findViewById(R.id.money)).getText().toString());
        assertEquals("10.00元", ((TextView) wallet.findViewById(R.id.gift_money)).getText().toString());
        assertEquals("(杭州)", ((TextView) wallet.findViewById(R.id.giftmoney_city)).getText().toString());
    }

    @Test
    public void expiredSessionAsksToLogIn() throws Exception {
        member("13900110002");
        // Replaces the stored session with one the server does not accept, so the balance request
        // fails and the balance stays at 0.00.
        PreferenceUtil.commitString("session", "expired");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitUntil(() -> Views.dialogs().contains("请先登录"));
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
    }
}
