package com.brireria.evcharing.json.orderdetial;

/**
 * Reply of the parking-coupon query; no field of it is read.
 */
public class OrderParkingFreeBean {
}
