/*
 * Loads the user's charging discounts one page at a time through PersonalModel and shows them in a
 * DiscountAdapter, keeping only entries whose status is 2. init() builds the model and adapter and
 * hands the adapter to the view. loadFirstPage() restarts at page one, and the adapter's load-more
 * callback calls loadData() for later pages. Each response is filtered into the outer class's
 * shared listBean, which handleData() appends before advancing mPage. A response code of 200231
 * opens a login dialog, and any other non-zero code shows the server message as a toast.
 */
package com.brireria.evcharing.contract.Discount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.DiscountAdapter;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.discount.DiscountBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscountOContract {
    /**
     * Last page number, as a string, from the most recent non-empty response; it is parsed in
     * handleData() only for pages after the first.
     */
    private String last_page;
    /**
     * Buffer for the kept entries of one response, reused across requests: loadData() clears it
     * before each request and the same list object is passed to handleData().
     */
    private List<DiscountBean.DataBean.ListBean> listBean = new ArrayList<>();
    public interface DiscountView extends BaseView {
        void closeRefresh();
        void showNetWorkError(String error);
        void initList(DiscountAdapter adapter);
        void showEmpty();
    }
    public class DisCountOPresenter extends BasePresenter<DiscountView>{
        private int mPage = 1;
        private DiscountAdapter mAdapter;
        private PersonalModel mModel;
        public DisCountOPresenter(Context context) {
            super(context);
        }

        /**
         * Depends on init() having created mAdapter; clearing the rows first makes page one
         * replace what was shown.
         */
        public void loadFirstPage(){
            mPage = 1;
            mAdapter.clear();
            loadData();
        }

        private void initAdapter() {

            // loadData() is the load-more callback, so each load-more fetches whatever page mPage
            // holds at that moment.
            mAdapter.setMore(R.layout.view_nomore,()-> loadData());
            mAdapter.setNoMore(R.layout.view_nomore);
        }

        @Override
        protected void init() {
            mModel = new PersonalModel();
            mAdapter = new DiscountAdapter(mContext);
            initAdapter();
            mView.initList(mAdapter);
        }

        private void loadData(){
            if (listBean != null) {
                listBean.clear();
            }
            ProgressSubscriber<DiscountBean> subscriber = new ProgressSubscriber<DiscountBean>(mContext);
            subscriber.setShowDialog(false);
            subscriber.setOnSuccessListener(o -> {
                DiscountBean discountBean = o;
                if (discountBean.getCode() == 0){
                    // An empty list from the server is handled as an empty page, so only page one
                    // shows the empty state.
                    if (discountBean.getData().getList().size()>0){
                        for (int i=0;i<discountBean.getData().getList().size();i++){
                            if (discountBean.getData().getList().get(i).getStatus() == 2){
                                listBean.add(discountBean.getData().getList().get(i));
                            }
                        }
                        last_page = discountBean.getData().getPagination().getLast_page();
                        handleData(listBean);
                    }else {
                        handleData(listBean);
                    }
                }else if (discountBean.getCode() == 200231){
                    showLogin();
                }else {
                    mView.showToastOnCenter(discountBean.getMsg());
                }

            });
            // When not logged in, no request is sent and mPage stays unchanged; the view stops
            // refreshing and shows the empty state.
            if (mView.checkLogin()){
                mModel.getChargingDiscountList(subscriber,mPage,20);
            }else {
                mView.closeRefresh();
                mView.showEmpty();
            }
        }

        private void handleData(List<DiscountBean.DataBean.ListBean> discountBeans) {
            mView.closeRefresh();
            // On page one an empty filtered list shows the empty state even if the server returned
            // entries, for example a page whose entries all have status 1.
            if (mPage == 1){
                if (discountBeans == null){
                    mView.showEmpty();
                    return;
                }
                if (discountBeans.size() == 0){
                    mView.showEmpty();
                }else {
                    mAdapter.addAll(discountBeans);
                }
            }else {
                // Past the last page the kept entries are dropped before adding; for example,
                // last_page "3" and mPage 4 adds nothing.
                if (mPage> Integer.parseInt(last_page)){
                    discountBeans.clear();
                }
                mAdapter.addAll(discountBeans);
            }
            // mPage advances only after a successful response, even when nothing was added; for
            // example, after page 1 loads, the next load-more asks for page 2.
            mPage++;
        }

        private void showLogin(){
            CustomDialog customDialog = new CustomDialog.Builder(mContext).setOnBtnClickListener(isConfirm -> {
                if (isConfirm){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is",false);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }).showCloseButton(false).setMessage("请先登录").setConfirmText("登录").setCancelText("取消").setIsShowCancelBtn(true)
                    .setDialogType(CustomDialog.DialogType.INFO).build().show();
            customDialog.show();
        }
    }
}
