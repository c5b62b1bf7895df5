package com.brireria.evcharing.net.Base;

/**
 * Envelope of the old "Index/index" replies: code, msg and the payload in data. HttpResultFunc
 * treats any code other than 200 as an error and hands data on.
 */
public class HttpResult<T> {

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
