/*
 * Issues billing requests. Each method builds an NBillService from getRetrofit using a per-request
 * label, asks that service for an Observable for one endpoint, and hands the Observable and the
 * caller's ProgressSubscriber to connect. The Observable is only passed on: subscribing, threading
 * and delivering results or errors to the subscriber are left to connect. Arguments go through
 * unchanged, so paging values are Strings in most calls but ints in getCharingOrderDetails.
 */
package com.brireria.evcharing.model;

import com.brireria.evcharing.json.ChargeBean;
import com.brireria.evcharing.json.bill.BillListBean;
import com.brireria.evcharing.json.bill.CharingBillBean;
import com.brireria.evcharing.json.orderdetial.OrderResult;
import com.brireria.evcharing.json.orderdetial.ParkingFreeSendBean;
import com.brireria.evcharing.json.personal.CarNumberBean;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.NBillService;

import rx.Observable;

public class BillModel extends BaseModel {

    public void getOrderDetails(ProgressSubscriber<OrderResult> s, String orderId){
        // The label differs in each method and is the only input each call gives to getRetrofit. A
        // new service instance is created on every call.
        NBillService ss = getRetrofit("获取订单详情").create(NBillService.class);
        Observable<OrderResult> o = ss.getOrderDetails(orderId);
        connect(o,s);
    }

    /**
     * page and page_size are ints here, while the other paged calls take them as Strings.
     */
    public void getCharingOrderDetails(ProgressSubscriber<CharingBillBean> subscriber, String status, String deleted, int page, int page_size){
        NBillService bs = getRetrofit("获取正在充电订单详情").create(NBillService.class);
        Observable<CharingBillBean> o = bs.getChargingOderDetails(status, deleted, page, page_size);
        connect(o, subscriber);

    }

    /**
     * Fetches one page of bills. page and page_size are forwarded as given, with no check for
     * empty, zero or negative values.
     */
    public void getBillList(ProgressSubscriber<BillListBean> subscriber, String page, String page_size){
        NBillService bs = getRetrofit("获取订单列表").create(NBillService.class);
        Observable<BillListBean> o = bs.getBillList(page,page_size);
        connect(o, subscriber);
    }


    /**
     * The order id is the only argument, and it is forwarded without a null or empty check.
     */
    public void getOrderFreeSend(ProgressSubscriber<ParkingFreeSendBean> subscriber,String order_id) {
        NBillService bs = getRetrofit("发停车券").create(NBillService.class);
        Observable<ParkingFreeSendBean> o = bs.getOrderFreeSend(order_id);
        connect(o, subscriber);

    }

    /**
     * Sends order_id and plate_num together in one request, and neither one is checked beforehand.
     */
    public void setDetailsCarNumber(ProgressSubscriber<CarNumberBean> s ,String order_id,String plate_num){
        NBillService bs = getRetrofit("订单车牌修改").create(NBillService.class);
        Observable<CarNumberBean>o = bs.setDetailsCarNumber(order_id, plate_num);
        connect(o,s);
    }

    /**
     * year and month travel as Strings unchanged, so the caller decides how they are formatted.
     */
    public void getHouseKeeperDatabyMonth(ProgressSubscriber<ChargeBean> subscriber,String year,String month){
        NBillService as = getRetrofit("获取充电管家数据").create(NBillService.class);
        Observable<ChargeBean>o = as.getHouseKeeperDatabyMonth(year, month);
        connect(o,subscriber);

    }


    /**
     * Adds a status filter to the paging arguments, unlike getBillList, yet yields the same
     * BillListBean type.
     */
    public void getNotPaidBill(ProgressSubscriber<BillListBean> subscriber, String status, String page, String page_size){
        NBillService bs = getRetrofit("获取未支付订单").create(NBillService.class);
        Observable<BillListBean> o = bs.getNotPaidBill(status, page, page_size);
        connect(o, subscriber);
    }

    /**
     * Filters by status and deleted like getCharingOrderDetails, but returns BillListBean and
     * takes its paging values as Strings.
     */
    public void getCharingPaidBill(ProgressSubscriber<BillListBean> subscriber, String status, String deleted, String page, String page_size){
        NBillService bs = getRetrofit("获取正在充电中订单").create(NBillService.class);
        Observable<BillListBean> o = bs.getCharingPaidBill(status,deleted, page, page_size);
        connect(o,subscriber);
    }




}
