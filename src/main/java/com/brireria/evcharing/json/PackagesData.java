package com.brireria.evcharing.json;

import java.util.List;

/**
 * Recharge packages offered to the user.
 */
public class PackagesData {

    /**
     * The payload nests data twice: data.data is the package list.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A recharge package; amounts in cents. type 0 gives gift money, other types a coupon
         * bundle
         * whose total is all_amount.
         */
        public static class DataBean {

            /**
             * Example: money 10000 with gift_money 2000 means paying 100.00 and getting 120.00.
             */
            private int money;
            private int type;
            /**
             * This is only meaningful when type is 0.
             */
            private int gift_money;
            /**
             * This is a float, while the other amounts are int cents.
             */
            private float all_amount;
            private int id;

            public int getMoney() {
                return money;
            }

            public int getType() {
                return type;
            }

            public int getGift_money() {
                return gift_money;
            }

            public float getAll_amount() {
                return all_amount;
            }

            public int getId() {
                return id;
            }
        }
    }
}
