package com.brireria.evcharing.net.Base;

/**
 * Envelope of the newer replies: code, msg and the payload in data. NHttpResultFunc treats any
 * code other than 0 as an error and hands data on.
 */
public class NHttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
