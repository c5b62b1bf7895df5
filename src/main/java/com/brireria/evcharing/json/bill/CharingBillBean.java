/*
 * Maps the list of orders still charging, with getData().getItems() giving one ItemsBean per
 * order. The class has no code field, so success cannot be checked from it.
 */
package com.brireria.evcharing.json.bill;

import java.util.List;

/**
 * Orders that are charging right now.
 */
public class CharingBillBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * An order still charging. All numbers come as strings: charge_time in seconds, money in
         * cents, end_elec the battery percent such as "87.50".
         */
        public static class ItemsBean {

            /**
             * A charge_time of "3725" parses to 3725 s, which is 1 h 2 min 5 s.
             */
            private String charge_time;
            private String station_name;
            /**
             * A money value of "1234" is 12.34.
             */
            private String money;
            /**
             * end_elec has a decimal part, so it needs Double.parseDouble;
             * Integer.parseInt("87.50") throws NumberFormatException.
             */
            private String end_elec;
            private int id;
            private String order_id;
            private String pile_id;

            public String getCharge_time() {
                return charge_time;
            }

            public String getStation_name() {
                return station_name;
            }

            public String getMoney() {
                return money;
            }

            public String getEnd_elec() {
                return end_elec;
            }

            /**
             * The one setter here, so end_elec is the only field that can change after parsing.
             */
            public void setEnd_elec(String end_elec) {
                this.end_elec = end_elec;
            }

            public int getId() {
                return id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getPile_id() {
                return pile_id;
            }
        }
    }
}
