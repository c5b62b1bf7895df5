/*
 * Loads the user's charging discounts page by page through PersonalModel and shows them in a
 * DiscountAdapter, keeping only entries whose status is 1. init() sets up the model and adapter
 * and passes the adapter to the view. loadFirstPage() resets to page one, and the adapter's
 * load-more callback calls loadData() for the next page. Kept entries collect in the outer class's
 * shared listBean and go to handleData(), which fills the adapter and advances mPage. Code 200231
 * brings up a login dialog; any other non-zero code shows the server's message.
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

public class DiscountYContract {
    /**
     * String form of the last page number, taken from the latest response that had entries and
     * parsed in handleData() once mPage is beyond 1.
     */
    private String last_page;
    /**
     * One response's kept entries; the list is emptied at the start of every loadData() and reused
     * as the argument to handleData().
     */
    private List<DiscountBean.DataBean.ListBean> listBean = new ArrayList<>();
    public interface DiscountView extends BaseView {
        void closeRefresh();
        void showNetWorkError(String error);
        void initList(DiscountAdapter adapter);
        void showEmpty();
    }
    public class DisCountYPresenter extends BasePresenter<DiscountView>{
        private int mPage = 1;
        private DiscountAdapter mAdapter;
        private PersonalModel mModel;
        public DisCountYPresenter(Context context) {
            super(context);
        }

        /**
         * Needs init() to have run first so that mAdapter exists; previously shown rows are
         * removed before page one is fetched again.
         */
        public void loadFirstPage(){
            mPage = 1;
            mAdapter.clear();
            loadData();
        }

        private void initAdapter() {

            // Each load-more triggers loadData(), which requests the page number currently in
            // mPage.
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
                    // An empty server list also goes to handleData() as an empty list.
                    if (discountBean.getData().getList().size()>0){
                        // Entries with any status other than 1 are skipped, so a full page from
                        // the server can yield an empty list here.
                        for (int i=0;i<discountBean.getData().getList().size();i++){
                            if (discountBean.getData().getList().get(i).getStatus() == 1){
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
            // If the user is not logged in, the request is skipped, refreshing stops, the empty
            // state appears and mPage is not incremented.
            if (mView.checkLogin()){
                mModel.getChargingDiscountList(subscriber,mPage,20);
            }else {
                mView.closeRefresh();
                mView.showEmpty();
            }
        }

        private void handleData(List<DiscountBean.DataBean.ListBean> discountBeans) {
            mView.closeRefresh();
            // Only page one can show the empty state; on later pages an empty list just adds
            // nothing.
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
                // Once mPage exceeds the last page, the entries are discarded; for example,
                // last_page "2" and mPage 3 adds nothing.
                if (mPage> Integer.parseInt(last_page)){
                    discountBeans.clear();
                }
                mAdapter.addAll(discountBeans);
            }
            // mPage is incremented only here, after a response with code 0, so page 1 is followed
            // by a request for page 2.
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
