// Stand-in for Bugly's upgrade module: keeps the settings; there is no upgrade service, so a check
// finds no upgrade (the app's own version check goes to its server).
package com.tencent.bugly.beta;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static int largeIconId;
    public static int smallIconId;
    public static List<Class<?>> canShowUpgradeActs = new ArrayList<>();
    public static boolean autoDownloadOnWifi;
    public static int upgradeDialogLayoutId;

    /**
     * Does nothing here, unlike Bugly, which asks its server.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
