/*
 * Robolectric tests of the password and SMS-code login screens, covering the success path and the
 * error messages of each. Every test first calls member so the account exists for login but
 * nothing is stored on the device, then builds the screen, reaches its private view binding by
 * reflection, types and clicks, and waits on dialogs. Results are checked against the stored
 * LoginBean, the saved preferences, server replies and started intents. The password test also
 * checks that no Robolectric log line contains the new session.
 */
package com.brireria.evcharing.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.databinding.ActivityLoginByPassBinding;
import com.brireria.evcharing.databinding.ActivityLoginByVerifyCodeBinding;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.LoginByVerifyCodeActivity;
import com.brireria.evcharing.ui.personal.RegistActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.switfpass.pay.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class LoginTest extends AppTest {

    /** A member known to the server but logged out on the device. */
    static void member(String phone, String password) throws Exception {
        // login is given the MD5 of the password, while the screens are typed the plain text, e.g.
        // "secret1".
        login(phone, MD5.md5s(password));
        // Dropping the cached user record and blanking session and phone leaves the device logged
        // out, so user() can only match a phone again after a login through the UI.
        DBUtil.getInstance().open("user", MApplication.getContext()).del("user");
        PreferenceUtil.commitString("session", "");
        PreferenceUtil.commitString("phone", "");
    }

    static LoginBean user() {
        // Any exception while opening or reading the store is turned into null, which
        // smsCodeLoginErrors uses to assert that nobody is logged in.
        try {
            return DBUtil.getInstance().open("user", MApplication.getContext()).getObject("user", LoginBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T binding(Object activity) throws Exception {
        // The generated binding is a private field named binding declared on BaseActivity, so it
        // is read reflectively; the cast to T is unchecked, and a wrong binding class fails only
        // at the caller's assignment.
        Field f = com.brireria.evcharing.base.BaseActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (T) f.get(activity);
    }

    /** The drawer's head opens LoginActivity; phone and password log the member in. */
    @Test
    public void logInWithPassword() throws Exception {
        member("13900000001", "secret1");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginByPassBinding b = binding(a);
        b.loginByPassPhone.setText("13900000001");
        b.loginByPassPass.setText("secret1");
        b.login.performClick();
        // The success dialog comes after the network reply, so the test waits for it rather than
        // asserting at once.
        waitUntil(() -> Views.dialogs().contains("登录成功"));
        LoginBean user = user();
        assertEquals("13900000001", user.getData().getPhone());
        // The session saved in preferences must be the same one stored in the cached user.
        assertEquals(user.getData().getSession(), PreferenceUtil.getString("session", ""));
        // the decrypted reply with the session is not written to the log
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains(user.getData().getSession())));
        // The member-info reply must name the phone just logged in.
        assertTrue(post("customer/v2/member/info").contains("13900000001"));
        // Moving the main looper on two seconds lets a delayed close after the success dialog run,
        // so isFinishing can be checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLoginErrors() throws Exception {
        member("13900000002", "secret2");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginByPassBinding b = binding(a);
        // With both fields empty, the phone error is shown without waiting for any reply.
        b.login.performClick();
        assertEquals("手机号不能为空", b.loginPhoneErrText.getText().toString());
        b.loginByPassPhone.setText("13900000002");
        // A three-character password is refused as the wrong length before it is sent.
        b.loginByPassPass.setText("123");
        b.login.performClick();
        assertEquals("密码长度不正确", b.loginPassErrText.getText().toString());
        b.loginByPassPass.setText("wrong-pass");
        b.login.performClick();
        // The wrong password is only rejected by the server, so the error field is waited for.
        waitUntil(() -> b.loginPassErr.getVisibility() == View.VISIBLE && b.loginPassErrText.getText().toString().equals("密码错误"));
        // a number the server does not know offers registration
        b.loginByPassPhone.setText("13900000099");
        // Changing only the phone field to an unknown number brings up the dialog, with the number
        // shown in 3-4-4 groups separated by double spaces.
        waitUntil(() -> Views.dialogs().contains("139  0000  0099"));
        Views.clickInDialog("去注册");
        // "去注册" in the dialog starts RegistActivity.
        assertEquals(RegistActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Login's "code login" link opens LoginByVerifyCodeActivity; the SMS code logs the member in. */
    @Test
    public void logInWithSmsCode() throws Exception {
        member("13900000003", "secret3");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginByPassBinding lb = binding(login);
        lb.loginByPassToVerifyLogin.performClick();
        // Robolectric records the started intent instead of launching it, so the code screen is
        // built from that intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        LoginByVerifyCodeActivity a = Robolectric.buildActivity(LoginByVerifyCodeActivity.class, next).setup().get();
        ActivityLoginByVerifyCodeBinding b = binding(a);
        b.loginByCodePhone.setText("13900000003");
        b.loginByCodeCapitcha.performClick();
        waitUntil(() -> Views.dialogs().contains("发送验证码成功"));
        // A button label ending in "s" means the resend countdown is running after the code was
        // sent.
        waitUntil(() -> b.loginByCodeCapitcha.getText().toString().endsWith("s"));
        // server.lastCode gives the code issued for this phone in place of reading an SMS.
        b.loginByCodePass.setText(server.lastCode("13900000003"));
        b.loginByCodeLogin.performClick();
        waitUntil(() -> Views.dialogs().contains("登录成功"));
        assertEquals("13900000003", user().getData().getPhone());
        assertTrue(post("customer/v2/member/info").contains("13900000003"));
    }

    @Test
    public void smsCodeLoginErrors() throws Exception {
        member("13900000004", "secret4");
        LoginByVerifyCodeActivity a = Robolectric.buildActivity(LoginByVerifyCodeActivity.class).setup().get();
        ActivityLoginByVerifyCodeBinding b = binding(a);
        // Asking for a code with no phone shows the same empty-phone error as the password screen.
        b.loginByCodeCapitcha.performClick();
        assertEquals("手机号不能为空", b.loginPhoneErrText.getText().toString());
        // the voice code is asked for once its notice has shown for three seconds
        b.loginByCodePhone.setText("13900000004");
        b.sound.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitUntil(() -> b.loginByCodeCapitcha.getText().toString().endsWith("s"));
        // Whichever of 0000 and 1111 differs from the issued code is typed, so the code is wrong
        // in every run: issued 0000 gives 1111, anything else gives 0000.
        b.loginByCodePass.setText(server.lastCode("13900000004").equals("0000") ? "1111" : "0000");
        b.loginByCodeLogin.performClick();
        waitUntil(() -> Views.dialogs().contains("验证码错误或已过期"));
        // A rejected code must leave no user stored.
        assertEquals(null, user());
        // back to the password login
        Views.click(a.getWindow().getDecorView(), "密码登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The code screen closes itself as it opens the password login.
        assertTrue(a.isFinishing());
    }
}
