package com.brireria.evcharing.json.bill;

import java.io.Serializable;

/**
 * An order kept in the "bill" store under its order id.
 */
public class OrderBean implements Serializable {

    /**
     * Its computed serial version changes with its fields, breaking stored copies.
     */
    private int status;
    private String order_id;

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }
}
