package com.brireria.evcharing.model;

import com.brireria.evcharing.net.Base.RetroUtil;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the models: gives them the shared Retrofit and runs their requests on the io thread,
 * delivering the results to the subscriber on the main thread.
 */
public class BaseModel {

    /**
     * name only labels the request in the response log.
     */
    protected Retrofit getRetrofit(String name) {
        return RetroUtil.getInstance().getRetrofit(name);
    }

    protected <T> void connect(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
