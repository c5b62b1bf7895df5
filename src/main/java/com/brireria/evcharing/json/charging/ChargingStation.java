package com.brireria.evcharing.json.charging;

/**
 * Station of the old station calls; no field of it is read.
 */
public class ChargingStation {
}
