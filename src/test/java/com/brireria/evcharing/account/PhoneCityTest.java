/*
 * Covers the Settings rows for phone and resident city against the test server. It tests moving
 * the account to a new number by a texted code and the refusals on the way, then picking a city
 * directly and a later city change that stays pending. Each test builds Settings or the target
 * screen, works its binding, and checks both the screen and the server's member info. The helpers
 * settingsClick and next are also used by other test classes. next pops the head of an activity's
 * queue of started intents, so each queued intent can be read only once.
 */
package com.brireria.evcharing.account;

import static com.brireria.evcharing.account.LoginTest.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.ActivityChangePhoneBinding;
import com.brireria.evcharing.databinding.ModifyCityActivityBinding;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.personal.ChangePhoneActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.ui.personal.ModifyCityApplactionActivity;
import com.brireria.evcharing.ui.setting.SettingActivity;
import com.brireria.evcharing.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PhoneCityTest extends AppTest {

    /** Opens Settings (as MainActivity leaves its flags) and clicks one of its rows. */
    static SettingActivity settingsClick(int row) {
        PreferenceUtil.commitBoolean("iscommit", false);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(row).performClick();
        // The clicked row's intent stays queued on the returned activity for the caller to read.
        return s;
    }

    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Settings, "reset phone": a code to the new number moves the account there. */
    @Test
    public void changeBoundPhone() throws Exception {
        login("13900000041", "x");
        SettingActivity s = settingsClick(R.id.reset_phone);
        ChangePhoneActivity a = Robolectric.buildActivity(ChangePhoneActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        ActivityChangePhoneBinding b = binding(a);
        b.changePhone.setText("13900000042");
        b.changeSendBtn.performClick();
        waitUntil(() -> Views.dialogs().contains("发送验证码成功"));
        // The code is read for the new number, not the old one.
        b.changePass.setText(server.lastCode("13900000042"));
        b.changeCommit.performClick();
        waitUntil(() -> Views.dialogs().contains("修改成功"));
        assertEquals("13900000042", LoginTest.user().getData().getPhone());
        // The server's member record carries the new phone as well as the local copy.
        assertTrue(post("customer/v2/member/info").contains("\"phone\":\"13900000042\""));
    }

    @Test
    public void changePhoneErrors() throws Exception {
        // Two members exist. The second login leaves 13900000044 as the current member, so
        // 13900000043 is a number already taken.
        login("13900000043", "x");
        login("13900000044", "x");
        ChangePhoneActivity a = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        ActivityChangePhoneBinding b = binding(a);
        b.changeSendBtn.performClick();
        // An empty number is caught on the screen as an inline error.
        assertEquals("手机号不能为空", b.changePhoneErrText.getText().toString());
        b.changePhone.setText("13900000043");
        b.changeSendBtn.performClick();
        waitUntil(() -> Views.dialogs().contains("该手机号已注册"));
        b.changePhone.setText("13900000045");
        b.changeSendBtn.performClick();
        waitUntil(() -> Views.dialogs().contains("发送验证码成功"));
        // A code sure to be wrong: 0000, unless the real code is 0000, then 1111.
        b.changePass.setText(server.lastCode("13900000045").equals("0000") ? "1111" : "0000");
        b.changeCommit.performClick();
        waitUntil(() -> Views.dialogs().contains("验证码错误或已过期"));
        // After all the refusals the member still has the old number.
        assertEquals("13900000044", LoginTest.user().getData().getPhone());
    }

    /** Settings, "reset city" without a pending application: the first city picked applies at once. */
    @Test
    public void chooseResidentCity() throws Exception {
        login("13900000046", "x");
        SettingActivity s = settingsClick(R.id.reset_city);
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        ModifyCityActivity a = Robolectric.buildActivity(ModifyCityActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        ModifyCityActivityBinding b = binding(a);
        // A fresh member has no city yet and sees the placeholder.
        assertEquals("暂无", b.resetCity.getText().toString());
        // The click is repeated until the picker dialog with its confirm button appears, because
        // the first click may come before the city list is there.
        waitUntil(() -> {
            b.resetCity.performClick();
            return Views.dialogs().contains("确定");
        });
        Views.clickInDialog("确定");
        // Confirming without turning the wheel takes the first city, Hangzhou.
        assertEquals("杭州市", b.resetCity.getText().toString());
        b.sure.performClick();
        waitUntil(() -> Views.dialogs().contains("申请成功"));
        // A successful application closes the screen.
        assertTrue(a.isFinishing());
        assertTrue(post("customer/v2/member/info").contains("\"city_name\":\"杭州市\""));
        // back in Settings, the committed application is shown
        assertEquals(ModifyCityApplactionActivity.class.getName(), next(Robolectric.buildActivity(SettingActivity.class).setup().get()));
    }

    /** A later change waits for the operator: Settings then shows the pending application. */
    @Test
    public void changeCityWaitsForApproval() throws Exception {
        login("13900000047", "x");
        // An application already exists and a city is stored, so the change below is a later
        // change.
        post("customer/v1/change_company_apply/create", "company_id_to", "1");
        PreferenceUtil.commitString("city_name", "杭州市");
        ModifyCityActivity a = Robolectric.buildActivity(ModifyCityActivity.class).setup().get();
        ModifyCityActivityBinding b = binding(a);
        // Confirming with no city picked only shows a prompt.
        b.sure.performClick();
        assertTrue(Views.dialogs().contains("请选择修改城市"));
        // a cancelled wheel picks nothing
        Views.dialogWith("请选择修改城市").dismiss();
        waitUntil(() -> {
            b.resetCity.performClick();
            return Views.dialogs().contains("确定");
        });
        // Cancelling the wheel leaves the city unpicked. The looper is idled so the dismissal is
        // handled before the next check.
        Views.clickInDialog("取消");
        shadowOf(Looper.getMainLooper()).idle();
        b.sure.performClick();
        assertTrue(Views.dialogs().contains("请选择修改城市"));
        // The list is loaded by now, so a single click opens the picker.
        b.resetCity.performClick();
        Views.clickInDialog("确定");
        assertEquals("上海市", b.resetCity.getText().toString());
        b.sure.performClick();
        waitUntil(() -> Views.dialogs().contains("申请成功"));
        SettingActivity s = settingsClick(R.id.reset_city);
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        // With an application pending, the city row in Settings opens the application status
        // screen instead of the picker.
        assertEquals(ModifyCityApplactionActivity.class.getName(), next(s));
        Activity pending = Robolectric.buildActivity(ModifyCityApplactionActivity.class).setup().get();
        assertTrue(Views.texts(pending.getWindow().getDecorView()).contains("修改常驻城市申请审核中"));
        // The server keeps Hangzhou while the application waits.
        assertTrue(post("customer/v2/member/info").contains("\"city_name\":\"杭州市\""));
    }
}
