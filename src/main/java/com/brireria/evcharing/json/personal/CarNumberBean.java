package com.brireria.evcharing.json.personal;

/**
 * Reply to changing the plate of an order.
 */
public class CarNumberBean {

    /**
     * Only code is read; an omitted code stays 0.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
