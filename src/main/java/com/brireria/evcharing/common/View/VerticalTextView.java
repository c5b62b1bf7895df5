/*
 * Extends TextSwitcher and acts as its own view factory, so makeView builds the switcher's child
 * TextViews from the current style fields. setText(float,int,int) restyles those children in place
 * when the style fields change. setAnimTime installs matching slide-up in and out animations. A
 * main-looper handler runs mScrollTask every mStillTime ms while scrolling is on, advancing the
 * index cyclically, and mScrolling records that state so setTextStillTime knows when to
 * reschedule.
 */
package com.brireria.evcharing.common.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * One-line ticker: shows the lines of {@link #setTextList} one after another, each sliding up
 * from below, staying {@link #setTextStillTime} ms and moving in {@link #setAnimTime} ms.
 */
public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 14;
    private int mPadding = 0;
    private int mTextColor = 0xff333333;
    private long mStillTime = 3000;
    private final ArrayList<String> mTextList = new ArrayList<>();
    /**
     * Stays -1 until a list is set. setTextList resets it to 0.
     */
    private int mCurrentIndex = -1;
    private boolean mScrolling;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mTextList.size() > 1) {
                // Wraps back to the first line. For example, with 3 lines the index runs 0, 1, 2,
                // 0.
                mCurrentIndex = (mCurrentIndex + 1) % mTextList.size();
                // The switcher's setText moves to its other child and plays the in and out
                // animations.
                setText(mTextList.get(mCurrentIndex));
            }
            // Reposts even with one line or none, so lines added later start scrolling without
            // another call to start.
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any text is shown, since the switcher asks it for both of
        // its children.
        setFactory(this);
        // Default slide of 300 ms.
        setAnimTime(300);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        applyStyle(t);
        return t;
    }

    /**
     * @param textSize  size in sp
     * @param padding   padding on every side, in px
     * @param textColor a color resource id
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        // Resolved once here, so applyStyle hands the children a colour value rather than the
        // resource id.
        mTextColor = ContextCompat.getColor(getContext(), textColor);
        // Restyles the children that already exist, since makeView styles only the views it
        // creates.
        for (int i = 0; i < getChildCount(); i++) {
            applyStyle((TextView) getChildAt(i));
        }
    }

    public void setAnimTime(long animDuration) {
        // The incoming line moves from one own height below into place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        // The outgoing line moves from its place to one own height above, so both lines move up
        // together.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
        if (mScrolling) {
            // The new pause applies from the line now showing.
            mHandler.removeCallbacks(mScrollTask);
            mHandler.postDelayed(mScrollTask, mStillTime);
        }
    }

    /**
     * Replaces the lines and shows the first one at once.
     */
    public void setTextList(ArrayList<String> titles) {
        mTextList.clear();
        if (titles != null) {
            mTextList.addAll(titles);
        }
        mCurrentIndex = 0;
        // setCurrentText swaps the shown child without animation. An empty list shows an empty
        // line.
        setCurrentText(mTextList.isEmpty() ? "" : mTextList.get(0));
    }

    public void startAutoScroll() {
        mScrolling = true;
        // Removing the task first keeps repeated start calls from running two chains of it.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mStillTime);
    }

    public void stopAutoScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    private void applyStyle(TextView t) {
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        // The padding is applied in raw pixels on all four sides.
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
    }
}
