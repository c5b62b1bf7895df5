/*
 * Tests the build-pile application form reached from the map home through settings. openApply
 * walks the real taps and builds each screen from the intent its parent started. It then keeps the
 * activity and its data binding in fields that fill and pickAddress use, so openApply has to run
 * first in each test. One test submits a complete form as a logged-in member and expects the
 * screen to finish with a thank-you toast. The other checks the prompt for each missing or
 * malformed field in turn, then that a complete form without a login asks the user to log in and
 * stays open.
 */
package com.brireria.evcharing.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.databinding.ActivityApplyBinding;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.setting.ApplyActivity;
import com.brireria.evcharing.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ApplyTest extends AppTest {

    private ApplyActivity apply;
    private ActivityApplyBinding form;

    /** Map home, drawer "设置", then "申请建桩". */
    private void openApply() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.click(main.getWindow().getDecorView(), "设置");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                Views.nextStarted(main, SettingActivity.class)).setup().get();
        Views.click(setting.getWindow().getDecorView(), "申请建桩");
        Intent next = Views.nextStarted(setting, ApplyActivity.class);
        apply = Robolectric.buildActivity(ApplyActivity.class, next).setup().get();
        // The binding is recovered from the first child of the content frame, which is the root
        // view the layout was inflated into.
        form = DataBindingUtil.getBinding(((ViewGroup) apply.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void fill(String name, String phone, String street, String detail) {
        form.etName.setText(name);
        form.etContactInfor.setText(phone);
        form.etStreet.setText(street);
        form.etDetailAddress.setText(detail);
    }

    /** Opens the province/city/district picker from assets/address.json and confirms its first entries. */
    private void pickAddress() {
        form.tvAddress.performClick();
        // The picker dialog does not appear at once, so the test waits for it before confirming.
        waitUntil(() -> Views.dialogWith("请选择") != null);
        Views.clickInDialog("确定");
    }

    @Test
    public void applicationWithPickedAddressIsSubmitted() throws Exception {
        login("13900001311", "pass1311");
        openApply();
        fill("张三", "13900001311", "文三路", "100号");
        pickAddress();
        // Confirming the first entries joins the first province, city and district with no
        // separator.
        assertEquals("浙江省杭州市上城区", form.tvAddress.getText().toString());
        Views.click(apply.getWindow().getDecorView(), "提交申请");
        waitUntil(apply::isFinishing);
        assertEquals("感谢，您的申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFieldsAreNamedAndLoggedOutApplicantIsAskedToLogIn() {
        openApply();
        View screen = apply.getWindow().getDecorView();
        // Each row holds a name, a phone and the expected prompt. The rows follow the order in
        // which the form checks its fields, so each case leaves the earlier fields valid and only
        // the one under test wrong. The 10-digit phone fails the format check. No region is picked
        // yet, so the last row reaches the region check.
        String[][] cases = {
                {"", "13900001312", "请填写申请人"},
                {"李四", "", "请填写联系方式"},
                {"李四", "1390000131", "手机号码格式不正确"},
                {"李四", "13900001312", "请选择省、市、区"},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], "文三路", "100号");
            Views.click(screen, "提交申请");
            assertNotNull(c[2], Views.dialogWith(c[2]));
        }
        // The street and detail checks come after the region check, so a region is picked before
        // those two cases.
        pickAddress();
        fill("李四", "13900001312", "", "100号");
        Views.click(screen, "提交申请");
        assertNotNull(Views.dialogWith("请填写街道"));
        fill("李四", "13900001312", "文三路", "");
        Views.click(screen, "提交申请");
        assertNotNull(Views.dialogWith("请填写详细地址"));

        fill("李四", "13900001312", "文三路", "100号");
        Views.click(screen, "提交申请");
        // No login ran in this test, so the complete form reaches the login prompt and the screen
        // stays open behind it.
        waitUntil(() -> Views.dialogWith("请先登录") != null);
        assertFalse(apply.isFinishing());
        assertTrue(Views.dialogWith("请先登录").isShowing());
    }
}
