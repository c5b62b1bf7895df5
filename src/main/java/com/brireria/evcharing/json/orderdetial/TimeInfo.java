/*
 * Serializable holder for an order id, a charge count and a charge time as strings, plus an int
 * time, with plain accessors.
 */
package com.brireria.evcharing.json.orderdetial;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape, and adding or
 * removing fields changes it.
 */
public class TimeInfo implements Serializable {

    /**
     * charge_num and charge_time are Strings here, unlike the int fields with the same names in
     * NOrderBean.
     */
    private String charge_num;
    private String charge_time;
    private String order_id;
    private int time;

    public String getCharge_num() {
        return charge_num;
    }

    public void setCharge_num(String charge_num) {
        this.charge_num = charge_num;
    }

    public String getCharge_time() {
        return charge_time;
    }

    public void setCharge_time(String charge_time) {
        this.charge_time = charge_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
