/*
 * Single-method callback that receives a MotionEvent and answers with a boolean.
 */
package com.brireria.evcharing.common.View.sweetsheet.widget;

import android.view.MotionEvent;

public interface GrowUpParent {

    boolean onParentHandMotionEvent(MotionEvent event);
}
