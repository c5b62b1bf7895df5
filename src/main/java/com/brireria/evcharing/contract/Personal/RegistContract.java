/*
 * Drives a phone-number registration screen: it validates the number, requests an SMS or voice
 * verification code, runs a 60-second resend countdown, then verifies the entered code and opens
 * the password-creation screen. sendCode reports to CapitchaSendListener, which keeps the returned
 * CapitchaBean and saves it under the "capitcha" key so init can reload it later. verify only goes
 * to the server while such a bean is held, and RegistListener handles its answer. voiceType sits
 * on the enclosing RegistContract and is shared with the listener, so RegistPresenter, being an
 * inner class, must be created through a RegistContract instance.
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
import com.brireria.evcharing.model.SettingMode;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.Base.SubscriberOnResultListener;
import com.brireria.evcharing.ui.personal.CreatePasswdActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RegistContract {

    /**
     * Set by sendCode and read by CapitchaSendListener; any value other than 0 suppresses the
     * success toast.
     */
    private int voiceType=0;

    public interface RegistView extends BaseView {
        void showPhoneError(String msg);
        void clearError();
        void showCapitchaError(String msg);
        String getPhone();
        String getCode();
        String getInvitation_code();
        void changeSendToCountDown();
        void changeCountDownToSend();
        void setCountDownSeconds(int seconds);
        void onSendClick(View view);
        void onSoundClick(View view);
        void onRegistClick(View view);
        void exit();
    }


    public class RegistPresenter extends BasePresenter<RegistView> implements SubscriberOnResultListener<com.brireria.evcharing.json.personal.CapitchaBean>,NavigationCommand {
        private Context mContext;
        private SettingMode mModel;
        private RegistListener mListener;
        private CapitchaSendListener capitchaSendListener;
        /**
         * Holds the last code-send response, either reloaded in init or set by a successful send;
         * verify refuses to contact the server while it is null.
         */
        private CapitchaBean mCapitchaBean;
        /**
         * Holds 60 when no timer is running and the seconds left while one is; countDown uses the
         * value 60 as its "idle" test.
         */
        private int countDown=60;
        public RegistPresenter(Context context) {
            super(context);
            mContext=context;
            mModel=new SettingMode();
            mListener=new RegistListener();
        }

        /**
         * Must run before sendCode, because the send listener it creates is passed straight into
         * the ProgressSubscriber there.
         */
        protected void init(){
            capitchaSendListener=new CapitchaSendListener();
            try{
                DBUtil util = DBUtil.getInstance().open("capitcha", mContext);
                // Any failure opening or reading the store is only printed, which leaves
                // mCapitchaBean null until a code is sent.
                mCapitchaBean=util.getObject("capitcha", CapitchaBean.class);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * The voice flag travels both into the request, as its string form, and into voiceType for
         * the response handler; nothing is sent when the phone check fails.
         */
        public void sendCode(int voice){
            RegistContract.this.voiceType =voice;
            mView.clearError();
            if(checkPhone(mView.getPhone())){
                ProgressSubscriber<CapitchaBean> s = new ProgressSubscriber<>(capitchaSendListener, mContext);
                mModel.sendLoginCapitcha(s, mView.getPhone(), "1", String.valueOf(voice));
            }
        }

        /**
         * Checks run in order, phone then code, and the first failure stops the method with its
         * error already shown on the view.
         */
        public void verify(){
            mView.clearError();
            if( ! checkPhone(mView.getPhone()))return;
            if(!checkCapitcha(mView.getCode()))return;
            ProgressSubscriber<CapitchaVerifyBean> s = new ProgressSubscriber<>(mListener, mContext);
            if(mCapitchaBean!=null){
                mModel.verifyCapitcha(s, mView.getPhone(), mView.getCode());
            }else{
                // Reached when no code has been sent or cached, even if the entered code has a
                // valid length.
                mView.showCapitchaError("验证码有误");
            }
        }

        public void countDown(){
            // Only starts a timer when countDown holds its reset value of 60.
            if(countDown!=60)return;
            final int c=countDown;
            // Emits 0, 1, 2… each second; with c = 60 the map gives 60, 59, …, 0 and take(61)
            // stops after the 0, which restores the send button and resets countDown to 60.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(l -> c - l.intValue())
                    .take(c + 1)
                    .subscribe(integer -> {
                        if (integer <= 0) {
                            mView.changeCountDownToSend();
                            countDown = 60;
                        } else {
                            countDown = integer;
                            mView.setCountDownSeconds(integer);
                        }
                    });
        }

        @Override
        public void onSuccess(CapitchaBean capitchaBean) {

        }

        @Override
        public void onNetWorkError() {
            ToastUtil.getInstance();
            ToastUtil.showToastOnCenter(mContext, "网络错误");
        }

        @Override
        public void onApiException(ApiException e) {
            // 500 is shown as a phone error, 501 and 505–508 as code errors, 400 as an
            // expired-code toast; any other code produces no message.
            int code=e.getCode();
            if(code==500){
                mView.showPhoneError(e.getMessage());
            }else if((code>504 && code<=508) || code==501){
                mView.showCapitchaError(e.getMessage());
            }else if(code==400){
                mView.showToastOnCenter("验证码已失效");
            }
        }

        @Override
        public void onError(HttpException e) {
            ToastUtil.getInstance();
            ToastUtil.showToastOnCenter(mContext, "服务器错误:\n错误码:" + e.code() + "\n错误消息:" + e.message());
        }

        /**
         * Only the length is checked: exactly 4 characters passes, so "123" or "12345" fail.
         */
        public boolean checkCapitcha(@NonNull String capitcha) {
            boolean ok = capitcha.length() == 4;
            if (!ok) {
                mView.showCapitchaError("验证码有误");
                // For empty input this second call replaces the "wrong code" message with a prompt
                // to enter one.
                if(capitcha.length()==0)mView.showCapitchaError("输入验证码");
            }
            return ok;
        }

        public boolean checkPhone(String phone) {
            boolean ok = true;
            if (TextUtils.isEmpty(phone)) {
                mView.showPhoneError("手机号不能为空");
                return false;
            } else if (!phone.matches("^((1[0-9][0-9]))\\d{8}$")) {
                mView.showPhoneError("手机号格式有误");
                return false;
            }
            return ok;
        }

        @Override
        public void navigate(Class clasz) {

        }


        /**
         * Handles the verify response; server code 0 passes the returned code_session, the phone
         * and the invitation code to CreatePasswdActivity.
         */
        private class RegistListener implements SubscriberOnResultListener<CapitchaVerifyBean>{
            @Override
            public void onSuccess(CapitchaVerifyBean registBean) {
                if (registBean.getCode()==0) {

                    Intent i=new Intent(mContext, CreatePasswdActivity.class);
                    i.putExtra("session",registBean.getData().getCode_session());
                    i.putExtra("phone",mView.getPhone());
                    i.putExtra("invitation_code",mView.getInvitation_code());
                    mContext.startActivity(i);
                }else
                    mView.showToastOnCenter(registBean.getMsg());
            }

            @Override
            public void onNetWorkError() {
                ToastUtil.getInstance();
                ToastUtil.showToastOnCenter(mContext, "网络错误");
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showToastOnCenter(e.toString());
            }

            @Override
            public void onError(HttpException e) {
                ToastUtil.getInstance();
                ToastUtil.showToastOnCenter(mContext, "服务器错误:\n错误码:" + e.code() + "\n错误消息:" + e.message());
            }
        }

        /**
         * Keeps the msg of the latest send response so the error callbacks below can show it.
         */
        String message;
        private class CapitchaSendListener implements SubscriberOnResultListener<CapitchaBean>{
            @Override
            public void onSuccess(CapitchaBean capitchaBean) {
                if (capitchaBean.getCode()==0) {
                    mCapitchaBean=capitchaBean;
                    if (voiceType ==0)
                    mView.showToastOnCenterImageResource("发送验证码成功",R.mipmap.tostsuccess);
                    mView.changeSendToCountDown();
                    // The bean is written to the same "capitcha" store and key that init reads, so
                    // a code sent earlier can still be verified after the presenter is recreated.
                    DBUtil.getInstance().open("capitcha",mContext).put("capitcha",mCapitchaBean);

                }else
                    mView.showToastOnCenter(capitchaBean.getMsg());
                message=capitchaBean.getMsg();
            }

            @Override
            public void onNetWorkError() {
                mView.showToastOnCenter("网络错误");
            }

            @Override
            public void onApiException(ApiException e) {
                // Shows the stored message rather than the exception text, so before any send
                // response arrives there is nothing meaningful to show.
                mView.showToastOnCenter(message);
            }

            @Override
            public void onError(HttpException e) {
                mView.showToastOnCenter(message);
            }
        }

    }

}
