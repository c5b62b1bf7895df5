/*
 * Builds small padded tag labels for a wrapping layout through the AutoWrapAdapter base.
 * createView makes an 11 sp TextView with 6 dp padding at the sides and 2 dp at top and bottom.
 * onBindView then sets a Hobby's name and paints the text and a rounded border in one shared
 * colour.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.brireria.evcharing.util.Hobby;

import java.util.List;

/**
 * Small outlined tags for a wrapping layout, one per {@link Hobby}: its name, drawn in the colour
 * of its category (or gray when colours are off), with a border strokeDp wide.
 */
public class MyTabAdapter extends AutoWrapAdapter<Hobby> {

    private static final int[] CATEGORY_COLORS = {
            0xff10a8f0, 0xff3ed598, 0xffff9c00, 0xffff5b5b, 0xff9b6cf0, 0xff00c2c2
    };
    private static final int GRAY = 0xff999999;

    private final Context mContext;
    private final int mStrokeDp;
    private final boolean mColorByCategory;

    public MyTabAdapter(List<Hobby> datas, Context context, int strokeDp, boolean colorByCategory) {
        super(datas);
        mContext = context;
        mStrokeDp = strokeDp;
        mColorByCategory = colorByCategory;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no tags.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public View createView(Context context, int position) {
        TextView tag = new TextView(context);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int h = dp(6);
        int v = dp(2);
        tag.setPadding(h, v, h, v);
        return tag;
    }

    @Override
    public void onBindView(View view, int position) {
        Hobby hobby = getItem(position);
        int color = mColorByCategory
                ? CATEGORY_COLORS[Math.floorMod(hobby.getCategory(), CATEGORY_COLORS.length)] : GRAY;
        TextView tag = (TextView) view;
        tag.setText(hobby.getName());
        tag.setTextColor(color);
        // A fresh drawable on every bind, so a view rebound to another hobby never keeps the
        // previous colour or stroke.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(mStrokeDp), color);
        border.setCornerRadius(dp(3));
        tag.setBackground(border);
    }

    /**
     * Converts dp to whole pixels by truncation. For example, 3 dp at density 1.5 is 4.5, which is
     * stored as 4.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
