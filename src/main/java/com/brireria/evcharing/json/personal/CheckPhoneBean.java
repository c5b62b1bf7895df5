package com.brireria.evcharing.json.personal;

/**
 * Whether a phone number is registered.
 */
public class CheckPhoneBean {

    private int code;
    /**
     * data is null if the reply omits it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * status 0: the phone number is not registered, 1: it is.
     */
    public static class DataBean {

        /**
         * An omitted status stays 0 and reads as not registered.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
