package com.brireria.evcharing.json;

/**
 * Payload of the old account-balance call; no field of it is read.
 */
public class Balance {
}
