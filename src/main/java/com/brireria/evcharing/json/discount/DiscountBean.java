package com.brireria.evcharing.json.discount;

import java.util.List;

/**
 * A page of the user's coupons. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class DiscountBean {

    /**
     * An omitted code stays 0 and reads as success.
     */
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

        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        /**
         * One coupon: amount and the minimum spend (limitation, 0 = none) in cents, end_time in
         * Unix seconds; type 0 is usable everywhere, otherwise only at station_names. status 0 is
         * unused.
         */
        public static class ListBean {

            /**
             * Worked example: amount 500 with limitation 3000 is 5.00 off a spend of at least
             * 30.00.
             */
            private String name;
            private int status;
            private int amount;
            private int limitation;
            private int type;
            /**
             * end_time as int seconds tops out at 2147483647; widen to long before multiplying by
             * 1000.
             */
            private int end_time;
            /**
             * station_names is one string, only meaningful when type is not 0.
             */
            private String station_names;

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public int getAmount() {
                return amount;
            }

            public int getLimitation() {
                return limitation;
            }

            public int getType() {
                return type;
            }

            public int getEnd_time() {
                return end_time;
            }

            public String getStation_names() {
                return station_names;
            }
        }

        /**
         * Paging block; last_page arrives as a numeric string and callers parse it.
         */
        public static class PaginationBean {

            /**
             * null when the block is omitted; Integer.parseInt throws NumberFormatException on it.
             */
            private String last_page;

            public String getLast_page() {
                return last_page;
            }
        }
    }
}
