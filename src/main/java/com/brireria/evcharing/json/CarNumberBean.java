package com.brireria.evcharing.json;

/**
 * Holder of the plate-prefix rows read from the assets table.
 */
public class CarNumberBean {

    /**
     * One row of the plate-prefix table: a city name and its plate prefix (province character
     * followed by the city letter, e.g. "粤B").
     */
    public static class DataBean {

        /**
         * Shown to the user; code is the plate prefix matched to it.
         */
        private String city;
        private String code;

        public String getCity() {
            return city;
        }

        public String getCode() {
            return code;
        }
    }
}
