package com.brireria.evcharing.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * The installed version name (e.g. "2.1.0"), or "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the package declares none, so callers always get a string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
