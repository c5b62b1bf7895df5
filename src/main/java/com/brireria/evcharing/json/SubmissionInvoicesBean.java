package com.brireria.evcharing.json;

/**
 * Reply to an invoice request. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class SubmissionInvoicesBean {

    /**
     * If the reply omits code it stays 0 and reads as success.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
