package com.brireria.evcharing.json.orderdetial;

/**
 * Reply of the parking-lot config call; no field of it is read.
 */
public class ParkingLotConfigBean {
}
