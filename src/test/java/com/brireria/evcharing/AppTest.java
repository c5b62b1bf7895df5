package com.brireria.evcharing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.common.Url;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.net.Base.Des;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Base of the job tests: the server replacement on a free port (one per test class) with Url.HOST pointing at it, a wait
 * that lets the network threads and the main looper run, and a member logged in the way
 * LoginContract stores one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so the server outlives single tests and is shared by the tests of one class.
     */
    protected static Server server;
    private static Class<?> serverOwner;

    /** Each test class gets a server of its own, shared by its tests. */
    @Before
    public void startServer() throws Exception {
        // A new test class stops the previous server and gets a fresh one. Tests within a class
        // share state, such as registered phones.
        if (serverOwner != getClass()) {
            if (server != null) server.stop();
            // Port 0 lets the system choose a free port.
            server = Server.start(0);
            serverOwner = getClass();
        }
        // Set before every test, so each one reaches the current class's server.
        Url.HOST = server.url();
        // Sounds (the scanners' beep) play as empty media
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The condition is checked after every idle, so one that holds on the last pass before the
        // deadline still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs what was posted to the main looper, including answers the network
            // threads handed over.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            try {
                // The pause gives background threads time to deliver between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Posts form fields to the server and returns the decrypted answer. */
    protected static String post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // Fields are name/value pairs. An odd count throws on the last name.
        for (int i = 0; i < fields.length; i += 2) {
            if (form.length() > 0) form.append('&');
            // Only values are URL-encoded; names go as given.
            form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The stored login goes in the headers; before any login both are empty strings.
        c.setRequestProperty("66-phone", PreferenceUtil.getString("phone", ""));
        c.setRequestProperty("66-session", PreferenceUtil.getString("session", ""));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return Des.decryptDES(new String(in.readAllBytes(), StandardCharsets.UTF_8), "YOUR_DES_KEY");
        }
    }

    /** Registers the phone on the server (if new) and stores its login as LoginContract does. */
    protected static LoginBean login(String phone, String password) throws Exception {
        post("system/v1/message_code/send", "phone", phone, "type", "1", "voice", "0");
        // The code comes from the server replacement, so no message is needed.
        String check = post("system/v1/message_code/check", "phone", phone, "code", server.lastCode(phone));
        String session = new Gson().fromJson(check, com.brireria.evcharing.json.personal.CapitchaVerifyBean.class)
                .getData().getCode_session();
        // The answer is not checked, so a phone that is already registered goes straight on to
        // login.
        post("customer/v1/member/create", "phone", phone, "password", password, "code_session", session);
        LoginBean user = new Gson().fromJson(post("customer/v1/member/login", "phone", phone, "password", password), LoginBean.class);
        DBUtil.getInstance().open("user", MApplication.getContext()).put("user", user);
        PreferenceUtil.commitString("phone", user.getData().getPhone());
        PreferenceUtil.commitString("session", user.getData().getSession());
        PreferenceUtil.commitInt("company_id", user.getData().getCompany_id());
        return user;
    }
}
