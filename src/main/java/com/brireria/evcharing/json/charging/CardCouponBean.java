package com.brireria.evcharing.json.charging;

/**
 * Reply to redeeming a coupon card; data is only checked for presence. Reply envelope: code 0 means
 * success, msg carries the server text otherwise.
 */
public class CardCouponBean {

    private int code;
    /**
     * Object, so no shape is assumed; only whether data is null matters.
     */
    private Object data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
