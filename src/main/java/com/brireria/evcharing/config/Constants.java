/*
 * Holds one app-wide constant, an application ID string.
 */
package com.brireria.evcharing.config;

public class Constants {

  public static final String WX_APP_ID = "YOUR_WX_APP_ID";

}
