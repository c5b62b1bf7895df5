/*
 * Rx subscriber that wraps one request with a progress dialog and routes its outcome to callbacks.
 * onStart shows the dialog through a ProgressDialogHandler, and onCompleted and onError hide it.
 * onNext hands the data to the success listener, while onError sorts a failure by connectivity and
 * by exception type. Each outcome goes first to its dedicated listener, set through the chainable
 * setters, and otherwise to the SubscriberOnResultListener given to the second constructor. As a
 * SubscriberOnExceptionListener it rethrows API errors, so they come back through onError.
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
import com.brireria.evcharing.ui.personal.RechargeActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener,SubscriberOnExceptionListener
{
    private SubscriberOnResultListener mSubscriberOnResultListener;//数据接口回调
    private ProgressDialogHandler mProgressDialogHandler;//progressDialog handler
    private Context  context;//上下文
    /**
     * Always false in this class and passed to each ProgressDialogHandler it creates.
     */
    private boolean cancelable=false;//设置progress 是否是可以取消
    /**
     * Static, so one login prompt builder is shared by all subscribers; it stays set until a
     * button of that prompt is clicked.
     */
    private static CustomDialog.Builder mBuilder=null;//登录提示框
    private OnNetExceptionListener mOnNetExceptionListener;//网络异常接口回调
    private OnApiExceptionListener mOnApiExceptionListener;//返回结果错误接口回调
    private OnServerExceptionListener mOnServerExceptionListener;//服务器错误接口回调
    private OnSuccessListener<T> mOnSuccessListener;//请求成功接口回调
    private OnSocketTimeoutExceptionListener mSocketTimeoutExceptionListener;//链接超时接口回调
    /**
     * Read in onStart and dismissProgressDialog; call setShowDialog before subscribing for it to
     * take effect.
     */
    private boolean isShowDialog = true;

    /**
     * ProgressSubscriber 构造方法
     * @param context 上下文
     */
    public ProgressSubscriber(Context context) {
        this.context = context;
        // Installs default server, API and network listeners, and these take priority over a
        // result listener in onError.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, cancelable);
        mOnNetExceptionListener=new DefaultOnNetExceptionListener();
        mOnServerExceptionListener=new DefaultOnServerExceptionListener();
        mOnApiExceptionListener=new DefaultOnApiExceptionListener();
    }

    /**
     * Leaves the dedicated listeners null, so errors and data fall through to
     * mSubscriberOnResultListener until a setter installs one.
     */
    public ProgressSubscriber(SubscriberOnResultListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnResultListener = mSubscriberOnNextListener;
        this.context=context;
        mProgressDialogHandler=new ProgressDialogHandler(context, this, cancelable);
    }

    /**
     * 取消进度条时
     */
    @Override
    public void onCancelProgress() {
        // The dialog handler is given this instance as its ProgressCancelListener; unsubscribing
        // stops further callbacks for this request.
        if(!this.isUnsubscribed()){
            this.unsubscribe();
        }
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog(){
        // Recreates the handler after a dismiss has set it to null, so the subscriber can show the
        // dialog again.
        if (mProgressDialogHandler == null)
            mProgressDialogHandler = new ProgressDialogHandler(context, this, cancelable);
        mProgressDialogHandler.obtainMessage(1).sendToTarget();
    }

    /**
     * 设置是否显示dialog
     * @param isShowDialog isShowDialog
     * @return ProgressSubscriber
     */
    public ProgressSubscriber setShowDialog(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
        return this;
    }

    /**
     * 隐藏进度条
     */
    private void dismissProgressDialog(){
        // Clearing the handler makes a second dismiss a no-op. When isShowDialog is false nothing
        // is sent, since onStart never showed the dialog.
        if (mProgressDialogHandler != null&&isShowDialog) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    /**
     * 设置请求成功接口回调
     * @param onSuccessListener onSuccessListener
     * @return ProgressSubscriber
     */
    public ProgressSubscriber setOnSuccessListener(OnSuccessListener<T> onSuccessListener) {
        this.mOnSuccessListener = onSuccessListener;
        return this;
    }

    /**
     * 设置返回结果错误后回调
     * @param onApiExceptionListener onApiExceptionListener
     * @return ProgressSubscriber
     */
    public ProgressSubscriber setOnApiExceptionListener(OnApiExceptionListener onApiExceptionListener) {
        this.mOnApiExceptionListener = onApiExceptionListener;
        return this;
    }


    /**
     * 设置网络连接异常回调 (不设置则使用默认)
     * @param onNetExceptionListener onNetExceptionListener
     * @return ProgressSubscriber
     */
    public ProgressSubscriber setOnNetExceptionListener(OnNetExceptionListener onNetExceptionListener) {
        this.mOnNetExceptionListener = onNetExceptionListener;
        return this;
    }

    /**
     * 设置服务器错误回调 (不设置则使用默认 )
     * @param onServerExceptionListener onServerExceptionListener
     * @return ProgressSubscriber
     */
    public ProgressSubscriber setOnServerExceptionListener(OnServerExceptionListener onServerExceptionListener) {
        this.mOnServerExceptionListener = onServerExceptionListener;
        return this;
    }
    /**
     * There is no default timeout listener; without this one, onError shows a centered toast
     * instead.
     */
    public ProgressSubscriber setOnSocketTimeoutExceptionListener(OnSocketTimeoutExceptionListener  TimeoutExceptionListener) {
        this.mSocketTimeoutExceptionListener = TimeoutExceptionListener;
        return this;
    }

    /**
     * 订阅开始时调用
     * 显示ProgressDialog
     */
    @Override
    public void onStart() {
            if(isShowDialog)
                showProgressDialog();
    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onCompleted() {
            // Only hides the dialog, because the data has already been delivered through onNext.
            dismissProgressDialog();
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     * @param e 错误
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        e.printStackTrace();
        // Connectivity is checked first: with no network, every failure of any type goes to the
        // network error handler below.
        boolean isNetConnect= NetUtils.isNetworkAvailable(context);
        if (isNetConnect)//是否连接了网络
        {
            // An HTTP error status from Retrofit goes to the server listener before the result
            // listener; under the first constructor this is the default toast.
            if (e instanceof HttpException)//服务器错误
            {     HttpException httpException = (HttpException) e;
                if(mOnServerExceptionListener!=null) {
                    mOnServerExceptionListener.onError(httpException);
                }else if(mSubscriberOnResultListener!=null){
                    mSubscriberOnResultListener.onError(httpException);
                }
            }else   if (e instanceof SocketTimeoutException) {
                if (mSocketTimeoutExceptionListener != null) {
                    mSocketTimeoutExceptionListener.SocketTimeoutException();
                } else {
                    ToastUtil.getInstance().showToastOnCenter(context, "请求超时");
                }
            }else if (e instanceof ConnectException) {
                ToastUtil.getInstance().showToastOnCenter(context, "网络环境太差");
            }else if (e instanceof ApiException)//服务器返回数据异常
            {
                ApiException ae= (ApiException) e;
                // Code 503 deletes the stored user record and asks the user to log in; confirming
                // opens LoginActivity with the extra is=false.
                if (ae.getCode()==503){
                    DBUtil.getInstance().open("user",context).del("user");
                    // A prompt is built only when none is pending; the click handler resets
                    // mBuilder so a later 503 can build a new one.
                    if(mBuilder==null){
                        Log.e("dialog","几次");
                        mBuilder = new CustomDialog.Builder(context)
                                .setOnBtnClickListener(new CustomDialog.OnBtnClickListener() {
                                    @Override
                                    public void onBtnClick(boolean isConfirm) {
                                        if (isConfirm){
                                            Intent i=new Intent(context, LoginActivity.class);
                                            Bundle b=new Bundle();
                                            b.putBoolean("is",false);
                                            i.putExtras(b);
                                            context.startActivity(i);
                                        }

                                        mBuilder=null;
                                    }
                                }).showCloseButton(false).setMessage("请先登录")
                                .setConfirmText("登录").setCancelText("取消").setIsShowCancelBtn(true)
                                .setDialogType(CustomDialog.DialogType.INFO);
                    }
                    // The shared prompt is shown only if it is not already displayed, so repeated
                    // 503 errors reuse one dialog.
                    if (!mBuilder.isShow()){
                        Log.e("dialog",mBuilder.toString());
                        mBuilder.build();
                    }
                }
                else if (ae.getCode()==510){
                    new CustomDialog.Builder(context).showCloseButton(false).setMessage(ae.getMessage())
                            .setCancelText("取消").setConfirmText("去充值").setIsShowCancelBtn(true)
                            .setOnBtnClickListener(new CustomDialog.OnBtnClickListener() {
                                @Override
                                public void onBtnClick(boolean isConfirm) {
                                    if (isConfirm){
                                        Intent i=new Intent(context, RechargeActivity.class);
                                        context.startActivity(i);
                                    }else{
                                        if(mOnApiExceptionListener != null) {
                                            mOnApiExceptionListener.onApiException(ae);
                                        }else if(mSubscriberOnResultListener!=null){
                                            mSubscriberOnResultListener.onApiException(ae);
                                        }
                                    }
                                }
                            }).build();

                }else {        //自定义code   处理接口结果错误
                    // Any other code goes to the API listener, which by default shows the
                    // exception message as a toast.
                    if(mOnApiExceptionListener != null) {
                        mOnApiExceptionListener.onApiException(ae);
                    }else if(mSubscriberOnResultListener!=null){
                        mSubscriberOnResultListener.onApiException(ae);
                    }
                }

            }

            else {//其他错误
                // Any other exception type is treated as a network error.
                if(mOnNetExceptionListener != null) {
                    mOnNetExceptionListener.onNetWorkError();
                }else if(mSubscriberOnResultListener!=null){
                    mSubscriberOnResultListener.onNetWorkError();
                }
            }
        }else {//网络错误
            if(mOnNetExceptionListener != null) {
                mOnNetExceptionListener.onNetWorkError();
            }else if(mSubscriberOnResultListener!=null){
                mSubscriberOnResultListener.onNetWorkError();
            }
        }


    }

    /**
     * 将onNext方法中的返回结果交给Activity
     * @param t 外部Bean
     */
    @Override
    public void onNext(T t) {
        // The dedicated success listener comes first, then the result listener; with neither set,
        // the data is dropped.
        if(mOnSuccessListener != null) {
            mOnSuccessListener.onSuccess(t);
        }else if(mSubscriberOnResultListener!=null){
            mSubscriberOnResultListener.onSuccess(t);
        }
    }

    @Override
    public void onException(ApiException e) {
        // Rethrows so that, when HttpResultFunc or NHttpResultFunc calls this from inside an Rx
        // operator, the ApiException ends the stream and arrives in onError for the code handling
        // above.
        throw e;
    }

    /**
     * 服务器结果成功的回调接口   注意是数据层次
     * @param <T> T
     */
    public interface OnSuccessListener<T> {
        void onSuccess(T t);
    }

    /**
     * 返回结果错误接口回调
     */
    public interface OnApiExceptionListener{
        void onApiException(ApiException e);
    }

    /**
     * 服务器错误回调  404  500   注意是服务器错误 ！！！
     */
    public interface OnServerExceptionListener{
        void onError(HttpException e);
    }

    /**
     * 网络错误回调   注意是客户端网络传输错误
     */
    public interface OnNetExceptionListener{
        void onNetWorkError();
    }
    public interface OnSocketTimeoutExceptionListener{
        void SocketTimeoutException();
    }

    /**
     * 默认错误处理
     */
    public class DefaultOnServerExceptionListener implements  OnServerExceptionListener{

        @Override
        public void onError(HttpException e) {
            ToastUtil.getInstance().showToastOnCenter(context, "服务器出小差了，请稍后再试...");
        }
    }

    /**
     * Does nothing, so under the first constructor network errors have no visible effect unless
     * setOnNetExceptionListener replaces this listener.
     */
    public class DefaultOnNetExceptionListener implements  OnNetExceptionListener{

        @Override
        public void onNetWorkError() {

        }
    }
    public class   DefaultOnApiExceptionListener implements OnApiExceptionListener{

        @Override
        public void onApiException(ApiException e) {
            ToastUtil.getInstance().showToastOnCenter(context, e.getMessage());
        }
    }
}
