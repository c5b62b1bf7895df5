/*
 * Public-field holder that pairs a text of ids with a money amount stored as a double.
 */
package com.brireria.evcharing.json;

public class InvoiceRequestBean {

    public String ids;

    public double money;
}
