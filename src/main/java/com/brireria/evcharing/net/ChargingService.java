/*
 * Declares the Retrofit calls that start, query and finish a charging session and that fetch
 * plate-number history. The order/v1 calls pass pile or order ids as URL query parameters and
 * return bare result beans. startCharging and stopCharging instead post phone, session and action
 * as form fields to Index/index and reply inside HttpResult.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.json.HistoryCarNumber;
import com.brireria.evcharing.json.bill.OrderBean;
import com.brireria.evcharing.net.Base.ChargingBean;
import com.brireria.evcharing.net.Base.ChargingFinishBean;
import com.brireria.evcharing.net.Base.ChargingStartResult;
import com.brireria.evcharing.net.Base.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ChargingService {

    @POST("order/v1/charging/start_charging")
    Observable<ChargingStartResult> startNCharging(@Query("pile_id") String pileId);

    @GET("order/v1/charging/get_charging_status")
    Observable<ChargingBean> NCharging(
            @Query("id") String chargeId,
            @Query("order_id") String orderId);

    @GET("order/v1/charging/finish_charging")
    Observable<ChargingFinishBean> stopCharing(@Query("pile_id") String pileId);

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult> startCharging(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("pile_id") String pileId,
            @Field("action") String action
    );

    /**
     * Takes no arguments, so no field or query value from this interface goes with the request.
     */
    @GET("order/plate-num-history")
    Observable<HistoryCarNumber> getHistoryCarNumber();

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<OrderBean>> stopCharging(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("pile_id") String pileId,
            @Field("action") String action
    );
}
