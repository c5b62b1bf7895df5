/*
 * Drives login by phone number and a one-time code. The presenter checks the phone number and asks
 * the model to send a text or voice code. A good send reply is kept, and the view's send button
 * turns into a countdown that ticks once a second. Login first checks the entered code with the
 * server, and only a zero reply code leads on to the login request, which uses the code session
 * the server returns. A successful login stores the user record and session, then closes the
 * screen. The outer voiceType field is shared with the inner send listener, which reads it to
 * decide whether to show a toast.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.contract.Navigation.NavigationCommand;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.json.personal.CapitchaBean;
import com.brireria.evcharing.json.personal.CapitchaVerifyBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.model.SettingMode;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.Base.SubscriberOnResultListener;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LoginByCapitchaContract {
    /**
     * Send mode from the last requestCapitcha call. It lives on the outer class so the inner send
     * listener can read it, and the success toast appears only when it is 0.
     */
    private int voiceType = 0;

    public interface LoginBCView extends BaseView {

        void onSendClick(View v);

        void onLoginClick(View v);

        void showPhoneError(String msg);

        void showCapitchaError(String msg);

        void clearError();

        String getPhone();

        String getCapitcha();

        void setCountDownSeconds(int seconds);

        void changeSendToCountDown();

        void changeCountDownToSend();

        void onSoundClick(View v);

        void exit();
    }

    public class LoginBCPresenter extends BasePresenter<LoginBCView> implements SubscriberOnResultListener<LoginBean>, NavigationCommand {

        private Context mContext;
        /**
         * 60 means no countdown is running. While one runs, it holds the most recent tick value,
         * and it goes back to 60 when the countdown reaches zero.
         */
        private int countDown = 60;
        private SettingMode mModel;
        private CapitchaSendListener mSendListener;
        /**
         * Set only by a send reply with code 0. requestLogin will not log in while this is null,
         * so a code must have been sent through this presenter first.
         */
        private CapitchaBean mCapitchaBean;

        public LoginBCPresenter(Context context) {
            super(context);
            this.mContext = context;
        }

        @Override
        protected void init() {
            this.mModel = new SettingMode();
            this.mSendListener = new CapitchaSendListener();
        }

        @Override
        public void navigate(Class clasz) {
            mContext.startActivity(new Intent(mContext, clasz));
        }

        /**
         * Records the mode, clears old errors, and sends only when checkPhone passes. A bad number
         * shows its error on the phone field and no request is made.
         */
        public void requestCapitcha(int voice) {
            voiceType = voice;
            mView.clearError();
            if (checkPhone(mView.getPhone())) {
                ProgressSubscriber<CapitchaBean> s = new ProgressSubscriber<>(mSendListener, mContext);
                s.setShowDialog(false);
                // The reply goes to mSendListener, not to the presenter's own LoginBean callbacks.
                // That keeps send results apart from login results.
                mModel.sendLoginCapitcha(s, mView.getPhone(), "3", String.valueOf(voice));
            }
        }

        public void login() {
            mView.clearError();
            verify();
        }

        /**
         * The code check runs without any local validation. Phone and code format are checked
         * later, in requestLogin, and only after the server accepts the code.
         */
        public void verify() {
            mView.clearError();
            ProgressSubscriber<CapitchaVerifyBean> s = new ProgressSubscriber<>(LoginBCPresenter.this, mContext);
            // On code 0 the data's code session goes on to requestLogin. Any other code shows the
            // server message and stops the flow.
            s.setOnSuccessListener(capitchaVerifyBean -> {
                if (capitchaVerifyBean.getCode() == 0) {
                    requestLogin(capitchaVerifyBean.getData().getCode_session());
                } else {
                    mView.showToastOnCenter(capitchaVerifyBean.getMsg());
                }
            });
            mModel.verifyCapitcha(s, mView.getPhone(), mView.getCapitcha());
        }

        /**
         * Three guards must all pass: a valid phone, a 4-character code, and an earlier successful
         * send. Only then is the login request sent.
         */
        private void requestLogin(String code_session) {
            if (checkPhone(mView.getPhone())) {
                if (checkCapitcha(mView.getCapitcha())) {
                    ProgressSubscriber<LoginBean> s = new ProgressSubscriber<>(LoginBCPresenter.this, mContext);
                    if (mCapitchaBean != null) {
                        new PersonalModel().loginBC(s, mView.getPhone(), code_session);
                    } else {
                        mView.showCapitchaError("验证码有误");
                    }
                }
            }
        }

        // Counts down once per second on the main thread; only starts when no countdown is running
        public void countDown() {
            if (countDown == 60) {
                // With c = 60, interval emits 0, 1, 2 and so on, and the map turns these into 60,
                // 59, 58. take(61) stops after the value 0, so the countdown lasts 60 seconds.
                int c = countDown;
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(l -> c - l.intValue())
                        .take(c + 1)
                        .subscribe(integer -> {
                            // The last tick, 0, switches the view back to the send button and
                            // resets the field so a new countdown can start.
                            if (integer <= 0) {
                                mView.changeCountDownToSend();
                                countDown = 60;
                            } else {
                                countDown = integer;
                                mView.setCountDownSeconds(integer);
                            }
                        });
            }
        }

        @Override
        public void onSuccess(LoginBean loginBean) {
            // Any exception in the success handling is caught and printed, for example a missing
            // data object. The user then sees no feedback.
            try {
                if (loginBean.getCode() == 0) {
                    // The whole LoginBean is stored under "user", and the phone and session go to
                    // preferences. This happens before the toast, so the values are saved even if
                    // the screen closes.
                    DBUtil.getInstance().open("user", mContext).put("user", loginBean);
                    PreferenceUtil.commitString("phone", loginBean.getData().getPhone());
                    PreferenceUtil.commitString("session", loginBean.getData().getSession());
                    // The view exits only from the toast's callback, after the success message has
                    // been shown.
                    mView.showToastOnCenterImageResource("登录成功", R.mipmap.tostsuccess, dialog -> mView.exit());
                } else {
                    mView.showToastOnCenter(loginBean.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNetWorkError() {
            mView.showToastOnCenter("网络错误");
        }

        @Override
        public void onApiException(ApiException e) {
            mView.showToastOnCenter(e.getMessage());
        }

        @Override
        public void onError(HttpException e) {
            mView.showToastOnCenter("服务器错误:" + e.code() + "#" + e.message());
        }


        public boolean checkPhone(String phone) {
            boolean result = true;
            if (TextUtils.isEmpty(phone)) {
                mView.showPhoneError("手机号不能为空");
                result = false;
            } else {
                // The number must be exactly 11 digits and start with 1. For example "10000000000"
                // passes, and the 10-digit "1000000000" fails.
                if (!phone.matches("^((1[0-9][0-9]))\\d{8}$")) {
                    mView.showPhoneError("手机号格式有误");
                    result = false;
                }
            }
            return result;
        }


        public boolean checkCapitcha(@NonNull String capitcha) {
            // Only the length is checked, and it must be exactly 4. An empty entry gets both
            // messages in turn, and "请输入验证码" is the one left showing.
            boolean z = capitcha.length() == 4;
            if (!z) {
                mView.showCapitchaError("验证码有误");
                if (capitcha.length() == 0) {
                    mView.showCapitchaError("请输入验证码");
                }
            }
            return z;
        }


        /**
         * Handles send replies separately from the presenter's login callbacks. It writes
         * mCapitchaBean and switches the view to the countdown.
         */
        private class CapitchaSendListener implements SubscriberOnResultListener<CapitchaBean> {

            @Override
            public void onSuccess(CapitchaBean capitchaBean) {
                if (capitchaBean.getCode() == 0) {
                    // Keeping the reply here is what later lets requestLogin go ahead.
                    mCapitchaBean = capitchaBean;
                    if (voiceType == 0) {
                        mView.showToastOnCenterImageResource("发送验证码成功", R.mipmap.tostsuccess);
                    }
                    mView.changeSendToCountDown();
                } else {
                    mView.showToastOnCenter(capitchaBean.getMsg());
                }
            }

            @Override
            public void onNetWorkError() {
                mView.showToastOnCenter("网络错误");
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showToastOnCenter(e.getMessage());
            }

            @Override
            public void onError(HttpException e) {
                mView.showToastOnCenter("服务器错误:" + e.code() + "#" + e.message());
            }

        }
    }

}
