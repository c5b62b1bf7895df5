/*
 * Single-method callback carrying a payment result code and message.
 */
package com.brireria.evcharing.modules.payment;

public interface CallBack {
    /**
     * 回调接口
     */
    void callback(int code, String message);
}
