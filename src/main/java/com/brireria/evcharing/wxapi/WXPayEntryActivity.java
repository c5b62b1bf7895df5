package com.brireria.evcharing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay callback screen. WeChat starts <applicationId>.wxapi.WXPayEntryActivity when a payment
 * ends; the result code (0 paid, -1 failed, -2 cancelled by the user) and message are handed to
 * callBack, which the payment module sets before it sends the request, and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Receives the result of a WeChat payment.
     */
    public interface Callback {
        void onResult(int code, String message);
    }

    /**
     * Static and never cleared here; it stays set after a result and receives the next one too.
     */
    public static Callback callBack;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same app id as the one the payment request is sent with.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() on the newest launch when WeChat reuses this screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types are ignored, but the screen still closes.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && callBack != null) {
            callBack.onResult(baseResp.errCode, baseResp.errStr);
        }
        // Closes in every case so this screen never stays on top after WeChat returns.
        finish();
    }
}
