/*
 * Holds the preference key under which the ad dialog's close time is stored.
 */
package com.brireria.evcharing.util;

public class SharePreferKey {
    public static final String DIALOG_ADVER_SHOW_TIMESTAMP="dialog_adver_show_timestamp";

}
