/*
 * Declares what a swipe touch helper supplies: child append and change notices, removing a cover
 * by index, an idle query, and MotionEvent intercept and handling.
 */
package com.brireria.evcharing.util;

import android.view.MotionEvent;

public interface ISwipeTouchHelper {
    void onChildAppend();

    void removeCover(int actionIdx);

    boolean isCoverIdle();

    boolean onInterceptTouchEvent(MotionEvent ev);

    boolean onTouchEvent(MotionEvent ev);

    void onChildChanged();
}
