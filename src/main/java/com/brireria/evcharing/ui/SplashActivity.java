/*
 * Full-screen splash that records a first-launch flag and, after 1.5 seconds, opens the guide on
 * the first run or the main screen on later runs.
 */
package com.brireria.evcharing.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.brireria.evcharing.R;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.DBUtil;

public class SplashActivity extends Activity {
    public boolean isLaunched = false;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        try {
            DBUtil db = DBUtil.getInstance().open("flag", this);
            // isLaunched is true once the "isfirst" flag was stored on an earlier run. On the
            // first run it is false and the flag is written now, so the guide appears only once.
            // If reading throws, isLaunched stays false and the guide is shown.
            isLaunched = db.getBoolean("isfirst");
            if (!isLaunched)
                DBUtil.getInstance().open("flag", this).putBoolean("isfirst", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        handler.postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, isLaunched ? MainActivity.class : FirstGuideActivity.class);
            startActivity(intent);
            // finish removes the splash so Back does not return to it.
            finish();
        }, 1500);
    }
}
