package com.brireria.evcharing.json.personal;

import java.io.Serializable;

/**
 * Reply to a request for an SMS code; kept in the "capitcha" store. Reply envelope: code 0 means
 * success, msg carries the server text otherwise.
 */
public class CapitchaBean implements Serializable {

    /**
     * Its serial version follows its fields, so changing them breaks the stored copy.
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
