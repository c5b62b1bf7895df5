/*
 * Contract for a scan view finder: its size, framing rectangle and setup.
 */
package com.brireria.evcharing.qrcode;

import android.graphics.Rect;

/**
 * 取景项接口
 */

public interface IViewFinder {

    int getWidth();

    int getHeight();

    Rect getFramingRect();

    void setupViewFinder();
}
