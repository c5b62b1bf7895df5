// Stand-in for the Alipay SDK's PayTask. There is no Alipay here: payV2 answers at once with
// resultStatus 6001 (cancelled, not paid), unless a test has called setPaidForTest(true), which
// makes it answer 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: true makes the following payments succeed, false makes them cancelled again.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "cancelled: no Alipay");
        }
        result.put("result", "");
        return result;
    }
}
