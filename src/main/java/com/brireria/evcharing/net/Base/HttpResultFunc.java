/*
 * Unwraps a HttpResult in an Rx chain and returns its data. When the code is not 200 and a
 * listener is set, it first reports an ApiException built from the result's message and code.
 */
package com.brireria.evcharing.net.Base;

import com.brireria.evcharing.exception.ApiException;

import rx.functions.Func1;

 /**
 * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
 *
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>,T> {
    private SubscriberOnExceptionListener listener;

    public HttpResultFunc(SubscriberOnExceptionListener listener){
        this.listener =listener;
    }
    @Override
    public T call(HttpResult<T> httpResult) {
        if (httpResult.getCode() != 200 &&listener!=null) {
            listener.onException(new ApiException(httpResult.getMsg(),httpResult.getCode()));
        }
        return httpResult.getData();
    }
}
