package com.brireria.evcharing.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.personal.RechargeActivity;
import com.brireria.evcharing.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

public class PushTest extends AppTest {

    /**
     * The kind of screen a dialog was made for (its context wraps that activity). Screens of
     * earlier tests stay registered with the local broadcast manager, so the kind is what counts.
     */
    private static Class<?> owner(Dialog dialog) {
        // The cast fails if a dialog's context is not a ContextWrapper.
        return ((ContextWrapper) dialog.getContext()).getBaseContext().getClass();
    }

    @Test
    public void pushedMessageShowsTheMembersNewCouponsOnTheMapHome() throws Exception {
        login("13900001351", "pass");
        // The static flag outlives the test that set it.
        RechargeActivity.isForeground = false; // a recharge screen an earlier test left resumed
        Robolectric.buildActivity(MainActivity.class).setup();
        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(), "coupon", "{\"type\":\"1\"}");
        waitUntil(() -> Views.dialogWith("新用户礼包") != null);
        assertEquals(MainActivity.class, owner(Views.dialogWith("新用户礼包")));
    }

    @Test
    public void pushReachesOnlyTheScreenInFrontAndNeedsItsType() throws Exception {
        login("13900001352", "pass");
        post("customer/v1/change_company_apply/create", "company_id_to", "1");
        PreferenceUtil.commitInt("company_id", 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Paused so that only the recharge screen counts as in front.
        main.pause();
        ActivityController<RechargeActivity> recharge = Robolectric.buildActivity(RechargeActivity.class).setup();

        // An empty payload carries no type.
        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(), "coupon", "");
        // Runs everything posted so that a dialog would already be showing before asserting there
        // is none.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Views.dialogWith("新用户礼包"));

        // the server hands the member's gift message out once: the message without a type asked for nothing
        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(), "coupon", "{\"type\":\"1\"}");
        waitUntil(() -> Views.dialogWith("新用户礼包") != null);
        assertEquals(RechargeActivity.class, owner(Views.dialogWith("新用户礼包")));
        // Paused so later pushes pass this screen by instead of showing on it.
        recharge.pause(); // its receiver stays registered (the screen never unregisters it)
    }
}
