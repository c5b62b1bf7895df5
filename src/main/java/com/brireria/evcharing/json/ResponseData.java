/*
 * Public-field holder for a response status code and its message text.
 */
package com.brireria.evcharing.json;

public class ResponseData {
    public int code;
    public String msg;
}
