/*
 * Public-field data holder for one menu entry: a title and its color, plus an icon given as a
 * Drawable or as a resource id.
 */
package com.brireria.evcharing.common.View.sweetsheet.entity;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

public class MenuEntity {
    public CharSequence title;
    @ColorInt
    public int titleColor;
    public Drawable icon;
    @DrawableRes
    public int iconId;
}
