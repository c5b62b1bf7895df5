/*
 * Drives the forgot-password screen: phone validation, sending an SMS code, a 60-second resend
 * countdown, and verifying the code before opening the password reset screen. sendCode validates
 * the phone and hands the model's reply to CapitchaSendListener. On code 0, that listener keeps
 * the bean, switches the view to the countdown and stores the bean in DBUtil under "capitcha", the
 * key init reads back. verify checks the phone and code format and calls the model only while a
 * bean is held; RegistListener then opens ResetPasswdActivity. API exception codes are mapped to
 * phone or code field errors.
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
import com.brireria.evcharing.ui.personal.ResetPasswdActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ForgotPassContract {
    public interface ForgotPassView extends BaseView{
        String getPhone();
        String getCode();
        void showPhoneError(String msg);
        void showCapitchaError(String msg);
        void setCountDownSeconds(int seconds);
        void changeCountDownToSend();
        void changeSendToCountDown();
        void clearError();

        void onSendClick(View v);
        void onSoundClick(View v);
        void onNextClick(View v);
        @Override
        void exit();
    }

    public class ForgotPassPresenter extends BasePresenter<ForgotPassView>
            implements SubscriberOnResultListener<CapitchaBean>, NavigationCommand{

        /**
         * This holds the bean from the last successful send, or the one reloaded in init; verify
         * will not call the server while it is null.
         */
        private CapitchaBean mCapitchaBean;
        private Context mContext;
        private SettingMode mModel;
        private RegistListener mListener;
        private CapitchaSendListener capitchaSendListener;
        /**
         * Seconds left on the resend timer; 60 means no countdown is running, which countDown uses
         * as its start guard.
         */
        private int countDown=60;

        public ForgotPassPresenter(Context context) {
            super(context);
            this.mContext=context;
            this.mModel=new SettingMode();
            this.mListener=new RegistListener();
        }

        @Override
        protected void init() {
            capitchaSendListener=new CapitchaSendListener();
            // If reading the stored bean throws, the exception is only printed and mCapitchaBean
            // stays null, so verify reports a code error until a send succeeds.
            try {
                mCapitchaBean= DBUtil.getInstance().open("capitcha",mContext).getObject("capitcha",CapitchaBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public void sendCode(String use){
            mView.clearError();
            if(checkPhone(mView.getPhone())){
                ProgressSubscriber<CapitchaBean> subscriber=new ProgressSubscriber<>(capitchaSendListener,mContext);
                // The literal "2" and the caller's use value are passed to the model unchanged.
                mModel.sendLoginCapitcha(subscriber,mView.getPhone(),"2",use);
            }
        }

        public void verify(){
            mView.clearError();
            if (checkPhone(mView.getPhone())&&checkCapitcha(mView.getCode())){
                ProgressSubscriber<CapitchaVerifyBean> subscriber=new ProgressSubscriber<>(mListener,mContext);
                if (null!=mCapitchaBean)
                    mModel.verifyCapitcha(subscriber,mView.getPhone(),mView.getCode());
                else
                    mView.showCapitchaError("验证码有误");
            }
        }

        @Override
        public void onSuccess(CapitchaBean capitchaBean) {
        }

        public void countDown(){
            // Starting only at 60 keeps a second call from launching a parallel timer while one is
            // still counting.
            if (countDown==60){
                final int temp=countDown;
                // Example: interval emits 0, 1, …, 60 starting at once; map turns these into 60,
                // 59, …, 0, and take(61) stops after the 0.
                Observable.interval(0,1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(aLong -> temp-aLong.intValue())
                        .take(temp+1)
                        .subscribe(integer -> {
                            // The final 0 switches the view back to the send button and resets
                            // countDown so the next call can start a new timer.
                            if (integer<=0){
                                mView.changeCountDownToSend();
                                countDown=60;
                            }else {
                                countDown=integer;
                                mView.setCountDownSeconds(integer);
                            }
                        });
            }
        }

        private class CapitchaSendListener implements SubscriberOnResultListener<CapitchaBean>{
            @Override
            public void onSuccess(CapitchaBean capitchaBean) {
                // A non-zero code means the server refused in a normal reply: only its message is
                // shown, and any earlier bean is kept.
                if (capitchaBean.getCode()!=0){
                    mView.showToastOnCenter(capitchaBean.getMsg());
                }else {
                    mCapitchaBean=capitchaBean;
                    mView.showToastOnCenterImageResource("发送验证码成功",R.mipmap.tostsuccess);
                    mView.changeSendToCountDown();
                    DBUtil.getInstance().open("capitcha",mContext).put("capitcha",mCapitchaBean);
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
            public void onError(HttpException exception) {
                mView.showToastOnCenter("服务器错误:"
                        + exception.code()+
                        "#"+exception.message());
            }
        }

        private class RegistListener implements SubscriberOnResultListener<CapitchaVerifyBean>{
            @Override
            public void onSuccess(CapitchaVerifyBean registBean) {
                if (registBean.getCode()==0){
                    Intent intent=new Intent(mContext, ResetPasswdActivity.class);
                        // Passes the session from the verify reply, the entered phone and type 1
                        // as extras.
                        intent.putExtra("session",registBean.getData().getCode_session());
                        intent.putExtra("phone",mView.getPhone());
                    intent.putExtra("type",1);
                    mContext.startActivity(intent);
                }else{
                    mView.showToastOnCenter(registBean.getMsg());
                }
            }

            @Override
            public void onNetWorkError() {
                ToastUtil.getInstance().showToastOnCenter(mContext,"网络错误");
            }

            @Override
            public void onApiException(ApiException e) {
                // Example: 500 marks the phone field; 501 and 505 through 508 mark the code field;
                // any other code, such as 502, shows nothing.
                int code=e.getCode();
                if (code==500){
                    mView.showPhoneError(e.getMessage());
                }else if (code>504&&code<=508||code==501){
                    mView.showCapitchaError(e.getMessage());
                }
            }

            @Override
            public void onError(HttpException exception) {
                ToastUtil.getInstance().showToastOnCenter(mContext,
                        "服务器错误:\n错误码:" + exception.code()+"\n错误消息:"+exception.message());
            }
        }

        /**
         * These handlers serve the presenter's own SubscriberOnResultListener role; sendCode and
         * verify pass the inner listeners instead.
         */
        @Override
        public void onNetWorkError() {
            ToastUtil.getInstance().showToastOnCenter(mContext,"网络错误");
        }

        @Override
        public void onApiException(ApiException e) {
            int code=e.getCode();
            if (code==500){
                mView.showPhoneError(e.getMessage());
            }else if (code>504&&code<=508||code==501){
                mView.showCapitchaError(e.getMessage());
            }
        }

        @Override
        public void onError(HttpException exception) {
            ToastUtil.getInstance().showToastOnCenter(mContext,
                "服务器错误:\n错误码:" + exception.code()+"\n错误消息:"+exception.message());
        }

        public boolean checkCapitcha(@NonNull String capitcha){
            // Only exactly four characters pass; an empty entry replaces the generic error with a
            // prompt to enter the code.
            boolean result=capitcha.length()==4;
            if (!result){
                mView.showCapitchaError("验证码有误");

                if(capitcha.length()==0){
                    mView.showCapitchaError("请输入验证码");
                }
            }
            return result;
        }

        @Override
        public void navigate(Class clasz) {

        }

        public boolean checkPhone(String phone){
            boolean result=true;
            if(TextUtils.isEmpty(phone)) {
                mView.showPhoneError("手机号不能为空");
                result = false;
            }
            else if (!phone.matches("^((1[0-9][0-9]))\\d{8}$")){
                result=false;
                mView.showPhoneError("手机号格式有误");
            }

            return result;
        }
    }
}
