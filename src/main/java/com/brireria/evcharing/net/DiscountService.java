/*
 * Declares Retrofit calls that fetch coupon and discount data and the current user's info. Most
 * post phone, session and action to Index/index and reply inside HttpResult.
 * getRechargeDiscountList instead sends a GET to customer/v1/coupon/info with page and page_size
 * query parameters and maps the body directly to DiscountBean.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.json.discount.DiscountBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.net.Base.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface DiscountService {

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<DiscountBean>>> getDiscountList(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("page") int page,
            @Field("action") String action
    );

    /**
     * The order of parameters only sets the order of pairs in the form body; the reply reuses the
     * LoginBean type from the sign-in calls.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<LoginBean>> getCurrentUserInfo(
            @Field("action") String action,
            @Field("session") String session,
            @Field("phone") String phone
    );

    /**
     * Returns a single DiscountBean, not a list, even though the request is paged.
     */
    @GET("customer/v1/coupon/info")
    Observable<DiscountBean> getRechargeDiscountList(
            @Query("page") int page,
            @Query("page_size") int pageSize
    );

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<DiscountBean>>> getFirstDiscountList(
            @Field("session") String session,
            @Field("phone") String phone,
            @Field("action") String action);

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<DiscountBean>> getFirstRegister(
            @Field("action") String action,
            @Field("phone") String phone,
            @Field("session") String session);

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<DiscountBean>>> getSystemDiscountList(
            @Field("action") String action,
            @Field("session") String session,
            @Field("phone") String phone
    );
}
