/*
 * Lists charging stations from a search in a RecyclerView and reacts to two taps per row. Tapping
 * the station opens its lock screen with the station id. Tapping the distance saves the station as
 * a navigation target in a local store and then opens route driving. setData swaps the backing
 * list and refreshes, while clear empties it in place.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.ItemSearchBinding;
import com.brireria.evcharing.json.NaviBean;
import com.brireria.evcharing.json.SiteBean;
import com.brireria.evcharing.ui.claculate.RouteDriverActivity;
import com.brireria.evcharing.ui.lock.MyLockActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    Context mContext;
    /**
     * Starts as an empty list so getItemCount works before setData is called; setData must not be
     * given null.
     */
    private List<SiteBean.DataBeanX.DataBean> mData = new ArrayList<>();

    public SearchAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SiteBean.DataBeanX.DataBean> data) {
        // Keeps the caller's list object itself, so a later clear empties that same list.
        mData = data;
        this.notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSearchBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final SiteBean.DataBeanX.DataBean result, int position) {
            mBinding.electricName.setText(filtraNull(result.getName()));
            mBinding.electricIp.setText(filtraNull(result.getAddress()));
            mBinding.free.setText(result.getNormal_num()+"");
            mBinding.all.setText(String.valueOf(result.getNum()));
            mBinding.distance.setText(result.getName());

            // Distances above 1000 are shown as metres divided into km, rounded half up to two
            // places: 1235 becomes 1.235 and shows 1.24km, while exactly 1000 shows 1000m.
            if (result.getDistance() > 1000) {
                mBinding.distance.setText(
                        new BigDecimal(result.getDistance())
                                .divide(new BigDecimal(1000))
                                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "km");
            } else {
                mBinding.distance.setText(result.getDistance() + "m");
            }

            // The station id and the type value 0 are both sent as String extras.
            mBinding.electicItem.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, MyLockActivity.class);
                intent.putExtra("parkinglocks", String.valueOf(result.getStation_id()));
                intent.putExtra("type", "0");
                intent.putExtra("title", result.getName());
                mContext.startActivity(intent);
            });

            mBinding.distanceItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The progress dialog is closed in onNext, or in onError if saving throws.
                    ToastUtil.getInstance().showProgress(mContext, null);
                    // The save runs on the io thread and the result is handled on the main thread,
                    // where the dialog is closed and the activity is started.
                    Observable.just(result)
                            .subscribeOn(Schedulers.io())
                            .doOnNext(listBean -> {
                                NaviBean naviBean = new NaviBean();
                                naviBean.endPoint = listBean.getName();
                                // Missing coordinates become 0 through filtraNull. A non-numeric
                                // value throws here and goes to the error handler, which closes
                                // the dialog without navigating.
                                naviBean.lat = Double.parseDouble(filtraNull(listBean.getLat()));
                                naviBean.lng = Double.parseDouble(filtraNull(listBean.getLng()));
                                // The station is written under key navi in the navi store, and
                                // this finishes before RouteDriverActivity is started in the
                                // subscriber.
                                DBUtil.getInstance().open("navi", mContext).put("navi",
                                        naviBean);
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(searchBean -> {
                                ToastUtil.getInstance().closeProgress(mContext);
                                mContext.startActivity(new Intent(mContext,
                                        RouteDriverActivity.class));
                            }, throwable -> ToastUtil.getInstance().closeProgress(mContext));
                }
            });

        }

        /**
         * Returns "0" for null or empty text, so blank names and addresses show 0 and blank
         * coordinates parse to 0.0.
         */
        final String filtraNull(String str) {
            return str == null || str.isEmpty() ? "0" : str;
        }
    }
}
