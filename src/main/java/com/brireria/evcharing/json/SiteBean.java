/*
 * Holds a station list reply as plain objects: the top level carries code and a DataBeanX, whose
 * own data list holds one DataBean per station, so a station is reached as
 * getData().getData().get(i). Most fields are read-only; only final_price and money of a station
 * have setters.
 */
package com.brireria.evcharing.json;

import java.util.List;

/**
 * Station list (nearby, search or by id).
 */
public class SiteBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Null, like any unset object field, when the reply has no list; check both data levels
         * before indexing into it.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One station. Prices are in cents per kWh (final_price 0 means no discount), distance in
         * metres, lat/lng decimal strings; normal_num free piles of num. The station list copies
         * fresh prices in through the setters.
         */
        public static class DataBean {

            /**
             * Worked example: money 150 and final_price 120 mean 1.50 and 1.20 per kWh; with
             * final_price 0, money (1.50) is the only price.
             */
            private int final_price;
            private int money;
            private String parking_fee_info;
            private String name;
            private String address;
            private int normal_num;
            /**
             * With normal_num 3 and num 8, five of the eight piles are not free.
             */
            private int num;
            private String icon_url;
            /**
             * A distance of 1500 is 1.5 km.
             */
            private int distance;
            /**
             * Coordinates must be parsed before use as numbers, for example
             * Double.parseDouble("31.2"); an absent one is null, and parsing it throws.
             */
            private String lat;
            private String lng;
            private int station_id;
            private int type;
            private String ext_info;

            public int getFinal_price() {
                return final_price;
            }

            public void setFinal_price(int final_price) {
                this.final_price = final_price;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public String getParking_fee_info() {
                return parking_fee_info;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public int getNormal_num() {
                return normal_num;
            }

            public int getNum() {
                return num;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public int getDistance() {
                return distance;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public int getStation_id() {
                return station_id;
            }

            public int getType() {
                return type;
            }

            public String getExt_info() {
                return ext_info;
            }
        }
    }
}
