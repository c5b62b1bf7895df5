/*
 * Does the same paged discount loading as DiscountContract, but keeps only entries whose status is
 * 0 and shows no progress dialog. Each loadData empties the shared listBean and sends the request
 * for page mPage. A code 0 reply refills listBean from its status-0 entries and passes it to
 * handleData. handleData adds them to the adapter, shows the empty state when page one yields
 * nothing, and moves mPage forward.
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

public class DiscountNContract {
    /**
     * Created empty so filtered entries can be appended to it; the same list is reused for every
     * page and cleared before each request.
     */
    private List<DiscountBean.DataBean.ListBean> listBean = new ArrayList<>();
    private String last_page;

    public interface DiscountView extends BaseView {
        void initList(DiscountAdapter adapter);

        void showEmpty();

        void closeRefresh();

        void showNetWorkError(String content);
    }

    public class DisCountNPresenter extends BasePresenter<DiscountView> {

        private DiscountAdapter mAdapter;
        private PersonalModel mModel;
        /**
         * Next page to request; it is 1 after loadFirstPage and is increased by handleData.
         */
        private int mPage = 1;

        public DisCountNPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel = new PersonalModel();
            mAdapter = new DiscountAdapter(mContext);
            initAdapter();
            mView.initList(mAdapter);
        }

        public void loadFirstPage() {
            mPage = 1;
            mAdapter.clear();
            loadData();
        }

        private void initAdapter() {
            // Sets loadData as the load-more callback, so each further page uses the mPage left by
            // the previous code 0 reply.
            mAdapter.setMore(R.layout.view_nomore, () -> {
                loadData();
            });
            mAdapter.setNoMore(R.layout.view_nomore);
        }

        private void loadData() {
            if (listBean != null) {
                listBean.clear();
            }
            ProgressSubscriber<DiscountBean> s = new ProgressSubscriber<>(mContext);
            // Turned off so these requests run without the subscriber's progress dialog.
            s.setShowDialog(false);
            s.setOnSuccessListener(result -> {
                DiscountBean discountBean = result;
                if (discountBean.getCode() == 0) {
                    // An empty raw page is handled as an empty page, so only page one shows the
                    // empty state.
                    if (discountBean.getData().getList().size() > 0) {
                        // Filters by status. For example, a reply of 20 entries with 5 at status 0
                        // hands handleData 5 entries. A page-one reply with none at status 0 shows
                        // the empty state even though the server returned items.
                        for (int i = 0; i < discountBean.getData().getList().size(); i++) {
                            if (discountBean.getData().getList().get(i).getStatus() == 0) {
                                listBean.add(discountBean.getData().getList().get(i));
                            }
                        }
                        // last_page is refreshed only when the raw page has entries, so an empty
                        // raw page keeps the earlier value.
                        last_page = discountBean.getData().getPagination().getLast_page();
                        handleData(listBean);
                    } else {
                        // listBean was cleared at the start of loadData, so this passes an empty
                        // list.
                        handleData(listBean);
                    }
                } else if (discountBean.getCode() == 200231) {
                    showLogin();
                } else {
                    mView.showToastOnCenter(discountBean.getMsg());
                }
            });
            // Without login no request is sent; the refresh indicator is stopped, the empty state
            // is shown, and mPage does not change.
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
                // Once mPage passes the last page the filtered entries are discarded. For example,
                // with last_page "2", the reply for page 3 adds nothing to the adapter.
                if (mPage > Integer.parseInt(last_page)) {
                    discountBeans.clear();
                }
                mAdapter.addAll(discountBeans);
            }
            // Advances after every code 0 response, so only a failed request retries the same
            // page.
            mPage++;
        }

        /**
         * Login prompt with confirm and cancel buttons. Confirm starts LoginActivity with the
         * boolean extra "is" set to false.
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
