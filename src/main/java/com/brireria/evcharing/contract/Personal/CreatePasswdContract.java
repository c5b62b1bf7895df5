/*
 * Defines the view contract and presenter for a sign-up step where the user sets a password for a
 * phone that already has a session. The presenter checks the password length, then calls
 * PersonalModel.regist with the phone, password and session. It is its own subscriber listener, so
 * it handles the LoginBean result itself. A successful result is saved to the "user" DB store and
 * to preferences, and sets the login-dialog flag before the view exits.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.code19.library.L;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.Base.SubscriberOnResultListener;
import com.brireria.evcharing.util.AppConstants;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StrUtil;
import com.brireria.evcharing.util.ToastUtil;

import retrofit2.adapter.rxjava.HttpException;

public class CreatePasswdContract {
    public interface CPView extends BaseView {

        void onCommitClick(View view);

        void showErr(String err);

        void cleanErr();

        @Override
        void exit();

        String getPasswd();

        String getPhone();

        String getSession();
    }

    /**
     * Because it is its own result listener, the ProgressSubscriber created in commit calls back
     * into the methods below.
     */
    public class CPPresenter extends BasePresenter<CPView> implements SubscriberOnResultListener<LoginBean> {
        /**
         * Kept in this class as well as passed to the superclass; the toast, DB and UUID calls
         * here use this copy.
         */
        private Context mContext;
        private PersonalModel mModel;

        public CPPresenter(Context context) {
            super(context);
            this.mContext = context;
            this.mModel = new PersonalModel();
        }

        @Override
        protected void init() {
        }


        public void commit() {
            mView.cleanErr();
            // Nothing is sent unless checkPass accepts the password; exceptions thrown inside the
            // try, while logging the UUID or starting the request, are caught and printed rather
            // than passed to the caller.
            if (checkPass(mView.getPasswd())) {
                ProgressSubscriber<LoginBean> subscriber = new ProgressSubscriber<>(this, mContext);
                try {
                    L.d("UUID", StrUtil.getMyUUID(mContext));
                    mModel.regist(subscriber, mView.getPhone(), mView.getPasswd(), mView.getSession());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSuccess(LoginBean loginBean) {
            try {
                // Code 0 means registration succeeded: the user record and the phone and session
                // preferences are written before the toast, and the view exits only when the toast
                // is dismissed.
                if (loginBean.getCode() == 0) {
                    //注册成功
                    DBUtil
                            .getInstance()
                            .open("user", mContext)
                            .put("user", loginBean);
                    PreferenceUtil.commitString("phone", loginBean.getData().getPhone());
                    PreferenceUtil.commitString("session", loginBean.getData().getSession());
                    AppConstants.isLoginDialog = true;
                    mView.showToastOnCenter("注册成功", new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface hud) {
                            mView.exit();
                        }
                    });
                } else {
                    // Any other code clears the login-dialog flag and shows the server's message.
                    AppConstants.isLoginDialog = false;
                    mView.showToastOnCenter(loginBean.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNetWorkError() {
            // Network and HTTP failures toast through ToastUtil with the context, while API
            // exceptions go to the view's error display.
            ToastUtil.getInstance().showToastOnCenter(mContext, "网络错误");
        }

        @Override
        public void onApiException(ApiException e) {
            mView.showErr(e.getMessage());
        }

        @Override
        public void onError(HttpException e) {
            ToastUtil.getInstance().showToastOnCenter(mContext, "服务器错误:\n错误码:" + e.code() + "\n错误消息:" + e.message());
        }


        public boolean checkPass(String pass) {
            // Accepts 6 to 16 characters inclusive: "abc12" (5 characters) and any 17-character
            // input are rejected, "abc123" passes.
            boolean isOK = pass.length() >= 6 && pass.length() <= 16;
            if (!isOK) {
                mView.showErr("密码长度不符合规则");
            }
            return isOK;
        }
    }
}
