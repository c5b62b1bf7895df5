/*
 * Declares a single Retrofit call that posts a city name and an action string to Index/index and
 * returns an Observable of an HttpResult-wrapped AdverBean.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.json.AdverBean;
import com.brireria.evcharing.net.Base.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 广告信息
 */

public interface AdverService {

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<AdverBean>> active(
            @Field("cityName") String cityName,
            @Field("action") String action
    );
}
