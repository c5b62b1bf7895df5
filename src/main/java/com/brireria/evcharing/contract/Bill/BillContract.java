/*
 * Drives the paged bill list. loadFirstPage resets the page and adapter, and loadData requests the
 * current page from BillModel. The success listener sends code 0 to handleData, code 200231 to a
 * login prompt, and anything else to a toast. handleData sorts each page's items with
 * BillDetailsCompartor before handing them to the adapter, whose load-more hook calls loadData
 * again. lastPage lives on the outer contract, so a presenter shares it with its BillContract
 * instance, while itemsBeans is a scratch list emptied before every request.
 */
package com.brireria.evcharing.contract.Bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.BillAdapter;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.bill.BillListBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.util.BillDetailsCompartor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillContract {
    /**
     * Set from each handled response's pagination and compared with mPage to stop appending after
     * the last page.
     */
    private int lastPage;
    public class BillPresenter extends BasePresenter<BillView> {

        private BillAdapter mAdapter;
        private int mPage = 1;

        private List<BillListBean.DataBean.ItemsBean> itemsBeans = new ArrayList<>();
        public BillPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mAdapter = new BillAdapter(mContext);
            initAdapter();
            mView.initList(mAdapter);
        }

        public void loadFirstPage(){
            mPage = 1;
            mAdapter.clear();
            loadData();
        }

        private void loadData(){
            // Emptying the scratch list here means each page's items are sorted only among
            // themselves, not against rows already in the adapter.
            if (itemsBeans != null) {
                itemsBeans.clear();
            }
            ProgressSubscriber<BillListBean> s = new ProgressSubscriber<>(mContext);
            s.setShowDialog(false);
            s.setOnSuccessListener(o -> {
                BillListBean charingBillBean = o;
                if (charingBillBean.getCode()==0){
                    handleData(charingBillBean);
                }else if (charingBillBean.getCode()==200231) {
                    showLogin();
                }
                else {
                    mView.showToastOnCenter(charingBillBean.getMsg());
                    mView.closeRefresh();
                }

            });
            // When logged out, only the refresh indicator is closed; no empty view is shown.
            if (mView.checkLogin()){
                new BillModel().getBillList(s, String.valueOf(mPage), "20");
            }else {
                mView.closeRefresh();
            }
        }

        private void showLogin() {
            // Confirming opens LoginActivity with the boolean extra "is" set to false; cancelling
            // just closes the dialog.
            new CustomDialog.Builder(mContext).setOnBtnClickListener(isConfirm -> {
                if (isConfirm) {
                    Intent i = new Intent(mContext, LoginActivity.class);
                    Bundle b = new Bundle();
                    b.putBoolean("is", false);
                    i.putExtras(b);
                    mContext.startActivity(i);
                }
            }).showCloseButton(false)
                    .setMessage("请先登录")
                    .setConfirmText("登录")
                    .setCancelText("取消")
                    .setIsShowCancelBtn(true)
                    .setDialogType(CustomDialog.DialogType.INFO)
                    .build()
                    .show();
        }

        private void handleData(BillListBean charingBillBean){
            mView.closeRefresh();
            // Integer.parseInt throws if the last page is missing or not numeric, before any rows
            // are added.
            lastPage = Integer.parseInt(charingBillBean.getData().getPagination().getLast_page());

            // An empty item list on any page shows the empty view and skips the mPage increment,
            // so the next load-more asks for the same page.
            if (charingBillBean.getData().getItems().isEmpty()) {
                mView.showEmpty();
            }else {
                if (mPage == 1) {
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
                        Collections.sort(itemsBeans, new BillDetailsCompartor());
                        mAdapter.addAll(itemsBeans);
                    }
                } else {

                    // With lastPage 3, page 3 is handled and mPage becomes 4. A later load-more
                    // fetches page 4, its items are discarded, an empty list is added and mPage
                    // moves to 5.
                    if (mPage > lastPage) {
                        itemsBeans.clear();
                    } else {
                        for (int i = 0; i < charingBillBean.getData().getItems().size(); i++) {
                            itemsBeans.add(charingBillBean.getData().getItems().get(i));
                        }
                        Collections.sort(itemsBeans, new BillDetailsCompartor());

                    }
                    mAdapter.addAll(itemsBeans);
                }
                mPage++;
            }
        }

        private void initAdapter(){
            mAdapter.setMore(R.layout.view_more, () -> loadData());
            mAdapter.setNoMore(R.layout.view_nomore);
        }
    }

    public interface BillView extends BaseView {
        void initList(BillAdapter adapter);
        void closeRefresh();
        void showEmpty();
    }

}
