/*
 * The adapter and the view stay in step through a DataSetObservable: notifyDataSetChanged reaches
 * mObserver, and fillCards then rebuilds every child from the first items, newest cover last.
 * Touch events, and the programmatic removeCover, go to SwipeTouchHelper. It moves the cover,
 * rescales the cards beneath it through layoutUnderCards, and tells the listeners of scroll,
 * release and dismiss. The flags mDragging and mAnimating are shared by all of its steps, and
 * while either is set isCoverIdle refuses a new drag or throw. A dismissed card only goes away
 * once a listener removes item 0 and notifies, which rebuilds the stack.
 */
package com.brireria.evcharing.util;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards from an {@link Adapter}: the first item lies on top (the cover), up to
 * {@link #MAX_VISIBLE} cards show, each lower one a little smaller and lower. The cover can be
 * dragged sideways; let go beyond a third of the width (or flung, when the item allows it) it flies
 * out and the listeners hear {@link OnCardSwipedListener#onCardDismiss}. The adapter's owner then
 * removes the item, which brings the next card up.
 */
public class StackCardsView extends FrameLayout {

    /**
     * Directions are bit flags, so an adapter may return SWIPE_LEFT | SWIPE_RIGHT (3) to allow
     * both; every test masks with &.
     */
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 1 << 1;

    /**
     * fillCards adds no more than this many children, whatever the adapter's count.
     */
    private static final int MAX_VISIBLE = 3;
    /**
     * Each level below the cover shrinks by this fraction, so with three cards the bottom one is
     * at 0.90 and the middle one at 0.95.
     */
    private static final float SCALE_STEP = 0.05f;
    /**
     * Duration in milliseconds of both the fly-out and the spring-back animation.
     */
    private static final long ANIM_TIME = 250;

    public interface OnCardSwipedListener {
        /**
         * The cover has flown out towards direction.
         */
        void onCardDismiss(int direction);

        /**
         * The cover is being dragged; progress runs from 0 to 1 at the dismiss distance.
         */
        void onCardScrolled(View view, float progress, int direction);

        /**
         * The finger left the cover: progress is that of the drag when the cover is dismissed,
         * 0 when it springs back.
         */
        void onCardScrodUped(float progress, int direction);
    }

    /**
     * Cards of the stack; each item also says which way it may be dragged and dismissed.
     */
    public static abstract class Adapter {
        private final DataSetObservable mObservable = new DataSetObservable();

        /**
         * The view only ever asks the item methods below for position 0, the current cover.
         */
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        /**
         * Bit mask of SWIPE_* values; drag() keeps the cover still when the finger moves in a
         * direction not in the mask.
         */
        public abstract int getSwipeDirection(int position);

        /**
         * Bit mask checked both on release and in removeCover; a direction outside it makes the
         * cover spring back or ignores the call.
         */
        public abstract int getDismissDirection(int position);

        /**
         * When true, a fast fling in the drag's direction dismisses before the third-of-width
         * distance is reached.
         */
        public abstract boolean isFastDismissAllowed(int position);

        /**
         * Degrees the cover turns at a drag of one full view width, and its final angle when it
         * flies out.
         */
        public abstract int getMaxRotation(int position);

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        void registerDataSetObserver(DataSetObserver observer) {
            mObservable.registerObserver(observer);
        }

        void unregisterDataSetObserver(DataSetObserver observer) {
            mObservable.unregisterObserver(observer);
        }
    }

    private Adapter mAdapter;
    private final List<OnCardSwipedListener> mListeners = new ArrayList<>();
    /**
     * All drag state lives in this helper; the view only forwards touch events and removeCover to
     * it.
     */
    private final ISwipeTouchHelper mTouchHelper = new SwipeTouchHelper();
    /**
     * Vertical step between stacked cards, 8 dp in pixels (24 px at density 3).
     */
    private final int mCardOffset;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillCards();
        }
    };

    public StackCardsView(Context context) {
        this(context, null);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8 dp to pixels; the int cast truncates, so 8 dp at density 2.625 gives 21 px.
        mCardOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
    }

    public void setAdapter(Adapter adapter) {
        // Detaching the old adapter stops its later notifications from rebuilding this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Runs even for a null adapter, which leaves the view empty.
        fillCards();
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        mListeners.add(listener);
    }

    public void removeOnCardSwipedListener(OnCardSwipedListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Throws the cover out towards direction ({@link #SWIPE_LEFT} or {@link #SWIPE_RIGHT}), as if
     * it had been swiped.
     */
    public void removeCover(int direction) {
        mTouchHelper.removeCover(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception starts only once a horizontal drag begins, so taps still reach the cards'
        // own children.
        return mTouchHelper.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mTouchHelper.onTouchEvent(ev);
    }

    /**
     * Rebuilds the visible cards from the adapter; the cover is the last child, drawn on top.
     */
    private void fillCards() {
        // Every change rebuilds from scratch with a null convertView, so any offset or rotation of
        // the old cover is thrown away with it.
        removeAllViews();
        int count = mAdapter == null ? 0 : Math.min(MAX_VISIBLE, mAdapter.getCount());
        // Adding in reverse puts item 0 last, on top: for a count of 3 the children are items 2,
        // 1, 0.
        for (int i = count - 1; i >= 0; i--) {
            View card = mAdapter.getView(i, null, this);
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Clears the drag and animation flags and sets the scales and offsets for the new
        // children.
        mTouchHelper.onChildAppend();
    }

    private View getCover() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * Places the cards under the cover; progress 0..1 lifts each one towards the place of the
     * card above it.
     */
    private void layoutUnderCards(float progress) {
        int count = getChildCount();
        for (int i = 0; i < count - 1; i++) {
            // Depth counts levels below the cover, minus the drag progress: with 3 children, child
            // 0 has depth 2 and child 1 has depth 1 at rest. At progress 1, child 1 reaches depth
            // 0, full size with no offset, where the cover was.
            float depth = (count - 1 - i) - progress;
            View card = getChildAt(i);
            card.setScaleX(1f - SCALE_STEP * depth);
            card.setScaleY(1f - SCALE_STEP * depth);
            card.setTranslationY(mCardOffset * depth);
        }
    }

    private void dispatchScrolled(View cover, float progress, int direction) {
        // Iterates over a copy, so a listener may add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (OnCardSwipedListener l : new ArrayList<>(mListeners)) {
            l.onCardScrolled(cover, progress, direction);
        }
    }

    private void dispatchScrollUp(float progress, int direction) {
        for (OnCardSwipedListener l : new ArrayList<>(mListeners)) {
            l.onCardScrodUped(progress, direction);
        }
    }

    private void dispatchDismiss(int direction) {
        for (OnCardSwipedListener l : new ArrayList<>(mListeners)) {
            l.onCardDismiss(direction);
        }
    }

    /**
     * Drags the cover with the finger and decides on release whether it flies out or springs back.
     */
    private class SwipeTouchHelper implements ISwipeTouchHelper {
        private final int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        /**
         * Velocity threshold in pixels per second, since release() computes velocity over 1000 ms;
         * it is eight times the platform minimum, so only a deliberate flick counts.
         */
        private final int mFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity() * 8;
        private VelocityTracker mVelocityTracker;
        private float mDownX;
        private float mDownY;
        /**
         * Set once a horizontal move passes the touch slop, and cleared on release or when the
         * children are rebuilt.
         */
        private boolean mDragging;
        /**
         * True while the fly-out or spring-back animation runs; isCoverIdle refuses new drags
         * until it ends.
         */
        private boolean mAnimating;

        @Override
        public void onChildAppend() {
            mDragging = false;
            mAnimating = false;
            onChildChanged();
        }

        @Override
        public void onChildChanged() {
            View cover = getCover();
            if (cover != null) {
                // The cover may still carry the offset of an earlier drag, for example when it
                // comes back after a dismiss nobody handled.
                cover.setTranslationX(0);
                cover.setRotation(0);
            }
            layoutUnderCards(0);
        }

        @Override
        public boolean isCoverIdle() {
            return getCover() != null && !mDragging && !mAnimating;
        }

        @Override
        public void removeCover(int direction) {
            // The request is dropped without notice while a drag or animation runs, or when item 0
            // may not be dismissed in that direction.
            if (isCoverIdle() && mAdapter != null
                    && (mAdapter.getDismissDirection(0) & direction) != 0) {
                flyOut(direction);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The down position is recorded here because, when a child takes the touch,
                // onTouchEvent never sees ACTION_DOWN.
                startTracking(ev);
                return false;
            }
            return mDragging || checkDragStart(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startTracking(ev);
                    // Declining the down event while there is no idle cover means the rest of that
                    // gesture is not delivered here.
                    return isCoverIdle();
                case MotionEvent.ACTION_MOVE:
                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                    }
                    if (mDragging || checkDragStart(ev)) {
                        drag(ev.getX() - mDownX);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A tap that never became a drag leaves the cover where it is.
                    if (mDragging) {
                        release(ev.getX() - mDownX);
                    }
                    if (mVelocityTracker != null) {
                        // The tracker goes back to the pool at the end of each gesture;
                        // startTracking obtains a new one.
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    return true;
                default:
                    return true;
            }
        }

        private void startTracking(MotionEvent ev) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.clear();
            mVelocityTracker.addMovement(ev);
        }

        private boolean checkDragStart(MotionEvent ev) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            // A drag needs horizontal movement beyond the slop and larger than the vertical
            // movement. With a slop of 24 px, dx 30 and dy 10 starts one, but dx 30 and dy 40 does
            // not and is left for the parent to scroll.
            if (isCoverIdle() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                mDragging = true;
                // From here on the parent cannot take the gesture away, for example a scrolling
                // container further up.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return mDragging;
        }

        private int directionOf(float dx) {
            // A dx of exactly 0 counts as right.
            return dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT;
        }

        private float progressOf(float dx) {
            // Full progress is a third of the view width: at a width of 1080 that is 360 px, so dx
            // -180 gives 0.5. Larger moves are capped at 1.
            return Math.min(1f, Math.abs(dx) / (getWidth() / 3f));
        }

        private void drag(float dx) {
            View cover = getCover();
            int direction = directionOf(dx);
            // A direction the item may not be dragged in leaves the cover where it is.
            if ((mAdapter.getSwipeDirection(0) & direction) == 0) {
                dx = 0;
            }
            cover.setTranslationX(dx);
            // Rotation grows in step with the drag: a maximum of 15 and dx 540 at width 1080 give
            // 7.5 degrees. The Math.max guards against a width of 0.
            cover.setRotation(mAdapter.getMaxRotation(0) * dx / Math.max(1, getWidth()));
            float progress = progressOf(dx);
            layoutUnderCards(progress);
            dispatchScrolled(cover, progress, direction);
        }

        private void release(float dx) {
            mDragging = false;
            int direction = directionOf(dx);
            // Progress comes from the cover's real translation and not from the finger, so a drag
            // held at 0 by getSwipeDirection gives 0 and cannot dismiss.
            float progress = progressOf(getCover().getTranslationX());
            float velocityX = 0;
            if (mVelocityTracker != null) {
                mVelocityTracker.computeCurrentVelocity(1000);
                velocityX = mVelocityTracker.getXVelocity();
            }
            boolean flung = mAdapter.isFastDismissAllowed(0) && Math.abs(velocityX) > mFlingVelocity
                    && directionOf(velocityX) == direction;
            // A dismiss needs some real movement, then either the full third-of-width distance or
            // an allowed fling, and a direction the item may be dismissed in.
            boolean dismiss = progress > 0 && (progress >= 1f || flung)
                    && (mAdapter.getDismissDirection(0) & direction) != 0;
            // Listeners hear the release before either animation starts; a spring-back always
            // reports 0.
            dispatchScrollUp(dismiss ? progress : 0, direction);
            if (dismiss) {
                flyOut(direction);
            } else {
                springBack();
            }
        }

        private void flyOut(int direction) {
            View cover = getCover();
            mAnimating = true;
            // Flies to one and a half widths beyond the edge, so the rotated card leaves the view
            // entirely.
            float target = (direction == SWIPE_LEFT ? -1 : 1) * getWidth() * 1.5f;
            cover.animate().translationX(target).rotation(Math.signum(target) * mAdapter.getMaxRotation(0))
                    .setDuration(ANIM_TIME)
                    .withEndAction(() -> {
                        mAnimating = false;
                        // The card is hidden before the dismiss callback, so it does not flash
                        // back while a listener rebuilds the stack.
                        cover.setVisibility(View.INVISIBLE);
                        dispatchDismiss(direction);
                        // When no listener took the item out of the adapter, the card comes back.
                        if (getCover() == cover) {
                            cover.setVisibility(View.VISIBLE);
                            onChildChanged();
                        }
                    }).start();
        }

        private void springBack() {
            View cover = getCover();
            mAnimating = true;
            cover.animate().translationX(0).rotation(0).setDuration(ANIM_TIME)
                    .withEndAction(() -> {
                        mAnimating = false;
                        // Only the cards beneath need resetting here, as the animation has already
                        // brought the cover back to 0.
                        layoutUnderCards(0);
                    }).start();
        }
    }
}
