package com.brireria.evcharing.json;

/**
 * Charging-housekeeper reply for one month. Reply envelope: code 0 means success, msg carries the
 * server text otherwise.
 */
public class ChargeBean {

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
     * Monthly charging summary. recharge_money is in cents; the averages come as decimal strings
     * such as "0.00".
     */
    public static class DataBean {

        /**
         * This is a string, unlike recharge_degree and recharge_money.
         */
        private String recharge_cycles;
        private int recharge_degree;
        /**
         * Example: 1234 means 12.34.
         */
        private int recharge_money;
        /**
         * Parse before doing arithmetic, e.g. "0.00" gives 0.0.
         */
        private String avg_degree;
        private String avg_money;

        public String getRecharge_cycles() {
            return recharge_cycles;
        }

        public int getRecharge_degree() {
            return recharge_degree;
        }

        public int getRecharge_money() {
            return recharge_money;
        }

        public String getAvg_degree() {
            return avg_degree;
        }

        public String getAvg_money() {
            return avg_money;
        }
    }
}
