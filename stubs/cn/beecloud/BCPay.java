// Stand-in for the BeeCloud payment SDK's BCPay. There is no payment channel here: every payment
// is answered "CANCEL" (not paid) through the callback on the main looper, unless a test has
// called setPaidForTest(true), which makes payments answer "SUCCESS".
package cn.beecloud;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

public class BCPay {

    private static volatile boolean paidForTest;

    public static class PayParams {
        public BCReqParams.BCChannelTypes channelType;
        public String billTitle;
        public Integer billTotalFee;
        public String billNum;
    }

    private BCPay() {
    }

    /**
     * For tests only: true makes the following payments succeed, false makes them cancelled again.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void initWechatPay(Activity activity, String wechatAppId) {
    }

    public static BCPay getInstance(Context context) {
        return new BCPay();
    }

    public void reqWXPaymentAsync(String billTitle, Integer billTotalFee, String billNum,
                                  Map<String, String> optional, BCCallback callback) {
        pay(callback);
    }

    public void reqAliPaymentAsync(String billTitle, Integer billTotalFee, String billNum,
                                   Map<String, String> optional, BCCallback callback) {
        pay(callback);
    }

    private void pay(BCCallback callback) {
        final BCPayResult result = paidForTest
                ? new BCPayResult(BCPayResult.RESULT_SUCCESS, 0, "paid", UUID.randomUUID().toString())
                : new BCPayResult(BCPayResult.RESULT_CANCEL, -1, "cancelled: no payment channel", null);
        new Handler(Looper.getMainLooper()).post(() -> callback.done(result));
    }
}
