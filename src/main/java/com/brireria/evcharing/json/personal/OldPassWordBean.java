package com.brireria.evcharing.json.personal;

/**
 * Reply to changing the password. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class OldPassWordBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
