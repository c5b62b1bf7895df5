/*
 * Serializable data holder for one detail row of an order: an order id, a charge time and a charge
 * amount as text, plus an int time.
 */
package com.brireria.evcharing.json;

import java.io.Serializable;

/**
 * Description:行程明细
 */
public class OrderTimeDetail implements Serializable {

    private String order_id;
    private String charge_time;
    private String charge_num;
    /**
     * An int defaults to 0, so an unset time reads as 0, while the unset text fields read as null.
     */
    private int time;


    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCharge_time() {
        return charge_time;
    }

    public void setCharge_time(String charge_time) {
        this.charge_time = charge_time;
    }

    public String getCharge_num() {
        return charge_num;
    }

    public void setCharge_num(String charge_num) {
        this.charge_num = charge_num;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
