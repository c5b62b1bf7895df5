package com.brireria.evcharing.json;

/**
 * Reply of the parking-lock query; no field of it is read.
 */
public class BooleanLockBean {
}
