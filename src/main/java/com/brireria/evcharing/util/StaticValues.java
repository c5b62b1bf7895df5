/*
 * Holds shared integer constants.
 */
package com.brireria.evcharing.util;

public class StaticValues {
    public static final int REFRASH_OFFSET_END=80;
    /**
     * 1000*60*60 is 3,600,000, which is one hour if read as milliseconds.
     */
    public static final int SCREEN_OFF_TIMEOUT=1000*60*60;
}
