package com.brireria.evcharing.net.Base;

/**
 * Progress of a running charge. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class ChargingBean {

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
     * Live state of a charge: cost so far and wallet balance in cents, the rest as sent for
     * display.
     */
    public static class DataBean {

        private int money;
        private String battery_percent;
        private String charge_num;
        private String charge_time;
        private String time_remaining;
        private int balance;
        private String plate_num;

        public int getMoney() {
            return money;
        }

        public String getBattery_percent() {
            return battery_percent;
        }

        public String getCharge_num() {
            return charge_num;
        }

        public String getCharge_time() {
            return charge_time;
        }

        public String getTime_remaining() {
            return time_remaining;
        }

        public int getBalance() {
            return balance;
        }

        public String getPlate_num() {
            return plate_num;
        }
    }
}
