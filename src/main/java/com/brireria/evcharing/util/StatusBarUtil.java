package com.brireria.evcharing.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    /**
     * Status bar for light pages. From API 23 the bar gets dark icons. Below that the icons stay
     * white, so the bar is drawn in a translucent dark grey to keep them readable over the light
     * page.
     */
    public static void setStatusBarLightMode(Window window) {
        // The flag is OR-ed in so other system UI flags stay set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag would override the colour set below, so it is cleared.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor apply.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Alpha 0x66 is 40% black.
            window.setStatusBarColor(Color.argb(0x66, 0, 0, 0));
        }
    }
}
