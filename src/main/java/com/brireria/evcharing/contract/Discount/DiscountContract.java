/*
 * Loads the user's charging discount list page by page into a DiscountAdapter and reports results
 * to a DiscountView. init builds the model and adapter, hands the adapter to the view, and sets
 * loadData as the adapter's load-more callback. loadFirstPage goes back to page 1 and empties the
 * adapter before it fetches. Each request asks for 20 items of page mPage, and a code 0 reply goes
 * through handleData, which adds the items, shows the empty state for an empty first page, and
 * moves mPage on. A request is sent only when the view reports a logged-in user.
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

import java.util.List;

public class DiscountContract {
    /**
     * Outer-class state that the presenter reads and writes: the list from the latest code 0
     * reply, cleared at the start of each loadData.
     */
    private List<DiscountBean.DataBean.ListBean> listBean;
    /**
     * Last page number as text, taken from the reply's pagination and parsed in handleData to stop
     * adding items past the end.
     */
    private String last_page;

    public interface DiscountView extends BaseView {
        void initList(DiscountAdapter adapter);
        void showEmpty();
        void closeRefresh();
    }

    public class DisCountPresenter extends BasePresenter<DiscountView> {

        private DiscountAdapter mAdapter;
        private PersonalModel mModel;
        /**
         * Next page to request; it starts at 1, loadFirstPage resets it, and handleData increments
         * it.
         */
        private int mPage = 1;

        public DisCountPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel = new PersonalModel();
            mAdapter = new DiscountAdapter(mContext);
            initAdapter();
            mView.initList(mAdapter);
        }

        public void loadFirstPage(){
            mPage = 1;
            mAdapter.clear();
            loadData();
        }

        private void initAdapter() {
            // Sets loadData as the load-more callback, so later pages are fetched with whatever
            // mPage handleData left.
            mAdapter.setMore(R.layout.view_nomore, () -> {
                loadData();
            });
            mAdapter.setNoMore(R.layout.view_nomore);
        }

        private void loadData() {
            if(listBean!=null){
                listBean.clear();

            }
            ProgressSubscriber<DiscountBean> s = new ProgressSubscriber<>(mContext);
            s.setOnSuccessListener(result -> {
                DiscountBean discountBean = result;
                if (discountBean.getCode()==0){
                    listBean = discountBean.getData().getList();
                    last_page = discountBean.getData().getPagination().getLast_page();
                    handleData(listBean);
                }else if (discountBean.getCode()==200231){
                    showLogin();
                }else {
                    mView.showToastOnCenter(discountBean.getMsg());
                }
            });
            // Without login no request is sent; the refresh is stopped and the empty state shown,
            // and mPage stays unchanged.
            if (mView.checkLogin()) {
                mModel.getChargingDiscountList(s, mPage, 20);
            } else {
                mView.closeRefresh();
                mView.showEmpty();
            }
        }

        private void handleData(List<DiscountBean.DataBean.ListBean> discountBeans) {
            mView.closeRefresh();
            if (mPage == 1) {
                if (discountBeans == null) {
                    mView.showEmpty();
                    return;
                }
                if (discountBeans.size() == 0) {
                    mView.showEmpty();
                } else {
                    mAdapter.addAll(discountBeans);
                }
            } else {
                // Past the last page the reply's items are dropped. For example, with last_page
                // "3", a reply while mPage is 4 adds nothing, and mPage still moves to 5.
                if (mPage > Integer.parseInt(last_page)) {
                    discountBeans.clear();
                }
                mAdapter.addAll(discountBeans);
            }
            mPage++;
        }
        /**
         * Login prompt whose confirm button starts LoginActivity with the boolean extra "is" set
         * to false; cancel starts nothing.
         */
        private void showLogin() {
            new CustomDialog.Builder(mContext)
                    .setOnBtnClickListener(isConfirm -> {
                        if (isConfirm) {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            Bundle b = new Bundle();
                            b.putBoolean("is", false);
                            i.putExtras(b);
                            mContext.startActivity(i);
                        }
                    })
                    .showCloseButton(false)
                    .setMessage("请先登录")
                    .setConfirmText("登录")
                    .setCancelText("取消")
                    .setIsShowCancelBtn(true)
                    .setDialogType(CustomDialog.DialogType.INFO)
                    .build().show();
        }
    }
}
