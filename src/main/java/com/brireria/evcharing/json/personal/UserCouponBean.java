package com.brireria.evcharing.json.personal;

import java.util.List;

/**
 * Coupons given to the user (new-user or recharge gift).
 */
public class UserCouponBean {

    private int code;
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public DataBeanXX getData() {
        return data;
    }

    /**
     * status 1: there is a gift to show.
     */
    public static class DataBeanXX {

        private DataBeanX data;
        private int status;

        public DataBeanX getData() {
            return data;
        }

        public int getStatus() {
            return status;
        }

        /**
         * type 1: the gift is coupons.
         */
        public static class DataBeanX {

            private DataBean data;
            private int type;

            public DataBean getData() {
                return data;
            }

            public int getType() {
                return type;
            }

            /**
             * Title of the popup and the coupons it lists.
             */
            public static class DataBean {

                private String title;
                private List<ListBean> list;

                public String getTitle() {
                    return title;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * A coupon given: amounts in cents, end_time in Unix seconds, type 0 usable
                 * everywhere.
                 */
                public static class ListBean {

                    private String name;
                    private int limitation;
                    private int amount;
                    private int end_time;
                    private int type;

                    public String getName() {
                        return name;
                    }

                    public int getLimitation() {
                        return limitation;
                    }

                    public int getAmount() {
                        return amount;
                    }

                    public int getEnd_time() {
                        return end_time;
                    }

                    public int getType() {
                        return type;
                    }
                }
            }
        }
    }
}
