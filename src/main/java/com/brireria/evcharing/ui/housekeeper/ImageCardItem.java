/*
 * Builds one list card that shows a year's charging summary: a bold year heading plus four figures
 * taken from a ChargeBean.DataBean. When the show flag is set, getView splits each figure into a
 * whole part and a separate fractional view so the two can be styled apart. When the flag is
 * clear, it hides the card's content layout instead.
 */
package com.brireria.evcharing.ui.housekeeper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.json.ChargeBean;

public class ImageCardItem extends BaseCardItem {

    private static final String TAG = "ImageCardItem";
    private String year;
    /**
     * When false, getView hides the content layout and fills in none of the figures.
     */
    private boolean isShow;
    private ChargeBean.DataBean chargeBeanData;

    public ImageCardItem(Context context, ChargeBean.DataBean chargeBeanData, String year, boolean isShow) {
        super(context);
        this.chargeBeanData = chargeBeanData;
        this.year = year;
        this.isShow = isShow;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // A fresh card is inflated on every call; neither convertView nor parent is used.
        View view = View.inflate(mContext, R.layout.item_image_card, null);

        LinearLayout layout = view.findViewById(R.id.layout);

        if (isShow) {
            layout.setVisibility(View.VISIBLE);
            LinearLayout layout1 = view.findViewById(R.id.item_layout);

            TextView data = view.findViewById(R.id.data);
            TextView recharge_cycles = view.findViewById(R.id.recharge_cycles);
            TextView recharge = view.findViewById(R.id.recharge);
            TextView recharge_lite = view.findViewById(R.id.recharge_lite);
            TextView rechargeMoney = view.findViewById(R.id.rechargeMoney);
            TextView rechargeMoney_lite = view.findViewById(R.id.rechargeMoney_lite);
            TextView avgDegree = view.findViewById(R.id.avgDegree);
            TextView avgDegree_lite = view.findViewById(R.id.avgDegree_lite);
            TextView avgMoney = view.findViewById(R.id.avgMoney);
            TextView avgMoney_lite = view.findViewById(R.id.avgMoney_lite);

            data.setText(year);
            data.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            recharge_cycles.setText(String.valueOf(chargeBeanData.getRecharge_cycles()));

            // Degree and money counts are held in hundredths. For example, 12345 becomes 123.45f
            // and shows as "123" with ".45" in the companion view, while 100 gives "1.0", so "1"
            // and ".0". A zero value shows a bare "0" and hides the fractional view.
            if (chargeBeanData.getRecharge_degree() == 0) {
                recharge.setText("0");
                recharge_lite.setVisibility(View.GONE);
            } else {
                recharge_lite.setVisibility(View.VISIBLE);
                recharge.setText(String.valueOf(chargeBeanData.getRecharge_degree() / 100.0f).split("\\.")[0]);
                recharge_lite.setText("." + String.valueOf(chargeBeanData.getRecharge_degree() / 100.0f).split("\\.")[1]);
            }

            // Same hundredths split as the degree figure above, applied to the money value.
            if (chargeBeanData.getRecharge_money() == 0) {
                rechargeMoney.setText("0");
                rechargeMoney_lite.setVisibility(View.GONE);
            } else {
                rechargeMoney_lite.setVisibility(View.VISIBLE);
                rechargeMoney.setText(String.valueOf(chargeBeanData.getRecharge_money() / 100.0f).split("\\.")[0]);
                rechargeMoney_lite.setText("." + String.valueOf(chargeBeanData.getRecharge_money() / 100.0f).split("\\.")[1]);
            }

            // The average arrives as text. Null is tested first so the later calls cannot throw,
            // and null, empty or "0.00" all show a bare "0" with the fraction hidden.
            if (chargeBeanData.getAvg_degree() == null || chargeBeanData.getAvg_degree().equals("0.00") || chargeBeanData.getAvg_degree().isEmpty()) {
                avgDegree.setText("0");
                avgDegree_lite.setVisibility(View.GONE);
            } else {
                avgDegree_lite.setVisibility(View.VISIBLE);
                // The text is parsed, truncated to a whole number, then treated as hundredths. For
                // example, "250.7" becomes 250, then 2.5, shown as "2" and ".5".
                avgDegree.setText(String.valueOf((int) Float.parseFloat(chargeBeanData.getAvg_degree()) / 100.0f).split("\\.")[0]);
                avgDegree_lite.setText("." + String.valueOf((int) Float.parseFloat(chargeBeanData.getAvg_degree()) / 100.0f).split("\\.")[1]);
            }

            // Same text checks and hundredths split as the average degree above.
            if (chargeBeanData.getAvg_money() == null || chargeBeanData.getAvg_money().equals("0.00") || chargeBeanData.getAvg_money().isEmpty()) {
                avgMoney.setText("0");
                avgMoney_lite.setVisibility(View.GONE);
            } else {
                avgMoney_lite.setVisibility(View.VISIBLE);
                avgMoney.setText(String.valueOf((int) Float.parseFloat(chargeBeanData.getAvg_money()) / 100.0f).split("\\.")[0]);
                avgMoney_lite.setText("." + String.valueOf((int) Float.parseFloat(chargeBeanData.getAvg_money()) / 100.0f).split("\\.")[1]);
            }

        } else {
            layout.setVisibility(View.GONE);
        }


        return view;
    }

    public static class ViewHolder {
        LinearLayout linearLayout;
    }
}
