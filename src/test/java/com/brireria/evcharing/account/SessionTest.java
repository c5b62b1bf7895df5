/*
 * Checks the ways a login ends or is found missing. These are the log-out row in Settings, a
 * screen's own login check, a session the server rejects, and the 503 branch of the shared request
 * subscriber. Each of the last three ends in the same prompt, whose login button starts the login
 * screen.
 */
package com.brireria.evcharing.account;

import static com.brireria.evcharing.account.LoginTest.binding;
import static com.brireria.evcharing.account.PhoneCityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.ActivitySettingBinding;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyCityApplactionActivity;
import com.brireria.evcharing.ui.personal.ResetCarNNumberActivity;
import com.brireria.evcharing.ui.setting.SettingActivity;
import com.brireria.evcharing.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SessionTest extends AppTest {

    /** Settings' "log out": the stored member goes and the map home opens. */
    @Test
    public void logOut() throws Exception {
        login("13900000051", "x");
        SettingActivity s = PhoneCityTest.settingsClick(R.id.out);
        Views.clickInDialog("确定");
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(s));
        // Logging out clears the stored member.
        assertNull(LoginTest.user());
        ActivitySettingBinding b = binding(Robolectric.buildActivity(SettingActivity.class).setup().get());
        // A new Settings hides the log-out row when nobody is logged in.
        assertEquals(View.GONE, b.out.getVisibility());
    }

    /** The "please log in" prompts: a screen's login check, the server's not-logged-in code, and 503. */
    @Test
    public void loginPrompts() throws Exception {
        ModifyCityApplactionActivity a = Robolectric.buildActivity(ModifyCityApplactionActivity.class).setup().get();
        // With no stored member the check fails and raises the login prompt.
        assertFalse(a.checkLogin());
        Views.clickInDialog("登录");
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Because the default here is true, this passes only if the screen put false in the is
        // extra.
        assertFalse(login.getBooleanExtra("is", true));

        // the drawer's "my car" with a session the server no longer knows
        login("13900000052", "x");
        // An unknown session makes the plate screen's first request come back as not logged in.
        PreferenceUtil.commitString("session", "expired");
        ResetCarNNumberActivity p = Robolectric.buildActivity(ResetCarNNumberActivity.class, new Intent()
                .putExtra("type", "2").putExtra("order_type", "1").putExtra("order_id", "0")).setup().get();
        waitUntil(() -> Views.dialogs().contains("请先登录"));
        Views.clickInDialog("登录");
        assertEquals(LoginActivity.class.getName(), next(p));

        // nothing in the tree raises ApiException yet, so the 503 branch is driven directly
        new ProgressSubscriber<>(p).onError(new ApiException("请先登录", 503));
        // The 503 handling also clears the stored member.
        assertNull(LoginTest.user());
        Views.clickInDialog("登录");
        assertEquals(LoginActivity.class.getName(), next(p));
    }
}
