package com.brireria.evcharing.net.Base;

/**
 * Reply to stopping a charge. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class ChargingFinishBean {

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

    public static class DataBean {

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        /**
         * The finished order; money in cents as a string, "0" for a free charge.
         */
        public static class OrderBean {

            private String money;

            public String getMoney() {
                return money;
            }
        }
    }
}
