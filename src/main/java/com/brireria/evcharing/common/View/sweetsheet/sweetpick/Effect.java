/*
 * Strategy applied to a background ImageView within its parent, exposing a float value.
 */
package com.brireria.evcharing.common.View.sweetsheet.sweetpick;

import android.view.ViewGroup;
import android.widget.ImageView;

public interface Effect {
    void effect(ViewGroup parent, ImageView background);

    float getValue();
}
