/*
 * Declares Retrofit calls for charging bills, order details, monthly usage, plate changes and
 * parking-fee relief. Most post form fields to paths under order/ with no phone or session field
 * and map each reply directly to its bean. updateInfo alone goes to Index/index with phone,
 * session and action inside HttpResult, and getStationLot is a GET with a query parameter. Three
 * methods share the order_list path and differ only in the filter fields they send, so which list
 * comes back depends on the status and deleted values callers pass.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.json.ChargeBean;
import com.brireria.evcharing.json.bill.BillListBean;
import com.brireria.evcharing.json.bill.CharingBillBean;
import com.brireria.evcharing.json.orderdetial.OrderParkingFreeBean;
import com.brireria.evcharing.json.orderdetial.OrderResult;
import com.brireria.evcharing.json.orderdetial.ParkingFreeSendBean;
import com.brireria.evcharing.json.orderdetial.ParkingLotConfigBean;
import com.brireria.evcharing.json.personal.CarNumberBean;
import com.brireria.evcharing.json.personal.InfoBean;
import com.brireria.evcharing.net.Base.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface NBillService {

    /**
     * Sends only the paging fields. They are strings here, so the caller formats them, for example
     * "1" and "10", and a null value is omitted from the body.
     */
    @FormUrlEncoded
    @POST("order/v1/order/order_list")
    Observable<BillListBean> getBillList(
            @Field("page") String page,
            @Field("page_size") String page_size
    );


    /**
     * Adds a status field to the same order_list request; the status value comes entirely from the
     * caller, because nothing in this method fixes it.
     */
    @FormUrlEncoded
    @POST("order/v1/order/order_list")
    Observable<BillListBean> getNotPaidBill(
            @Field("status") String status,
            @Field("page") String page,
            @Field("page_size") String page_size
    );


    /**
     * Posts to order/order/list rather than order_list and takes page and page_size as int, so
     * both are always sent, unlike the string variants, which drop them when null.
     */
    @FormUrlEncoded
    @POST("order/order/list")
    Observable<CharingBillBean> getChargingOderDetails(
            @Field("status") String status,
            @Field("deleted") String deleted,
            @Field("page") int page,
            @Field("page_size") int page_size
    );

    /**
     * Sends the order id and the new plate number, and replies with a CarNumberBean.
     */
    @FormUrlEncoded
    @POST("order/v1/order/order_update_plate_num")
    Observable<CarNumberBean> setDetailsCarNumber(
            @Field("order_id") String orderId,
            @Field("plate_num") String plateNum
    );



    //我的订单详情接口
    @FormUrlEncoded
    @POST("order/v1/order/order_detail")
    Observable<OrderResult> getOrderDetails(
            @Field("order_id") String orderId
    );


    //获取家庭用电数据接口
    @FormUrlEncoded
    @POST("order/v1/order/count")
    Observable<ChargeBean> getHouseKeeperDatabyMonth(
            @Field("year") String year,
            @Field("month") String month
    );


    //获取已经支付的账单
    @FormUrlEncoded
    @POST("order/v1/order/order_list")
    Observable<BillListBean> getCharingPaidBill(
            @Field("status") String status,
            @Field("deleted") String deleted,
            @Field("page") String page,
            @Field("page_size") String page_size
    );

    //修改 个人资料
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<InfoBean>> updateInfo(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("nickname") String nickname,
            @Field("car_type") String car_type,
            @Field("plate_num") String plate_num,
            @Field("action") String action
    );

    //根据电站ID获取车位配置

    @GET("order/stations/parking-lot-config")
    Observable<ParkingLotConfigBean> getStationLot(
            @Query("station_ids") String station_ids
    );

    //停车减免情况记录
    @FormUrlEncoded
    @POST("order/v1/order/parking_fee_log")
    Observable<OrderParkingFreeBean> getOrderIdLot(
            @Field("order_id") String order_id
    );


    //停车减免金额订单状态
    @FormUrlEncoded
    @POST("order/v1/order/parking_fee_send")
    Observable<ParkingFreeSendBean> getOrderFreeSend(
            @Field("order_id") String order_id
    );
}
