/*
 * Shows month items as a row of labels in which one selected position is enlarged and highlighted,
 * and the last two are greyed out and cannot be clicked. setItemSel moves the highlight and
 * redraws all rows. Taps on clickable items go, with position and item, to the listener from
 * setOnMonthItemClick.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireria.evcharing.R;
import com.brireria.evcharing.ui.housekeeper.ChargingHousekeeperActivity;
import com.brireria.evcharing.util.week.DataBean;

import java.util.List;

public class MonthAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
    private ChargingHousekeeperActivity.onMonthClick onMonthClick;
    /**
     * Selected adapter position; it defaults to 0, so the first item is highlighted until
     * setItemSel is called.
     */
    private int postion;
    private Context context;
    private List<DataBean> data;

    public MonthAdapter(Context context, @Nullable List<DataBean> d) {
        super(R.layout.item_view, d);
        this.context = context;
        this.data = d;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        RelativeLayout linearLayout = helper.getView(R.id.layout);
        TextView view = helper.getView(R.id.textView);
        helper.setText(R.id.textView, item.getDate() + "月");
        // The selection check comes first, so a selected item keeps its highlight even when it is
        // one of the last two.
        if (helper.getAdapterPosition() == postion) {
            helper.setBackgroundRes(R.id.textView, R.mipmap.butlerbtn);
            helper.setTextColor(R.id.textView, context.getResources().getColor(R.color.white));
            linearLayout.setScaleX(1.7f);
            linearLayout.setScaleY(1.7f);
        } else {
            // Greys every position after size minus 3; with 12 items, that is positions 10 and 11.
            if (helper.getAdapterPosition() > data.size() - 3) {
                helper.setBackgroundRes(R.id.textView, R.drawable.filtrate_shape_btn_gray);
                helper.setTextColor(R.id.textView, context.getResources().getColor(R.color.round_hint));
                linearLayout.setScaleX(1.0f);
                linearLayout.setScaleY(1.0f);
            } else {
                helper.setBackgroundRes(R.id.textView, R.drawable.filtrate_shape_white);
                helper.setTextColor(R.id.textView, context.getResources().getColor(R.color.verification));
                linearLayout.setScaleX(1.0f);
                linearLayout.setScaleY(1.0f);
            }
        }

        linearLayout.setOnClickListener(view1 -> {
            // Uses the same last-two cutoff as the grey style, so with 12 items only positions 0
            // to 9 fire the callback. The position is read at tap time, not bind time.
            if (onMonthClick != null && helper.getAdapterPosition() < (data.size() - 2)) {
                onMonthClick.onClick(view1, helper.getAdapterPosition(), item);
            }
        });
    }

    public void setOnMonthItemClick(ChargingHousekeeperActivity.onMonthClick onMonthClick) {
        this.onMonthClick = onMonthClick;
    }

    public void setItemSel(int postion) {
        this.postion = postion;
        notifyDataSetChanged();
    }
}
