package com.brireria.evcharing.json.charging;

/**
 * What a scanned card code stands for. Reply envelope: code 0 means success, msg carries the server
 * text otherwise.
 */
public class CardNQRcodeBean {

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
     * type 1 is a recharge card, otherwise a coupon card.
     */
    public static class DataBeanX {

        /**
         * An omitted type reads as 0 and so takes the coupon-card path.
         */
        private int type;
        private DataBean data;

        public int getType() {
            return type;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * The code carried by the card.
         */
        public static class DataBean {

            /**
             * This code is the card's own string, not the reply status code above.
             */
            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
