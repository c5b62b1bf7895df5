/*
 * Combined callbacks SampleSubscriber falls back on when no specific listener handles success,
 * network, HTTP or API errors.
 */
package com.brireria.evcharing.net.Base;

import com.brireria.evcharing.exception.ApiException;

import retrofit2.adapter.rxjava.HttpException;

public interface SubscriberOnResultListener<T> {
    void onSuccess(T t);

    void onNetWorkError();

    void onError(HttpException e);

    void onApiException(ApiException e);
}
