package com.brireria.evcharing.json;

/**
 * Recharge order created before paying.
 */
public class RechargeOrder {

    private DataBean data;
    /**
     * If the reply omits code it stays 0, the value other replies use for success.
     */
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * The order to pay: its id and the amount in cents.
     */
    public static class DataBean {

        private String recharge_id;
        private int money;

        public String getRecharge_id() {
            return recharge_id;
        }

        public int getMoney() {
            return money;
        }
    }
}
