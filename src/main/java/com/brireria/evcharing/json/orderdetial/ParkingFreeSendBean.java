package com.brireria.evcharing.json.orderdetial;

/**
 * Reply to sending a free-parking coupon.
 */
public class ParkingFreeSendBean {

    /**
     * There is no msg field, so a failure carries no server text here.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * success 1 means the coupon was sent.
     */
    public static class DataBean {

        /**
         * An omitted success stays 0, which reads as not sent.
         */
        private int success;

        public int getSuccess() {
            return success;
        }
    }
}
