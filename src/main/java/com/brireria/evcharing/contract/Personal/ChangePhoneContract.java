/*
 * Defines the view contract and presenter for changing the account's phone number. The presenter
 * validates the phone field and requests a code through SettingMode. Once the send succeeds, the
 * view switches to a countdown that countDown drives with an Rx interval. Committing first
 * verifies the code with the server, then passes the returned code session to a PersonalModel
 * phone change. On success the cached LoginBean gets the new phone and is written back to the
 * "user" store before the view exits; validation failures are reported through the view's error
 * setters.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.json.personal.CapitchaBean;
import com.brireria.evcharing.json.personal.CapitchaVerifyBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.model.SettingMode;
import com.brireria.evcharing.net.Base.HttpResult;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.Base.ProgressSubscriber.OnSuccessListener;
import com.brireria.evcharing.net.Base.SubscriberOnResultListener;
import com.brireria.evcharing.util.DBUtil;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ChangePhoneContract {
    /**
     * Screen side of the contract: the presenter reads input through getPhone and getCapitcha and
     * toggles the send button between its send and countdown states.
     */
    public interface ChangeView extends BaseView {
        void onSendClick(View view);

        void onSoundClick(View view);

        void onCommitClick(View view);

        void clearError();

        void setPhoneError(String detail);

        void setCapitchaError(String detail);

        String getPhone();

        String getCapitcha();

        void changeSendToCountDown();

        void changeCountDownToSend();

        void setCountDownSeconds(int seconds);
    }

    /**
     * Declared as a non-static inner class, so an instance needs an enclosing ChangePhoneContract;
     * mModel and capitchaSendListener stay null until init has run.
     */
    public class ChangePresenter extends BasePresenter<ChangeView> {
        private CapitchaSendListener capitchaSendListener;
        private SettingMode mModel;
        /**
         * Holds 60 before a countdown starts and is set back to 60 when one reaches zero; in
         * between it holds the last tick shown.
         */
        private int countDown = 60;
        /**
         * Set from the last successful send response.
         */
        private CapitchaBean mCapitchaBean;

        public ChangePresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel = new SettingMode();
            capitchaSendListener = new CapitchaSendListener();
        }

        /**
         * Clears old errors, then sends only when checkPhone accepts the current phone; voice goes
         * to the model unchanged, and the outcome, including the switch to the countdown, arrives
         * in CapitchaSendListener.
         */
        public void sendCapitcha(String voice) {
            mView.clearError();
            if (checkPhone(mView.getPhone())) {
                ProgressSubscriber<CapitchaBean> subscriber = new ProgressSubscriber<>(capitchaSendListener, mContext);
                mModel.sendLoginCapitcha(subscriber, mView.getPhone(), "5", voice);
            }
        }

        // Ticks once per second, reporting the remaining seconds until zero
        public void countDown() {
            // A call starts a sequence only while the field holds 60. Trace with c = 60: interval
            // emits 0, 1, 2 … from time zero, map turns them into 60, 59, 58 …, and take(61) stops
            // after the value 0, which switches the view back to send and restores 60.
            if (countDown == 60) {
                // Copied to a final local because the anonymous Func1 must capture a value fixed
                // when the sequence starts.
                final int c = countDown;
                // observeOn moves each tick to the main thread, so the view calls inside subscribe
                // run on the UI thread.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Func1<Long, Integer>() {
                            @Override
                            public Integer call(Long aLong) {
                                return c - aLong.intValue();
                            }
                        })
                        .take(c + 1)
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                if (integer <= 0) {
                                    mView.changeCountDownToSend();
                                    countDown = 60;
                                } else {
                                    countDown = integer;
                                    mView.setCountDownSeconds(integer);
                                }
                            }
                        });
            }
        }


        /**
         * The code is verified by the server first; the phone change itself is sent later, from
         * requestCommit.
         */
        public void commit() {
            mView.clearError();
            verify();
        }

        public void verify() {
            mView.clearError();
            // This subscriber has no result listener, so only the success callback set below
            // reacts; a non-zero code shows the server's message instead.
            ProgressSubscriber<CapitchaVerifyBean> subscriber = new ProgressSubscriber<>(mContext);
            subscriber.setOnSuccessListener(new OnSuccessListener<CapitchaVerifyBean>() {
                @Override
                public void onSuccess(CapitchaVerifyBean capitchaVerifyBean) {
                    if (capitchaVerifyBean.getCode() == 0) {
                        // The session returned by verification authorizes the phone change
                        // request.
                        requestCommit(capitchaVerifyBean.getData().getCode_session());
                    } else {
                        mView.showToastOnCenter(capitchaVerifyBean.getMsg());
                    }
                }
            });
            mModel.verifyCapitcha(subscriber, mView.getPhone(), mView.getCapitcha());
        }

        private void requestCommit(String code_session) {
            // Re-checks the inputs and the login state after verification; if any check fails, no
            // change request is sent and the failing check has already set its error.
            if (checkPhone(mView.getPhone()) && checkCapitcha(mView.getCapitcha()) && mView.checkLogin()) {
                ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(mContext);
                subscriber.setOnSuccessListener(new OnSuccessListener<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        // Keeps the stored user record's phone in step with the new one; skipped
                        // when the view has no user info.
                        LoginBean loginBean = mView.getUserInfo();
                        if (loginBean != null) {
                            loginBean.getData().setPhone(mView.getPhone());
                            DBUtil.getInstance().open("user", mContext)
                                    .put("user", loginBean);
                        }
                        // Exit is tied to dismissal of the toast, so the success message is seen
                        // before the screen closes.
                        mView.showToastOnCenterImageResource("修改成功",
                                R.mipmap.tostsuccess, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        mView.exit();
                                    }
                                });
                    }
                });
                PersonalModel model = new PersonalModel();
                model.changePhone(subscriber, mView.getPhone(), code_session);
            }
        }

        public boolean checkPhone(String phone) {
            boolean isOK = true;
            // TextUtils.isEmpty treats null and the empty string alike, so both get the
            // empty-phone error.
            if (TextUtils.isEmpty(phone)) {
                isOK = false;
                mView.setPhoneError("手机号不能为空");
            } else if (!phone.matches("^((1[0-9][0-9]))\\d{8}$")) {
                isOK = false;
                mView.setPhoneError("手机号格式有误");
            }
            return isOK;
        }

        public boolean checkCapitcha(@NonNull String capitcha) {
            // Only a length of exactly 4 passes, whatever the characters: "12a4" passes, "123"
            // gets the first error.
            boolean isOK = capitcha.length() == 4;
            if (!isOK) {
                mView.setCapitchaError("验证码有误");
                // For empty input this second call follows the first, so the view is left showing
                // the later message.
                if (capitcha.length() == 0) {
                    mView.setCapitchaError("请输入验证码");
                }
            }
            return isOK;
        }

        /**
         * Result handler for code sends, shared by every sendCapitcha call.
         */
        private class CapitchaSendListener implements SubscriberOnResultListener<CapitchaBean> {
            @Override
            public void onSuccess(CapitchaBean capitchaBean) {
                // Code 0 is success: the bean is kept, a success toast shows and the view switches
                // to its countdown state; any other code shows the server's message.
                if (capitchaBean.getCode() == 0) {
                    mCapitchaBean = capitchaBean;
                    mView.showToastOnCenterImageResource("发送验证码成功", R.mipmap.tostsuccess);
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
                // Shows the HTTP status code and message joined by '#'.
                mView.showToastOnCenter("服务器错误:" + e.code() + "#" + e.message());
            }
        }
    }

}
