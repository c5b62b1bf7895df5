/*
 * Checks the charging housekeeper's monthly card against the server's own monthly counts.
 * `chargeOnce` sets up a member in company 1 with a paid recharge and one finished session at the
 * first free pile. The first test compares every card field with `order/v1/order/count` for the
 * current month. The second switches to the previous month, which has no charging, and expects
 * plain zeros with the decimal parts hidden. `openFromDrawer` opens the screen from the map home's
 * drawer and returns the last child of `R.id.cards` once loading has added one.
 */
package com.brireria.evcharing.housekeeper;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.housekeeper.ChargingHousekeeperActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.PreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class HousekeeperTest extends AppTest {

    /**
     * Pulls the "data" object out of a JSON reply; a reply that is not a JSON object makes the
     * parse throw.
     */
    private static JsonObject data(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    /** A member with a city and a paid recharge who charged once this month. */
    private void chargeOnce(String phone) throws Exception {
        login(phone, "pass");
        // Asks to move the member to company 1, and also stores company_id 1 locally so the app
        // sees the city without another login.
        post("customer/v1/change_company_apply/create", "company_id_to", "1");
        PreferenceUtil.commitInt("company_id", 1);
        String recharge = data(post("customer/v1/recharge/create", "money", "10000")).get("recharge_id").getAsString();
        // Has the test server mark the recharge paid, so the wallet is funded before any charge
        // starts.
        server.paid(recharge, 0);
        // Tries the piles in turn; a start reply without "code":0 (for example, a busy pile) moves
        // on to the next one.
        for (String pile : new String[]{"HZ0103", "HZ0201", "HZ0301", "SH0401", "SH0402"}) {
            if (post("order/v1/charging/start_charging", "pile_id", pile).contains("\"code\":0")) {
                // Moves the server clock on by 600 before finishing, so the single order has a
                // length to count.
                server.advance(600);
                post("order/v1/charging/finish_charging", "pile_id", pile);
                // Returns after the first successful session, so the month holds exactly one
                // order.
                return;
            }
        }
        // Reached only if all five piles refused to start.
        throw new AssertionError("no free pile");
    }

    /** Opens the charging housekeeper from the map home's drawer; returns the top card once loaded. */
    private static View openFromDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.click(main.getWindow().getDecorView(), "充电管家");
        ChargingHousekeeperActivity keeper = Robolectric.buildActivity(ChargingHousekeeperActivity.class,
                Views.nextStarted(main, ChargingHousekeeperActivity.class)).setup().get();
        ViewGroup cards = keeper.findViewById(R.id.cards);
        // Cards arrive asynchronously; the last child is the one on top of the stack.
        waitUntil(() -> cards.getChildCount() > 0);
        return cards.getChildAt(cards.getChildCount() - 1);
    }

    /**
     * Throws if the id is missing from the card or does not name a TextView.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerShowsThisMonthsChargingAsTheServerCountsIt() throws Exception {
        chargeOnce("13900001321");
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, and there is no zero padding, so March
        // yields the label y + "-3".
        String y = String.valueOf(now.get(Calendar.YEAR)), m = String.valueOf(now.get(Calendar.MONTH) + 1);
        // The server's own counts for the same month are the expected values, so the test follows
        // the server's counting rules.
        JsonObject count = data(post("order/v1/order/count", "year", y, "month", m));

        View cover = openFromDrawer();
        assertEquals(y + "-" + m, text(cover, R.id.data));
        assertEquals(count.get("recharge_cycles").getAsString(), text(cover, R.id.recharge_cycles));
        int degree = count.get("recharge_degree").getAsInt(), money = count.get("recharge_money").getAsInt();
        // Amounts come in hundredths and the card splits them into a whole part and a decimal
        // view; degree 1234 gives "12.34", and 500 gives "5.0".
        assertEquals(String.valueOf(degree / 100f), text(cover, R.id.recharge) + text(cover, R.id.recharge_lite));
        assertEquals(String.valueOf(money / 100f), text(cover, R.id.rechargeMoney) + text(cover, R.id.rechargeMoney_lite));
        // With one charge in the month, the averages equal the totals.
        assertEquals(String.valueOf(degree / 100f), text(cover, R.id.avgDegree) + text(cover, R.id.avgDegree_lite));
        assertEquals(String.valueOf(money / 100f), text(cover, R.id.avgMoney) + text(cover, R.id.avgMoney_lite));
    }

    @Test
    public void earlierMonthWithoutChargingShowsBareZeros() throws Exception {
        login("13900001322", "pass");
        post("customer/v1/change_company_apply/create", "company_id_to", "1");
        PreferenceUtil.commitInt("company_id", 1);
        View first = openFromDrawer();
        // `add` rolls over years, so in January `before` becomes December of the previous year and
        // the label uses that year.
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        int month = before.get(Calendar.MONTH) + 1;
        // The card's parent is the cards container, kept so the top card can be re-read after the
        // month changes.
        ViewGroup cards = (ViewGroup) first.getParent();
        // Taps the month tab labelled like "3月" in the screen's month list.
        Views.click(cards.getRootView().findViewById(R.id.recyclerView), month + "月");
        String label = before.get(Calendar.YEAR) + "-" + month;
        // The card reloads asynchronously, so the test waits until the top card's label shows the
        // earlier month before reading it.
        waitUntil(() -> label.equals(text(cards.getChildAt(cards.getChildCount() - 1), R.id.data)));
        View cover = cards.getChildAt(cards.getChildCount() - 1);
        assertEquals("0", text(cover, R.id.recharge_cycles));
        // Each pair is a whole-part view and its decimal view: a zero amount shows "0" with the
        // decimal view GONE.
        for (int[] v : new int[][]{{R.id.recharge, R.id.recharge_lite}, {R.id.rechargeMoney, R.id.rechargeMoney_lite},
                {R.id.avgDegree, R.id.avgDegree_lite}, {R.id.avgMoney, R.id.avgMoney_lite}}) {
            assertEquals("0", text(cover, v[0]));
            assertEquals(View.GONE, cover.findViewById(v[1]).getVisibility());
        }
    }
}
