/*
 * Returns Build.MODEL with all whitespace removed, for example "Pixel 7 Pro" becomes "Pixel7Pro",
 * or "" when the model is null.
 */
package com.brireria.evcharing.util;

import android.os.Build;

public class DeviceUtil {
    public static String getModel() {
        String MODEL = Build.MODEL;
        if (MODEL != null) {
            MODEL = MODEL.trim().replaceAll("\\s*", "");
        } else {
            MODEL = "";
        }
        return MODEL;
    }
}
