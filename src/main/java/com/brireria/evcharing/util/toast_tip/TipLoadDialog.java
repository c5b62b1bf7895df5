/*
 * A single instance is meant to be reused: setMsgAndType() switches between spinner and icon and
 * clears the previous message's listener, and show() restarts the close timer for tip types. The
 * timer runs on the main thread's Handler and is removed on every show() and dismiss(), so at most
 * one close is pending. The dialog's own dismiss listener hands the per-message DismissListener on
 * and clears it, so each one fires once at most.
 */
package com.brireria.evcharing.util.toast_tip;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brireria.evcharing.R;

/**
 * One reusable tip box for a long operation: type {@link #TYPE_LOADING} shows a spinner and stays
 * until replaced, {@link #TYPE_SUCCESS} and {@link #TYPE_FAIL} show an icon and close themselves
 * after {@link #TIP_TIME} ms, then call the dismiss listener set for that message.
 */
public class TipLoadDialog extends Dialog {

    public static final int TYPE_LOADING = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_FAIL = 3;

    /**
     * A success or failure tip shown at time t closes at t + 1500 ms, unless show() is called
     * again, which starts a full new interval.
     */
    private static final long TIP_TIME = 1500;

    /**
     * Called once the success or failure tip has closed.
     */
    public interface DismissListener {
        void onDimissListener();
    }

    private final ProgressBar mProgress;
    private final ImageView mIcon;
    private final TextView mMsg;
    /**
     * Bound to the main looper, so the delayed close runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A close that fires after the dialog was already hidden another way does nothing.
     */
    private final Runnable mDismissTask = () -> {
        if (isShowing()) {
            dismiss();
        }
    };
    /**
     * Starts as loading, so a show() before any setMsgAndType() never closes by itself.
     */
    private int mType = TYPE_LOADING;
    private DismissListener mDismissListener;

    public TipLoadDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(16);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(120));
        GradientDrawable bg = new GradientDrawable();
        // Semi-transparent dark fill with rounded corners, drawn on a transparent window below.
        bg.setColor(0xcc000000);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);

        mProgress = new ProgressBar(context);
        box.addView(mProgress, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mIcon = new ImageView(context);
        box.addView(mIcon, new LinearLayout.LayoutParams(dp(40), dp(40)));

        mMsg = new TextView(context);
        mMsg.setTextColor(Color.WHITE);
        mMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMsg.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgLp.topMargin = dp(8);
        box.addView(mMsg, msgLp);

        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.CENTER);
        }
        // A running unlock must not be hidden by a stray tap or back press.
        setCancelable(false);
        // The listener is cleared before it is called, so it fires once, and a listener that shows
        // a new message starts with none.
        setOnDismissListener(dialog -> {
            DismissListener listener = mDismissListener;
            mDismissListener = null;
            if (listener != null) {
                listener.onDimissListener();
            }
        });
    }

    /**
     * Sets the message and its kind, replacing what is on screen; the listener of an earlier
     * message is dropped.
     */
    public TipLoadDialog setMsgAndType(String msg, int type) {
        mType = type;
        // Without this, a listener set for an earlier tip would fire when the dialog later closes
        // under a different message.
        mDismissListener = null;
        mMsg.setText(msg);
        if (type == TYPE_LOADING) {
            mProgress.setVisibility(View.VISIBLE);
            mIcon.setVisibility(View.GONE);
        } else {
            mProgress.setVisibility(View.GONE);
            mIcon.setVisibility(View.VISIBLE);
            // Any type other than loading or success gets the failure icon.
            mIcon.setImageResource(type == TYPE_SUCCESS ? R.mipmap.tostsuccess : R.mipmap.tostfail);
        }
        return this;
    }

    /**
     * Must be called after setMsgAndType(), which clears the listener.
     */
    public TipLoadDialog setDismissListener(DismissListener listener) {
        mDismissListener = listener;
        return this;
    }

    @Override
    public void show() {
        // Drops a timer left over from an earlier tip, so it cannot close the new message early.
        mHandler.removeCallbacks(mDismissTask);
        super.show();
        // Only success and failure tips close themselves; a loading box stays until dismissed or
        // replaced.
        if (mType != TYPE_LOADING) {
            mHandler.postDelayed(mDismissTask, TIP_TIME);
        }
    }

    @Override
    public void dismiss() {
        // A manual close leaves no pending task behind that could hit a later showing.
        mHandler.removeCallbacks(mDismissTask);
        super.dismiss();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
