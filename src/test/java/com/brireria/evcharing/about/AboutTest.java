/*
 * Tests of the web screens. Each one reaches its screen through clicks or an intent, checks the
 * address handed to the WebView, and then plays the WebView's part, since Robolectric's WebView
 * loads nothing: the title a real page would report is passed to the screen's WebChromeClient by
 * hand. The offline test instead removes the active network and expects each screen to show an
 * error dialog and then finish.
 */
package com.brireria.evcharing.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.about.AboutActivity;
import com.brireria.evcharing.ui.about.ActiveActivity;
import com.brireria.evcharing.ui.about.LawActivity;
import com.brireria.evcharing.ui.about.UserProtocolActivity;
import com.brireria.evcharing.ui.help.GuideActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.personal.RecommendActivity;
import com.brireria.evcharing.ui.personal.RegistActivity;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AboutTest extends AppTest {

    /** The page's title as the WebView would report it: fetched from the URL the screen loads. */
    private static void loadPage(Activity screen) throws Exception {
        WebView web = screen.findViewById(R.id.content);
        // The URL the screen asked the WebView to load is fetched with a real HTTP request, so the
        // page must be reachable from the test.
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Without DOTALL the title must sit on one line, and assertTrue fails the test for a page
        // with no title.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
        assertTrue(title.find());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
    }

    /** Starts a screen the way from starts it (the next started activity of that class). */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // The intent the earlier screen started is reused, so the new screen gets the same extras.
        return Robolectric.buildActivity(screen, Views.nextStarted(from, screen)).setup().get();
    }

    @Test
    public void aboutOpensTheLegalTerms() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.click(main.getWindow().getDecorView(), "关于");
        AboutActivity about = follow(main, AboutActivity.class);
        Views.click(about.getWindow().getDecorView(), "法律条款");
        LawActivity law = follow(about, LawActivity.class);
        WebView web = law.findViewById(R.id.content);
        assertEquals("http://www.legal-site.example/legalprovisions.html", shadowOf(web).getLastLoadedUrl());
        // The title reported here differs from 法律条款, so the heading the next line expects cannot
        // be the page title shown as is.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "legal");
        assertNotNull(Views.withText(law.getWindow().getDecorView(), "法律条款"));
    }

    @Test
    public void registrationOpensTheUserAgreement() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        Views.click(regist.getWindow().getDecorView(), "《用户协议》");
        UserProtocolActivity agreement = follow(regist, UserProtocolActivity.class);
        WebView web = agreement.findViewById(R.id.content);
        assertEquals("http://www.operator.example/ev_agreement.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "agreement");
        assertNotNull(Views.withText(agreement.getWindow().getDecorView(), "用户协议"));
    }

    @Test
    public void activityPageShowsWhatTheServerServes() throws Exception {
        // The map home's ad popup opens ActiveActivity with the link of the city's activity
        String link = JsonParser.parseString(post("system/v1/activity/info", "city_name", "杭州市"))
                .getAsJsonObject().getAsJsonObject("data").get("link").getAsString();
        // The test server's answer for 杭州市 sets both the link loaded here and, through that page's
        // title, the 杭州充电节 text expected below.
        ActiveActivity page = Robolectric.buildActivity(ActiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActiveActivity.class).putExtra("url", link)).setup().get();
        loadPage(page);
        assertNotNull(Views.withText(page.getWindow().getDecorView(), "杭州充电节"));
    }

    @Test
    public void webPagesOfflineSayNetworkErrorAndClose() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees itself as offline, and this setting holds for
        // all five screens in the loop.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(LawActivity.class, UserProtocolActivity.class,
                ActiveActivity.class, GuideActivity.class, RecommendActivity.class)) {
            // Screens are built without extras, and the dialog must already be showing when setup
            // returns.
            Activity page = Robolectric.buildActivity(screen).setup().get();
            Dialog toast = Views.dialogWith("网络错误");
            // The screen's class name is the failure message, so a failing run names the screen
            // that showed no dialog.
            assertNotNull(screen.getName(), toast);
            // Dismissing the dialog should make the screen finish; waitUntil fails after ten
            // seconds if it does not.
            toast.dismiss();
            waitUntil(page::isFinishing);
        }
    }
}
