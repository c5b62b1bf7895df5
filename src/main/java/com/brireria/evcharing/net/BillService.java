/*
 * Declares Retrofit calls for orders, bills and invoices, each posting phone, session and an
 * action string as form fields to Index/index and replying inside HttpResult. List calls take an
 * int page, which is always sent, and detail calls take an order id string. The two
 * invoice-submitting calls return a bare HttpResult with no payload type, so their callers can
 * read only the envelope.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.json.OrderTimeDetail;
import com.brireria.evcharing.json.bill.BillBean;
import com.brireria.evcharing.json.bill.InvoiceBean;
import com.brireria.evcharing.json.bill.OrderBean;
import com.brireria.evcharing.json.orderdetial.OrderResult;
import com.brireria.evcharing.net.Base.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BillService {

    /**
     * Returns one page of orders as a list, whereas getNotPaidBill returns a single OrderBean.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<OrderBean>>> getOrderList(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("page") int page,
            @Field("action") String action
    );

    /**
     * Takes the same fields as getOrderDetails and differs only in its reply, a list of
     * OrderTimeDetail instead of one OrderResult.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<OrderTimeDetail>>> getTimeDetails(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("orderId") String orderId,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<OrderResult>> getOrderDetails(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("orderId") String orderId,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<OrderBean>> getNotPaidBill(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<BillBean>>> getBillList(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("page") int page,
            @Field("action") String action
    );

    /**
     * Retrofit turns the double totalMoney into text with Double.toString, so 12.5 is sent as
     * "12.5" and 100 as "100.0". orderIds is a single string, so any joining of several ids is
     * left to the caller.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult> commitInvoice(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("orderIds") String orderIds,
            @Field("invoiceTitle") String invoiceTitle,
            @Field("name") String name,
            @Field("totalMoney") double totalMoney,
            @Field("bill_phone") String bill_phone,
            @Field("address") String address,
            @Field("action") String action
    );


    /**
     * Identical to commitInvoice except that it sends rechargeIds in place of orderIds.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult> commitAccountInvoice(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("rechargeIds") String rechargeIds,
            @Field("invoiceTitle") String invoiceTitle,
            @Field("name") String name,
            @Field("totalMoney") double totalMoney,
            @Field("bill_phone") String bill_phone,
            @Field("address") String address,
            @Field("action") String action
    );

    /**
     * This overload adds isInvoiced; passing null for it makes Retrofit drop the field, which
     * yields the same body as the four-argument form below.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<InvoiceBean>>> getAccountInvoiceList(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("isInvoiced") String isInvoiced,
            @Field("page") int page,
            @Field("action") String action
    );


    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<InvoiceBean>>> getAccountInvoiceList(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("page") int page,
            @Field("action") String action
    );

    /**
     * Has the same fields and reply type as the four-argument getAccountInvoiceList, so only the
     * action value can make the two requests differ.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<List<InvoiceBean>>> getInvoiceList(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("page") int page,
            @Field("action") String action
    );
}
