/*
 * Declares the Retrofit endpoints for account, login and verification-code, wallet recharge,
 * invoice, coupon, QR scan and city or activity lookups, each path relative to the client's base
 * URL. Each method returns an RxJava 1 Observable built by Retrofit's call adapter, so a request
 * goes out only when subscribed and its JSON reply is mapped into the bean type named. Most
 * methods are form posts, where each @Field argument becomes one name=value pair in the body and a
 * null argument is left out. Several paths are declared more than once with different field sets
 * or result types, so callers choose a method by which fields the server should see and which bean
 * they want back.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.json.ApplicationListBean;
import com.brireria.evcharing.json.ApplyBean;
import com.brireria.evcharing.json.ElectricPriceOfCity;
import com.brireria.evcharing.json.NewAdverBean;
import com.brireria.evcharing.json.PackagesData;
import com.brireria.evcharing.json.RechargeData;
import com.brireria.evcharing.json.RechargeOrder;
import com.brireria.evcharing.json.RecommendAward;
import com.brireria.evcharing.json.SubmissionInvoicesBean;
import com.brireria.evcharing.json.VersionBean;
import com.brireria.evcharing.json.WalletPayResult;
import com.brireria.evcharing.json.charging.CardCouponBean;
import com.brireria.evcharing.json.charging.CardNQRcodeBean;
import com.brireria.evcharing.json.charging.NQRCodeBean;
import com.brireria.evcharing.json.personal.CapitchaBean;
import com.brireria.evcharing.json.personal.CapitchaVerifyBean;
import com.brireria.evcharing.json.personal.CheckPhoneBean;
import com.brireria.evcharing.json.personal.ExchangeCodeBean;
import com.brireria.evcharing.json.personal.InfoBean;
import com.brireria.evcharing.json.personal.InvitationBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.json.personal.ModifyBean;
import com.brireria.evcharing.json.personal.OldPassWordBean;
import com.brireria.evcharing.json.personal.ResetCityBean;
import com.brireria.evcharing.json.personal.UserCouponBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.net.Base.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface NewAccountService {

    /**
     * Sends phone and password as form fields; the reply is read as LoginBean, the same type that
     * code login, registration and password reset return.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/login")
    Observable<LoginBean> login(@Field("phone") String phone, @Field("password") String pwd);

    /**
     * The first argument goes out under the field name phone despite its parameter name, the
     * second as code_session; no password is sent.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/login_code")
    Observable<LoginBean> loginBC(@Field("phone") String code, @Field("code_session") String codeSession);

    /**
     * Registration sends phone, password and code_session together, e.g. phone "13800000000" with
     * a session string gives three pairs in one form body.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/create")
    Observable<LoginBean> regist(@Field("phone") String phone, @Field("password") String pwd,@Field("code_session") String codeSession);

    /**
     * Takes the same three fields as regist but posts them to rest_pwd, and the reply is again
     * read as LoginBean.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/rest_pwd")
    Observable<LoginBean> resetPasswd(@Field("phone") String phone, @Field("password") String pwd,@Field("code_session") String codeSession);

    /**
     * Only the phone is sent; the answer comes back as CheckPhoneBean.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/check_phone")
    Observable<CheckPhoneBean> checkRegist(@Field("phone") String phone);

    /**
     * The type string is the single field posted to push/get_message.
     */
    @FormUrlEncoded
    @POST("customer/v1/push/get_message")
    Observable<UserCouponBean> getUserCoupon(@Field("type") String type);

    @FormUrlEncoded
    @POST("customer/v2/member/info")
    Observable<UserInfoBean> getInfo(@Field("") String string);

    /**
     * Posts one type field to version/info and reads the reply as VersionBean.
     */
    @FormUrlEncoded
    @POST("system/v1/version/info")
    Observable<VersionBean> getVersion(@Field("type") String type);

    /**
     * Neither form-encoded nor given parameters, so this POST carries no fields at all.
     */
    @POST("system/v1/company/lists")
    Observable<ResetCityBean> getCityList();

    /**
     * Also a POST with no fields; it lists the change_company_apply records that modifyCity
     * creates.
     */
    @POST("customer/v1/change_company_apply/lists")
    Observable<ApplicationListBean> ApplicationList();

    /**
     * company_id_to is the only field sent with the change request.
     */
    @FormUrlEncoded
    @POST("customer/v1/change_company_apply/create")
    Observable<ModifyBean> modifyCity(@Field("company_id_to") String company_id_to);

    /**
     * Sends phone, type and voice as three text fields to message_code/send.
     */
    @FormUrlEncoded
    @POST("system/v1/message_code/send")
    Observable<CapitchaBean> sendLoginCapitcha(@Field("phone") String phone, @Field("type") String type, @Field("voice") String voice);

    /**
     * Posts the phone together with the code the user entered to message_code/check.
     */
    @FormUrlEncoded
    @POST("system/v1/message_code/check")
    Observable<CapitchaVerifyBean> verifyCapitcha(@Field("phone") String phone, @Field("code") String code);

    /**
     * The old password goes under the field name password and the new one under new_password.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/change_pwd")
    Observable<OldPassWordBean> oldPassWord(@Field("password") String oldWord, @Field("new_password") String newWord);

    /**
     * HttpResult is used raw here, with no type argument, unlike the typed HttpResult replies of
     * the scan and station services.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/update_phone")
    Observable<HttpResult> changePhone(@Field("phone") String phone,@Field("code_session") String codeSession);

    /**
     * The vehicle_type parameter is sent under the field name car_type, next to nickname and
     * plate_num.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/update_info")
    Observable<InfoBean> updateInfo(@Field("nickname") String nickname, @Field("car_type") String vehicle_type, @Field("plate_num") String plate_num);

    /**
     * This and ExchangeCode post the same code field to cd_key; they differ only in whether the
     * reply is read as CardCouponBean or ExchangeCodeBean.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/cd_key")
    Observable<CardCouponBean> CouponCode(@Field("code") String Code);

    @FormUrlEncoded
    @POST("customer/v1/member/cd_key")
    Observable<ExchangeCodeBean> ExchangeCode(@Field("code") String Code);

    @FormUrlEncoded
    @POST("system/v1/package/info")
    Observable<PackagesData> getPackageList(@Field("") String string);

    /**
     * Four methods share this recharge/info path; this one sends only paging, e.g. page "1" and
     * page_size "10" give page=1&page_size=10.
     */
    @FormUrlEncoded
    @POST("customer//v1/recharge/info")
    Observable<RechargeData> getRechargeList(@Field("page") String string,@Field("page_size") String page_size);

    /**
     * Adds is_invoiced in front of the paging fields.
     */
    @FormUrlEncoded
    @POST("customer//v1/recharge/info")
    Observable<RechargeData> getRechargeListinvoice(@Field("is_invoiced") String is_invoiced,@Field("page") String string,@Field("page_size") String page_size);

    /**
     * Same fields and path as getRechargeListinvoice; only the method name differs.
     */
    @FormUrlEncoded
    @POST("customer//v1/recharge/info")
    Observable<RechargeData> getRechargeListNOON(@Field("is_invoiced") String is_invoiced,@Field("page") String string,@Field("page_size") String page_size);

    /**
     * Filters by status in place of is_invoiced.
     */
    @FormUrlEncoded
    @POST("customer//v1/recharge/info")
    Observable<RechargeData> getRechargeListStatus(@Field("status") String status,@Field("page") String string,@Field("page_size") String page_size);

    /**
     * recharge_ids is one string field, so several recharge ids must already be joined into that
     * string before the call.
     */
    @FormUrlEncoded
    @POST("customer/v1/recharge_bill/create")
    Observable<SubmissionInvoicesBean> commitAccountInvoice(@Field("name") String name,
                                                            @Field("address") String address,
                                                            @Field("phone") String phone,
                                                            @Field("recharge_ids") String ids,
                                                            @Field("bill_name") String bill_name,
                                                            @Field("taxpayer_id") String taxpayer_id);

    /**
     * The parameter named code is sent as member_coupon_id alongside order_id.
     */
    @FormUrlEncoded
    @POST("customer/v1/recharge/pay_order")
    Observable<WalletPayResult> accountPayOrder(@Field("order_id") String orderId,@Field("member_coupon_id")String code);

    /**
     * The int fields are turned into text, so money 100 with package_id 3 sends
     * money=100&package_id=3.
     */
    @FormUrlEncoded
    @POST("customer/v1/recharge/create")
    Observable<RechargeOrder> createRechargeOrder(@Field("money") int money, @Field("package_id") int package_id);

    /**
     * An int cannot be null, so this second method is how a recharge order is created with no
     * package_id field at all.
     */
    @FormUrlEncoded
    @POST("customer/v1/recharge/create")
    Observable<RechargeOrder> createRechargeOrder2(@Field("money") int money);

    /**
     * This and getNScanResult post the same code field to scan_qr_code and differ only in the bean
     * the reply is read as.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/scan_qr_code")
    Observable<NQRCodeBean> getScanResult(@Field("code") String code);

    @FormUrlEncoded
    @POST("customer/v1/member/scan_qr_code")
    Observable<CardNQRcodeBean> getNScanResult(@Field("code") String code);

    /**
     * All six fields, the region ids included, are passed as strings.
     */
    @FormUrlEncoded
    @POST("system/v1/apply/create")
    Observable<ApplyBean> pileApplyAdd(@Field("name") String name,
                                       @Field("phone") String phone,
                                       @Field("province_id") String province_id,
                                       @Field("city_id") String city_id,
                                       @Field("area_id") String area_id,
                                       @Field("address") String address);

    /**
     * A plain GET with no parameters.
     */
    @GET("customer/v1/invitation/count")
    Observable<InvitationBean> getInvitationAward();

    /**
     * Also a GET without parameters, read as RecommendAward.
     */
    @GET("customer/v1/invitation/money")
    Observable<RecommendAward> getInvitaitonMoney();

    /**
     * The parameter named name is sent as station_id.
     */
    @FormUrlEncoded
    @POST("system/v1/discount/info")
    Observable<ElectricPriceOfCity> timeAndDiscount(@Field("station_id") String name);

    /**
     * The city name is the only field posted to activity/info.
     */
    @FormUrlEncoded
    @POST("system/v1/activity/info")
    Observable<NewAdverBean> getActiveList(@Field("city_name") String name);
}
