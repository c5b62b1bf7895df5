package com.brireria.evcharing.common.wheelview.utils;

import android.view.Gravity;

import com.brireria.evcharing.R;

public class PickerViewAnimateUtil {

  private static final int INVALID = -1;

  /**
   * Get default animation resource when not defined explicitly. Only a dialog
   * at the bottom of the screen has slide in/ out animations; any other
   * gravity yields INVALID.
   */
  public static int getAnimationResource(int gravity, boolean isInAnimation) {
    // Only BOTTOM has a match, so every other gravity falls through to INVALID.
    switch (gravity) {
      case Gravity.BOTTOM:
        return isInAnimation ? R.anim.wheelview_slide_in_bottom : R.anim.wheelview_slide_out_bottom;
    }

    // Callers must check for -1 before using the result as an animation resource.
    return INVALID;
  }
}
