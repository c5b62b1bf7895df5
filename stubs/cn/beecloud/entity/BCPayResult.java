// Stand-in for the BeeCloud payment SDK's BCPayResult: the outcome of one payment.
package cn.beecloud.entity;

import cn.beecloud.async.BCResult;

public class BCPayResult extends BCResult {

    public static final String RESULT_SUCCESS = "SUCCESS";
    /**
     * Only success and cancel are defined here, and the BCPay stub yields only these; BeeCloud
     * also reports failed payments.
     */
    public static final String RESULT_CANCEL = "CANCEL";

    private final String result;
    private final int errCode;
    private final String detailInfo;
    private final String id;

    public BCPayResult(String result, int errCode, String detailInfo, String id) {
        this.result = result;
        this.errCode = errCode;
        this.detailInfo = detailInfo;
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public String getId() {
        return id;
    }
}
