/*
 * Declares the Retrofit endpoints for station lists and searches, pile lists, nearby stations,
 * prices, parking locks and the charging session. Most calls are form posts, while three send a
 * desData value as a URL query parameter with no body. Charging starts from a pile_id and returns
 * ChargingStartResult, while the status and finish calls are keyed by an order_id. Many methods
 * share the station/v1/station/lists path and differ only in which fields they send.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.json.BooleanLockBean;
import com.brireria.evcharing.json.ElectricPileBean;
import com.brireria.evcharing.json.LockControBean;
import com.brireria.evcharing.json.LockListBean;
import com.brireria.evcharing.json.NearSiteBean;
import com.brireria.evcharing.json.PriceBean;
import com.brireria.evcharing.json.SiteBean;
import com.brireria.evcharing.json.personal.CityListBean;
import com.brireria.evcharing.net.Base.ChargingBean;
import com.brireria.evcharing.net.Base.ChargingFinishBean;
import com.brireria.evcharing.net.Base.ChargingStartResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface NewStationService {

    /**
     * A POST with no fields that returns the activated city list.
     */
    @POST("station/v1/city/activated_city_list")
    Observable<CityListBean> getCityList();

    /**
     * Filters by city_name and coordinates, with int paging sent as text, e.g. page 2 and
     * page_size 20 become page=2&page_size=20.
     */
    @FormUrlEncoded
    @POST("station/v1/station/lists")
    Observable<SiteBean> getStationNameList(@Field("city_name") String name, @Field("lat") String lat,
                                            @Field("lng") String lng, @Field("page") int page, @Field("page_size") int page_size);

    /**
     * Same as getStationNameList except that the first argument is sent as city_id.
     */
    @FormUrlEncoded
    @POST("station/v1/station/lists")
    Observable<SiteBean> getStationNameListCode(@Field("city_id") String name,@Field("lat") String lat,
                                            @Field("lng") String lng,@Field("page") int page,@Field("page_size") int page_size);


    /**
     * Coordinates and paging only, with no city field.
     */
    @FormUrlEncoded
    @POST("station/v1/station/lists")
    Observable<SiteBean> getStationList(@Field("lat") String lat,
                                        @Field("lng") String lng,
                                        @Field("page") int page,@Field("page_size") int page_size);

    /**
     * Sends station_id in place of paging to fetch one station.
     */
    @FormUrlEncoded
    @POST("station/v1/station/lists")
    Observable<SiteBean> getOneStationList(@Field("lat") String lat,
                                        @Field("lng") String lng,
                                        @Field("station_id") String station_id);

    /**
     * The desData string is added to the URL query rather than to a form body, so this POST has no
     * body.
     */
    @POST("station/v1/station/lists")
    Observable<SiteBean> getSearchList(@Query("desData") String string);


    /**
     * Uses the same desData query form, against the parkinglocks path.
     */
    @POST("parkinglocks")
    Observable<BooleanLockBean> getParkinglocks(@Query("desData") String string);

    /**
     * Same path and query as getSearchList, declared under a second name.
     */
    @POST("station/v1/station/lists")
    Observable<SiteBean> getStationIdList(@Query("desData") String string);

    /**
     * Lists the piles of one station by station_id.
     */
    @FormUrlEncoded
    @POST("station/v1/pile/info")
    Observable<ElectricPileBean> getPilesList(@Field("station_id") String station_id);

    /**
     * Sends a keyword with the coordinates instead of paging.
     */
    @FormUrlEncoded
    @POST("station/v1/station/lists")
    Observable<SiteBean> getSearchStationList(@Field("lat") String lat,
                                        @Field("lng") String lng,
                                        @Field("keyword") String keyword);

    /**
     * Starts charging on the pile whose id is given.
     */
    @FormUrlEncoded
    @POST("order/v1/charging/start_charging")
    Observable<ChargingStartResult> startCharging(@Field("pile_id") String pile_id);

    /**
     * Despite its name, this posts an order_id to get_charging_status and reads the reply as
     * ChargingBean.
     */
    @FormUrlEncoded
    @POST("order/v1/charging/get_charging_status")
    Observable<ChargingBean> startChargingg(@Field("order_id") String order_id);

    /**
     * Posts the order_id to finish_charging.
     */
    @FormUrlEncoded
    @POST("order/v1/charging/finish_charging")
    Observable<ChargingFinishBean> stopCharing(@Field("order_id") String order_id);

    /**
     * Unlocks the parking lock with the given id.
     */
    @FormUrlEncoded
    @POST("station/v1/parking_lock/parking_lock_unlock")
    Observable<LockControBean> openLock(@Field("id") String id);

    /**
     * Lists the parking locks of one station.
     */
    @FormUrlEncoded
    @POST("station/v1/parking_lock/parking_lock_list")
    Observable<LockListBean> getLockList(@Field("station_id") String station_id);

    /**
     * Coordinates only; the reply is NearSiteBean.
     */
    @FormUrlEncoded
    @POST("station/v1/station/near")
    Observable<NearSiteBean> getNearStationList(@Field("lat") String lat,
                                                @Field("lng") String lng);

    /**
     * Adds station_id to the nearby query.
     */
    @FormUrlEncoded
    @POST("station/v1/station/near")
    Observable<NearSiteBean> getNearStationStationList(@Field("lat") String lat,
                                                @Field("lng") String lng,
                                                @Field("station_id") String station_id);

    /**
     * station_ids is a single string, so several ids must already be joined into it; paging ints
     * are sent as text.
     */
    @FormUrlEncoded
    @POST("station/v1/discount/price_list")
    Observable<PriceBean> getStationPrice(@Field("station_ids") String station_ids,
                                          @Field("page") int page,@Field("page_size") int page_size);

    /**
     * Same as getLockList with an added sort field.
     */
    @FormUrlEncoded
    @POST("station/v1/parking_lock/parking_lock_list")
    Observable<LockListBean> getOneLockList(@Field("station_id") String station_id,
                                            @Field("sort") String sort);

}
