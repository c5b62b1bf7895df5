package com.brireria.evcharing.json;

import java.util.List;

/**
 * Current prices of stations.
 */
public class PriceBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Price of a station in cents per kWh: normal and after discount.
     */
    public static class DataBean {

        private int station_id;
        private int money;
        /**
         * Example: money 150 and final_price 120 mean 1.50 and 1.20 per kWh.
         */
        private int final_price;

        public int getStation_id() {
            return station_id;
        }

        public int getMoney() {
            return money;
        }

        public int getFinal_price() {
            return final_price;
        }
    }
}
