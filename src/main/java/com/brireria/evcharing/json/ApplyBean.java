package com.brireria.evcharing.json;

/**
 * Reply to a pile application. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class ApplyBean {

    /**
     * A reply without code reads as 0, which means success.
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
