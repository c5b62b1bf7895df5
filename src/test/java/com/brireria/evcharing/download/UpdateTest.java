/*
 * Robolectric tests of the app update flow on the settings screen, which is reached from the map
 * home's drawer. The logged-in test confirms the update, runs DownloadIntentService's work on the
 * main thread, compares the saved APK byte for byte with what the server serves, and checks the
 * install intent it starts. The logged-out test checks that account rows are hidden, that
 * cancelling starts no download, and that a failed download leaves no file behind.
 */
package com.brireria.evcharing.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.setting.Views;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

public class UpdateTest extends AppTest {

    /** Opens the settings screen from the map home's drawer. */
    private SettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.click(main.getWindow().getDecorView(), "设置");
        // The drawer row's intent is taken from the main screen and used to build the settings
        // screen.
        Intent next = Views.nextStarted(main, SettingActivity.class);
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    @Test
    public void settingsCheckUpdateDownloadsAndInstallsTheServersVersion() throws Exception {
        login("13900001301", "pass1301");
        SettingActivity setting = openSettings();
        View screen = setting.getWindow().getDecorView();
        // The installed version reads V1.0, below the V2.0.0 the server offers.
        assertEquals("V1.0", ((TextView) setting.findViewById(R.id.tv_version_no)).getText().toString());
        // The logout row is present only for a logged-in member.
        assertNotNull(Views.withText(screen, "退出登录"));

        Views.click(screen, "检查更新");
        waitUntil(() -> Views.dialogWith("新版本 V2.0.0") != null);
        Views.clickInDialog("更新");
        Views.clickInDialog("确认"); // Robolectric's network is mobile data: the app asks first
        assertNotNull(Views.dialogWith("已开始下载"));
        Intent start = shadowOf(setting).getNextStartedService();
        // Confirming starts DownloadIntentService with the update's intent.
        assertEquals(DownloadIntentService.class.getName(), start.getComponent().getClassName());

        // The IntentService's worker would show the finish toast (a dialog) off the main thread,
        // which Robolectric's window manager can't; the work runs here on the main thread instead.
        DownloadIntentService service = Robolectric.buildService(DownloadIntentService.class, start).create().get();
        service.onHandleIntent(start);
        byte[] served;
        // The expected bytes are fetched from the same download URL on the test server.
        try (InputStream in = new URL(server.url() + "download/evcharging-2.0.0.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(Paths.get(DownloadConstant.APK_PATH)));
        assertNotNull(Views.dialogWith("下载完成"));
        Intent install = Views.nextStarted(setting, null);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Installation opens the APK through the app's file provider as update/update.apk rather
        // than by file path.
        assertEquals("content://com.brireria.evcharing.fileProvider/update/update.apk", install.getData().toString());
    }

    @Test
    public void loggedOutSettingsHideAccountRowsAndCancelledUpdateDownloadsNothing() {
        SettingActivity setting = openSettings();
        View screen = setting.getWindow().getDecorView();
        assertNull(Views.withText(screen, "修改手机号"));
        assertNull(Views.withText(screen, "修改密码"));
        assertNull(Views.withText(screen, "修改常驻城市"));
        assertNull(Views.withText(screen, "退出登录"));

        Views.click(screen, "检查更新");
        waitUntil(() -> Views.dialogWith("新版本 V2.0.0") != null);
        Views.clickInDialog("更新");
        Views.clickInDialog("取消");
        // Cancelling the update dialog must start no service.
        assertNull(shadowOf(setting).getNextStartedService());

        // A download that fails is reported and leaves no file behind
        DownloadIntentService.startService(setting, server.url() + "download/evcharging-0.apk");
        Intent start = shadowOf(setting).getNextStartedService();
        Robolectric.buildService(DownloadIntentService.class, start).create().get().onHandleIntent(start);
        assertNotNull(Views.dialogWith("下载失败"));
        assertFalse(new File(DownloadConstant.APK_PATH).exists());
    }
}
