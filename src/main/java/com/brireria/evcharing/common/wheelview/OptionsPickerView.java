/*
 * Builds a bottom dialog in code: a bar with cancel, title and confirm, above three WheelViews
 * that split the width equally. setPicker stores the nested option lists and fills the wheels from
 * row 0. The settle listeners on the first two wheels refill the wheels below them when linkage is
 * on. setSelectOptions positions the wheels directly, and because WheelView.setCurrentItem does
 * not notify its listener, it refills the linked wheels itself. The window is made full-width,
 * bottom-anchored and transparent, and show() plays an enter animation on the content.
 */
package com.brireria.evcharing.common.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.common.wheelview.adapter.ArrayWheelAdapter;
import com.brireria.evcharing.common.wheelview.utils.PickerViewAnimateUtil;
import com.brireria.evcharing.common.wheelview.view.WheelView;

import java.util.ArrayList;

/**
 * Bottom sheet with up to three linked wheels (e.g. province, city, district). With linkage the
 * second wheel lists options2.get(first) and the third options3.get(first).get(second), refreshed
 * whenever a wheel above comes to rest. "确定" reports the three positions and closes the sheet.
 */
public class OptionsPickerView<T> extends Dialog {

    /**
     * The three values are wheel positions, not items. A wheel with no items reports 0.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final LinearLayout mContent;
    private final TextView mTitle;
    private WheelView mWheel1;
    private WheelView mWheel2;
    private WheelView mWheel3;

    private ArrayList<T> mOptions1;
    private ArrayList<ArrayList<T>> mOptions2;
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3;
    private boolean mLinkage;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xfff5f5f5);
        TextView cancel = barButton(context, "取消");
        cancel.setOnClickListener(v -> dismiss());
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(0xff333333);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView submit = barButton(context, "确定");
        submit.setOnClickListener(v -> {
            if (mListener != null) {
                // A hidden wheel never gets an adapter from fillWheel2 or fillWheel3, so its
                // getCurrentItem returns 0.
                mListener.onOptionsSelect(mWheel1.getCurrentItem(), mWheel2.getCurrentItem(), mWheel3.getCurrentItem());
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        // Zero width with weight 1 lets the title take whatever space the two buttons leave.
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        mContent.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        mWheel1 = new WheelView(context);
        mWheel2 = new WheelView(context);
        mWheel3 = new WheelView(context);
        // Equal weights at zero width give each visible wheel an equal share. A GONE wheel takes
        // no space, so two wheels split the width in halves.
        wheels.addView(mWheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mWheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mWheel3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mContent.addView(wheels);

        mWheel1.setOnItemSelectedListener(index -> {
            if (mLinkage) {
                // Refilling resets the second wheel to row 0, so the third is refilled for (index,
                // 0) to match it.
                fillWheel2(index);
                fillWheel3(index, 0);
            }
        });
        mWheel2.setOnItemSelectedListener(index -> {
            if (mLinkage) {
                // The first wheel's current row is read here because this listener only receives
                // the second wheel's index.
                fillWheel3(mWheel1.getCurrentItem(), index);
            }
        });

        setContentView(mContent);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * @param linkage true when options2 and options3 are indexed by the positions above them;
     *                false shows options2.get(0) and options3.get(0).get(0) whatever is picked
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mLinkage = linkage;
        // A null options1 still gives a valid adapter, which reports zero items.
        mWheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        mWheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        // Both lower wheels start from row 0 whether or not linkage is on; with linkage off, rowOf
        // is always asked for index 0.
        fillWheel2(0);
        fillWheel3(0, 0);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mWheel1.setCyclic(cyclic1);
        mWheel2.setCyclic(cyclic2);
        mWheel3.setCyclic(cyclic3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // The lower wheels are refilled before they are positioned, because setAdapter resets a
        // wheel to row 0. For example, (2, 1, 0) fills wheel 2 from options2.get(2) and wheel 3
        // from options3.get(2).get(1), then moves them. A non-cyclic wheel clamps a position past
        // its end to its last row; a cyclic one wraps around.
        mWheel1.setCurrentItem(option1);
        if (mLinkage) {
            fillWheel2(option1);
            fillWheel3(option1, option2);
        }
        mWheel2.setCurrentItem(option2);
        mWheel3.setCurrentItem(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    @Override
    public void show() {
        super.show();
        // The animation is started after super.show(), once the content is attached to the dialog
        // window.
        mContent.startAnimation(AnimationUtils.loadAnimation(getContext(),
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    private void fillWheel2(int option1) {
        if (mOptions2 != null) {
            // When the index has no row, rowOf returns null and the wheel is shown empty rather
            // than failing.
            mWheel2.setAdapter(new ArrayWheelAdapter<>(rowOf(mOptions2, mLinkage ? option1 : 0)));
        }
    }

    private void fillWheel3(int option1, int option2) {
        if (mOptions3 != null) {
            ArrayList<ArrayList<T>> cities = rowOf(mOptions3, mLinkage ? option1 : 0);
            // A missing middle row leaves the third wheel empty instead of indexing into null.
            mWheel3.setAdapter(new ArrayWheelAdapter<>(cities == null ? null : rowOf(cities, mLinkage ? option2 : 0)));
        }
    }

    /**
     * The list at index, or null when the index is past its end (a parent with no children).
     */
    private static <E> E rowOf(ArrayList<E> list, int index) {
        // Only the upper bound is checked. With a list of 3 rows, index 5 yields null.
        return index < list.size() ? list.get(index) : null;
    }

    private TextView barButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xff057dff);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    /**
     * The result is truncated to whole pixels: 44 dp at density 2.75 gives 121.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
