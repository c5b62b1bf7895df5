package com.brireria.evcharing.common.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

/**
 * TextView that, while auto scroll is on, steps through the lines of {@link #setTextList} every
 * {@link #STILL_TIME} ms, each new line sliding in from below. With one line or none it keeps
 * whatever text was set last.
 */
public class AutoScrollTextView extends AppCompatTextView {

    private static final long STILL_TIME = 3000;
    private static final long ANIM_TIME = 300;

    private final ArrayList<String> mTextList = new ArrayList<>();
    private int mCurrentIndex;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mTextList.size() > 1) {
                // Wraps to 0 after the last line; with 3 lines the index runs 0, 1, 2, 0.
                mCurrentIndex = (mCurrentIndex + 1) % mTextList.size();
                setText(mTextList.get(mCurrentIndex));
                // The new line slides from one own height below (Y from 1 to 0) into place.
                Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                in.setDuration(ANIM_TIME);
                startAnimation(in);
            }
            // Reposts even with one line or none, so the loop runs until stopAutoScroll and picks
            // up lines set later.
            mHandler.postDelayed(this, STILL_TIME);
        }
    };

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the lines and shows the first one at once.
     */
    public void setTextList(ArrayList<String> list) {
        mTextList.clear();
        if (list != null) {
            mTextList.addAll(list);
        }
        // Reset so that the next step shows the second line.
        mCurrentIndex = 0;
        if (!mTextList.isEmpty()) {
            setText(mTextList.get(0));
        }
    }

    public void startAutoScroll() {
        // Removing first keeps a repeated start from running two loops. The first step comes a
        // full STILL_TIME later.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, STILL_TIME);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }
}
