/*
 * Builds, once in the constructor, a focusable popup holding a white rounded column of
 * fixed-height rows taken from ITEMS, and toggles it below an anchor view. A click on a row first
 * closes the popup, then passes the row's index to the listener set last, if there is one. A touch
 * outside the popup also closes it.
 */
package com.brireria.evcharing.common.View;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Help menu that drops down from the title bar's right button: charging guide, common questions
 * and the service hotline, reported to the listener as index 0, 1 and 2.
 */
public class HelpPopup {

    private static final String[] ITEMS = {"充电指南", "常见问题", "客服电话"};

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private PopupWindow mPopupWindow;
    private OnItemClickListener mListener;

    public HelpPopup(Activity activity) {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(activity, 4));
        menu.setBackground(bg);
        for (int i = 0; i < ITEMS.length; i++) {
            // Copied into a final local so each click handler keeps its own row index and not the
            // loop counter.
            final int index = i;
            TextView item = new TextView(activity);
            item.setText(ITEMS[i]);
            item.setTextColor(0xff333333);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(activity, 16), 0, dp(activity, 24), 0);
            // The popup field is read only when the row is clicked, by which time the constructor
            // has assigned it.
            item.setOnClickListener(v -> {
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onItemClick(index);
                }
            });
            // Each row is 44 dp high and fills the menu's width.
            menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 44)));
        }
        // Focusable, per the last argument, so back presses and outside touches go to the popup.
        // The empty background drawable goes together with setOutsideTouchable so that a touch
        // outside dismisses it.
        mPopupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new GradientDrawable());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the menu below the anchor, or closes it when it is already open.
     */
    public void showPopupwindow(View anchor) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * Truncates the dp value to whole pixels.
     */
    private static int dp(Activity activity, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
