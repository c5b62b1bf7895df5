/*
 * Drives the help screens from the map home's drawer and checks their three entries: the question
 * list, the new-user guide and the hotline. The question list shows only the questions until one
 * is tapped, which reveals its answer. The guide page loads a fixed URL into its WebView. The
 * hotline's dialog confirm starts a call intent. `follow` builds each next screen from the intent
 * the previous click started, so each step relies on the click before it.
 */
package com.brireria.evcharing.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.help.GuideActivity;
import com.brireria.evcharing.ui.help.HelpActivity;
import com.brireria.evcharing.ui.help.HelpProblemActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HelpTest extends AppTest {

    /**
     * Builds the activity `from` just started for `screen`, using the started intent so the new
     * screen gets any extras the click set, and runs it through create, start and resume with
     * `setup()`.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, Views.nextStarted(from, screen)).setup().get();
    }

    @Test
    public void helpShowsFaqGuideAndCallsTheHotline() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.click(main.getWindow().getDecorView(), "帮助");
        HelpActivity help = follow(main, HelpActivity.class);
        View screen = help.getWindow().getDecorView();

        Views.click(screen, "常见问题");
        HelpProblemActivity faq = follow(help, HelpProblemActivity.class);
        View list = faq.getWindow().getDecorView();
        waitUntil(() -> Views.withText(list, "快充会伤电池吗？") != null);
        // The answer must be absent before its question is tapped, which shows the list starts
        // collapsed.
        assertNull(Views.withText(list, "在我们网点充电，享受停车免费一小时。"));
        Views.click(list, "示例充电收停车费吗？");
        waitUntil(() -> Views.withText(list, "在我们网点充电，享受停车免费一小时。") != null);

        // The help activity and its views still exist after the question list was started, so its
        // entries can be clicked again.
        Views.click(screen, "新手指南");
        GuideActivity guide = follow(help, GuideActivity.class);
        WebView web = guide.findViewById(R.id.content);
        assertEquals("http://guide-site.example/FQA/guide.html", shadowOf(web).getLastLoadedUrl());
        // Reports a page title of "guide" through the WebView's chrome client, then checks the
        // screen still holds the text 新手指南.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "guide");
        assertNotNull(Views.withText(guide.getWindow().getDecorView(), "新手指南"));

        // The test grants CALL_PHONE before the tap and then expects a direct ACTION_CALL intent,
        // not a dialer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Views.click(screen, "客服电话");
        Views.clickInDialog("呼叫");
        // Takes whatever the help screen started after the dialog's 呼叫 button, then checks its
        // action and the tel URI.
        Intent call = Views.nextStarted(help, null);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getData().toString());
    }
}
