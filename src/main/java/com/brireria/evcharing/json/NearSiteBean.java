/*
 * Holds the reply for the nearest station: a code plus a data block with the station header and
 * the list of its piles. Each pile entry carries its number, status, fault flag, battery, optional
 * remaining time and pile id. Only the lock id is set on the client, through setLockId, after the
 * reply is read.
 */
package com.brireria.evcharing.json;

import java.util.List;

/**
 * Nearest station with its piles.
 */
public class NearSiteBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private List<ListBean> list;
        private StationInfoBean station_info;

        public List<ListBean> getList() {
            return list;
        }

        public StationInfoBean getStation_info() {
            return station_info;
        }

        /**
         * One pile of the nearest station. lockId is not sent by the server; the lock adapter fills
         * it
         * from the lock list.
         */
        public static class ListBean {

            private int status;
            private int sort;
            private int battery_percent;
            private int malfunction;
            private String lockId;
            private String pile_id;
            /**
             * Boxed so an absent remaining_time stays null instead of 0; unboxing it without a
             * check throws NullPointerException.
             */
            private Integer remaining_time;

            public int getStatus() {
                return status;
            }

            public int getSort() {
                return sort;
            }

            public int getBattery_percent() {
                return battery_percent;
            }

            public int getMalfunction() {
                return malfunction;
            }

            public String getLockId() {
                return lockId;
            }

            /**
             * This is the only setter in the file; every other field comes from the reply.
             */
            public void setLockId(String lockId) {
                this.lockId = lockId;
            }

            public String getPile_id() {
                return pile_id;
            }

            public Integer getRemaining_time() {
                return remaining_time;
            }
        }

        /**
         * Station header; distance is in metres, lat/lng are decimal strings.
         */
        public static class StationInfoBean {

            private String name;
            private String address;
            private String parking_fee_info;
            /**
             * Coordinates arrive as strings, so they must be parsed before they can be used as
             * numbers.
             */
            private String lat;
            private String lng;
            private int station_id;
            private int distance;
            private String parking_lot_url;
            private String ext_info;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getParking_fee_info() {
                return parking_fee_info;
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

            public int getDistance() {
                return distance;
            }

            public String getParking_lot_url() {
                return parking_lot_url;
            }

            public String getExt_info() {
                return ext_info;
            }
        }
    }
}
