package com.brireria.evcharing.json;

/**
 * Reply to paying an order from the wallet. Reply envelope: code 0 means success, msg carries the
 * server text otherwise.
 */
public class WalletPayResult {

    /**
     * An omitted code stays 0 and is taken as success.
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
