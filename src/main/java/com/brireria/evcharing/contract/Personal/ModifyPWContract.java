/*
 * Handles the phone-verification step of changing a password: a view interface the screen
 * implements, and a presenter that checks the phone number and code, requests a code, runs a
 * 60-second resend countdown and verifies the code with the server. sendCode passes requests to
 * the model with CapitchaSendListener, which keeps the successful response in mCapitchaBean and
 * saves it to the "capitcha" store. init reads that store back. verify runs only when that
 * response is present and reports through RegistListener, which opens ModifyPassWdActivity with
 * the session and phone. mView must be attached before any of these calls.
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
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * ChangePasswordPresenter is a non-static inner class, so it is built through an instance of this
 * class, e.g. new ModifyPWContract().new ChangePasswordPresenter(context).
 */
public class ModifyPWContract {

  /**
   * getPhone and getCode supply the input, and the show and clear methods display or reset the
   * error state.
   */
  public interface ChangePasswordView extends BaseView {

    String getPhone();

    String getCode();

    void showPhoneError(String err);

    void showCapitchaError(String err);

    void clearError();

    void changeSendToCountDown();

    void changeCountDownToSend();

    void onNextClick(View view);

    void onSendClick(View view);

    void onSoundClick(View view);

    void setCountDownSeconds(int x);

    void exit();

    void onModifyClick(View v);
  }

  public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView>
          implements SubscriberOnResultListener<CapitchaBean>, NavigationCommand {
    private SettingMode mModel;
    private CapitchaSendListener capitchaSendListener;
    /**
     * Holds the last successful send response; verify refuses to call the server while this is
     * null.
     */
    private CapitchaBean mCapitchaBean;
    private Context mContext;
    private RegistListener mListener;
    /**
     * 60 means no countdown is running, and any lower value means one is in progress.
     */
    private int countDown = 60;

    public ChangePasswordPresenter(Context context) {
      super(context);
      mContext = context;
      mModel = new SettingMode();
      mListener = new RegistListener();
    }

    /**
     * Restores a code response saved earlier, so a code sent before the screen was recreated can
     * still be verified. If reading fails, the error is only printed and the field stays null.
     */
    @Override protected void init() {
      capitchaSendListener = new CapitchaSendListener();
      try {
        mCapitchaBean = DBUtil.getInstance()
                .open("capitcha", mContext)
                .getObject("capitcha", CapitchaBean.class);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public void sendCode(String voice) {
      // Clears old errors first so messages from an earlier attempt do not stay on screen.
      mView.clearError();
      if (checkPhone(mView.getPhone())) {
        ProgressSubscriber<CapitchaBean> s = new ProgressSubscriber<>(capitchaSendListener, mContext);
        mModel.sendLoginCapitcha(s, mView.getPhone(), "2",voice);
      }
    }

    /**
     * 验证
     */
    public void verify() {
      mView.clearError();
      // The && short-circuits, so an invalid phone stops the code check and only the phone error
      // shows.
      if (checkPhone(mView.getPhone()) && checkCapitcha(mView.getCode())) {
        ProgressSubscriber<CapitchaVerifyBean> s =
                new ProgressSubscriber<>(mListener, mContext);
        if (mCapitchaBean != null) {
          mModel.verifyCapitcha(s, mView.getPhone(), mView.getCode());
        } else {
          // With no saved send response there is nothing to verify against, so a code error is
          // shown instead of a request.
          mView.showCapitchaError("验证码有误");
        }
      }
    }

    /**
     * 倒计时
     */
    public void countDown() {
      // Further calls are ignored while the value is below 60. The interval emits 0,1,2,… and the
      // map turns it into 60,59,…,0; take(61) stops after the 0, which restores 60 and switches
      // the button back to send.
      if (countDown == 60) {
        int c = countDown;
        Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .map(l -> c - l.intValue())
                .take(c + 1).subscribe(integer -> {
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


    @Override public void onSuccess(CapitchaBean capitchaBean) {

    }

    @Override public void onNetWorkError() {
      ToastUtil.getInstance();
      ToastUtil.showToastOnCenter(mContext, "网络错误");
    }

    @Override public void onApiException(ApiException e) {
      // 500 is shown as a phone error, and 501 or 505–508 as a code error. Any other code shows
      // nothing.
      int code = e.getCode();
      if (code == 500) {
        mView.showPhoneError(e.getMessage());
      } else if ((code > 504 && code <= 508) || code == 501) {
        mView.showCapitchaError(e.getMessage());
      }
    }

    @Override public void onError(HttpException e) {
      ToastUtil.getInstance();
      ToastUtil.showToastOnCenter(mContext, "服务器错误:\n错误码:" + e.code() + "\n错误消息:" + e.message());
    }

    @Override public void navigate(Class clasz) {

    }

    /**
     * A code must be exactly 4 characters. For empty input the second message replaces the first,
     * e.g. "" shows the "enter code" prompt, and "123" shows "code invalid".
     */
    public boolean checkCapitcha(@NonNull String capitcha) {
      boolean b = capitcha.length() == 4;
      if (!b) {
        mView.showCapitchaError("验证码有误");
        if (capitcha.length() == 0) {
          mView.showCapitchaError("请输入验证码");
        }
      }
      return b;
    }

    public boolean checkPhone(String phone) {
      boolean b = true;
      if (TextUtils.isEmpty(phone)) {
        mView.showPhoneError("手机号不能为空");
        b = false;
      } else if (!phone.matches("^((1[0-9][0-9]))\\d{8}$")) {
        mView.showPhoneError("手机号格式有误");
        b = false;
      }
      return b;
    }

    /**
     * Handles the verify response. Code 0 hands the session returned by the server and the phone
     * to the password screen.
     */
    private class RegistListener implements SubscriberOnResultListener<CapitchaVerifyBean> {
      @Override public void onSuccess(CapitchaVerifyBean registBean) {
        if (registBean.getCode() == 0) {
          Intent i = new Intent(mContext, ModifyPassWdActivity.class);
          // ModifyPassWdActivity reads these extras back through getSession and getPhone.
          i.putExtra("session", registBean.getData().getCode_session());
          i.putExtra("phone", mView.getPhone());
          mContext.startActivity(i);
          // Closes this screen after launching the next one.
          mView.exit();
        } else {
          mView.showToastOnCenter(registBean.getMsg());
        }
      }

      @Override public void onNetWorkError() {
        ToastUtil.getInstance();
        ToastUtil.showToastOnCenter(mContext, "网络错误");
      }

      @Override public void onApiException(ApiException e) {
        int code = e.getCode();
        if (code == 500) {
          mView.showPhoneError(e.getMessage());
        } else if ((code > 504 && code <= 508) || code == 501) {
          mView.showCapitchaError(e.getMessage());
        }
      }

      @Override public void onError(HttpException e) {
        ToastUtil.getInstance();
        ToastUtil.showToastOnCenter(mContext,
                "服务器错误:\n错误码:" + e.code() + "\n错误消息:" + e.message());
      }
    }

    /**
     * Handles the send response. Its failures appear as toasts rather than as field errors.
     */
    private class CapitchaSendListener implements SubscriberOnResultListener<CapitchaBean> {
      @Override public void onSuccess(CapitchaBean capitchaBean) {
        if (capitchaBean.getCode() == 0) {
          mCapitchaBean = capitchaBean;
          mView.showToastOnCenterImageResource("发送验证码成功", R.mipmap.tostsuccess);
          mView.changeSendToCountDown();
          // Saving the response lets init restore it later, so verify still works after the
          // presenter is rebuilt.
          DBUtil.getInstance().open("capitcha", mContext).put("capitcha", mCapitchaBean);
        } else {
          mView.showToastOnCenter(capitchaBean.getMsg());
        }
      }

      @Override public void onNetWorkError() {
        mView.showToastOnCenter("网络错误");
      }

      @Override public void onApiException(ApiException e) {
        mView.showToastOnCenter(e.getMessage());
      }

      @Override public void onError(HttpException e) {
        mView.showToastOnCenter("服务器错误:" + e.code() + "#" + e.message());
      }
    }
  }
}
