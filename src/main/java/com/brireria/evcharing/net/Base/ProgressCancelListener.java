/*
 * Callback contract invoked when the progress dialog is cancelled.
 */
package com.brireria.evcharing.net.Base;

public interface ProgressCancelListener {

    /**
     * 取消进度条时
     */
    void onCancelProgress();
}
