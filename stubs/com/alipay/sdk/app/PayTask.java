// Stand-in for the Alipay SDK's PayTask. There is no Alipay here: payV2 answers at once with
// resultStatus 6001 (cancelled, not paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "cancelled: no Alipay");
        result.put("result", "");
        return result;
    }
}
