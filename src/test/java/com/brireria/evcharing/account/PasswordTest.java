/*
 * Drives the password screens end to end under Robolectric against the test server. It covers
 * recovering a forgotten password from the login screen, changing it from Settings by a texted
 * code or by the old password, and the refusals each screen gives. Each flow builds one activity,
 * fills its binding and clicks, then builds the next activity by hand from the intent the previous
 * one queued, so the steps must run in that order. The helpers work on Robolectric's per-activity
 * queue of started intents, where getNextStartedActivity pops the head; drain and backHome depend
 * on that. A successful change is confirmed by a server login with the new password.
 */
package com.brireria.evcharing.account;

import static com.brireria.evcharing.account.LoginTest.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.contract.Personal.ModifyPassWdActivity;
import com.brireria.evcharing.databinding.ActivityForgotPassBinding;
import com.brireria.evcharing.databinding.ActivityLoginByPassBinding;
import com.brireria.evcharing.databinding.ActivityModiyPassworBinding;
import com.brireria.evcharing.databinding.ActivityResetPasswdBinding;
import com.brireria.evcharing.databinding.ChangePaawordLayoutBinding;
import com.brireria.evcharing.databinding.ModifyPasswordActivityBinding;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.personal.ChangePasswordActivity;
import com.brireria.evcharing.ui.personal.ForgotPassActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyOldPasswordActivity;
import com.brireria.evcharing.ui.personal.ResetPasswdActivity;
import com.brireria.evcharing.ui.setting.SettingActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.switfpass.pay.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class PasswordTest extends AppTest {

    static boolean serverLogin(String phone, String password) throws Exception {
        // Sends the password as its MD5 hash, as the other login calls here do, and counts the
        // login as good only when the reply carries "code":0.
        return post("customer/v1/member/login", "phone", phone, "password", MD5.md5s(password)).contains("\"code\":0");
    }

    /** Settings' "reset password" row, as MainActivity leaves the flags on resume. */
    static ChangePasswordActivity changePassword() {
        PreferenceUtil.commitBoolean("iscommit", false);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(com.brireria.evcharing.R.id.reset_password).performClick();
        // Settings only queues the intent, so the next screen is built from it by hand; any extras
        // Settings put in reach ChangePasswordActivity.
        return Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
    }

    /**
     * Back to the map home the member left for Settings, as the screen from starts it: as
     * singleTask it is the same one, brought back with the intent; returns the screen it then starts.
     */
    static String backHome(ActivityController<MainActivity> home, Activity from) throws Exception {
        // The wait is needed because from may start the home screen only after an asynchronous
        // reply.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityInfo info = home.get().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // The launch mode comes from the manifest entry of the started component. Reusing the
        // existing home below matches the app only for singleTask, so the test stops here
        // otherwise.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // Empties the home's queue first, so the class name read at the end is the one the restart
        // started and not one queued during setup.
        drain(home.get());
        // newIntent hands the intent to the existing activity as singleTask does, and restart and
        // resume replay its return to the front. In the tests the member has just been cleared,
        // and the home then goes on to the login screen.
        home.newIntent(intent).restart().resume();
        return shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName();
    }

    static void drain(Activity a) {
        // Each call removes the head of the queue, so the empty loop pops until it gets null.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
    }

    /** Login's "forgot" link: a code to the phone, then a new password; the member is logged in. */
    @Test
    public void forgotThenResetPassword() throws Exception {
        login("13900000021", MD5.md5s("secret21"));
        // logged out as Settings does it: the stored member goes, the preferences stay
        DBUtil.getInstance().open("user", MApplication.getContext()).del("user");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginByPassBinding lb = binding(login);
        lb.loginByPassForget.performClick();
        ForgotPassActivity a = Robolectric.buildActivity(ForgotPassActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ActivityForgotPassBinding b = binding(a);
        b.registPhone.setText("13900000021");
        b.registSendBtn.performClick();
        // Sending the code is asynchronous: the dialog appears only after the server has answered.
        waitUntil(() -> Views.dialogs().contains("发送验证码成功"));
        // The code is read from the test server, so the check passes.
        b.registPass.setText(server.lastCode("13900000021"));
        b.registLogin.performClick();
        // The verified code starts the reset screen; the test waits for that start before reading
        // the intent.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        ResetPasswdActivity r = Robolectric.buildActivity(ResetPasswdActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ActivityResetPasswdBinding rb = binding(r);
        rb.createPasswd.setText("newpass21");
        rb.createCommit.performClick();
        waitUntil(() -> Views.dialogs().contains("修改成功"));
        // After the reset a member is stored again under the same phone, which means the member is
        // logged in.
        assertEquals("13900000021", LoginTest.user().getData().getPhone());
        // An info request right after the reset must also succeed.
        assertTrue(post("customer/v2/member/info").contains("\"code\":0"));
        assertTrue(serverLogin("13900000021", "newpass21"));
        // The start of the home screen is delayed, so two seconds of main-looper time are run
        // before the queue is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordErrors() throws Exception {
        ForgotPassActivity a = Robolectric.buildActivity(ForgotPassActivity.class).setup().get();
        ActivityForgotPassBinding b = binding(a);
        b.registPhone.setText("13900000029");
        // The unregistered-number warning comes from typing alone, before any click. The send
        // button then gives its own, differently worded refusal.
        waitUntil(() -> Views.dialogs().contains("该手机号还未注册"));
        b.registSendBtn.performClick();
        waitUntil(() -> Views.dialogs().contains("该手机号未注册"));
        b.registLogin.performClick();
        // With no code typed, the screen shows an inline error instead of a dialog.
        assertEquals("请输入验证码", b.registCodeErrText.getText().toString());
        // The reset screen is built directly with made-up extras, since the length rule is
        // expected to refuse the password before the session matters.
        ResetPasswdActivity r = Robolectric.buildActivity(ResetPasswdActivity.class, new Intent()
                .putExtra("phone", "13900000029").putExtra("session", "none").putExtra("type", 1)).setup().get();
        ActivityResetPasswdBinding rb = binding(r);
        // Five characters are refused here, while the nine of newpass21 pass in the flow above.
        rb.createPasswd.setText("12345");
        rb.createCommit.performClick();
        assertEquals("密码长度不符合规则", rb.createErrText.getText().toString());
    }

    /** Settings, "reset password": a code to the member's phone, a new password, then a fresh login. */
    @Test
    public void changePasswordByCode() throws Exception {
        login("13900000022", MD5.md5s("secret22"));
        // A home screen is created and taken to stopped. It stands for the map the member left to
        // open Settings, and backHome brings it back at the end.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        ChangePasswordActivity a = changePassword();
        ChangePaawordLayoutBinding b = binding(a);
        // The phone is masked to its first three and last four digits: 13900000022 shows as
        // 139****0022.
        assertEquals("请输入139****0022的验证码", b.phone.getText().toString());
        b.registSendBtn.performClick();
        waitUntil(() -> Views.dialogs().contains("发送验证码成功"));
        b.codePass.setText(server.lastCode("13900000022"));
        b.registLogin.performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        ModifyPassWdActivity m = Robolectric.buildActivity(ModifyPassWdActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ActivityModiyPassworBinding mb = binding(m);
        mb.createPasswd.setText("newpass22");
        mb.createCommit.performClick();
        waitUntil(() -> Views.dialogs().contains("修改成功"));
        // A change by code logs the member out. The stored member is cleared after the success
        // dialog, so that is awaited separately.
        waitUntil(() -> LoginTest.user() == null);
        assertTrue(serverLogin("13900000022", "newpass22"));
        // With no member stored, the returning home screen goes on to the login screen.
        assertEquals(LoginActivity.class.getName(), backHome(home, m));
    }

    /** Change password's "by old password" link. */
    @Test
    public void changePasswordByOldPassword() throws Exception {
        login("13900000023", MD5.md5s("secret23"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        ChangePasswordActivity c = changePassword();
        ChangePaawordLayoutBinding cb = binding(c);
        // This link on the code screen opens the old-password form instead.
        cb.modifyPassword.performClick();
        ModifyOldPasswordActivity a = Robolectric.buildActivity(ModifyOldPasswordActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
        ModifyPasswordActivityBinding b = binding(a);
        // The old password goes in as plain text, and the two new fields must match.
        b.oldPassword.setText("secret23");
        b.newPassword1.setText("newpass23");
        b.newPassword2.setText("newpass23");
        b.changeCommit.performClick();
        waitUntil(() -> Views.dialogs().contains("修改成功"));
        waitUntil(() -> LoginTest.user() == null);
        assertTrue(serverLogin("13900000023", "newpass23"));
        assertEquals(LoginActivity.class.getName(), backHome(home, a));
    }

    @Test
    public void changePasswordErrors() throws Exception {
        login("13900000024", MD5.md5s("secret24"));
        ChangePasswordActivity c = changePassword();
        ChangePaawordLayoutBinding cb = binding(c);
        cb.registSendBtn.performClick();
        waitUntil(() -> Views.dialogs().contains("发送验证码成功"));
        // Picks a code sure to differ from the one sent: 0000, unless the real code is 0000, then
        // 1111.
        cb.codePass.setText(server.lastCode("13900000024").equals("0000") ? "1111" : "0000");
        cb.registLogin.performClick();
        waitUntil(() -> Views.dialogs().contains("验证码错误或已过期"));
        // A refused code must start no next screen.
        assertNull(shadowOf(c).getNextStartedActivity());

        // Built without an intent; the checks below pass without one.
        ModifyOldPasswordActivity a = Robolectric.buildActivity(ModifyOldPasswordActivity.class).setup().get();
        ModifyPasswordActivityBinding b = binding(a);
        // With every field empty, the missing old password is the first thing reported.
        b.changeCommit.performClick();
        assertTrue(Views.dialogs().contains("原密码不能为空"));
        b.oldPassword.setText("wrong24");
        b.newPassword1.setText("newpass24");
        b.newPassword2.setText("newpass25");
        b.changeCommit.performClick();
        assertTrue(Views.dialogs().contains("新密码两次输入不一样"));
        b.newPassword2.setText("newpass24");
        b.changeCommit.performClick();
        // With matching new passwords but a wrong old one, the request reaches the server, and its
        // refusal arrives asynchronously.
        waitUntil(() -> Views.dialogs().contains("原密码错误"));
        // a session the server no longer knows asks for a login
        PreferenceUtil.commitString("session", "expired");
        b.changeCommit.performClick();
        waitUntil(() -> Views.dialogs().contains("请先登录"));
        // The prompt's login button starts the login screen.
        Views.clickInDialog("登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
