/*
 * Loads the user's charging orders into a list view. loadFirstPage resets the page counter and
 * runs loadData, whose subscriber passes a returned list to the view or shows an API error
 * message, closing the refresh either way. When the user is not logged in, the view is shown empty
 * instead. initAdapter wires the adapter's "load more" footer back to loadData.
 */
package com.brireria.evcharing.contract.Bill;

import android.content.Context;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.BillAdapter;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.json.bill.OrderBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;

import java.util.List;

public class NewBillContract {
    public interface NewBillView extends BaseView {
        void setListDatas(List<OrderBean> billBeen);

        void showEmpty();

        void closeRefresh();
    }

    /**
     * A non-static inner class, created only through a NewBillContract instance.
     */
    public class BillPresenter extends BasePresenter<NewBillView> {
        private BillModel mModel;
        private int mPage = 0;
        private BillAdapter mAdapter;

        public BillPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel = new BillModel();
        }

        public void loadFirstPage() {
            mPage = 0;
            loadData();
        }

        private void loadData() {
            ProgressSubscriber<List<OrderBean>> subscriber = new ProgressSubscriber<>(mContext);
            subscriber.setOnSuccessListener(o -> {
                List<OrderBean> billBeen = o;
                handleData(billBeen);
            });
            subscriber.setOnApiExceptionListener((ApiException e) -> {
                mView.showToastOnCenter(e.getMessage());
                mView.closeRefresh();
            });
            subscriber.setShowDialog(false);
            // The refresh is closed here too, so the view does not stay in its loading state when
            // showing the empty list.
            if (!mView.checkLogin()){
                mView.closeRefresh();
                mView.showEmpty();
            }
        }


        private void handleData(List<OrderBean> billBeen) {
            // Runs on every successful response, including an empty list, so the refresh always
            // ends before the data is set.
            mView.closeRefresh();
            mView.setListDatas(billBeen);
        }

        private void initAdapter() {
            mAdapter.setMore(R.layout.view_more, () -> loadData());
            mAdapter.setNoMore(R.layout.view_nomore);
        }

    }
}
