/*
 * Starts WeChat or Alipay app payments through the BeeCloud SDK and reports the outcome to
 * listeners the caller supplies. A builder holds the order details and listeners. Its build puts
 * the listeners into static fields, issues the asynchronous request and shows a progress
 * indicator. The SDK callback turns the result string into a message code and posts it to a static
 * Handler, which closes the progress and calls the matching listener on the handler's thread.
 * Listeners and handler are shared statics, so the latest build or getInstance call decides who is
 * notified.
 */
package com.brireria.evcharing.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 微信支付、支付宝支付
 * <p>
 */

public class PayUtil {

    /**
     * Set by the constructor; getInstance reuses it once it is non-null.
     */
    public static PayUtil instance;
    private BCPay.PayParams params;
    /**
     * The Context from first construction; every later BCPay request uses this one.
     */
    private Context mContext;
    private WepayCallback mCallback;
    private static final int PAY_FAIL = 0;
    private static final int PAY_SUCCESS = 1;
    private static final int PAY_CANCEL = 2;
    /**
     * Replaced on every getInstance call. It runs on the Looper of the thread that made that call
     * and closes the progress on that call's context.
     */
    private static Handler mHandler;

    /**
     * Static, so all callers share one listener of each kind, and each set replaces the previous
     * one.
     */
    private static OnWepaySuccessListener mSuccessListener;
    private static OnWepayCancelListener mCancelListener;
    private static OnWepayFailListener mFailListener;


    /**
     * Must run on a thread with a Looper, because new Handler() binds to the calling thread's
     * Looper and throws otherwise. The handler casts obj to BCPayResult and closes the progress
     * before notifying. If the matching listener is null, that outcome is dropped.
     */
    public static PayUtil getInstance(final Context context) {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                BCPayResult bcPayResult = (BCPayResult) msg.obj;
                ToastUtil.getInstance().closeProgress(context);
                switch (msg.what) {
                    case PAY_FAIL:
                        if (mFailListener != null) {
                            mFailListener.onFail(bcPayResult.getId()
                                    , bcPayResult.getResult()
                                    , bcPayResult.getErrCode()
                                    , bcPayResult.getDetailInfo());
                        }
                        break;
                    case PAY_SUCCESS:
                        if (mSuccessListener != null) {
                            mSuccessListener.onSuccess(bcPayResult.getId()
                                    , bcPayResult.getDetailInfo());
                        }
                        break;
                    case PAY_CANCEL:
                        if (mCancelListener != null) {
                            mCancelListener.onCancel(bcPayResult.getId());
                        }
                        break;
                }
            }
        };
        if (instance != null) {
            return instance;
        } else {
            return new PayUtil(context);
        }
    }

    /**
     * Private, so getInstance is the only way in; the constructor publishes itself as the shared
     * instance.
     */
    private PayUtil(Context context) {
        mContext = context;
        params = new BCPay.PayParams();
        mCallback = new WepayCallback();
        instance = this;
    }
    /**
     * Sends an asynchronous WeChat app payment with the raw title, fee and order number, plus
     * isRecharge as an extra parameter under the key isRecharge. The outcome arrives later through
     * mCallback.
     */
    public void createWepayBill(String title, int totalFee, String orderNO, String isRecharge) {
        if (params != null) {
            params.channelType = BCReqParams.BCChannelTypes.WX_APP;
            params.billTitle = title;
            params.billTotalFee = totalFee;
            params.billNum = orderNO;//自定义订单号
            Map<String,String> hm = new HashMap<>();
            hm.put("isRecharge", isRecharge);
            Log.d("charging","微信支付参数----title="+title+"--totalFee="+totalFee+"--orderNo="+orderNO+"--isRecharge="+isRecharge);

           BCPay.getInstance(mContext).reqWXPaymentAsync(title,totalFee,orderNO,hm, mCallback);
        }
    }

    /**
     * Same as the WeChat path but through the Alipay request; both share mCallback and therefore
     * the same listeners.
     */
    public void createAlipayBill(String title,int totalFee,String orderNo,String isRecharge){
        if (params != null) {
            params.channelType = BCReqParams.BCChannelTypes.ALI_APP;
            params.billTitle = title;
            params.billTotalFee = totalFee;
            params.billNum = orderNo;//自定义订单号
            Map<String,String> hm = new HashMap<>();
            hm.put("isRecharge", isRecharge);
            Log.d("charging","支付宝支付参数----title="+title+"--totalFee="+totalFee+"--orderNo="+orderNo+"--isRecharge="+isRecharge);
            BCPay.getInstance(mContext).reqAliPaymentAsync(title,totalFee,orderNo,hm, mCallback);
        }
    }

    /**
     * Writes the static field through this, so the listener applies to every caller, not only this
     * instance.
     */
    public void setPaySuccessListener(OnWepaySuccessListener listener) {
        this.mSuccessListener = listener;
    }

    public void setPayCancelListener(OnWepayCancelListener listener) {
        this.mCancelListener = listener;
    }

    public void setPayFailListener(OnWepayFailListener listener) {
        this.mFailListener = listener;

    }

    /**
     * Receives the SDK result and forwards it as a message to mHandler, so listeners run on the
     * handler's Looper thread rather than on the callback's thread.
     */
    private class WepayCallback implements BCCallback {

        /**
         * @param bcResult BCResult instance or its subClass instance, transferred by BeeCloud server
         */
        @Override
        public void done(BCResult bcResult) {
            BCPayResult bcPayResult = (BCPayResult) bcResult;
            // Only SUCCESS, CANCEL and FAIL post a message; any other result string posts nothing,
            // so neither a listener nor the progress close runs.
            switch (bcPayResult.getResult()) {
                case "SUCCESS":
                    mHandler.obtainMessage(PAY_SUCCESS, bcPayResult).sendToTarget();
                    break;
                case "CANCEL":
                    mHandler.obtainMessage(PAY_CANCEL, bcPayResult).sendToTarget();
                    break;
                case "FAIL":
                    mHandler.obtainMessage(PAY_FAIL, bcPayResult).sendToTarget();
                    break;
            }
        }
    }

    public interface OnWepaySuccessListener {
        void onSuccess(String id, String detailInfo);
    }

    public interface OnWepayCancelListener {
        void onCancel(String id);
    }

    public interface OnWepayFailListener {
        void onFail(String id, String result, int errCode, String detailInfo);
    }

    //微信支付建造者模式
    public static class WepayBuilder {
        private OnWepaySuccessListener mSuccessListener;
        private OnWepayCancelListener mCancelListener;
        private OnWepayFailListener mFailListener;
        private Context mContext;
        public String mTitle;
        public String mOrderNo;
        public int mTotalFee;
        private int isRecharge;

        /**
         * Collects the order data. isRecharge is an int here and is turned into its decimal string
         * when the bill is created, so 1 becomes "1".
         */
        public WepayBuilder(Context context, String title, String orderNo, int totalFee, int isRecharge) {
            this.mTitle = title;
            this.mOrderNo = orderNo;
            this.mTotalFee = totalFee;
            this.mContext = context;
            this.isRecharge = isRecharge;
        }

        public WepayBuilder setOnSuccessListener(OnWepaySuccessListener listener) {
            this.mSuccessListener = listener;
            return this;
        }

        public WepayBuilder setOnCancelListener(OnWepayCancelListener listener) {
            this.mCancelListener = listener;
            return this;
        }

        public WepayBuilder setOnFailListener(OnWepayFailListener listener) {
            this.mFailListener = listener;
            return this;
        }

        /**
         * Overwrites all three shared listeners, using null for any not set, so an outcome with no
         * listener here is no longer reported to an earlier one. Each getInstance call also
         * rebuilds the Handler with this builder's context. The progress is shown after the
         * request is issued, and results arrive as queued handler messages, so they are processed
         * only after build returns to the Looper.
         */
        public void build() {
            PayUtil.getInstance(mContext).setPaySuccessListener(mSuccessListener);
            PayUtil.getInstance(mContext).setPayCancelListener(mCancelListener);
            PayUtil.getInstance(mContext).setPayFailListener(mFailListener);
            PayUtil.getInstance(mContext).createWepayBill(mTitle, mTotalFee, mOrderNo, "" + isRecharge);
            ToastUtil.getInstance().showProgress(mContext, null);
        }
    }

    //支付宝支付建造者模式
    public static class AlipayBuilder {
        private OnWepaySuccessListener mSuccessListener;
        private OnWepayCancelListener mCancelListener;
        private OnWepayFailListener mFailListener;
        private Context mContext;
        public String mTitle;
        public String mOrderNo;
        public int mTotalFee;
        private int isRecharge;

        public AlipayBuilder(Context context, String title, String orderNo, int totalFee, int isRecharge) {
            this.mTitle = title;
            this.mOrderNo = orderNo;
            this.mTotalFee = totalFee;
            this.mContext = context;
            this.isRecharge = isRecharge;
        }

        public AlipayBuilder setOnSuccessListener(OnWepaySuccessListener listener) {
            this.mSuccessListener = listener;
            return this;
        }

        public AlipayBuilder setOnCancelListener(OnWepayCancelListener listener) {
            this.mCancelListener = listener;
            return this;
        }

        public AlipayBuilder setOnFailListener(OnWepayFailListener listener) {
            this.mFailListener = listener;
            return this;
        }

        /**
         * Alipay counterpart of the WeChat build, with the same listener overwriting and handler
         * rebuilding.
         */
        public void build() {
            PayUtil.getInstance(mContext).setPaySuccessListener(mSuccessListener);
            PayUtil.getInstance(mContext).setPayCancelListener(mCancelListener);
            PayUtil.getInstance(mContext).setPayFailListener(mFailListener);
            PayUtil.getInstance(mContext).createAlipayBill(mTitle, mTotalFee, mOrderNo, "" + isRecharge);
            ToastUtil.getInstance().showProgress(mContext, null);
        }
    }
}
