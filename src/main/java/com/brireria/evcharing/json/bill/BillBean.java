package com.brireria.evcharing.json.bill;

/**
 * Row of the old bill list call; no field of it is read.
 */
public class BillBean {
}
