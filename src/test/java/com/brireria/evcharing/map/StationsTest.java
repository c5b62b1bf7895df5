/*
 * Robolectric tests drive the station list, keyword search, station detail and route screens
 * through the MapTestBase helpers. Each test sets up a member and usually a stored location, then
 * starts an activity with the extras its caller would pass. It waits for the list adapter to fill,
 * then checks the shown text and the Intent of the next activity started. The helpers list and
 * rows read a RecyclerView's adapter by view id, so waits can be written as conditions on row
 * counts.
 */
package com.brireria.evcharing.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.ui.charge.ScanSuccessActivity;
import com.brireria.evcharing.ui.claculate.RouteDriverActivity;
import com.brireria.evcharing.ui.lock.ElectricPlieActivity;
import com.brireria.evcharing.ui.lock.MyLockActivity;
import com.brireria.evcharing.ui.mainPage.SearchActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class StationsTest extends MapTestBase {

    /**
     * Yields null until the activity sets an adapter; the adapter object is returned as is, so a
     * test can detect a replaced adapter by identity.
     */
    private static RecyclerView.Adapter<?> list(android.app.Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    private static int rows(android.app.Activity a, int id) {
        // Answers -1 rather than 0 when no adapter is set, so a "> 0" wait covers both an unset
        // adapter and an empty one.
        return list(a, id) == null ? -1 : list(a, id).getItemCount();
    }

    /** The screen as the drawer's "找站" opens it. */
    private static ElectricPlieActivity stationsByCity() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ElectricPlieActivity.class);
        i.putExtra("type", "0");
        i.putExtra("code", 1);
        ElectricPlieActivity a = start(ElectricPlieActivity.class, i);
        // Blocks until the first stations are bound, so callers can assert on row counts at once.
        waitUntil(() -> rows(a, R.id.billList) > 0);
        return a;
    }

    @Test
    public void stationsOfTheCityThenOfAPickedCity() throws Exception {
        member("13900008101", 1);
        // Distances such as "111m" below are computed from the location this stores.
        locationStoredByMapHome();
        ElectricPlieActivity a = stationsByCity();
        assertEquals("杭州", text(a, R.id.title_right_text));
        assertEquals(3, rows(a, R.id.billList));
        assertEquals("西湖文化广场充电站", text(a, R.id.electric_name));
        assertEquals("111m", text(a, R.id.distance));

        a.findViewById(R.id.checkcity).performClick();
        // The city picker is a PopupWindow, so it is reached through the application shadow's
        // latest popup rather than the activity's views.
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitUntil(() -> withText(cities.getContentView(), "上海市") != null);
        ((View) withText(cities.getContentView(), "上海市").getParent()).performClick();
        // Waits on the first station's name, because the list keeps its old rows until the new
        // city's stations arrive.
        waitUntil(() -> "人民广场地下充电站".equals(text(a, R.id.electric_name)));
        assertEquals("上海", text(a, R.id.title_right_text));
        assertEquals(1, rows(a, R.id.billList));
        // A pull to refresh reloads the picked city
        Object before = list(a, R.id.billList);
        a.onRefresh();
        // Compares adapter identity, so this only passes if onRefresh installs a new adapter; an
        // in-place update would never end the wait.
        waitUntil(() -> list(a, R.id.billList) != before);
        assertEquals(1, rows(a, R.id.billList));
        assertEquals("人民广场地下充电站", text(a, R.id.electric_name));

        // findViewById returns the first match in the tree, so this clicks the first station row.
        a.findViewById(R.id.electic_item).performClick();
        Intent detail = next(a);
        assertEquals(MyLockActivity.class.getName(), detail.getComponent().getClassName());
        // The station id travels as a String extra, "4" for the picked city's station.
        assertEquals("4", detail.getStringExtra("parkinglocks"));
        a.findViewById(R.id.title).performClick();
        assertEquals(SearchActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void searchByKeyword() throws Exception {
        member("13900008102", 1);
        locationStoredByMapHome();
        SearchActivity s = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        EditText key = s.findViewById(R.id.title_search_et);
        InputMethodManager keyboard = s.getSystemService(InputMethodManager.class);
        // The keyboard is shown before typing, so the later check proves the search does not hide
        // it.
        keyboard.showSoftInput(key, 0);
        key.setText("钱江");
        // Waits for both the count and a bound row, since the adapter can report one item before
        // its view exists.
        waitUntil(() -> rows(s, R.id.target_list) == 1 && s.findViewById(R.id.electric_name) != null);
        // the keyboard stays up for the next characters
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertEquals("钱江新城市民中心充电站", text(s, R.id.electric_name));
        assertEquals("5.53km", text(s, R.id.distance));
        s.findViewById(R.id.electic_item).performClick();
        Intent detail = next(s);
        assertEquals(MyLockActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("parkinglocks"));

        key.setText("没有这个站");
        // A keyword with no match swaps the list for the nodata view instead of showing an empty
        // list.
        waitUntil(() -> s.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.findViewById(R.id.target_list).getVisibility());
    }

    private static MyLockActivity stationDetail(String stationId, String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyLockActivity.class);
        i.putExtra("parkinglocks", stationId);
        i.putExtra("type", type);
        MyLockActivity a = start(MyLockActivity.class, i);
        waitUntil(() -> rows(a, R.id.billList) > 0);
        return a;
    }

    @Test
    public void stationDetailUnlocksTheParkingLockThenGoesToCharge() throws Exception {
        member("13900008103", 1);
        recharge(10000);
        locationStoredByMapHome();
        // As the station sheet's lock button opens it
        MyLockActivity a = stationDetail("1", "0");
        assertEquals(4, rows(a, R.id.billList));
        assertEquals("西湖文化广场充电站", text(a, R.id.electric_name));
        assertEquals("111m", text(a, R.id.distance));
        assertEquals("00:00-24:00", text(a, R.id.tv_time));
        assertEquals("1.40", text(a, R.id.tv_profit));
        // The final price is filled in after the detail rows, so it is awaited rather than
        // asserted at once.
        waitUntil(() -> "1.40".equals(text(a, R.id.finalprice)));

        withText(a, "开地锁").performClick();
        waitUntil(() -> dialogWith("正在开锁中") != null);
        waitUntil(() -> dialogWith("开锁成功") != null);
        // Advances the main looper's clock so the delayed start of the charge screen runs before
        // next is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent scanned = next(a);
        assertEquals(ScanSuccessActivity.class.getName(), scanned.getComponent().getClassName());
        assertEquals("HZ0101", scanned.getStringExtra("Pile_id"));
        // Default -1 makes a missing status extra fail the check instead of passing as 0.
        assertEquals(1, scanned.getIntExtra("status", -1));
        assertTrue(a.isFinishing());

        // Left within the two seconds the result is held back: no result on the closed screen
        MyLockActivity left = stationDetail("1", "0");
        withText(left, "开地锁").performClick();
        left.finish();
        long shown = System.currentTimeMillis();
        // Waits on the real clock past the hold-back window, then checks that no success dialog
        // appeared after finish.
        waitUntil(() -> System.currentTimeMillis() > shown + 2500);
        assertNull(dialogWith("开锁成功"));

        // A station the server no longer has: a pull to refresh stops spinning
        MyLockActivity gone = start(MyLockActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyLockActivity.class)
                .putExtra("parkinglocks", "99").putExtra("type", "0"));
        SwipeRefreshLayout refresh = gone.findViewById(R.id.refresh);
        refresh.setRefreshing(true);
        gone.onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
    }

    @Test
    public void nearestStationAsksForACityThenForTheUnpaidOrder() throws Exception {
        String phone = "13900008104";
        member(phone, 0);
        // Stored by the map home at 钱江新城市民中心充电站
        PreferenceUtil.commitString("lat", "30.2471");
        PreferenceUtil.commitString("lng", "120.2101");
        // As the drawer's "附近电站" opens it: the server picks the nearest station
        MyLockActivity a = stationDetail("000", "1");
        assertEquals("钱江新城市民中心充电站", text(a, R.id.electric_name));
        withText(a, "去充电").performClick();
        // Before any company change the "去充电" button opens the city picker instead of starting a
        // charge.
        assertEquals(ModifyCityActivity.class.getName(), next(a).getComponent().getClassName());

        // After the company change request and a fresh login with balance and an unpaid order, the
        // same button shows the unpaid order dialog.
        post("customer/v1/change_company_apply/create", "company_id_to", "2");
        relogin(phone);
        recharge(10000);
        unpaidOrder();
        withText(a, "去充电").performClick();
        waitUntil(() -> dialogWith("请支付未支付订单") != null);
    }

    @Test
    public void driveToAStation() throws Exception {
        member("13900008105", 1);
        locationStoredByMapHome();
        located();
        MyLockActivity detail = stationDetail("1", "0");
        detail.findViewById(R.id.distance_item).performClick();
        // startRoute launches the Intent the distance row produced, carrying the station as
        // destination.
        RouteDriverActivity r = startRoute(next(detail));
        assertEquals("终点：西湖文化广场充电站", text(r, R.id.target));
        waitUntil(() -> "距您111m".equals(text(r, R.id.distance)));

        // Removes the stored navi record, so a route screen started without extras has no
        // destination; it shows a dialog and finishes after two seconds of looper time.
        DBUtil.getInstance().open("navi", MApplication.getContext()).del("navi");
        RouteDriverActivity none = start(RouteDriverActivity.class, new Intent(RuntimeEnvironment.getApplication(), RouteDriverActivity.class));
        waitUntil(() -> dialogWith("未找到目的地") != null);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(none.isFinishing());
    }
}
