/*
 * Maps a paged order-list reply: code and msg at the top, then a DataBean holding the items of
 * this page and a pagination block with last_page. Every field is read-only except an item's
 * status.
 */
package com.brireria.evcharing.json.bill;

import java.util.List;

/**
 * A page of the user's orders. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class BillListBean {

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
         * Null when the reply has no items key, as for any unset object field; check it before
         * iterating.
         */
        private List<ItemsBean> items;
        private PaginationBean pagination;

        public List<ItemsBean> getItems() {
            return items;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        /**
         * One order. Amounts in cents, create_time in Unix seconds; status 0 is unpaid.
         */
        public static class ItemsBean {

            private int status;
            /**
             * deleted is a numeric flag; like every int field here, it reads 0 when the reply
             * omits it.
             */
            private int deleted;
            private int total_money;
            private int out_of_pocket;
            /**
             * Widen the seconds before scaling them to milliseconds: 1600000000 * 1000L gives
             * 1600000000000, while int arithmetic would overflow.
             */
            private int create_time;
            private String station_name;
            private int sort;
            private int money;
            private String order_id;
            private int coupon_amount;
            private int id;
            private String pile_id;

            public int getStatus() {
                return status;
            }

            /**
             * The only setter in this reply, so status is the one order field that can change
             * after parsing.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public int getDeleted() {
                return deleted;
            }

            public int getTotal_money() {
                return total_money;
            }

            public int getOut_of_pocket() {
                return out_of_pocket;
            }

            public int getCreate_time() {
                return create_time;
            }

            public String getStation_name() {
                return station_name;
            }

            public int getSort() {
                return sort;
            }

            public int getMoney() {
                return money;
            }

            public String getOrder_id() {
                return order_id;
            }

            public int getCoupon_amount() {
                return coupon_amount;
            }

            public int getId() {
                return id;
            }

            public String getPile_id() {
                return pile_id;
            }
        }

        /**
         * Paging block; last_page arrives as a numeric string and callers parse it.
         */
        public static class PaginationBean {

            /**
             * Integer.parseInt turns "3" into 3, but it throws NumberFormatException on null or on
             * text that is not a whole number.
             */
            private String last_page;

            public String getLast_page() {
                return last_page;
            }
        }
    }
}
