package com.brireria.evcharing.net.Base;

/**
 * Reply to starting a charge. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class ChargingStartResult {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The order the charge runs under.
     */
    public static class DataBean {

        private int id;
        private String order_id;

        public int getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
