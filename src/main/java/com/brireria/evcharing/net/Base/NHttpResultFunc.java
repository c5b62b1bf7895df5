/*
 * Unwraps an NHttpResult the same way, but success here is code 0. Any other code is reported to a
 * non-null listener as an ApiException before the data is returned.
 */
package com.brireria.evcharing.net.Base;

import com.brireria.evcharing.exception.ApiException;

import rx.functions.Func1;

public class NHttpResultFunc<T> implements Func1<NHttpResult<T>,T> {

    private SubscriberOnExceptionListener listener;

    public NHttpResultFunc(SubscriberOnExceptionListener listener){
        this.listener =listener;
    }

    @Override
    public T call(NHttpResult<T> httpResult) {
        if (httpResult.getCode() != 0 &&listener!=null) {
            listener.onException(new ApiException(httpResult.getMsg(),httpResult.getCode()));
        }
        return httpResult.getData();
    }
}
