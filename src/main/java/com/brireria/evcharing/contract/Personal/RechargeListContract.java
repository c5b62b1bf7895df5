/*
 * Loads the user's recharge records page by page into a RechargeListAdapter. init builds the model
 * and adapter, wires the adapter's load-more footer to loadData and hands the adapter to the view;
 * loadFirstPage resets to page 1 and clears the adapter. Each loadData request asks PersonalModel
 * for page mPage with 20 rows, and handleData appends the rows and advances mPage. The latest rows
 * and the last page number are kept in fields of the enclosing contract object.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.RechargeListAdapter;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.RechargeData;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class RechargeListContract {

    public interface RechargeListView extends BaseView{

        /**
         * 初始化列表
         * @param adapter
         */
        void initList(RechargeListAdapter adapter);

        /**
         * 关闭刷新动画
         */
        void closeRefresh();

        void showEmpty();
    }

    public class RechargeListPresenter extends BasePresenter<RechargeListView>{


        private PersonalModel mModel;
        private RechargeListAdapter mAdapter;
        private int mPage=1;
        public RechargeListPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel=new PersonalModel();
            mAdapter=new RechargeListAdapter(mContext);
            initAdapter();
            // The adapter is handed to the view only after its footers are set.
            mView.initList(mAdapter);
        }

        public void loadFirstPage() {
            mPage = 1;
            mAdapter.clear();
            loadData();
        }
        /**
         * Called for the first page and by the load-more footer; mPage picks which page is
         * requested.
         */
        private void loadData() {
            if (listBeans!=null){
                listBeans.clear();
            }

            ProgressSubscriber<RechargeData> s=new ProgressSubscriber<>(mContext);
            s.setShowDialog(false);
            s.setOnSuccessListener(o -> {
                RechargeData rechargeData=o;
                if (rechargeData.getCode()==0){
                    listBeans=rechargeData.getData().getList();
                    lastPage=rechargeData.getData().getPagination().getLast_page();
                    handleData(listBeans);
                }else if (rechargeData.getCode()==200231){
                    showLogin();
                }else {
                    mView.showToastOnCenter(rechargeData.getMsg());

                }
            });

            // Without login no request is made; the refresh animation stops and the empty view
            // shows instead.
            if (mView.checkLogin()){
                mModel.getRechargeList(s,"1",String.valueOf(mPage),"20");
            }else {
                mView.closeRefresh();
                mView.showEmpty();
            }
        }
        private void handleData(List<RechargeData.DataBean.ListBean> list) {
            mView.closeRefresh();

            // Example: on page 1 a null list returns before mPage++, so the next load asks for
            // page 1 again, while an empty list shows the empty view and still moves mPage to 2.
            if(mPage == 1) {
                if(list == null) {
                    mView.showEmpty();
                    return;
                }

                if(list.size() == 0) {
                    mView.showEmpty();
                }else {
                    mAdapter.addAll(list);
                }


            }else {
                if (list == null) {
                    list = new ArrayList<>();
                }
                // lastPage must be a decimal integer string for parseInt. With lastPage "3", pages
                // 1 to 3 are appended; the rows of a page 4 request are cleared, so nothing is
                // added.
                if (mPage > Integer.parseInt(lastPage)) {
                    list.clear();
                }
                mAdapter.addAll(list);
            }
            mPage++;
        }
        private void showLogin() {

            new CustomDialog.Builder(mContext)
                    .setOnBtnClickListener(isConfirm -> {
                        if(isConfirm) {
                            Intent intent=new Intent(mContext, LoginActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putBoolean("is",false);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    })
                    .showCloseButton(false)
                    .setMessage("请先登录")
                    .setConfirmText("登录")
                    .setCancelText("取消")
                    .setIsShowCancelBtn(true)
                    .setDialogType(CustomDialog.DialogType.INFO)
                    .build()
                    .show();

        }
        private void initAdapter() {
            // The footer calls loadData, not loadFirstPage, so the adapter keeps its rows and the
            // next mPage is fetched.
            mAdapter.setMore(R.layout.view_more, () ->
                    loadData());
            mAdapter.setNoMore(R.layout.view_nomore);
        }

    }
    /**
     * Written by the presenter's success listener and cleared at the start of each loadData.
     */
    private List<RechargeData.DataBean.ListBean> listBeans;
    private  String lastPage;
}
