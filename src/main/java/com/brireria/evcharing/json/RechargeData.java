/*
 * Models one page of recharge records: an envelope with code and msg, and a data block holding the
 * records and a paging block. Each record carries the server's fields plus three observable fields
 * that the invoice screen binds to. These are transient, so serializers that honour that modifier
 * skip them, and their initializers give every new record false, false and 0. Invoice details hang
 * off each record as a nested bean.
 */
package com.brireria.evcharing.json;

import android.databinding.ObservableField;

import java.util.List;

/**
 * A page of recharge records. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class RechargeData {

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
         * One recharge record; amounts in cents, times in Unix seconds. payment: 0 WeChat, 1
         * Alipay.
         * isCheck, isShowMonth and month are list state for the invoice screen, not part of the
         * reply.
         */
        public static class ListBean {

            private Invoice_infoBean invoice_info;
            private String recharge_id;
            /**
             * Seconds in a signed int, so the largest value is 2147483647. When converting to
             * milliseconds, multiply by 1000L, not 1000; otherwise a value such as 1600000000
             * overflows the int product.
             */
            private int create_time;
            private int payment;
            /**
             * Cents, so 1050 stands for 10.50 of the currency unit.
             */
            private int money;
            private String package_name;
            private int package_money;
            private int gift_money;
            private int pay_time;

            /**
             * Starts unchecked; when the screen calls set, ObservableField notifies the bound
             * views of the change.
             */
            public transient ObservableField<Boolean> isCheck = new ObservableField<>(false);
            /**
             * isShowMonth and month start at false and 0 for every record; nothing in this class
             * changes them.
             */
            public transient ObservableField<Boolean> isShowMonth = new ObservableField<>(false);
            public transient ObservableField<Integer> month = new ObservableField<>(0);

            /**
             * Returns the field object itself, not its value, so callers share and change the same
             * observable.
             */
            public ObservableField<Boolean> getIsCheck() {
                return isCheck;
            }

            public ObservableField<Boolean> getIsShowMonth() {
                return isShowMonth;
            }

            public ObservableField<Integer> getMonth() {
                return month;
            }

            public Invoice_infoBean getInvoice_info() {
                return invoice_info;
            }

            public String getRecharge_id() {
                return recharge_id;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getPayment() {
                return payment;
            }

            public int getMoney() {
                return money;
            }

            public String getPackage_name() {
                return package_name;
            }

            public int getPackage_money() {
                return package_money;
            }

            public int getGift_money() {
                return gift_money;
            }

            public int getPay_time() {
                return pay_time;
            }

            /**
             * Invoice issued for this recharge, if any.
             */
            public static class Invoice_infoBean {

                private String name;
                private int create_time;
                private int money;
                private String address;
                private int status;

                public String getName() {
                    return name;
                }

                public int getCreate_time() {
                    return create_time;
                }

                public int getMoney() {
                    return money;
                }

                public String getAddress() {
                    return address;
                }

                public int getStatus() {
                    return status;
                }
            }
        }

        /**
         * Paging block; last_page arrives as a numeric string and callers parse it.
         */
        public static class PaginationBean {

            /**
             * Parsed by callers, for example Integer.parseInt("5") gives 5; a null or non-numeric
             * value throws NumberFormatException.
             */
            private String last_page;

            public String getLast_page() {
                return last_page;
            }
        }
    }
}
