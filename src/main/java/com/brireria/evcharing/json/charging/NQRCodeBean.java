package com.brireria.evcharing.json.charging;

/**
 * What a scanned QR code stands for. Reply envelope: code 0 means success, msg carries the server
 * text otherwise.
 */
public class NQRCodeBean {

    /**
     * An omitted code stays 0 and reads as success.
     */
    private int code;
    private DataBeanX data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * type 0: the code belongs to a charging pile.
     */
    public static class DataBeanX {

        private DataBean data;
        /**
         * An omitted type reads as 0, the pile case, so check data for null before use.
         */
        private int type;

        public DataBean getData() {
            return data;
        }

        public int getType() {
            return type;
        }

        /**
         * The scanned pile: its station, its number (sort) and status.
         */
        public static class DataBean {

            private String pile_id;
            /**
             * Omitted ints here read as 0 and omitted strings as null.
             */
            private int status;
            private int station_id;
            private int sort;
            private String station_name;

            public String getPile_id() {
                return pile_id;
            }

            public int getStatus() {
                return status;
            }

            public int getStation_id() {
                return station_id;
            }

            public int getSort() {
                return sort;
            }

            public String getStation_name() {
                return station_name;
            }
        }
    }
}
