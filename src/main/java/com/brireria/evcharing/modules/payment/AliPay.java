/*
 * Exposes an Alipay checkout to JavaScript as the native module "AliPay". goToPay stores the
 * caller's promise and runs the blocking PayTask.payV2 call on a new background thread.
 * handleResult then maps the returned status to a JSON string with a code and a message. The
 * promise lives in a single field, so a second goToPay before the first finishes replaces it, and
 * the next result goes to the newer caller.
 */
package com.brireria.evcharing.modules.payment;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Map;

import javax.annotation.Nonnull;

import org.json.JSONObject;

public class AliPay extends ReactContextBaseJavaModule {
    private static final int SDK_FLAG = 0x110;
    /**
     * Promise of the payment in progress; it is set to null after resolving, so each result is
     * delivered at most once.
     */
    private Promise mPromise;

    public AliPay(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void goToPay(String order, Promise promise) {
        mPromise = promise;
        // payV2 waits until the Alipay flow ends, so it runs on its own thread instead of the
        // bridge thread.
        new Thread(() -> {
            PayTask aliPayTask = new PayTask(getCurrentActivity());
            Map<String, String> payResult = aliPayTask.payV2(order, false);
            handleResult(payResult);
        }).start();
    }

    private void handleResult(Map<String, String> payResult) {
        // resultStatus arrives as a numeric string. For example, "6001" parses to 6001 and
        // resolves {"code":-1,"message":"用户取消"}.
        int resultStatus = Integer.parseInt(payResult.get("resultStatus"));
        String resultStr = payResult.get("memo");
        String extra = payResult.get("result");
        if (mPromise != null) {
            // Every outcome resolves rather than rejects. 9000 gives code 0, and all other
            // statuses give code -1, so JavaScript must check the code field.
            switch (resultStatus) {
                case 9000:
                    mPromise.resolve(getJsonStr(0, "支付成功"));
                    break;
                case 6001:
                    mPromise.resolve(getJsonStr(-1, "用户取消"));
                    break;
                default:
                    mPromise.resolve(getJsonStr(-1, "支付失败"));
                    break;
            }
            mPromise = null;
        }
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
        return "AliPay";
    }
}
