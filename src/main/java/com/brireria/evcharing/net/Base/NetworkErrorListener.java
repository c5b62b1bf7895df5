/*
 * Callback contract invoked when a network error occurs.
 */
package com.brireria.evcharing.net.Base;

public interface NetworkErrorListener {
    /**
     * 网络错误时
     */
    void onNetWorkError();
}
