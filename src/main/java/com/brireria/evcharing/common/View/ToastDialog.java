/*
 * Builds its whole view in code: a rounded, translucent black box holding a hidden icon above
 * white centred text, placed in a title-less, transparent, centred window. show posts a delayed
 * dismiss on a main-looper handler, replacing any dismiss already pending. dismiss removes that
 * task before closing, so no close path leaves a timer behind, and showing the dialog again
 * restarts the full wait.
 */
package com.brireria.evcharing.common.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A toast shown as a small dialog in the middle of the screen: an optional icon above the message.
 * It closes itself after {@link #SHOW_TIME} ms, or earlier by back or a touch outside when
 * cancelable, so callers can chain work on its dismiss listener.
 */
public class ToastDialog extends Dialog {

    private static final long SHOW_TIME = 2000;

    private final TextView mText;
    private final ImageView mImage;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Checks isShowing so that a late run on a dialog that is already closed does nothing.
     */
    private final Runnable mDismissTask = () -> {
        if (isShowing()) {
            dismiss();
        }
    };

    public ToastDialog(Context context, String msg) {
        super(context);
        // Must be called before setContentView, since window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(16);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(120));
        GradientDrawable bg = new GradientDrawable();
        // ARGB value: an alpha of 0xcc is about 80 percent opaque black.
        bg.setColor(0xcc000000);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);

        mImage = new ImageView(context);
        // Hidden and taking no space until setImageResource is called.
        mImage.setVisibility(View.GONE);
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(dp(40), dp(40));
        imageLp.bottomMargin = dp(8);
        box.addView(mImage, imageLp);

        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mText.setGravity(Gravity.CENTER);
        mText.setText(msg);
        box.addView(mText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(box);
        // Guarded because getWindow may return null. In that case the default window background
        // and position stay.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.CENTER);
        }
        setCanceledOnTouchOutside(true);
    }

    public void setText(String msg) {
        mText.setText(msg);
    }

    /**
     * Shows the icon above the text; without a call the dialog shows the text alone.
     */
    public void setImageResource(int resId) {
        mImage.setImageResource(resId);
        mImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // Removing the task first means that calling show on a dialog already visible restarts the
        // 2000 ms wait instead of queuing a second dismiss.
        mHandler.removeCallbacks(mDismissTask);
        mHandler.postDelayed(mDismissTask, SHOW_TIME);
    }

    @Override
    public void dismiss() {
        // Cancels the pending timer so it cannot fire after an early close by back or an outside
        // touch.
        mHandler.removeCallbacks(mDismissTask);
        super.dismiss();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
