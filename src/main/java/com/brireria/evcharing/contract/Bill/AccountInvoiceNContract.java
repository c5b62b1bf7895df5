/*
 * Pages through recharge records fetched by PersonalModel, lets the user tick them, and opens the
 * invoice-commit screen for the ticked ones. InvoicePresenter requests one page at a time, flags
 * each record that begins a new month so the list can show a month header, and appends the records
 * to an AccountNoInvoiceAdapter. The adapter reports the ticked count and total money back through
 * listeners; the presenter stores them, pushes them to InvoiceView and toggles the button.
 * loadFirstPage must run before check or toCommit, because it builds the adapter both use; mPage
 * and curMonth carry state from one page to the next.
 */
package com.brireria.evcharing.contract.Bill;

import android.content.Context;
import android.content.Intent;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.AccountNoInvoiceAdapter;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.InvoiceRequestBean;
import com.brireria.evcharing.json.RechargeData;
import com.brireria.evcharing.json.bill.InvoiceBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.invoice.CommitInvoiceActivity;
import com.brireria.evcharing.util.DBUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountInvoiceNContract {

    private List<InvoiceBean> billBeenList;

    public interface InvoiceView extends BaseView{

        void initList(AccountNoInvoiceAdapter adapter);

        void initCheckBox();

        void disableBtn();

        void enableBtn();

        void setInfo(int count, double mMoney);

        void showEmpty();

        void closeRefresh();

        void check();

        void decheck();

        void reSet();
    }

    /**
     * Being a non-static inner class, a presenter can only be created through an
     * AccountInvoiceNContract instance.
     */
    public class InvoicePresenter extends BasePresenter<InvoiceView> {

        private AccountNoInvoiceAdapter mAdapter;
        private PersonalModel mModel;
        /**
         * Next page to request; starts at 1 and is advanced only after a non-empty page has been
         * handled.
         */
        private int mPage = 1;
        /**
         * mCount and mMoney hold the latest values pushed by the adapter's listeners, and toCommit
         * reads them.
         */
        private int mCount = 0;
        private double mMoney = 0;
        private List<RechargeData.DataBean.ListBean> temp = new ArrayList<>();
        /**
         * Month (1–12) of the last record that got a header; 0 means none yet, so the first record
         * of a fresh load always gets one.
         */
        private int curMonth=0;

        public InvoicePresenter(Context context) {

            super(context);
        }

        @Override
        protected void init() {

            // Creates the model that loadData needs to make its request.
            mModel = new PersonalModel();
            mView.initCheckBox();
        }

        /**
         * Builds a new adapter first, because the clear call and the listeners depend on it, then
         * resets paging and month state before loading, so page 1 starts with a header.
         */
        public void loadFirstPage(){

            initAdapter();
            mPage = 1;
            curMonth=0;
            mAdapter.clear();
            mView.initCheckBox();
            mView.disableBtn();
            mView.reSet();
            initInfo();
            loadData();
        }

        /**
         * With both values at zero, handleMoneyAndCount passes its check and shows 0 and 0 with
         * the button disabled.
         */
        private void initInfo() {
            mCount = 0;
            mMoney = 0;
            handleMoneyAndCount();
        }

        /**
         * Does nothing until loadFirstPage has created the adapter.
         */
        public void check(boolean isCheck){

            if (mAdapter != null){
                if (isCheck){
                    mAdapter.checkAll();
                }else {
                    mAdapter.decheckAll();
                }
            }
        }

        /**
         * Runs only when at least one record is ticked. The adapter supplies the ticked ids, which
         * are saved with the money to the "invoice" store on an io thread, before the next screen
         * is opened on the main thread.
         */
        public void toCommit(){

            if (mCount > 0) {
                mView.showLoadingWithMessage("正在处理订单...");
                mAdapter.calculateCheckedId(s -> Observable.just(s)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(s1 -> {
                            InvoiceRequestBean bean = new InvoiceRequestBean();
                            bean.ids = s1;
                            bean.money = mMoney;
                            DBUtil.getInstance().open("invoice", mContext).put("invoice", bean);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s1 -> {
                            // Below 200 the loading dialog is closed and only a toast is shown.
                            mView.closeLoading();
                            // mMoney is read when the save completes, not when toCommit was
                            // called.
                            if (mMoney >= 200) {
                                mContext.startActivity(new Intent(mContext, CommitInvoiceActivity.class));
                            } else {
                                mView.showToastOnCenter("开票金额必须大于200");
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            mView.closeLoading();
                            mView.showToastOnCenter("信息错误");
                        }));

            } else {
                mView.showToastOnCenter("请先选取订单");
            }
        }

        /**
         * The success listener is attached before the request is made; on a non-zero code, only
         * the server message is shown.
         */
        private void loadData() {

            ProgressSubscriber<RechargeData> s = new ProgressSubscriber<RechargeData>(mContext);
            s.setOnSuccessListener(o -> {

                RechargeData rechargeData = o;
                if (rechargeData.getCode() == 0){

                    // An empty or null list never reaches handleData, so mPage is not advanced;
                    // the refresh indicator is closed here instead.
                    if (rechargeData.getData().getList() != null && (!rechargeData.getData().getList().isEmpty())){

                        handleData(rechargeData.getData().getList());
                    } else {
                        mView.closeRefresh();
                        if (mPage == 1) {
                            mView.showEmpty();
                        }
                    }

                } else {
                    mView.showToastOnCenter(rechargeData.getMsg());
                }
            });
            // Without a login or user info, no request is sent, and the list is shown as empty.
            if (mView.checkLogin() && mView.getUserInfo() != null) {

                mModel.getRechargeListNOON(s, "0", String.valueOf(mPage), "20");

            } else {

                mView.closeRefresh();
                mView.showEmpty();
            }
        }

        /**
         * Sets the month flags on each record in place, then appends it. The temp.set calls put
         * back the same object.
         */
        private void handleData(List<RechargeData.DataBean.ListBean> billBeen) {
            mView.closeRefresh();
            if (mPage == 1) {

                if (billBeen == null) {

                    mView.showEmpty();
                    return;
                }

                if (billBeen.size() == 0) {

                    mView.showEmpty();
                } else {

                    temp=billBeen;
                    for (int i = 0; i < temp.size(); i++) {
                        RechargeData.DataBean.ListBean invoiceBean = temp.get(i);
                        // For records from March, March and April with curMonth 0, the first
                        // record gets a header with month 3, the second gets none, and the third
                        // gets a header with month 4.
                        if (getMonth(invoiceBean)!=curMonth) {
                            invoiceBean.isShowMonth.set(true);
                            invoiceBean.month.set(getMonth(invoiceBean));
                            temp.set(i, invoiceBean);
                            curMonth=getMonth(invoiceBean);
                        }
                        else {
                            invoiceBean.isShowMonth.set(false);
                            temp.set(i, invoiceBean);
                    }
                    }
                    mView.closeRefresh();
                    mAdapter.addAll(temp);
                }

            } else {

                // curMonth is kept from the previous page, so a record that opens this page gets a
                // header only if its month differs from the last month shown.
                temp=billBeen;
                if(temp!=null) {
                    for (int i = 0; i < temp.size(); i++) {
                        RechargeData.DataBean.ListBean invoiceBean = temp.get(i);
                        if (getMonth(invoiceBean)!=curMonth) {
                            invoiceBean.isShowMonth.set(true);
                            invoiceBean.month.set(getMonth(invoiceBean));
                            temp.set(i, invoiceBean);
                            curMonth=getMonth(invoiceBean);
                        }
                        else {
                            invoiceBean.isShowMonth.set(false);
                            temp.set(i, invoiceBean);
                        }
                    }
                }
                mAdapter.addAll(billBeen);
            }
            // Moves on to the next page number once the records have been appended.
            mPage ++;
        }
        /**
         * s is taken as epoch milliseconds and formatted to the minute in the default time zone.
         */
        public String stampToDate(String s){
            String res;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            long lt = new Long(s);
            Date date = new Date(lt);
            res = simpleDateFormat.format(date);
            return res;
        }
        /**
         * create_time is treated as seconds: "000" turns it into milliseconds before formatting.
         * Calendar.MONTH is zero-based, so a March date gives 2 + 1 = 3. If parsing fails, the
         * result stays at 1.
         */
        private int getMonth(RechargeData.DataBean.ListBean data) {
            int month=1;
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mFormat.parse(stampToDate(data.getCreate_time()+"000")));
                month=calendar.get(Calendar.MONTH) + 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return month;
        }

        /**
         * Each call replaces the adapter and gives it to the view, so listeners from an earlier
         * adapter no longer reach the view through this presenter.
         */
        private void initAdapter() {

            mAdapter = null;
            mAdapter = new AccountNoInvoiceAdapter(mContext);
            mAdapter.setNoMore(R.layout.view_nomore);
            // The count and money listeners each trigger handleMoneyAndCount, which shows the pair
            // only when they agree.
            mAdapter.setCheckedSumChangeListener(count -> {

                mCount = count;
                handleMoneyAndCount();
            });
            mAdapter.setMoneyChangeListener(money -> {

                mMoney = money;
                handleMoneyAndCount();
            });
            // Keeps the view's select-all checkbox in step when ticking in the adapter makes every
            // record checked or not.
            mAdapter.setCheckAllListener(isCheckAll -> {

                if (isCheckAll){
                    mView.check();
                }else {
                    mView.decheck();
                }
            });
            mView.initList(mAdapter);
        }

        private void handleMoneyAndCount(){

            // The view is updated only when count and money are both zero or both non-zero. For
            // example, count 2 with money 0 is skipped until the money update arrives.
            if ((mCount == 0 && mMoney == 0) || (mCount !=0 && mMoney != 0)) {
                mView.setInfo(mCount, mMoney);
                // The button is enabled from a total of 20000 upward and disabled below it.
                if (mMoney >= 20000.00){
                    mView.enableBtn();
                }else {
                    mView.disableBtn();
                }
            }
        }
    }
}
