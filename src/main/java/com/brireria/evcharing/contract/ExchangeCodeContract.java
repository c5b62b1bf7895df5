/*
 * Redeems an exchange code entered by the user and turns the server's result code into a reaction
 * on the view. The view supplies the text through getCode. Presenter.exchange rejects an empty
 * code with a toast; otherwise it builds a ProgressSubscriber, attaches a success listener and
 * hands both to PersonalModel. Result 0 with data calls ChangeSuccess, the listed error codes open
 * a login prompt, start ModifyCityActivity or show a fixed toast, and any other code shows the
 * server's message. attach must run before exchange, because exchange reads mView.
 */
package com.brireria.evcharing.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.json.personal.ExchangeCodeBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;

public class ExchangeCodeContract {
    public interface CodeView extends BaseView {
        void onExChangeClick(View view);

        String getCode();

        void ChangeSuccess();

    }

    /**
     * Non-static inner class, so it is created through a contract instance, for example
     * contract.new Presenter(context).
     */
    public class Presenter extends BasePresenter<CodeView> {
        private PersonalModel mModel;
        /**
         * Shadows BasePresenter.mContext; the constructor gives both the same context, which is
         * used for the subscriber, the dialog and activity starts.
         */
        private Context mContext;

        public Presenter(Context context) {
            super(context);
            mContext = context;
            mModel = new PersonalModel();
        }

        @Override
        protected void init() {

        }

        public void exchange() {
            // getCode must not return null, since isEmpty is called on its result; an empty string
            // shows a toast and sends no request.
            if(!mView.getCode().isEmpty()){
                ProgressSubscriber<ExchangeCodeBean> s=new ProgressSubscriber<ExchangeCodeBean>(mContext);
                s.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        ExchangeCodeBean exchangeCodeBean = (ExchangeCodeBean) o;
                        // Code 0 with null data produces no callback and no message.
                        if (exchangeCodeBean.getCode() == 0) {
                            if (exchangeCodeBean.getData() != null) {
                                mView.ChangeSuccess();
                            }
                        } else {
                            // Error codes are tested in order and the first match wins; 200231
                            // leads to the login dialog and 200246 to the resident-city screen.
                            if(exchangeCodeBean.getCode()==200231){
                                showLogin();
                            } else if (exchangeCodeBean.getCode() == 200246) {
                                //需要登录常驻城市
                                showModifyCityLogin();
                            }else if(exchangeCodeBean.getCode()==200241){
                                mView.showToastOnCenter("兑换码不存在");
                            }else if(exchangeCodeBean.getCode()==200242){
                                mView.showToastOnCenter("兑换码禁用");
                            }else if(exchangeCodeBean.getCode()==200243){
                                mView.showToastOnCenter("兑换码已使用");
                            }else if(exchangeCodeBean.getCode()==200244){
                                mView.showToastOnCenter("时间限制");
                            }else if(exchangeCodeBean.getCode()==200244||exchangeCodeBean.getCode()==200245){
                                mView.showToastOnCenter("时间限制");
                            }else if(exchangeCodeBean.getCode()==200247){
                                // 常驻城市不一致
                                mView.showToastOnCenter("常驻城市不一致");
                            }else{
                                mView.showToastOnCenter(exchangeCodeBean.getMsg());
                            }
                        }
                    }
                });
                // getCode is read a second time here, so the request carries whatever the view
                // returns at this moment.
                mModel.ExchangeCode(s,mView.getCode());
            }else{
                mView.showToastOnCenter("兑换码不能为空");
            }
        }

        /**
         * Starts the activity from the presenter's context with no extras, so that context must be
         * an Activity, since no FLAG_ACTIVITY_NEW_TASK is set.
         */
        private void showModifyCityLogin() {
            Intent i=new Intent(mContext,ModifyCityActivity.class);
            mContext.startActivity(i);
        }

        /**
         * Builds and shows an info dialog without a close button. Only the confirm button starts
         * LoginActivity, with the boolean extra "is" set to false; cancel triggers nothing here.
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
}
