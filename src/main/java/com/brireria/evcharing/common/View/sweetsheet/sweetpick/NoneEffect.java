/*
 * Null-object Effect that lets callers apply an effect unconditionally; the value it reports is
 * zero.
 */
package com.brireria.evcharing.common.View.sweetsheet.sweetpick;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Effect that applies nothing.
 */

public class NoneEffect implements Effect {
    @Override
    public float getValue() {
        return 0f;
    }

    @Override
    public void effect(ViewGroup vp, ImageView view) {

    }
}
