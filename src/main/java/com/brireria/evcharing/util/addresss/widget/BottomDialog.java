/*
 * Shows an AddressSelector as a full-width panel, 360 dp high, along the bottom edge of the
 * screen. Nothing here dismisses the dialog on a finished pick or on the close mark; the listeners
 * passed in decide when to close it.
 */
package com.brireria.evcharing.util.addresss.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom sheet dialog holding an {@link AddressSelector}; the setters pass straight through to it.
 */
public class BottomDialog extends Dialog {

    private final AddressSelector mSelector;

    public BottomDialog(Context context) {
        super(context);
        // Has to be called before setContentView(), as Android rejects window features requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSelector = new AddressSelector(context);
        setContentView(mSelector);
        // The window is placed and sized only after the content is set, and only when the dialog
        // has a window.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // 360 dp turned into pixels for this screen's density; on a 3x screen that is 1080 px.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360,
                    context.getResources().getDisplayMetrics());
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mSelector.setOnAddressSelectedListener(listener);
    }

    /**
     * Fires only on the close mark inside the selector, not on a back press or a tap outside the
     * dialog.
     */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        mSelector.setOnDialogCloseListener(listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        mSelector.setSelectorAreaPositionListener(listener);
    }

    public void setTextSize(float sp) {
        mSelector.setTextSize(sp);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        mSelector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        mSelector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        mSelector.setTextUnSelectedColor(colorRes);
    }
}
