/*
 * A custom View that turns touch into a pixel scroll offset and draws the adapter's items around a
 * middle band. A GestureDetector moves the offset while dragging and starts an OverScroller fling.
 * When the finger lifts or the fling ends, a snap aligns the offset to a whole row; settle then
 * normalises the offset and notifies the listener only if the row changed. mState records idle,
 * dragging, flinging or snapping, and the frame runnable uses it to decide what follows the
 * scroller's end. setAdapter and setCurrentItem stop any motion and never notify.
 */
package com.brireria.evcharing.common.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.brireria.evcharing.common.wheelview.adapter.WheelAdapter;
import com.brireria.evcharing.common.wheelview.listener.OnItemSelectedListener;

/**
 * Vertical picker wheel: {@link #VISIBLE_ITEMS} rows of the adapter's items, the middle one
 * between two lines being the selection. It scrolls by drag and fling, always comes to rest on a
 * whole row, and then reports a changed selection to its listener. A cyclic wheel wraps around
 * from the last item to the first.
 */
public class WheelView extends View {

    /**
     * Sets the measured height: seven rows tall.
     */
    private static final int VISIBLE_ITEMS = 7;
    private static final int SNAP_TIME = 200;

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_FLING = 2;
    private static final int STATE_SNAP = 3;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    /**
     * The row last reported or set, so a snap back to the same row fires no callback.
     */
    private int mSelectedItem;
    /** Scroll offset in px; row i is in the middle when it equals i * mItemHeight. */
    private int mScrollY;
    private int mState = STATE_IDLE;

    private final int mItemHeight;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    /** One animation frame of a fling or snap; it runs on the frame clock, not on drawing. */
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            // While the scroller runs, each frame copies its position and posts itself again. When
            // it stops, a finished fling leads into a snap, and a finished snap leads into settle.
            if (mScroller.computeScrollOffset()) {
                mScrollY = mScroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else if (mState == STATE_FLING) {
                startSnap();
            } else if (mState == STATE_SNAP) {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        // Rows are 2.4 times the text size: 16 sp at density 3 is 48 px of text, giving rows of
        // 115 px (115.2 truncated).
        mItemHeight = (int) (textSize * 2.4f);
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setColor(0xff2a2a2a);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(textSize * 0.9f);
        mOuterPaint.setColor(0xffa8a8a8);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xffd5d5d5);
        mDividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops any running fling or snap so the finger takes over at once.
                // Disallowing interception keeps a scrolling parent from taking the vertical drag
                // away.
                mScroller.forceFinished(true);
                removeCallbacks(mScrollStep);
                mState = STATE_DRAGGING;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later rows to the middle. On a non-cyclic wheel, clamp keeps the offset
                // between the first and last rows.
                mScrollY = clamp(mScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mState = STATE_FLING;
                // Velocity is negated because an upward fling reports a negative velocityY but
                // must raise the offset. The fling is bounded by the same limits that clamp uses.
                mScroller.fling(0, mScrollY, 0, (int) -velocityY, 0, 0, minScroll(), maxScroll());
                postOnAnimation(mScrollStep);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
        mState = STATE_IDLE;
        // A new adapter always starts at row 0, whatever was shown before.
        mScrollY = 0;
        mSelectedItem = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        // Turning wrapping off pulls the offset back into the non-cyclic range of 0 to (count - 1)
        // rows.
        mScrollY = clamp(mScrollY);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Moves straight to the given row without telling the listener.
     */
    public void setCurrentItem(int index) {
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
        mState = STATE_IDLE;
        // On a non-cyclic wheel with 5 items, index 10 is clamped to row 4. On a cyclic wheel the
        // offset is kept, and getCurrentItem wraps it, so 10 maps to row 0.
        mScrollY = clamp(index * mItemHeight);
        mSelectedItem = getCurrentItem();
        invalidate();
    }

    /**
     * The row nearest the middle, or 0 when there are no items.
     */
    public int getCurrentItem() {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        // Rounding picks the nearest row: with 100 px rows, an offset of 130 gives row 1 and 160
        // gives row 2. floorMod wraps negative rows, so -1 with 5 items is row 4.
        int index = Math.round((float) mScrollY / mItemHeight);
        return mCyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mDividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mDividerPaint);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // The window starts one row above the top visible row and the loop runs VISIBLE_ITEMS + 3
        // rows, covering partly visible rows at both edges. With 100 px rows and an offset of 250,
        // rows -2 to 7 are visited.
        int first = (int) Math.floor((float) mScrollY / mItemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int row = first; row <= first + VISIBLE_ITEMS + 2; row++) {
            int index = mCyclic ? Math.floorMod(row, count) : row;
            // On a non-cyclic wheel, rows before the first item or after the last are left blank.
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + row * mItemHeight - mScrollY;
            // Only the row whose centre lies within half a row of the middle uses the larger,
            // darker text.
            Paint paint = Math.abs(y - centerY) < half ? mCenterPaint : mOuterPaint;
            // Rows fade out towards the top and bottom edge.
            float distance = Math.min(1f, Math.abs(y - centerY) / centerY);
            // A row at the top or bottom edge keeps 30% opacity: 255 × 0.3 truncates to 76.
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), centerX,
                    y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // GestureDetector handles ACTION_UP first and calls onFling inside it, setting the state
        // to flinging. This check then skips the snap, leaving the fling to end in its own snap.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mState == STATE_DRAGGING) {
            startSnap();
        }
        return handled || super.onTouchEvent(event);
    }

    private void startSnap() {
        // The target is the nearest whole row, clamped so a non-cyclic wheel never snaps past its
        // ends.
        int target = clamp(Math.round((float) mScrollY / mItemHeight) * mItemHeight);
        if (target == mScrollY) {
            settle();
        } else {
            mState = STATE_SNAP;
            mScroller.startScroll(0, mScrollY, 0, target - mScrollY, SNAP_TIME);
            postOnAnimation(mScrollStep);
        }
    }

    private void settle() {
        mState = STATE_IDLE;
        int index = getCurrentItem();
        // A cyclic wheel's offset is brought back to the first lap, so it never grows without end.
        mScrollY = index * mItemHeight;
        invalidate();
        // The listener hears only real changes, so a drag that ends on the starting row reports
        // nothing.
        if (index != mSelectedItem) {
            mSelectedItem = index;
            if (mListener != null) {
                mListener.onItemSelected(index);
            }
        }
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clamp(int scrollY) {
        return Math.max(minScroll(), Math.min(maxScroll(), scrollY));
    }

    private int minScroll() {
        // Using half the int range on a cyclic wheel leaves headroom, so adding a drag distance to
        // the offset cannot overflow before clamp runs.
        return mCyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxScroll() {
        // An empty wheel gets a maximum of 0, so its offset stays at 0.
        return mCyclic ? Integer.MAX_VALUE / 2 : Math.max(0, getCount() - 1) * mItemHeight;
    }
}
