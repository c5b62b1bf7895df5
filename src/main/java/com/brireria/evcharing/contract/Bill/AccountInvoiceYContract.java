/*
 * Drives a paged list of recharge records for invoicing. init builds a PersonalModel and an
 * adapter whose load-more hook calls loadData, so init must run before loadFirstPage. Each
 * response flows through the success listener into handleData, which fills the adapter. mPage is
 * the 1-based page to fetch next and advances only after a non-empty response is handled.
 * listBeans holds the latest response's list and last_page its reported last page.
 */
package com.brireria.evcharing.contract.Bill;

import android.content.Context;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.AccountInvoiceAdapter;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.RechargeData;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AccountInvoiceYContract {

    public class InvoicePresenter extends BasePresenter<InvoiceView> {
        private PersonalModel mModel;
        private AccountInvoiceAdapter mAdapter;
        private int mPage = 1;
        private List<RechargeData.DataBean.ListBean> listBeans;
        private String last_page;

        public InvoicePresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel = new PersonalModel();
            mAdapter = new AccountInvoiceAdapter(mContext);
            initAdapter();
            mView.initList(mAdapter);
        }

        public void loadFirstPage(){
            // Resetting to 1 and clearing the adapter makes the next response take the first-page
            // branch in handleData, which shows the empty view instead of appending.
            mPage = 1;
            mAdapter.clear();
            loadData();
        }

        /**
         * 时间转换
         */
        public String stampToDate(String time) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            // The string must be a decimal count of milliseconds since the epoch, or
            // NumberFormatException is thrown. The result is hour and minute in the device's
            // default time zone, so "0" gives "00:00" only where that zone is UTC.
            long lt = new Long(time);
            Date date = new Date(lt);
            String res = simpleDateFormat.format(date);
            return res;
        }

        private void loadData(){
            if (listBeans != null) {
                listBeans.clear();
            }
            ProgressSubscriber<RechargeData> s = new ProgressSubscriber<>(mContext);
            s.setOnSuccessListener(o -> {
                RechargeData rechargeData=o;
                if (rechargeData.getCode()==0){
                    // An empty or missing list closes the refresh indicator and returns without
                    // advancing the page.
                    if (rechargeData.getData().getList() == null ||
                            rechargeData.getData().getList().isEmpty()) {
                        mView.closeRefresh();
                        if (mPage == 1) {
                            mView.showEmpty();
                        }
                        return;
                    }
                    listBeans = rechargeData.getData().getList();
                    last_page = rechargeData.getData().getPagination().getLast_page();
                    handleData(listBeans);
                }else {
                    mView.showToastOnCenter(rechargeData.getMsg());
                }
            });
            // Without a login or user info no request is sent, and the list is shown as empty.
            if (mView.checkLogin()&& mView.getUserInfo()!=null) {
                mModel.getRechargeListinvoice(s, "1", String.valueOf(mPage), "20");
            } else {
                mView.closeRefresh();
                mView.showEmpty();
            }
        }

        private void handleData(List<RechargeData.DataBean.ListBean> billBeen){
            mView.closeRefresh();
            if (mPage == 1) {
                if (billBeen == null) {
                    mView.showEmpty();
                    return;
                }
                if (billBeen.size() == 0) {
                    mView.showEmpty();
                } else {
                    mAdapter.addAll(billBeen);
                }
            } else {
                // last_page comes from the latest response and must parse as an integer. billBeen
                // is the same list object as listBeans, so clearing it leaves nothing to add. With
                // last_page 3, a fourth page is fetched but adds no rows, and mPage still moves on
                // to 5.
                if (mPage > Integer.parseInt(last_page)) {
                    listBeans.clear();
                }
                mAdapter.addAll(billBeen);
            }
            mPage++;
        }

        private void initAdapter(){
            mAdapter.setMore(R.layout.view_more, () -> loadData());
            mAdapter.setNoMore(R.layout.view_nomore);
        }
    }

    public interface InvoiceView extends BaseView {
        void initList(AccountInvoiceAdapter adapter);
        void closeRefresh();
        void showEmpty();
    }

}
