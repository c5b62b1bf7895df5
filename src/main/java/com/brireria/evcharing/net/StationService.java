/*
 * Declares station endpoints that all post to the same Index/index path, so only the action field
 * and the other fields sent tell the requests apart. Replies are HttpResult wrappers around a
 * station list, a single station or city price data.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.json.ElectricPriceOfCity;
import com.brireria.evcharing.json.charging.ChargingStation;
import com.brireria.evcharing.net.Base.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface StationService {

    /**
     * The doubles are turned into text, e.g. 31.2 and 121.5 become lat=31.2&lng=121.5.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<ChargingStation>>> stationList(@Field("lat") double la,
                                                      @Field("lng") double ln,
                                                      @Field("action") String action);

    /**
     * Sends the search name under key_word together with the coordinates.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<ChargingStation>>> searchStation(@Field("key_word")String name,
                                                                @Field("lat") double la,
                                                                @Field("lng") double lng,
                                                                @Field("action") String action);

    /**
     * Fetches one station by stationId; the reply wraps a single ChargingStation rather than a
     * list.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<ChargingStation>> getStationById(@Field("action") String action,
                                                           @Field("stationId") String stationId);

    /**
     * Sends cityName and areaName and reads city price data.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<ElectricPriceOfCity>> timeAndDiscount(@Field("cityName")String name,
                                                                @Field("areaName") String areaName,
                                                                @Field("action") String action);
}
