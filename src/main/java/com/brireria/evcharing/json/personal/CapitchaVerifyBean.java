package com.brireria.evcharing.json.personal;

/**
 * Reply to checking an SMS code. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class CapitchaVerifyBean {

    /**
     * An omitted code stays 0 and reads as success.
     */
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

    /**
     * Session that stands for the checked code in the next request.
     */
    public static class DataBean {

        /**
         * null when data is omitted; check before sending it on.
         */
        private String code_session;

        public String getCode_session() {
            return code_session;
        }
    }
}
