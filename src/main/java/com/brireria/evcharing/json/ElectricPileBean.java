/*
 * Holds the reply listing the piles of one station: a code, plus a data block whose list has one
 * entry per pile with its status, fault flag, battery percent and optional remaining time.
 */
package com.brireria.evcharing.json;

import java.util.List;

/**
 * Piles of one station.
 */
public class ElectricPileBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One pile of a station: status 0 is free, malfunction 1 is broken; remaining_time may be
         * absent.
         */
        public static class ListBean {

            private int status;
            /**
             * Boxed Integer, so a reply without remaining_time leaves it null; callers must check
             * for null before unboxing.
             */
            private Integer remaining_time;
            private int malfunction;
            private int battery_percent;

            public int getStatus() {
                return status;
            }

            public Integer getRemaining_time() {
                return remaining_time;
            }

            public int getMalfunction() {
                return malfunction;
            }

            public int getBattery_percent() {
                return battery_percent;
            }
        }
    }
}
