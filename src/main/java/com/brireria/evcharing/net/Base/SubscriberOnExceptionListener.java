/*
 * Callback for an ApiException; SampleSubscriber implements it by rethrowing.
 */
package com.brireria.evcharing.net.Base;

import com.brireria.evcharing.exception.ApiException;

public interface SubscriberOnExceptionListener {
    void onException(ApiException e);
}
