/*
 * Rx subscriber that routes each result or failure of a request to callbacks. Every branch prefers
 * the specific listener set through a setter and falls back to the combined
 * SubscriberOnResultListener. onError first checks connectivity: offline, every error is reported
 * as a network error; online, it separates HTTP status errors, refused connections, API errors
 * (where code 503 clears the stored user and offers a login dialog) and anything else. The
 * context-only constructor installs toast defaults for the three error listeners, while the
 * two-argument one leaves them null so the combined listener receives those events unless a setter
 * is used.
 */
package com.brireria.evcharing.net.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.code19.library.NetUtils;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.ToastUtil;

import java.net.ConnectException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class SampleSubscriber<T> extends Subscriber<T> implements SubscriberOnExceptionListener {

    private SubscriberOnResultListener mSubscriberOnResultListener;
    private OnServerExceptionListener mOnServerExceptionListener;
    private OnApiExceptionListener mOnApiExceptionListener;
    private OnNetExceptionListener mOnNetExceptionListener;
    private OnSuccessListener<T> mOnSuccessListener;
    private CustomDialog.Builder mBuilder;
    private Context context;

    /**
     * Each setter returns this so calls can be chained while building the subscriber.
     */
    public SampleSubscriber setOnSuccessListener(OnSuccessListener<T> onSuccessListener) {
        mOnSuccessListener = onSuccessListener;
        return this;
    }

    public SampleSubscriber setOnApiExceptionListener(OnApiExceptionListener onApiExceptionListener) {
        mOnApiExceptionListener = onApiExceptionListener;
        return this;
    }

    public SampleSubscriber setOnNetExceptionListener(OnNetExceptionListener onNetExceptionListener) {
        mOnNetExceptionListener = onNetExceptionListener;
        return this;
    }

    public SampleSubscriber setOnServerExceptionListener(OnServerExceptionListener onServerExceptionListener) {
        mOnServerExceptionListener = onServerExceptionListener;
        return this;
    }

    /**
     * No defaults are installed; if the combined listener is also null, events with no specific
     * listener are dropped.
     */
    public SampleSubscriber(SubscriberOnResultListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnResultListener = mSubscriberOnNextListener;
        this.context = context;
    }

    /**
     * No combined listener is set here, so results are ignored unless setOnSuccessListener is
     * called.
     */
    public SampleSubscriber(Context context) {
        this.context = context;
        mOnNetExceptionListener = new DefaultOnNetExceptionListener();
        mOnServerExceptionListener = new DefaultOnServerExceptionListener();
        mOnApiExceptionListener = new DefaultOnApiExceptionListener();
    }

    /**
     * Rethrows without a throws clause, which compiles only because ApiException is unchecked.
     */
    @Override
    public void onException(ApiException e) {
        throw e;
    }

    /**
     * Nothing happens on completion; all handling is in onNext and onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if(NetUtils.isNetworkAvailable(context)){
            // Retrofit raises HttpException for a non-2xx status.
            if (e instanceof HttpException) {
                if (mOnServerExceptionListener != null) {
                    mOnServerExceptionListener.onError((HttpException) e);
                } else if (mSubscriberOnResultListener != null) {
                    mSubscriberOnResultListener.onError((HttpException) e);
                }
            } else if (e instanceof ConnectException) {
                // A refused connection only shows a centered toast; no listener is called.
                ToastUtil.getInstance().showToastOnCenter(context, "服务器崩溃了...");
            } else if (e instanceof ApiException) {
                ApiException ae = (ApiException) e;
                    // 503: the session is no longer valid, ask the user to log in again
                    if (ae.getCode() == 503) {
                        // Deleting the stored user record means a later RetroUtil.getInstance can
                        // no longer take the session from it when the session preference is empty.
                        DBUtil.getInstance().open("user",context).del("user");
                        // The builder is created once per subscriber and reused; the isShow check
                        // below keeps a second dialog from opening while one is visible.
                        if (mBuilder == null) {
                            mBuilder = new CustomDialog.Builder(context)
                                    .setOnBtnClickListener(isConfirm -> {
                                        if (isConfirm) {
                                            Intent i = new Intent(context, LoginActivity.class);
                                            Bundle b = new Bundle();
                                            b.putBoolean("is", false);
                                            i.putExtras(b);
                                            context.startActivity(i);
                                        }
                                    })
                                    .showCloseButton(false).setMessage("请先登录")
                                    .setConfirmText("登录")
                                    .setCancelText("取消")
                                    .setIsShowCancelBtn(true)
                                    .setDialogType(CustomDialog.DialogType.INFO);
                        }
                        if (!mBuilder.isShow()) mBuilder.build();
                } else if (mOnApiExceptionListener != null) {
                    // Errors other than 503 go to the specific API listener first, then to the
                    // combined listener.
                    mOnApiExceptionListener.onApiException(ae);
                } else if (mSubscriberOnResultListener != null) {
                    mSubscriberOnResultListener.onApiException(ae);
                }
            } else {
                // Any other throwable is logged and reported as a network error.
                Log.d("progressSubscriber", "其他错误#" + e.getMessage());
                if (mOnNetExceptionListener != null) {
                    mOnNetExceptionListener.onNetWorkError();
                } else if (mSubscriberOnResultListener != null) {
                    mSubscriberOnResultListener.onNetWorkError();
                }
            }
        }else{
            if(mOnNetExceptionListener != null){
                mOnNetExceptionListener.onNetWorkError();
            }else if(mSubscriberOnResultListener != null){
                mSubscriberOnResultListener.onNetWorkError();
            }
        }
    }

    @Override
    public void onNext(T t) {
        // A success listener set through setOnSuccessListener takes priority over the combined
        // listener.
        if (mOnSuccessListener != null) {
            mOnSuccessListener.onSuccess(t);
        } else if (mSubscriberOnResultListener != null) {
            mSubscriberOnResultListener.onSuccess(t);
        }
    }

    public interface OnNetExceptionListener {
        void onNetWorkError();
    }

    public interface OnServerExceptionListener {
        void onError(HttpException e);
    }

    public interface OnApiExceptionListener {
        void onApiException(ApiException e);
    }

    public interface OnSuccessListener<T> {
        void onSuccess(T t);
    }


    /**
     * The default listeners are inner classes so they can use the enclosing subscriber's context
     * for their toasts.
     */
    public class DefaultOnNetExceptionListener implements OnNetExceptionListener {
        @Override
        public void onNetWorkError() {
            ToastUtil.getInstance().showToastOnCenter(context, "网络错误");
        }
    }

    public class DefaultOnServerExceptionListener implements OnServerExceptionListener {
        @Override
        public void onError(HttpException e) {
            ToastUtil.getInstance().showToastOnCenter(context, "服务器出小差了，请稍后再试...");
        }
    }

    public class DefaultOnApiExceptionListener implements OnApiExceptionListener {
        @Override
        public void onApiException(ApiException e) {
            // The toast shows the ApiException's own message.
            ToastUtil.getInstance().showToastOnCenter(context, e.getMessage());
        }
    }
}
