/*
 * Maps one order's detail reply into three parts under data. time_info is a list of energy and
 * time per price period; order_info holds the order's ids, times, energy and money; parking_info
 * holds the free-parking coupon state. All fields are read-only once parsed, and any part the
 * reply leaves out stays null.
 */
package com.brireria.evcharing.json.orderdetial;

import java.util.List;

/**
 * Details of one order. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class OrderResult {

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

        /**
         * Null when absent, and it may be empty; iterate it only after a null check.
         */
        private List<TimeInfoBean> time_info;
        private Order_infoBean order_info;
        /**
         * Null when the reply has no parking_info; check it before reading status.
         */
        private Parking_infoBean parking_info;

        public List<TimeInfoBean> getTime_info() {
            return time_info;
        }

        public Order_infoBean getOrder_info() {
            return order_info;
        }

        public Parking_infoBean getParking_info() {
            return parking_info;
        }

        /**
         * Energy (charge_num, hundredths of kWh) and time charged in one price period (time).
         */
        public static class TimeInfoBean {

            /**
             * A charge_num of "1250" parses to 1250 hundredths, that is 12.50 kWh; it is a string,
             * while time in the same bean is an int.
             */
            private String charge_num;
            private int time;
            private String charge_time;

            public String getCharge_num() {
                return charge_num;
            }

            public int getTime() {
                return time;
            }

            public String getCharge_time() {
                return charge_time;
            }
        }

        /**
         * The order itself; amounts in cents, times in Unix seconds.
         */
        public static class Order_infoBean {

            private String order_id;
            private String plate_num;
            /**
             * Amounts are ints in cents: 1234 / 100.0 gives 12.34, but 1234 / 100 in integer
             * arithmetic gives 12 and drops the cents.
             */
            private int money;
            /**
             * end_time minus start_time gives the elapsed seconds, for example 1600001800 -
             * 1600000000 = 1800 s, which is 30 min. Scale by 1000L, not 1000, to get milliseconds
             * without int overflow.
             */
            private int start_time;
            private int end_time;
            private String car_type;
            private int coupon_amount;
            /**
             * Unlike the still-charging list, where end_elec is a string such as "87.50",
             * start_elec and end_elec here are ints.
             */
            private int start_elec;
            private int end_elec;
            private int charge_time;
            private int create_time;
            /**
             * deleted, isInvoiced and coupon_used are int flags that read 0 when the reply omits
             * them.
             */
            private int deleted;
            private int isInvoiced;
            private int sort;
            private String pile_id;
            private int status;
            private String station_name;
            /**
             * total_money, discount_money and out_of_pocket are each in cents, like money. This
             * class sets no relation among them, so read each one from the reply rather than
             * computing it.
             */
            private int total_money;
            private int discount_money;
            private int out_of_pocket;
            private int coupon_used;

            public String getOrder_id() {
                return order_id;
            }

            public String getPlate_num() {
                return plate_num;
            }

            public int getMoney() {
                return money;
            }

            public int getStart_time() {
                return start_time;
            }

            public int getEnd_time() {
                return end_time;
            }

            public String getCar_type() {
                return car_type;
            }

            public int getCoupon_amount() {
                return coupon_amount;
            }

            public int getStart_elec() {
                return start_elec;
            }

            public int getEnd_elec() {
                return end_elec;
            }

            public int getCharge_time() {
                return charge_time;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getDeleted() {
                return deleted;
            }

            public int getIsInvoiced() {
                return isInvoiced;
            }

            public int getSort() {
                return sort;
            }

            public String getPile_id() {
                return pile_id;
            }

            public int getStatus() {
                return status;
            }

            public String getStation_name() {
                return station_name;
            }

            public int getTotal_money() {
                return total_money;
            }

            public int getDiscount_money() {
                return discount_money;
            }

            public int getOut_of_pocket() {
                return out_of_pocket;
            }

            public int getCoupon_used() {
                return coupon_used;
            }
        }

        /**
         * Free-parking coupon state of the order.
         */
        public static class Parking_infoBean {

            /**
             * status, send_status and again_send are plain ints that read 0 when absent, so a 0
             * cannot be told apart from a missing key.
             */
            private int status;
            private int send_status;
            private int again_send;

            public int getStatus() {
                return status;
            }

            public int getSend_status() {
                return send_status;
            }

            public int getAgain_send() {
                return again_send;
            }
        }
    }
}
