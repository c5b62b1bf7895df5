/*
 * Debounce guard whose last accepted time lives in the instance, so each clickable target needs
 * its own instance.
 */
package com.brireria.evcharing.common.View.sweetsheet.listener;

import android.os.SystemClock;

/**
 * Ignores clicks that follow the previous accepted click too closely.
 */

public class SingleClickHelper {

    private static long L_CLICK_INTERVAL = 400L;
    private long preClickTime;

    /**
     * Returns true only when more than 400 ms have passed since the last accepted click, and a
     * rejected click leaves preClickTime unchanged. For taps 300 ms and 500 ms after an accepted
     * one, the first is rejected and the second is accepted.
     */
    public boolean clickEnable() {
        boolean flag = false;
        long currentClickTime = SystemClock.elapsedRealtime();
        if (currentClickTime - preClickTime > L_CLICK_INTERVAL) {
            flag = true;
            preClickTime = currentClickTime;
        }
        return flag;
    }
}
