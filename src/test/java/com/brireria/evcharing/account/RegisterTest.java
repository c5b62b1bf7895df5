/*
 * Exercises sign-up from the login screen: the texted code, the password screen, then the plate
 * screen typed on the app's own plate keyboard, with the refusals each step gives. As in the other
 * account tests, each screen is built by hand from the intent the previous one queued. key finds
 * the keyboard as the latest popup window the application shadow recorded. It must therefore be
 * called after the plate field has been clicked to open the keyboard.
 */
package com.brireria.evcharing.account;

import static com.brireria.evcharing.account.LoginTest.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.ActivityCreatePasswdBinding;
import com.brireria.evcharing.databinding.ActivityRegistBinding;
import com.brireria.evcharing.databinding.ActivityResetNumberBinding;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.personal.CreatePasswdActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.RegistActivity;
import com.brireria.evcharing.ui.personal.ResetCarNNumberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class RegisterTest extends AppTest {

    static void key(int id) {
        // The keyboard is a popup window and not part of the activity's views, so its keys are
        // reached through the latest popup.
        PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        keyboard.getContentView().findViewById(id).performClick();
    }

    /** Login's "register" link: code, then password, then the plate typed on the plate keyboard. */
    @Test
    public void registerThenCreatePasswordThenEnterPlate() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.regist).performClick();
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ActivityRegistBinding b = binding(a);
        b.registPhone.setText("13900000011");
        b.registSendBtn.performClick();
        waitUntil(() -> Views.dialogs().contains("发送验证码成功"));
        b.registPass.setText(server.lastCode("13900000011"));
        b.registLogin.performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        CreatePasswdActivity c = Robolectric.buildActivity(CreatePasswdActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ActivityCreatePasswdBinding cb = binding(c);
        cb.createPasswd.setText("secret11");
        cb.createCommit.performClick();
        // Registration reports success asynchronously, in a dialog.
        waitUntil(() -> Views.dialogs().contains("注册成功"));
        // The start of the next screen is delayed, so two seconds of main-looper time let it be
        // queued.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The new password works for a server login.
        assertTrue(post("customer/v1/member/login", "phone", "13900000011", "password",
                com.switfpass.pay.utils.MD5.md5s("secret11")).contains("\"code\":0"));

        Intent next = shadowOf(c).getNextStartedActivity();
        // The plate screen is opened with type "1"; plateErrors builds it the same way for the
        // after-registration case.
        assertEquals("1", next.getStringExtra("type"));
        ResetCarNNumberActivity p = Robolectric.buildActivity(ResetCarNNumberActivity.class, next).setup().get();
        ActivityResetNumberBinding pb = binding(p);
        pb.etLin.performClick();
        // Seven keys spell the plate 浙A12345, which is checked on the server below.
        for (int id : new int[]{R.id.zhe, R.id.a, R.id.yi, R.id.er, R.id.san, R.id.si, R.id.wu}) key(id);
        // Once a full plate is typed, the confirm button reads as done.
        assertEquals("完成", pb.confirm.getText().toString());
        pb.confirm.performClick();
        waitUntil(() -> Views.dialogs().contains("录入成功"));
        assertTrue(post("customer/v2/member/info").contains("\"plate_num\":\"浙A12345\""));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerErrors() throws Exception {
        // An existing member makes the first number a taken one.
        LoginTest.member("13900000012", "secret12");
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ActivityRegistBinding b = binding(a);
        b.registPhone.setText("13900000012");
        // The taken-number warning appears on typing alone, without a click.
        waitUntil(() -> Views.dialogs().contains("该手机号已注册"));
        b.registPhone.setText("13900000013");
        b.registSendBtn.performClick();
        waitUntil(() -> Views.dialogs().contains("发送验证码成功"));
        b.registPass.setText(server.lastCode("13900000013").equals("0000") ? "1111" : "0000");
        // With the agreement unchecked, the submit is stopped on the screen with a prompt.
        b.agree.setChecked(false);
        b.registLogin.performClick();
        assertTrue(Views.dialogs().contains("请先认同用户协议"));
        b.agree.setChecked(true);
        b.registLogin.performClick();
        waitUntil(() -> Views.dialogs().contains("验证码错误或已过期"));
        // A refused code starts no next screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // Built with a session the server does not know, so a password of valid length is still
        // refused, by the server.
        CreatePasswdActivity c = Robolectric.buildActivity(CreatePasswdActivity.class,
                new Intent().putExtra("phone", "13900000013").putExtra("session", "none")).setup().get();
        ActivityCreatePasswdBinding cb = binding(c);
        // Three characters fail the length rule on the screen itself.
        cb.createPasswd.setText("123");
        cb.createCommit.performClick();
        assertEquals("密码长度不符合规则", cb.createErrText.getText().toString());
        cb.createPasswd.setText("secret13");
        cb.createCommit.performClick();
        waitUntil(() -> Views.dialogs().contains("验证码无效，请重新获取"));
    }

    /** The plate screen after registration: an unfinished plate is refused, "skip" goes home. */
    @Test
    public void plateErrors() throws Exception {
        login("13900000014", "x");
        ResetCarNNumberActivity p = Robolectric.buildActivity(ResetCarNNumberActivity.class, new Intent()
                .putExtra("type", "1").putExtra("order_type", "1").putExtra("order_id", "0")).setup().get();
        ActivityResetNumberBinding pb = binding(p);
        pb.etLin.performClick();
        // Three keys are too few for a plate.
        for (int id : new int[]{R.id.zhe, R.id.a, R.id.yi}) key(id);
        pb.confirm.performClick();
        assertTrue(Views.dialogs().contains("请输入正确车牌号"));
        // The letter O is refused as soon as it is typed.
        key(R.id.o);
        assertTrue(Views.dialogs().contains("车牌无字母O"));
        // The right-hand text in the title bar offers to skip, and skipping goes to the home
        // screen.
        p.findViewById(R.id.right_text).performClick();
        Views.clickInDialog("跳过");
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }
}
