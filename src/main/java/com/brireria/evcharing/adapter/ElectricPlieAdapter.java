/*
 * Binds charging-station records to list rows that show the discounted price, parking fee, free
 * and total counts, an icon and the distance. setPriceData merges a second price list into the
 * same station objects by station_id, then redraws every row. Tapping a row passes the station to
 * the listener set through goToSheetLister. Tapping the distance area saves the station's name and
 * coordinates to the local "navi" store off the main thread, then opens RouteDriverActivity.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireria.evcharing.R;
import com.brireria.evcharing.json.NaviBean;
import com.brireria.evcharing.json.PriceBean;
import com.brireria.evcharing.json.SiteBean;
import com.brireria.evcharing.ui.claculate.RouteDriverActivity;
import com.brireria.evcharing.ui.lock.ElectricPlieActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.Hobby;
import com.brireria.evcharing.util.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ElectricPlieAdapter extends BaseQuickAdapter<SiteBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Optional receiver of row taps; it stays null until goToSheetLister is called, and taps do
     * nothing while it is null.
     */
    private ElectricPlieActivity.goToStationSheetOnClickLister goToStationSheetOnClickLister;
    private String tabs[];
    private LinearLayout linearLayout;
    private List<PriceBean.DataBean> priceBean;
    List<Hobby> datas = new ArrayList();
    List<String> name = new ArrayList<>();
    private Context context;
    /**
     * The same list given to the base adapter, so setPriceData changes the very objects the rows
     * display.
     */
    List<SiteBean.DataBeanX.DataBean> data;
    private LinearLayout distance_item;

    public ElectricPlieAdapter(Context context, @Nullable List<SiteBean.DataBeanX.DataBean> d) {
        super(R.layout.electric_pile_item, d);
        data = d;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteBean.DataBeanX.DataBean item) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Both fields are reassigned on every bind, and each listener below is attached to the
        // view fetched in that same bind.
        linearLayout = helper.getView(R.id.electic_item);
        distance_item = helper.getView(R.id.distance_item);
        ImageView icon = helper.getView(R.id.icon);
        LinearLayout item_layout1 = helper.getView(R.id.item_layout1);
        LinearLayout hours_lay = helper.getView(R.id.hours_lay);
        LinearLayout hours_lay2 = helper.getView(R.id.hours_layy);
        // The discounted price row is hidden when no final price is known or when it equals the
        // regular money value. Prices are divided by 100 for display, so a final price of 125
        // shows as "1.25元/度".
        if (item.getFinal_price() == 0 || item.getMoney() == item.getFinal_price()) {
            item_layout1.setVisibility(View.GONE);
        } else {
            item_layout1.setVisibility(View.VISIBLE);
            helper.setText(R.id.price, decimalFormat.format(item.getFinal_price() / 100f) + "元/度");
        }
        // Fee texts longer than 12 characters use the alternate hours_layy layout; exactly one of
        // the two layouts is visible after each bind.
        if (item.getParking_fee_info().length() > 12) {
            hours_lay.setVisibility(View.GONE);
            hours_lay2.setVisibility(View.VISIBLE);
            helper.setText(R.id.hours2, item.getParking_fee_info());
        } else {
            hours_lay.setVisibility(View.VISIBLE);
            hours_lay2.setVisibility(View.GONE);
            helper.setText(R.id.hours, item.getParking_fee_info());
        }
        // filtraNull shows "0" for a missing name or address.
        helper.setText(R.id.electric_name, filtraNull(item.getName()));
        helper.setText(R.id.electric_ip, filtraNull(item.getAddress()));
        helper.setText(R.id.free, String.valueOf(item.getNormal_num()));
        helper.setText(R.id.all, String.valueOf(item.getNum()));
        // A missing or empty icon URL uses the bundled image directly; Glide also falls back to
        // that image if loading fails.
        if (item.getIcon_url() == null || item.getIcon_url().isEmpty()) {
            icon.setImageResource(R.mipmap.sixsix);
        } else {
            Glide.with(mContext).load(item.getIcon_url()).centerCrop().error(R.mipmap.sixsix).into(icon);
        }

        // Distances above 1000 are shown in kilometres, rounded half-up to two places: 2345
        // becomes 2.345, then "2.35km". A distance of 1000 or less keeps the metre form.
        if (item.getDistance() > 1000) {
            helper.setText(R.id.distance, new BigDecimal(item.getDistance()).divide(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "km");
        } else {
            helper.setText(R.id.distance, item.getDistance() + "m");
        }
        linearLayout.setOnClickListener((view) -> {
            if (goToStationSheetOnClickLister != null) {
                goToStationSheetOnClickLister.goToSheet(view, item);
            }
        });

        distance_item.setOnClickListener(view -> {
            ToastUtil.getInstance().showProgress(mContext, null);
            // The DBUtil write runs on the io scheduler, and the route screen starts only
            // afterwards on the main thread, so the "navi" entry is already saved when it opens.
            // On any error the progress dialog is simply closed and no screen opens.
            Observable.just(item)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(listBean -> {
                        NaviBean naviBean = new NaviBean();
                        naviBean.endPoint = listBean.getName();
                        // Missing coordinates become "0" and parse to 0.0 instead of failing on
                        // null.
                        naviBean.lat = Double.parseDouble(filtraNull(listBean.getLat()));
                        naviBean.lng = Double.parseDouble(filtraNull(listBean.getLng()));
                        DBUtil.getInstance().open("navi", mContext).put("navi", naviBean);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(searchBean -> {
                        ToastUtil.getInstance().closeProgress(mContext);
                        Intent intent = new Intent(mContext, RouteDriverActivity.class);
                        intent.putExtra("title", item.getName());
                        mContext.startActivity(intent);
                    }, throwable -> ToastUtil.getInstance().closeProgress(mContext));
        });
    }

    public void goToSheetLister(ElectricPlieActivity.goToStationSheetOnClickLister goToStationSheetOnClickLister) {
        this.goToStationSheetOnClickLister = goToStationSheetOnClickLister;

    }

    public void setPriceData(List<PriceBean.DataBean> d) {
        priceBean = d;
        // Matches each station to the price entries with the same station_id. If several entries
        // share an id, the last one in the list wins, and stations with no match keep their
        // earlier values.
        for (SiteBean.DataBeanX.DataBean data : this.data) {
            for (PriceBean.DataBean dataBean : priceBean) {
                if (dataBean.getStation_id() == data.getStation_id()) {
                    data.setMoney(dataBean.getMoney());
                    data.setFinal_price(dataBean.getFinal_price());
                }
            }
        }
        notifyDataSetChanged();
    }

    /*生成数据*/
    private AutoWrapAdapter createAdapter() {
        int category = (int) (Math.random() * 6);
        int i = (int) (Math.random() * 20);
        for (int j = 0; j < 2; j++) {
            Hobby hobby = new Hobby();
            hobby.setCategory(category);
            hobby.setName(name.get(j));
            datas.add(hobby);
        }
        MyTabAdapter myAdapter =
                new MyTabAdapter(datas, mContext, 1, true);
        return myAdapter;
    }

    /**
     * Null or empty becomes "0"; any other string passes through unchanged.
     */
    private String filtraNull(String str) {
        return (str == null || str.isEmpty()) ? "0" : str;
    }
}
