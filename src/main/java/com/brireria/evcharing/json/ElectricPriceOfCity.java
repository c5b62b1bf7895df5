package com.brireria.evcharing.json;

import java.io.Serializable;
import java.util.List;

/**
 * Time-of-day electricity prices of a station.
 */
public class ElectricPriceOfCity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Price table of a station. Serializable because it is handed to BillRulesActivity in a Bundle.
     */
    public static class DataBean implements Serializable {

        private List<TimePriceBean> time_price;
        /**
         * This is an int, while each period's cur_price is a string.
         */
        private int electric_price;

        public List<TimePriceBean> getTime_price() {
            return time_price;
        }

        public int getElectric_price() {
            return electric_price;
        }

        /**
         * One price period: starts at hour timestart and lasts duration hours; cur_price is in
         * cents
         * (as a string), discount a factor such as "0.8"; type tells the period kind (peak,
         * flat...).
         */
        public static class TimePriceBean implements Serializable {

            /**
             * Example: timestart 8 with duration 4 covers hours 8 to 12.
             */
            private int timestart;
            private int duration;
            /**
             * Parse before use. Example: "100" is 1.00.
             */
            private String cur_price;
            /**
             * Example: cur_price "100" with discount "0.8" gives 80 cents.
             */
            private String discount;
            private int type;

            public int getTimestart() {
                return timestart;
            }

            public int getDuration() {
                return duration;
            }

            public String getCur_price() {
                return cur_price;
            }

            public String getDiscount() {
                return discount;
            }

            public int getType() {
                return type;
            }
        }
    }
}
