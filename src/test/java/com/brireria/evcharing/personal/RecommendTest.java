/*
 * Drives the referral flow under Robolectric. A member is logged in and moved to company 1, both
 * on the server and in preferences, before the map home is built. The test taps 推荐有奖, then checks
 * the page the web view loaded and the share built for each of the two WeChat targets.
 */
package com.brireria.evcharing.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.personal.RecommendActivity;
import com.brireria.evcharing.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class RecommendTest extends AppTest {

    @Test
    public void recommendSharesTheMembersInvitationToWechat() throws Exception {
        login("13900001341", "pass");
        post("customer/v1/change_company_apply/create", "company_id_to", "1");
        PreferenceUtil.commitInt("company_id", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.click(main.getWindow().getDecorView(), "推荐有奖");
        // The screen is built from the intent the home screen actually started, so it gets
        // whatever extras that tap put in; building it directly would skip the tap.
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class,
                Views.nextStarted(main, RecommendActivity.class)).setup().get();
        WebView web = recommend.findViewById(R.id.content);
        assertEquals("http://share.voltshare.example/#/activity", shadowOf(web).getLastLoadedUrl());
        View screen = recommend.getWindow().getDecorView();

        // Both rounds go through the same 立即推荐 button and target dialog, and only the chosen
        // target differs; the second round checks only the platform.
        Views.click(screen, "立即推荐");
        Views.clickInDialog("微信好友");
        OnekeyShare share = OnekeyShare.getLastShown();
        assertEquals("Wechat", share.getPlatform());
        // The title link and the share link both carry the phone number the member logged in with
        // above.
        assertEquals("http://www.voltshare.example/share/invitation.html?phone=13900001341&m1=0&m2=0", share.getTitleUrl());
        assertEquals("http://share.voltshare.example/#/?phone=13900001341", share.getUrl());

        Views.click(screen, "立即推荐");
        Views.clickInDialog("朋友圈");
        assertEquals("WechatMoments", OnekeyShare.getLastShown().getPlatform());
    }
}
