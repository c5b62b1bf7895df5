package com.brireria.evcharing;

public final class Manifest {

  /**
   * Permissions used by the application.
   */
  public static final class permission {

    /**
     * Permission string used for push message delivery.
     */
    public final static String JPUSH_MESSAGE = "com.brireria.evcharing.permission.JPUSH_MESSAGE";
  }
}
