/*
 * Mutable holder of one order's payment figures, filled one field at a time through its setters
 * and kept by default Java serialization. Every field is written into the stored copy, including
 * coupon_amount and total_money, which have no getter here.
 */
package com.brireria.evcharing.json.bill;

import java.io.Serializable;

/**
 * The bill a payment is made for, copied from an order row and kept in the "bill" store under its
 * order id; amounts in cents.
 */
public class BillItemBean implements Serializable {

    /**
     * All amounts are whole cents, so 1234 is 12.34 and must be divided by 100.0, not 100, to keep
     * the cents.
     */
    private int money;
    private String order_id;
    private String station_name;
    private int sort;
    private int out_of_pocket;
    private int coupon_amount;
    private int total_money;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getOut_of_pocket() {
        return out_of_pocket;
    }

    public void setOut_of_pocket(int out_of_pocket) {
        this.out_of_pocket = out_of_pocket;
    }

    public void setCoupon_amount(int coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setTotal_money(int total_money) {
        this.total_money = total_money;
    }
}
