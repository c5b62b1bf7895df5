/*
 * Sets up Bugly crash reporting and its upgrade module in one init call, then offers static
 * wrappers for checking upgrades and reading upgrade info. init sets all Beta options before
 * calling Bugly.init at its end. Because automatic checking is turned off, upgrade checks happen
 * only when checkUpdate is called.
 */
package com.brireria.evcharing.util;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.brireria.evcharing.MainActivity;
import com.brireria.evcharing.R;

import java.util.Map;

public class BuglyUtil {

    private static final String TAG = "示例应用";

    public static void init(Context context, String appId, boolean debug) {
        // 启动时自动初始化升级模块
        Beta.autoInit = true;
        // 设置是否自动检查更新
        Beta.autoCheckUpgrade = false;

        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;

        // The upgrade dialog may appear only over MainActivity; other activities are not in this
        // list.
        Beta.canShowUpgradeActs.add(MainActivity.class);

        // Beta高级设置
        // WiFi 下不自动下载安装包
        Beta.autoDownloadOnWifi = false;

        // The upgrade dialog uses the app's own layout in place of the default.
        Beta.upgradeDialogLayoutId = R.layout.dialog_update;

        BuglyStrategy strategy = new BuglyStrategy();

        // The crash callback logs the third and fourth string arguments between marker lines. Both
        // overrides then return whatever the base class returns, so no extra data is added to the
        // report.
        strategy.setCrashHandleCallback(new BuglyStrategy.a() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int i, String s, String s1, String s2) {
                Log.i("TAG", "onCrashHandleStart: ");
                Log.i(TAG, "-----------------------crash start-----------------");
                Log.i(TAG, s1);
                Log.i(TAG, s2);
                Log.i(TAG, "----------------------crash end--------------------------");
                return super.onCrashHandleStart(i, s, s1, s2);
            }

            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(int i, String s, String s1, String s2) {
                Log.i("TAG", "onCrashHandleStart2GetExtraDatas: ");
                return super.onCrashHandleStart2GetExtraDatas(i, s, s1, s2);
            }
        });
        Bugly.init(context, appId, debug, strategy);
    }

    public static void checkUpdate(boolean isManual, boolean isSilent) {
        Beta.checkUpgrade(isManual, isSilent);
    }

    public static UpgradeInfo getUpgradeInfo() {
        return Beta.getUpgradeInfo();
    }
}
