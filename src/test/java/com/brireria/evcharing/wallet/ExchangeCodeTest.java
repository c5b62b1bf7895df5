/*
 * Tests redeeming a code typed on the exchange screen opened from the wallet. redeem types the
 * code into the bound field and presses the redeem button. Most answers arrive later, so checks
 * wait for the screen to finish, for a dialog, or for a started activity. The second test runs an
 * empty code, an unknown one, a valid code for a user with no city, and a code already used by
 * another member, all on the same screen.
 */
package com.brireria.evcharing.wallet;

import static com.brireria.evcharing.wallet.RechargeListTest.list;
import static com.brireria.evcharing.wallet.RechargeListTest.row;
import static com.brireria.evcharing.wallet.RechargeListTest.text;
import static com.brireria.evcharing.wallet.WalletTest.binding;
import static com.brireria.evcharing.wallet.WalletTest.fromWallet;
import static com.brireria.evcharing.wallet.WalletTest.member;
import static com.brireria.evcharing.wallet.WalletTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.databinding.ExchangeCardAcivityBinding;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.ui.personal.RechargeListActivity;
import com.brireria.evcharing.ui.setting.ExchangePrepaidCardActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;

public class ExchangeCodeTest extends AppTest {

    private static void redeem(ExchangePrepaidCardActivity a, String code) throws Exception {
        ExchangeCardAcivityBinding b = binding(a);
        b.code.setText(code);
        b.recharge.performClick();
    }

    @Test
    public void typedCardCodeAddsGiftMoneyToHistory() throws Exception {
        member("13900110301");
        ExchangePrepaidCardActivity a = fromWallet(R.id.change_code);
        redeem(a, "EV50RECHARGE");
        waitUntil(a::isFinishing);
        // next returns the activity the finished screen started, which is the recharge history
        // here.
        RechargeListActivity history = next(a);
        RecyclerView list = list(history.findViewById(R.id.recharge_list));
        // The history fills after the screen is built, so the count is waited for instead of read
        // once.
        waitUntil(() -> ((RecyclerArrayAdapter) list.getAdapter()).getCount() == 1);
        // The redeemed code shows as a single 50 row, marked as a gift from a redemption code.
        assertEquals("50", text(row(list, 0), R.id.money));
        assertEquals("兑换码赠送", text(row(list, 0), R.id.tv_payment));
    }

    @Test
    public void emptyUnknownNoCityAndUsedCodes() throws Exception {
        // This user only logs in, without the member setup the other test uses, so the valid code
        // below leads to the city screen instead of a credit.
        login("13900110302", "123456");
        ExchangePrepaidCardActivity a = fromWallet(R.id.change_code);
        redeem(a, "");
        // The empty code is refused on the screen itself, so its prompt is there without any
        // waiting.
        assertNotNull(Views.dialogWith("兑换码不能为空"));
        redeem(a, "NOSUCHCODE");
        waitUntil(() -> Views.dialogWith("兑换码不存在") != null);
        redeem(a, "EV10RECHARGE");
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ModifyCityActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A second member redeems the same code directly through the server, so the next attempt
        // on the still-open screen finds it already used.
        member("13900110303");
        post("customer/v1/member/cd_key", "code", "EV10RECHARGE");
        redeem(a, "EV10RECHARGE");
        waitUntil(() -> Views.dialogWith("兑换码已使用") != null);
    }
}
