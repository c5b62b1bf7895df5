/*
 * Abstract card for the stack view: each instance holds its own dismiss, swipe-direction and
 * rotation settings plus a Context, and subclasses supply getView to render it.
 */
package com.brireria.evcharing.ui.housekeeper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseCardItem {
    // 可否被丢弃
    boolean fastDismissAllowed = true;
    // 拖动方向
    int swipeDir = 3;
    // 被弹开方向
    int dismissDir = 3;
    // 最大偏移角度
    int maxRotation = 8;

    protected Context mContext;

    public BaseCardItem(Context context) {
        mContext = context;
    }

    public abstract View getView(View convertView, ViewGroup parent);
}
