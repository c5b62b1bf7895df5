package com.brireria.evcharing.json.personal;

/**
 * Reply to changing the city; data is only checked for presence. Reply envelope: code 0 means
 * success, msg carries the server text otherwise.
 */
public class ModifyBean {

    private int code;
    /**
     * Object, so no shape is assumed; only null versus present matters.
     */
    private Object data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
