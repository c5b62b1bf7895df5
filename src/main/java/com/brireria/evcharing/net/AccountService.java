/*
 * Declares the Retrofit endpoints for account, sign-in, verification-code, profile, wallet and
 * recharge requests. Each method returns an RxJava Observable that Retrofit turns into an HTTP
 * call when it is subscribed, with the relative path resolved against the Retrofit instance's base
 * URL. All but login and getPackageList post a form-encoded body to the same Index/index path, so
 * on that path the fields, above all the caller-supplied action string, are what set one request
 * apart. Replies come wrapped in HttpResult except for login and changePhone, which are parsed
 * straight into LoginBean and ChaPhone. Retrofit leaves out of the body any field whose argument
 * is null.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.json.ApplyBean;
import com.brireria.evcharing.json.Balance;
import com.brireria.evcharing.json.ChargeBean;
import com.brireria.evcharing.json.PackagesData;
import com.brireria.evcharing.json.RechargeData;
import com.brireria.evcharing.json.RechargeOrder;
import com.brireria.evcharing.json.RecommendAward;
import com.brireria.evcharing.json.VersionBean;
import com.brireria.evcharing.json.WalletPayResult;
import com.brireria.evcharing.json.personal.CapitchaBean;
import com.brireria.evcharing.json.personal.CapitchaVerifyBean;
import com.brireria.evcharing.json.personal.ChaPhone;
import com.brireria.evcharing.json.personal.InfoBean;
import com.brireria.evcharing.json.personal.InvitationBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.net.Base.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AccountService {

    /**
     * Sends only phone and action, with no session field, and shares the CapitchaBean reply type
     * with sendLoginCapitcha and sendChangeCapitcha.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<CapitchaBean>> sendRegCapitcha(@Field("phone") String phone, @Field("action") String action);

    /**
     * Has the same path, fields and reply type as sendRegCapitcha, so the two build identical
     * requests for the same arguments; only the action value the caller passes can set them apart.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<CapitchaBean>> sendLoginCapitcha(@Field("phone") String phone, @Field("action") String action);

    /**
     * Pairs phone with session, as the wallet, recharge, profile and statistics calls do, while
     * the code-request, verification and version calls send no session field.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<Balance>> accountBalance(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("action") String action);

    /**
     * Sends the location as four separate fields (province, city, area, address) together with a
     * name and phone, and carries no session.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<ApplyBean>> pileApplyAdd(
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("address") String address,
            @Field("action") String action);

    /**
     * Sends the order id as a string alongside phone and session, and the reply is a
     * WalletPayResult rather than an order type.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<WalletPayResult>> accountPayOrder(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("orderId") String orderId,
            @Field("action") String action);

    /**
     * page is a primitive int, so it is always present in the body; no range check is made here,
     * so 0 or -1 goes out as "0" or "-1".
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<RechargeData>> getRechargeList(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("page") int page,
            @Field("action") String action);

    @FormUrlEncoded
    @POST("system/v1/package/info")
    Observable<HttpResult<PackagesData>> getPackageList(
            @Field("action") String action);

    /**
     * Takes verifyCodeId but no verifyCode field; verify and verifyCapitcha are the calls in this
     * interface that send the code itself.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<LoginBean>> regist(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("session") String session,
            @Field("verifyCodeId") String verifyCodeId,
            @Field("deviceId") String deviceId,
            @Field("action") String action
    );

    /**
     * Sends phone, verifyCode and verifyCodeId with no password, and shares the LoginBean reply
     * type with login, regist and resetPasswd.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<LoginBean>> loginBC(
            @Field("phone") String phone,
            @Field("verifyCode") String verifyCode,
            @Field("verifyCodeId") String verifyCodeId,
            @Field("action") String action
    );

    /**
     * Has the same fields as loginBC but replies with CapitchaVerifyBean; verifyCapitcha has an
     * identical signature, so only the action string distinguishes their requests.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<CapitchaVerifyBean>> verify(
            @Field("phone") String phone,
            @Field("verifyCode") String verifyCode,
            @Field("verifyCodeId") String verifyCodeId,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<InvitationBean>> getInvitationAward(
            @Field("phone") String phone,
            @Field("session") String sessionphone,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<RecommendAward>> getInvitaitonMoney(
            @Field("action") String action
    );

    /**
     * Posts phone and password to customer/v1/member/login and maps the body directly to
     * LoginBean, with no HttpResult envelope around it.
     */
    @FormUrlEncoded
    @POST("customer/v1/member/login")
    Observable<LoginBean> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<CapitchaBean>> sendChangeCapitcha(
            @Field("phone") String phone,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<CapitchaVerifyBean>> verifyCapitcha(
            @Field("phone") String phone,
            @Field("verifyCode") String verifyCode,
            @Field("verifyCodeId") String verifyCodeId,
            @Field("action") String action
    );

    /**
     * 注册和忘记密码重置
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<LoginBean>> resetPasswd(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("session") String session,
            @Field("verifyCodeId") String verifyCodeId,
            @Field("action") String action
    );

    /**
     * A null nickname, car_type or plate_num is dropped from the body rather than sent as an empty
     * value.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<InfoBean>> updateInfo(@Field("phone") String phone, @Field("session") String session, @Field("nickname") String nickname, @Field("car_type") String car_type, @Field("plate_num") String plate_num, @Field("action") String action);

    /**
     * Sends both the current phone and new_phone with the code pair but no session, and ChaPhone
     * is parsed without the HttpResult envelope that the other Index/index calls use.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<ChaPhone> changePhone(
            @Field("phone") String phone,
            @Field("verifyCode") String verifyCode,
            @Field("verifyCodeId") String verifyCodeId,
            @Field("new_phone") String new_phone,
            @Field("action") String action
    );

    /**
     * year and month are sent exactly as given, so any formatting such as padding is up to the
     * caller; NBillService has a variant that sends the same pair to order/v1/order/count without
     * phone or session.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<ChargeBean>> getHouseKeeperDatabyMonth(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("year") String year,
            @Field("month") String month,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<VersionBean>> getVersion(
            @Field("type") String type,
            @Field("action") String action
    );

    /**
     * packageMoney and giftMoney travel as strings, so whatever text the caller formats is sent
     * verbatim.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<RechargeOrder>> createRechargeOrder(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("packageId") String packageId,
            @Field("packageMoney") String packageMoney,
            @Field("giftMoney") String giftMoney,
            @Field("action") String action
    );

    /**
     * Replaces the package fields with a single money string and returns the same RechargeOrder
     * type as createRechargeOrder.
     */
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<RechargeOrder>> createRechargeOrder2(
            @Field("phone") String phone,
            @Field("session") String session,
            @Field("money") String money,
            @Field("action") String action
    );
}
