/*
 * Callback taking an untyped Object argument when a dismissal is reported.
 */
package com.brireria.evcharing.common.wheelview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
