/*
 * Shows recharge records as a checkable list and reports the checked selection to listeners. Each
 * row's holder binds one ListBean, formats its time, payment channel and amount, and toggles that
 * record's isCheck flag when the row is tapped. After any toggle, bulk check or uncheck, or
 * addAll, observeInfo recounts the checked rows and their money and sends the results to whichever
 * listeners are set. The isCheck flags on the shared mObjects list are the only selection state.
 * calculateCheckedId joins the checked recharge ids into one comma-separated string on the main
 * thread.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.ItemAccountInvoiceNnBinding;
import com.brireria.evcharing.json.RechargeData;
import com.brireria.evcharing.util.ColorPhrase;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AccountNoInvoiceAdapter extends RecyclerArrayAdapter<RechargeData.DataBean.ListBean> {

    private Context mContext;

    /**
     * Each listener may be null until its setter runs; observeInfo skips the null ones.
     */
    private OnCheckedSumChangeListener mCheckedSumChangeListener;
    private OnCheckAllListener mCheckAllListener;
    private OnMoneyChangeListener mMoneyChangeListener;
    private OnIdCalculateListener mIdCalculateListener;

    public AccountNoInvoiceAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public int getPosition(RechargeData.DataBean.ListBean item) {
        return super.getPosition(item);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout whatever viewType is.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_invoice_nn, parent, false);
        return new WithMonthHolder(mView);
    }

    /**
     * Takes epoch milliseconds as decimal text and formats them in the default time zone; text
     * that is not a whole number makes the Long constructor throw NumberFormatException.
     */
    public String stampToDate(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        long lt = new Long(time);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }

    public class WithMonthHolder extends BaseViewHolder<RechargeData.DataBean.ListBean> {

        private ItemAccountInvoiceNnBinding binding;

        public WithMonthHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void setData(RechargeData.DataBean.ListBean data) {
            binding.setInvoice(data);
            // create_time is in seconds, so appending "000" turns it into milliseconds as text:
            // 1600000000 becomes 1600000000000.
            binding.itemBillNDate.setText(stampToDate(data.getCreate_time() + "000"));
            // The month header is shown only on rows whose isShowMonth flag is set.
            if (data.isShowMonth.get()) {
                binding.month.setText(data.month + "");
                binding.month.setVisibility(View.VISIBLE);
            } else {
                binding.month.setVisibility(View.GONE);
            }

            // Payment code 0, 1 and 2 map to three string resources for the payment channel.
            if (data.getPayment() == 0) {
                binding.itemBillNLocation.setText(mContext.getString(R.string.wepay));
            } else if (data.getPayment() == 1) {
                binding.itemBillNLocation.setText(mContext.getString(R.string.alipay_pay));
            } else if (data.getPayment() == 2) {
                binding.itemBillNLocation.setText(mContext.getString(R.string.system_give));
            }
            // Taps on the checkbox itself are turned off, so itemChoose is the one place that
            // changes the selection.
            binding.itemBillNCheck.setClickable(false);
            // getMoney() is in cents and shown in yuan with its cents: 1999 shows as 19.99.
            binding.itemBillNFee.setText(ColorPhrase.from("{" + new DecimalFormat("#0.##").format(data.getMoney()/100.0) + "}").
                    withSeparator("{}").
                    innerColor(getContext().getResources().getColor(R.color.colorVI)).
                    format());

            binding.itemChoose.setOnClickListener(v -> {
                // Stores the inverse of what the checkbox shows now, then refreshes the totals for
                // the whole list.
                data.isCheck.set(!binding.itemBillNCheck.isChecked());
                observeInfo();
            });

        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 获取选择数据、变化
     */
    private void observeInfo() {
        // Counts and sums synchronously over mObjects, so listeners get values that match the
        // flags at this moment.
        int checkSum = getCheckedBillCount();
        if (mCheckedSumChangeListener != null)
            mCheckedSumChangeListener.onCheckedSumChange(checkSum);
        if (mCheckAllListener != null)
            mCheckAllListener.onCheckAll(checkSum == mObjects.size());
        double money = getCheckedMoney();
        if (mMoneyChangeListener != null)
            mMoneyChangeListener.onMoneyChange(money);
    }

    public void checkAll() {
        // Runs asynchronously and returns before any flag changes. Because of observeOn, each flag
        // is set on the main thread. observeInfo runs once, on completion, after every item is
        // set. Errors are ignored, and then observeInfo is not called.
        Observable.from(mObjects)
                .flatMap(billBean -> Observable.just(billBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(billBean -> billBean.isCheck.set(true),
                        throwable -> {

                        },
                        () -> observeInfo());
    }

    @Override
    public void addAll(Collection<? extends RechargeData.DataBean.ListBean> collection) {
        // Recounts after new rows arrive, because added items may already carry isCheck set.
        super.addAll(collection);
        //监听数据集准备改变
        observeInfo();
    }

    public void decheckAll() {
        // Mirrors checkAll but clears every flag, then refreshes the listeners on completion.
        Observable.from(mObjects)
                .flatMap(invoiceBean -> Observable.just(invoiceBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invoiceBean -> invoiceBean.isCheck.set(false),
                        throwable -> {

                        },
                        () -> observeInfo());
    }

    /**
     * Gives the count asynchronously. Only checked items pass the filter, so the map always yields
     * 1, and reduce sums them: three checked rows give 3.
     */
    private void getCheckedBillCount(Action1<Integer> action) {
        Observable.from(mObjects)
                .subscribeOn(Schedulers.io())
                .flatMap(invoiceBean -> Observable.just(invoiceBean))
                .filter(invoiceBean -> invoiceBean.isCheck.get())
                .map(invoiceBean -> invoiceBean.isCheck.get() ? 1 : -1)
                .reduce((sum, value) -> sum + value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        checkSum -> action.call(checkSum),
                        throwable -> {

                        });
    }

    /**
     * Gives the same count as the asynchronous form, but synchronously; a null or empty list gives
     * 0.
     */
    private int getCheckedBillCount() {
        int checkSum = 0;
        if (mObjects != null && mObjects.size() > 0) {
            for (RechargeData.DataBean.ListBean invoiceBean : mObjects) {
                if (invoiceBean.isCheck.get())
                    checkSum++;
            }
        }
        return checkSum;
    }

    /**
     * Sums getMoney of the checked items asynchronously and passes the total to action as a
     * double; as with the count, action is not called when nothing is checked.
     */
    private void getCheckedMoney(Action1<Double> action) {
        Observable.from(mObjects)
                .flatMap(invoiceBean -> Observable.just(invoiceBean))
                .filter(invoiceBean -> invoiceBean.isCheck.get())
                .map(invoiceBean -> invoiceBean.isCheck.get() ? invoiceBean.getMoney() : -invoiceBean.getMoney())
                .reduce((sum, value) -> sum + value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> action.call((double) integer),
                        throwable -> {

                        });
    }


    /**
     * Returns the raw sum of getMoney over checked items, so the money listener gets the unscaled
     * total: checked rows of 1999 and 500 give 2499.0.
     */
    private double getCheckedMoney() {
        double money = 0;
        if (mObjects != null && mObjects.size() > 0) {
            for (RechargeData.DataBean.ListBean invoiceBean : mObjects) {
                if (invoiceBean.isCheck.get())
                    money += invoiceBean.getMoney();
            }
        }
        return money;
    }

    /**
     * Builds the string on the main thread, appending "id," for each checked record in list order.
     * On completion the trailing comma is cut, so ids 7 and 9 give "7,9".
     */
    public void calculateCheckedId(OnIdCalculateListener listener) {
        StringBuilder ids = new StringBuilder("");
        Observable.from(mObjects).subscribeOn(Schedulers.io())
                .filter(invoiceBean -> invoiceBean.isCheck.get())
                .map(invoiceBean -> invoiceBean.getRecharge_id())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        id -> ids.append(id + ","),
                        throwable -> {
                        },
                        () -> {
                            try {
                                // When nothing is checked, ids is empty and substring(0, -1)
                                // throws. The catch prints the exception and the listener is not
                                // called.
                                listener.onIdCalculateListener(ids.toString().substring(0, ids.length() - 1).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
    }

    @Override
    public void clear() {
        super.clear();
    }

    /**
     * Only stores the listener; calculateCheckedId takes its own listener as an argument.
     */
    public void setIdCalculateListener(OnIdCalculateListener idCalculateListener) {
        mIdCalculateListener = idCalculateListener;
    }

    public void setMoneyChangeListener(OnMoneyChangeListener moneyChangeListener) {
        mMoneyChangeListener = moneyChangeListener;
    }

    public void setCheckedSumChangeListener(OnCheckedSumChangeListener checkedSumChangeListener) {
        mCheckedSumChangeListener = checkedSumChangeListener;
    }

    public void setCheckAllListener(OnCheckAllListener checkAllListener) {
        mCheckAllListener = checkAllListener;
    }

    public interface OnIdCalculateListener {
        void onIdCalculateListener(String ids);
    }

    public interface OnMoneyChangeListener {
        void onMoneyChange(double money);
    }

    public interface OnCheckedSumChangeListener {
        void onCheckedSumChange(int checkSum);
    }

    public interface OnCheckAllListener {
        void onCheckAll(boolean isCheckAll);
    }

}
