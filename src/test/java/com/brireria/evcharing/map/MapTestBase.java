package com.brireria.evcharing.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.json.LocationBean;
import com.brireria.evcharing.ui.claculate.RouteDriverActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.AppConstants;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.json.personal.LoginBean;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Members, the location setting and view look-ups shared by the map and station tests. */
public abstract class MapTestBase extends AppTest {
    /** Near 西湖文化广场充电站 (station 1 of data.json), 111 m from it. */
    static final double LAT = 30.2780, LNG = 120.1650;

    /**
     * The test location and the popup flag are static, so they are reset to keep them out of later
     * tests.
     */
    @After
    public void clearLocation() {
        AMapLocationClient.clearTestLocation();
        AppConstants.isLoginDialog = false;
    }

    /** A logged-in member; with a city id, the member has that resident city (company). */
    static void member(String phone, int cityId) throws Exception {
        login(phone, "pass123");
        // A city id of 0 or less leaves the member without a city. After the apply, a fresh login
        // brings the new company id into local storage.
        if (cityId > 0) {
            post("customer/v1/change_company_apply/create", "company_id_to", String.valueOf(cityId));
            relogin(phone);
        }
    }

    /** Logs the member in again (to pick up server-side changes), stored as LoginContract stores it. */
    static void relogin(String phone) throws Exception {
        // Uses the password that login above gave this member.
        LoginBean user = new Gson().fromJson(post("customer/v1/member/login", "phone", phone, "password", "pass123"), LoginBean.class);
        DBUtil.getInstance().open("user", MApplication.getContext()).put("user", user);
        PreferenceUtil.commitString("session", user.getData().getSession());
        PreferenceUtil.commitInt("company_id", user.getData().getCompany_id());
    }

    /** Tops up the member's wallet by a recharge the payment stand-in reports paid. */
    static void recharge(int cents) throws Exception {
        String id = data(post("customer/v1/recharge/create", "money", String.valueOf(cents))).get("recharge_id").getAsString();
        server.paid(id, 0);
    }

    /** Charges a second or more at SH0402 and returns the order id (the charge still runs). */
    static String charge() throws Exception {
        String order = data(post("order/v1/charging/start_charging", "pile_id", "SH0402")).get("order_id").getAsString();
        // Sleeps over one second so the order has at least a second of charging to bill.
        Thread.sleep(1100);
        return order;
    }

    /** A finished order left unpaid: a first short charge spends the no-threshold coupon, the second is due. */
    static String unpaidOrder() throws Exception {
        // The first charge uses up the no-threshold coupon, which leaves the second one to pay.
        post("order/v1/charging/finish_charging", "order_id", charge());
        String order = charge();
        post("order/v1/charging/finish_charging", "order_id", order);
        return order;
    }

    static com.google.gson.JsonObject data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    /** The device is at LAT/LNG in 杭州市 and the map home's permissions were granted. */
    static void located() {
        // The city code must go with 杭州市; the stations near LAT/LNG are in that city.
        AMapLocationClient.setTestLocation(LAT, LNG, "杭州市", "330100");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** What the map home stores on its first fix, which the station screens read. */
    static void locationStoredByMapHome() throws Exception {
        PreferenceUtil.commitString("lat", String.valueOf(LAT));
        PreferenceUtil.commitString("lng", String.valueOf(LNG));
        PreferenceUtil.commitString("city", "杭州市");
        LocationBean l = new LocationBean();
        l.lat = LAT;
        l.lng = LNG;
        DBUtil.getInstance().open("user", MApplication.getContext()).put("latlng", l);
    }

    /** Starts the map home and waits for its station markers. */
    static MainActivity startMap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The markers appear only after the stations load, which happens asynchronously.
        waitUntil(() -> !map(main).getMapScreenMarkers().isEmpty());
        return main;
    }

    static AMap map(MainActivity main) {
        return ((MapView) main.findViewById(R.id.map)).getMap();
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Opens the route page to 西湖文化广场充电站 and presses its start button, which hands the
     * station's name and position (as data.json has them) to the navigation page.
     */
    static RouteDriverActivity startRoute(Intent route) {
        assertEquals(RouteDriverActivity.class.getName(), route.getComponent().getClassName());
        RouteDriverActivity r = start(RouteDriverActivity.class, route);
        assertEquals("西湖文化广场充电站", text(r, R.id.name));
        r.findViewById(R.id.start).performClick();
        Poi end = AmapNaviPage.getInstance().getParams().getEnd();
        assertEquals("西湖文化广场充电站", end.getName());
        // The end point must be station 1's coordinates as data.json gives them.
        assertEquals(30.2775, end.getCoordinate().latitude, 1e-9);
        assertEquals(120.164, end.getCoordinate().longitude, 1e-9);
        // Runs pending work so a navigation failure dialog would already be showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogWith("导航启动失败"));
        return r;
    }

    /** The next activity the screen started, after waiting for one. */
    static Intent next(Activity a) {
        // Waits, since some screens start the next one only after a server reply.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void drainStarted(Activity a) {
        // Each call removes one started intent, so the loop leaves the queue empty.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view (depth first) whose text is t. */
    static View withText(View v, String t) {
        // contentEquals compares the characters, so styled text still matches.
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), t);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withText(Activity a, String t) {
        return withText(a.getWindow().getDecorView(), t);
    }

    /** The showing dialog (toasts included) that holds the text, or null. */
    static Dialog dialogWith(String t) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Shown dialogs include those already dismissed, so only those still showing count.
            if (d.isShowing() && withText(d.getWindow().getDecorView(), t) != null) return d;
        }
        return null;
    }
}
