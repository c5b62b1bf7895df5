/*
 * Drives the paged list of charging orders. loadFirstPage resets the zero-based page and the
 * adapter, and loadData requests page mPage from BillModel. Each successful response goes to
 * handleData, while API errors show a toast and close the refresh. The adapter is built with the
 * view itself, and its load-more hook calls loadData again. itemsBeans is held by the outer
 * contract, so it is shared with its BillingContract instance, and only the first page passes
 * through it.
 */
package com.brireria.evcharing.contract.Bill;

import android.content.Context;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.CharingAdapter;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.json.bill.CharingBillBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class BillingContract {
    private List<CharingBillBean.DataBean.ItemsBean> itemsBeans = new ArrayList<>();

    public class BillPresenter extends BasePresenter<BillView> {

        private CharingAdapter mAdapter;
        /**
         * Zero-based, unlike the other bill lists; the first response is recognised by mPage == 0.
         */
        private int mPage = 0;

        public BillPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mAdapter = new CharingAdapter(mContext, mView);
            initAdapter();
            mView.initList(mAdapter);
        }

        public void loadFirstPage(){
            mPage = 0;
            mAdapter.clear();
            loadData();
        }

        private void loadData(){
            ProgressSubscriber<CharingBillBean> s = new ProgressSubscriber<>(mContext);
            s.setOnSuccessListener(o -> handleData(o))
                    .setOnApiExceptionListener((ApiException e) -> {
                        mView.showToastOnCenter(e.getMessage());
                        mView.closeRefresh();
                    })
                    .setShowDialog(false);

            if (mView.checkLogin()){
                new BillModel().getCharingOrderDetails(s, "0", "1", mPage, 20);
            }else {
                mView.closeRefresh();
                // When logged out, no request is made and the list shows as empty.
                mView.showEmpty();
            }
        }

        private void handleData(CharingBillBean charingBillBean){
            mView.closeRefresh();
            if (mPage == 0) {
                // An empty first page shows the empty view and returns before the increment, so
                // mPage stays 0 and a following load-more asks for the first page again.
                if (charingBillBean == null || charingBillBean.getData().getItems().isEmpty()) {
                    mView.showEmpty();
                    return;
                }
                if (charingBillBean.getData() == null || charingBillBean.getData().getItems() == null
                        || charingBillBean.getData().getItems().isEmpty() || charingBillBean.getData().getItems().size() == 0) {
                    itemsBeans.clear();
                    mView.showEmpty();
                } else {
                    itemsBeans.clear();
                    for (int i = 0; i < charingBillBean.getData().getItems().size(); i++) {
                        itemsBeans.add(charingBillBean.getData().getItems().get(i));
                    }
                    mAdapter.addAll(itemsBeans);
                }
            } else {
                // Later pages append the new response's items.
                mAdapter.addAll(charingBillBean.getData().getItems());
            }
            // Later pages have no last-page check: an empty later page adds nothing yet still
            // advances mPage.
            mPage++;
        }

        /**
         * Called from init to set the load-more and no-more layouts on this adapter.
         */
        private void initAdapter(){
            mAdapter.setMore(R.layout.view_more, () -> loadData());
            mAdapter.setNoMore(R.layout.view_nomore);
        }
    }

    public interface BillView extends BaseView {
        void initList(CharingAdapter adapter);
        void closeRefresh();
        void showEmpty();
    }

}
