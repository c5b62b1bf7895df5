/*
 * Searches stations by keyword near the user's saved location and shows the matches in a list.
 * init loads the stored location, builds a SearchAdapter and hands it to the view. search then
 * asks StationModel for matches, and the success callback refills the adapter and tells the view
 * whether to show its empty state.
 */
package com.brireria.evcharing.contract.Main;

import android.content.Context;

import com.brireria.evcharing.adapter.SearchAdapter;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.LocationBean;
import com.brireria.evcharing.json.SiteBean;
import com.brireria.evcharing.model.StationModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.DBUtil;

import java.util.List;

public class SearchContract {
    public interface SearchView extends BaseView{
        String getKey();
        void initList(SearchAdapter mAdapter);
        void noData(boolean b);

    }

    public class SearchPresenter extends BasePresenter<SearchContract.SearchView>{

        /**
         * Coordinates from the "user" store's "latlng" entry, read once in init; a location saved
         * later is not seen until init runs again.
         */
        private LocationBean locationBean;

        private SearchAdapter mAdapter;

        public SearchPresenter(Context context){
            super(context);
        }

        @Override
        protected void init() {
            initAdapter();
        }

        private void initAdapter() {
            locationBean = DBUtil.getInstance().open("user", mContext).getObject("latlng", LocationBean.class);
            mAdapter = new SearchAdapter(mContext);
            mView.initList(mAdapter);
        }

        /**
         * Must run after init, which sets locationBean and mAdapter. Latitude and longitude are
         * sent as Strings along with the view's current key.
         */
        public void search() {
            ProgressSubscriber<SiteBean> s = new ProgressSubscriber<>(mContext);
            s.setOnSuccessListener(o->{
                handleSearchResult(o);
            });
            StationModel stationModel = new StationModel();
            stationModel.getSearchStationList(s, String.valueOf(locationBean.lat), String.valueOf(locationBean.lng), mView.getKey());
        }

        /**
         * A missing layer or an empty list shows the empty state before the code is checked.
         * Otherwise code 0 fills the list and hides that state, and any other code shows it while
         * leaving the old rows in place.
         */
        final void handleSearchResult(SiteBean siteBean){
            if (siteBean == null || siteBean.getData() == null || siteBean.getData().getData().isEmpty()){
                mView.noData(true);
                return;
            }
            if (siteBean.getCode() == 0){
                handleData(siteBean.getData().getData());
                mView.noData(false);
            }else{
                mView.noData(true);
            }

        }

        /**
         * Clears first, so each new result replaces the previous rows instead of being appended to
         * them.
         */
        private void handleData(List<SiteBean.DataBeanX.DataBean> data) {
            mAdapter.clear();
            if (data != null){
                mAdapter.setData(data);
            }
        }
    }
}
