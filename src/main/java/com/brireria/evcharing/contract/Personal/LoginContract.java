/*
 * Drives login by phone number and password. The presenter checks the phone format and the
 * password length, then sends both to the model with itself as the result listener. A zero reply
 * code saves the user record, session and company id, registers the phone for push and analytics,
 * and closes the screen after a success toast. Known nonzero codes become errors on the phone or
 * password field, and any other code becomes a toast.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;
import com.brireria.evcharing.R;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.contract.Navigation.NavigationCommand;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.Base.SubscriberOnResultListener;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;

import retrofit2.adapter.rxjava.HttpException;

public class LoginContract {
    public interface LoginView extends BaseView {
        void onForgotPasswdClick(View v);
        void onLoginClick(View v);
        void showPhoneError(String msg);
        void showPassError(String msg);
        void clearError();
        String getPhone();
        String getPasswd();

        void exit();
        void showDialog();

        void onToCapitchaActivityClick(View v);
    }

    public class Presenter extends BasePresenter<LoginView> implements SubscriberOnResultListener<LoginBean>, NavigationCommand {
        private PersonalModel mModel;
        private Context mContext;

        public Presenter(Context mContext) {
            super(mContext);
            this.mContext = mContext;
            // The model is created here, and init is left empty.
            this.mModel = new PersonalModel();
        }

        @Override
        protected void init() {

        }

        public void login() {
            mView.clearError();
            // The && stops after the first failure, so a bad phone means the password is not
            // checked and only the phone error shows.
            if (checkPhone(mView.getPhone()) && checkPass(mView.getPasswd())) {
                ProgressSubscriber<LoginBean> s = new ProgressSubscriber<>(Presenter.this, mContext);
                mModel.login(s, mView.getPhone(), mView.getPasswd());

            }
        }

        private boolean checkPass(String pass) {
            // A password is accepted when it is 6 to 16 characters long. For example, 5 characters
            // fails and 16 passes.
            boolean z = pass.length() >=6 &&pass.length() <= 16;
            if (!z) mView.showPassError("密码长度不正确");
            return z;
        }

        /**
         * Has the same 11-digit rule as the code-login screen: it must start with 1, for example
         * "10000000000".
         */
        public boolean checkPhone(String phone) {
            boolean result = true;
            if (TextUtils.isEmpty(phone)) {
                mView.showPhoneError("手机号不能为空");
                result = false;
            } else {
                if (!phone.matches("^((1[0-9][0-9]))\\d{8}$")) {
                    mView.showPhoneError("手机号格式有误");
                    result = false;
                }
            }
            return result;
        }

        @Override
        public void onSuccess(LoginBean loginBean) {
            try {
                if (loginBean.getCode() == 0) {
                    DBUtil.getInstance().open("user", mContext).put("user", loginBean);
                    // The push alias and analytics login use the returned user data.
                    JPushInterface.setAlias(mContext, loginBean.getData().getPhone(), (i, s1, set) -> Log.d("alias", "set alias result is" + i));
                    TCAgent.onLogin(loginBean.getData().getPhone(), TDAccount.AccountType.TYPE1, loginBean.getData().getPhone());
                    PreferenceUtil.commitString("phone", loginBean.getData().getPhone());
                    PreferenceUtil.commitString("session", loginBean.getData().getSession());
                    // Unlike code login, this path also saves the company id.
                    PreferenceUtil.commitInt("company_id", loginBean.getData().getCompany_id());
                    mView.showToastOnCenterImageResource("登录成功", R.mipmap.tostsuccess, hud -> mView.exit());
                } else if (loginBean.getCode() == 200200 || loginBean.getCode() == 200202 || loginBean.getCode() == 200204 || loginBean.getCode() == 200205) {
                    mView.showPhoneError(loginBean.getMsg());
                }else if (loginBean.getCode() == 200201){
                    mView.showPassError(loginBean.getMsg());
                }else
                    mView.showToastOnCenter(loginBean.getMsg());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNetWorkError() {
            mView.showToastOnCenter("网络错误");
        }

        @Override
        public void onError(HttpException e) {
            // Shows the HTTP status code and message on separate lines of the toast.
            mView.showToastOnCenter("服务器错误:" + "\n错误码:" + e.code() + "\n错误消息:" + e.message());
        }

        @Override
        public void onApiException(ApiException e) {
            e.getCode();
        }

        @Override
        public void navigate(Class clasz) {
            mContext.startActivity(new Intent(mContext, clasz));
        }
    }


}
