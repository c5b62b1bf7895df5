/*
 * Starts a WeChat Pay request from JavaScript through the native module "WXPay". goToPay copies
 * the order's partner id, prepay id, nonce, timestamp and signature into a PayReq. It then
 * installs a static callback on WXPayEntryActivity that resolves the stored promise, and sends the
 * request through the API instance held by MainActivity. The callback has to be in place before
 * sendReq so the result can reach it. Both the promise and the callback are single slots, so a new
 * payment replaces any earlier pending one.
 */
package com.brireria.evcharing.modules.payment;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brireria.evcharing.MainActivity;
import com.brireria.evcharing.wxapi.WXPayEntryActivity;

import javax.annotation.Nonnull;

import org.json.JSONObject;

public class WXPay extends ReactContextBaseJavaModule {
    /**
     * Promise of the payment in progress; it is cleared once the callback has run.
     */
    private Promise mPromise;

    public WXPay(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void goToPay(ReadableMap data, Promise promise) {
        this.mPromise = promise;
        PayReq req = new PayReq();
        //保存APPID到注册到微信。替换为自己的APPID
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = data.getString("partnerId");
        req.prepayId = data.getString("prepayId");
        // The package field is a fixed constant and is not read from data.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getString("nonceStr");
        req.timeStamp = data.getString("timeStamp");
        req.sign = data.getString("sign");
        //添加支付回调
        WXPayEntryActivity.callBack = ((code, message) -> {
            Log.i("TAG", "goToPay: " + code + "," + message);
            if (this.mPromise != null) {
                switch (code) {
                    case 0:
                        mPromise.resolve(getJsonStr(0, "支付成功"));
                        break;
                    case -1:
                        mPromise.resolve(getJsonStr(-1, "支付失败"));
                        break;
                    case -2:
                        mPromise.resolve(getJsonStr(-1, "用户取消"));
                        break;
                    default:
                        break;
                }
                mPromise = null;
            }
        });
        //发起支付
        MainActivity.wxapi.sendReq(req);
    }

    private String getJsonStr(int code, String message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("message", message);
            return jsonObject.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return "WXPay";
    }
}
