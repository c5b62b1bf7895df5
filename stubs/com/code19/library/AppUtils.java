// Stand-in for the AndroidCommon library's AppUtils (com.code19.library): a small working
// replacement that reads app info from the PackageManager.
package com.code19.library;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** Version name of the given installed package, or null when it is not installed. */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
