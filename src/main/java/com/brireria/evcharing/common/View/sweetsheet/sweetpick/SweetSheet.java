package com.brireria.evcharing.common.View.sweetsheet.sweetpick;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Sheet that slides a content view up from the bottom of a parent layout over a dimmed
 * background; a tap on the background or {@link #dismiss()} slides it away again.
 */
public class SweetSheet {

    private static final long ANIM_TIME = 300;

    private final ViewGroup mParent;
    private final FrameLayout mRoot;
    private final View mContent;
    private boolean mShowing;

    public SweetSheet(ViewGroup parent, View content) {
        mParent = parent;
        mContent = content;
        mRoot = new FrameLayout(parent.getContext());
        mRoot.setBackgroundColor(0x88000000);
        // A tap anywhere outside the content reaches the dimmed root and closes the sheet.
        mRoot.setOnClickListener(v -> dismiss());
        // Taps on the content stay in the content instead of closing the sheet.
        mContent.setClickable(true);
        mRoot.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show() {
        if (mShowing) {
            return;
        }
        mShowing = true;
        // A dismiss still sliding out is stopped, and its sheet reused.
        mContent.animate().cancel();
        // The root is added only when it is not attached. A cancelled slide-out never removes it,
        // so a reopened sheet rises from wherever it stopped.
        if (mRoot.getParent() == null) {
            mParent.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Starts one parent height down, so the sheet slides in from below. If the parent is
            // not laid out yet, this is 0 and the sheet appears without sliding.
            mContent.setTranslationY(mParent.getHeight());
        }
        mContent.animate().translationY(0).setDuration(ANIM_TIME).start();
    }

    public boolean isShow() {
        return mShowing;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        // Cleared at once rather than after the slide, so show() can interrupt a sheet that is
        // still leaving.
        mShowing = false;
        // The root leaves the parent only after the slide finishes, so the sheet stays visible
        // while it moves.
        mContent.animate().translationY(mParent.getHeight()).setDuration(ANIM_TIME)
                .withEndAction(() -> mParent.removeView(mRoot)).start();
    }
}
