/*
 * Fetches the cities a user may pick as a new resident city and submits the chosen one through
 * PersonalModel. The model, a context and two parallel lists of city names and ids live on the
 * outer contract, and the inner Presenter fills and uses them. loadData filters the server list
 * and hands both lists to the view. modify sends a city id and, depending on the result code,
 * shows a toast, exits the view, records the "iscommit" preference or opens the outer login
 * dialog. A Presenter must be constructed before showLogin runs, since that constructor sets the
 * outer model and context.
 */
package com.brireria.evcharing.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.json.personal.ModifyBean;
import com.brireria.evcharing.json.personal.ResetCityBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.util.PreferenceUtil;

import java.util.ArrayList;

public class ResetCityContract {
    /**
     * Assigned by the Presenter constructor and null until one exists.
     */
    private PersonalModel mModel;
    /**
     * Parallel to listCityCode, so index i in both lists describes the same city; loadData only
     * appends to them.
     */
    ArrayList<String> listCity = new ArrayList<>();
    ArrayList<String> listCityCode = new ArrayList<>();
    /**
     * Outer copy of the context, set by the Presenter constructor alongside the inherited
     * BasePresenter.mContext.
     */
    private Context mContext;

    public interface ResetCityView extends BaseView {
        void onResetCityClick(View view);

        void onSureClick(View view);

        @Override
        void exit();

        void setLoadData(ArrayList<String> listCity, ArrayList<String> listCityCode);
    }

    /**
     * Inner class, so every Presenter made from one contract instance shares its model, context
     * and lists.
     */
    public class Presenter extends BasePresenter<ResetCityView> {

        public Presenter(Context context) {
            super(context);
            // the enclosing contract's showLogin() needs the context too
            ResetCityContract.this.mContext = context;
            mModel = new PersonalModel();
        }

        @Override
        protected void init() {

        }

        /**
         * Requests the city list. The lists go to the view only when the code is 0 and the data is
         * non-empty; in every other case the view is not called.
         */
        public void loadData() {
            ProgressSubscriber<ResetCityBean> s = new ProgressSubscriber<ResetCityBean>(mContext);
            s.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    ResetCityBean resetCityBean = (ResetCityBean) o;
                    if (resetCityBean.getCode() == 0) {
                        if (null != resetCityBean.getData() && !resetCityBean.getData().isEmpty()) {
                            for (int i = 0; i < resetCityBean.getData().size(); i++) {
                                // Only cities with status 0 are offered.
                                if (resetCityBean.getData().get(i).getStatus() == 0) {
                                    // skip the city already stored as resident city
                                    if (!PreferenceUtil.getString("city_name","").isEmpty()){
                                        if (!PreferenceUtil.getString("city_name","").equals(resetCityBean.getData().get(i).getCity_name())){
                                            listCity.add(resetCityBean.getData().get(i).getCity_name());
                                            // Ids are stored as decimal strings to match the
                                            // String list type.
                                            listCityCode.add(String.valueOf(resetCityBean.getData().get(i).getId()));
                                        }
                                    }else{
                                        listCity.add(resetCityBean.getData().get(i).getCity_name());
                                        listCityCode.add(String.valueOf(resetCityBean.getData().get(i).getId()));
                                    }

                                }
                            }
                            // The view receives the contract's own list objects, not copies, so
                            // later appends are visible through its references.
                            mView.setLoadData(listCity, listCityCode);
                        }
                    }
                }
            });
            mModel.getCityList(s);
        }

        public void modify(String cityCode) {
            ProgressSubscriber<ModifyBean> s = new ProgressSubscriber<ModifyBean>(mContext);
            s.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    ModifyBean modifyBean = (ModifyBean) o;
                    // Result 0 with data gives a success toast, exit and iscommit true. Result 0
                    // without data gives a failure toast and iscommit false. 200231 opens the
                    // login dialog. Any other code shows the server message and leaves the
                    // preference unchanged.
                    if (modifyBean.getCode() == 0) {
                        if (modifyBean.getData() != null) {
                            mView.showToastOnCenter("申请成功");
                            mView.exit();
                            PreferenceUtil.commitBoolean("iscommit",true);
                        } else {
                            mView.showToastOnCenter("申请失败");
                            PreferenceUtil.commitBoolean("iscommit",false);
                        }
                    } else {
                        if (modifyBean.getCode() == 200231) {
                            showLogin();
                        } else {
                            mView.showToastOnCenter(modifyBean.getMsg());
                        }
                    }
                }
            });
            // Passes the city code to the model exactly as given.
            mModel.modiyCity(s,cityCode);
        }
    }

    /**
     * The same login dialog as in ExchangeCodeContract, but defined on the outer class and using
     * the outer mContext; confirm opens LoginActivity with the extra "is" set to false.
     */
    private void showLogin() {
        new CustomDialog.Builder(mContext).setOnBtnClickListener(new CustomDialog.OnBtnClickListener() {
            @Override
            public void onBtnClick(boolean isConfirm) {
                if (isConfirm) {
                    Intent i=new Intent(mContext,LoginActivity.class);
                    Bundle b=new Bundle();
                    b.putBoolean("is",false);
                    i.putExtras(b);
                    mContext.startActivity(i);
                }
            }
        }).showCloseButton(false).setMessage("请先登录").setConfirmText("登录").setCancelText("取消").setIsShowCancelBtn(true).setDialogType(CustomDialog.DialogType.INFO).build()
                .show();

    }

}
