package com.brireria.evcharing.common;

/**
 * Server address. HOST is the base url of every request; it comes from the system property
 * "evcharging.host" and may be reassigned before the first request is built.
 */
public class Url {

    /**
     * Read once, when the class loads; later changes to the property are not seen.
     */
    public static String HOST = System.getProperty("evcharging.host", "http://127.0.0.1:8080/");
}
