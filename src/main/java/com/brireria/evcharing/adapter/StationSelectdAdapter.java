/*
 * Shows each charging pile of a list as a small card in a RecyclerView. onCreateViewHolder builds
 * the card in code, with a status line above a detail line. The ViewHolder attaches one border
 * drawable to the card and keeps it. bind picks the text, colour and detail from the pile's
 * malfunction flag, status code, battery percent and remaining minutes, then recolours both texts
 * and the border together. The list is held, not copied, and a null list counts as empty.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.json.ElectricPileBean;

import java.util.List;

/**
 * Small pile cards in the station sheet: the pile's state (free, plugged in, charging or broken)
 * and, while it charges, its battery level and the minutes it still needs.
 */
public class StationSelectdAdapter extends RecyclerView.Adapter<StationSelectdAdapter.ViewHolder> {

    /**
     * Free and plugged-in piles share this green. Only charging piles use the blue.
     */
    private static final int COLOR_FREE = 0xff3ed598;
    private static final int COLOR_BUSY = 0xff10a8f0;
    private static final int COLOR_BROKEN = 0xffa8a8a8;

    private final Context mContext;
    private final List<ElectricPileBean.DataBean.ListBean> mData;

    public StationSelectdAdapter(Context context, List<ElectricPileBean.DataBean.ListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(mContext);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        int pad = dp(6);
        card.setPadding(pad, pad, pad, pad);
        // Fixed card size in dp, with a 4 dp margin on every side.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(dp(72), dp(56));
        lp.setMargins(dp(4), dp(4), dp(4), dp(4));
        card.setLayoutParams(lp);
        TextView status = new TextView(mContext);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        status.setGravity(Gravity.CENTER);
        TextView detail = new TextView(mContext);
        detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        detail.setGravity(Gravity.CENTER);
        card.addView(status);
        card.addView(detail);
        return new ViewHolder(card, status, detail);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mStatus;
        private final TextView mDetail;
        /**
         * One border per holder, created once and only restroked on each bind, so a recycled card
         * takes the colour of the pile it now shows.
         */
        private final GradientDrawable mBorder = new GradientDrawable();

        ViewHolder(LinearLayout card, TextView status, TextView detail) {
            super(card);
            mStatus = status;
            mDetail = detail;
            mBorder.setCornerRadius(dp(4));
            card.setBackground(mBorder);
        }

        void bind(ElectricPileBean.DataBean.ListBean pile) {
            int color;
            // Stays empty for every state but charging, so a recycled card never keeps a previous
            // pile's percentage.
            String detail = "";
            // A broken pile shows as broken whatever its status says.
            if (pile.getMalfunction() == 1) {
                mStatus.setText("故障");
                color = COLOR_BROKEN;
            } else if (pile.getStatus() == 0) {
                mStatus.setText("空闲");
                color = COLOR_FREE;
            } else if (pile.getStatus() == 1) {
                mStatus.setText("已插枪");
                color = COLOR_FREE;
            } else {
                mStatus.setText("充电中");
                color = COLOR_BUSY;
                detail = pile.getBattery_percent() + "%";
                // Remaining time may be null. A null, zero or negative value leaves only the
                // percentage: 80 with 25 minutes shows 80% 约25分钟, while 80 with none shows just
                // 80%.
                Integer remaining = pile.getRemaining_time();
                if (remaining != null && remaining > 0) {
                    detail += " 约" + remaining + "分钟";
                }
            }
            mStatus.setTextColor(color);
            mDetail.setTextColor(color);
            mDetail.setText(detail);
            mBorder.setStroke(dp(1), color);
        }
    }
}
