/*
 * Supplies a grid with one bordered, centred, single-line text cell per string in the caller's
 * list. Each cell is built in code the first time and reused after that. getCount treats a null
 * list as empty, while getItem and getView read the list by position.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Grid cells of the plate numbers used before, one bordered label per plate.
 */
public class HistoryNumberAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mData;

    /**
     * The list is kept, not copied, so changes the caller makes show after notifyDataSetChanged.
     */
    public HistoryNumberAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they follow the row and not the plate when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already carries its style, so only its text is set. The cast holds
        // because every cell this adapter builds is a TextView.
        TextView plate = (TextView) convertView;
        if (plate == null) {
            plate = new TextView(mContext);
            plate.setGravity(Gravity.CENTER);
            plate.setSingleLine(true);
            plate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            plate.setTextColor(0xff333333);
            // 36 dp converted to pixels and truncated. For example, at density 3 this is 108 px,
            // and the corner radius below becomes 108 / 6 = 18 px.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                    mContext.getResources().getDisplayMetrics());
            plate.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            GradientDrawable border = new GradientDrawable();
            border.setColor(0xffffffff);
            // The stroke width is 1 raw pixel, not 1 dp.
            border.setStroke(1, 0xffcccccc);
            border.setCornerRadius(height / 6f);
            plate.setBackground(border);
        }
        plate.setText(getItem(position));
        return plate;
    }
}
