/*
 * Exposes one static entry point taking a result code and a default message.
 */
package com.brireria.evcharing.util;

public class RequestResultUtils {

    public static void handlerRequestResult(int rescode, String defaultMessage) {
    }
}
