/*
 * Wraps the backend's account, login, recharge, invoice, coupon, wallet-payment and code-scan
 * requests as methods that take a subscriber instead of returning a value. Each method asks
 * BaseModel's getRetrofit for a client tagged with a short label, creates a NewAccountService
 * proxy from it (DiscountService in one case), builds the request Observable from its arguments
 * and hands it with the caller's subscriber to connect. The class holds no fields, so replies and
 * errors reach the caller only through the subscriber passed in. Every password argument is
 * replaced by its MD5.md5s digest before it is put into a request.
 */
package com.brireria.evcharing.model;

import com.switfpass.pay.utils.MD5;
import com.brireria.evcharing.json.ApplicationListBean;
import com.brireria.evcharing.json.RechargeData;
import com.brireria.evcharing.json.RechargeOrder;
import com.brireria.evcharing.json.RecommendAward;
import com.brireria.evcharing.json.SubmissionInvoicesBean;
import com.brireria.evcharing.json.WalletPayResult;
import com.brireria.evcharing.json.charging.CardCouponBean;
import com.brireria.evcharing.json.charging.CardNQRcodeBean;
import com.brireria.evcharing.json.charging.NQRCodeBean;
import com.brireria.evcharing.json.discount.DiscountBean;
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
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.DiscountService;
import com.brireria.evcharing.net.NewAccountService;

import rx.Observable;

public class PersonalModel extends BaseModel {
    /**
     * Password login: only passWord is hashed, the phone goes as typed, and the LoginBean reply
     * arrives through s.
     */
    public void login(ProgressSubscriber<LoginBean> s, String phone,String passWord){
        // A new service proxy is created on every call; nothing is cached between calls in this
        // class.
        NewAccountService ss= getRetrofit("登录").create(NewAccountService.class);
        // With Retrofit's RxJava adapter this Observable only describes the call; the HTTP request
        // is made when it is subscribed, so building it here sends nothing by itself.
        Observable<LoginBean> o=ss.login(phone, MD5.md5s(passWord));
        connect(o,s);

    }

    /**
     * code_session is forwarded unchanged, so the caller must already hold it; the reply is a
     * plain HttpResult rather than a typed bean.
     */
    public void changePhone(ProgressSubscriber<HttpResult> s, String phone,String code_session){
        NewAccountService as= getRetrofit("修改手机号").create(NewAccountService.class);
        Observable<HttpResult> o=as.changePhone(phone,code_session);
        connect(o,s);
    }

    /**
     * Only the phone number is sent; the CheckPhoneBean reply goes to s.
     */
    public void checkRegist(ProgressSubscriber<CheckPhoneBean> s, String phone){
        NewAccountService ss= getRetrofit("登录").create(NewAccountService.class);
        Observable<CheckPhoneBean> o=ss.checkRegist(phone);
        connect(o,s);
    }

    /**
     * Code login: unlike login, the code is sent exactly as entered without hashing, and the same
     * LoginBean type comes back.
     */
    public void loginBC(ProgressSubscriber<LoginBean> s, String phone,String code){
        NewAccountService as= getRetrofit("验证码登录").create(NewAccountService.class);
        Observable<LoginBean> o=as.loginBC(phone,code);
        connect(o,s);
    }
    /**
     * Only the new password is hashed; phone and session are passed as given, and the reply uses
     * the same LoginBean type as login.
     */
    public void resetPasswd(ProgressSubscriber<LoginBean> s, String phone, String passwd, String session){
        NewAccountService as= getRetrofit("重置密碼").create(NewAccountService.class);
        Observable<LoginBean> o=as.resetPasswd(phone,MD5.md5s(passwd),session);
        connect(o,s);
    }
    /**
     * Same shape as resetPasswd: the password is hashed, phone and code_session are forwarded
     * untouched.
     */
    public void regist(ProgressSubscriber<LoginBean> s, String phone, String passwd, String code_session){
        NewAccountService as= getRetrofit("注册").create(NewAccountService.class);
        Observable<LoginBean> o=as.regist(phone,MD5.md5s(passwd),code_session);
        connect(o,s);
    }

    /**
     * All three profile fields are sent together in one request, each forwarded as given.
     */
    public void updateInfo(ProgressSubscriber<InfoBean> s, String nickname, String cartype, String platenum){
        NewAccountService as= getRetrofit("修改用户信息").create(NewAccountService.class);
        Observable<InfoBean> o=as.updateInfo(nickname,cartype,platenum);
        connect(o,s);
    }

    public void getUserInfo(ProgressSubscriber<UserInfoBean> s){
        Observable<UserInfoBean> o= getRetrofit("获取用户信息").create(NewAccountService.class).getInfo("");
        connect(o,s);
    }


    /**
     * Amount-only order: calls createRechargeOrder2 with Money alone, while the overload below
     * calls createRechargeOrder and also sends package_id. Money is an int forwarded without
     * conversion.
     */
    public void createMydesignRechargeOrder1(ProgressSubscriber<RechargeOrder> subscriber, int Money) {
        NewAccountService as= getRetrofit("创建充值订单1").create(NewAccountService.class);
        Observable<RechargeOrder> o=as.createRechargeOrder2(Money);
        connect(o,subscriber);
    }
    public void createMydesignRechargeOrder(ProgressSubscriber<RechargeOrder> subscriber,int Money, int package_id) {
        NewAccountService as= getRetrofit("创建充值订单").create(NewAccountService.class);
        Observable<RechargeOrder> o=as.createRechargeOrder(Money, package_id);
        connect(o,subscriber);
    }

    /**
     * Status-filtered overload via getRechargeListStatus; page and page_size are strings, e.g. "1"
     * and "20" ask for the first page of twenty.
     */
    public void getRechargeList(ProgressSubscriber<RechargeData> subscriber, String status, String page, String page_size) {
        NewAccountService as= getRetrofit("获取充值明细列表").create(NewAccountService.class);
        Observable<RechargeData> o=as.getRechargeListStatus(status, page, page_size);
        connect(o, subscriber);
    }
    /**
     * Same list without a status filter; with two strings after the subscriber this overload is
     * picked, with three the status one above.
     */
    public void getRechargeList(ProgressSubscriber<RechargeData> subscriber, String page, String page_size) {
        NewAccountService as= getRetrofit("获取充值明细列表").create(NewAccountService.class);
        Observable<RechargeData> o=as.getRechargeList(page, page_size);
        connect(o, subscriber);
    }
    /**
     * Filters on is_invoiced through getRechargeListNOON; getRechargeListinvoice below takes
     * identical arguments but calls a different service method, so changing one leaves the other
     * as it is.
     */
    public void getRechargeListNOON(ProgressSubscriber<RechargeData> subscriber, String is_invoiced,String page, String page_size) {
        NewAccountService as= getRetrofit("获取充值明细列表").create(NewAccountService.class);
        Observable<RechargeData> o=as.getRechargeListNOON(is_invoiced,page, page_size);
        connect(o, subscriber);
    }

    /**
     * Sends no arguments; the reply type RecommendAward differs from the InvitationBean of the
     * next method.
     */
    public void getInvitaitonMoney(ProgressSubscriber<RecommendAward> subscriber) {
        NewAccountService as= getRetrofit("获取推荐有奖奖励金额").create(NewAccountService.class);
        Observable<RecommendAward> o=as.getInvitaitonMoney();
        connect(o, subscriber);
    }
    public void getInvitationAward(ProgressSubscriber<InvitationBean> subscriber) {
        NewAccountService as= getRetrofit("获取推荐有奖人数和金额").create(NewAccountService.class);
        Observable<InvitationBean> o=as.getInvitationAward();
        connect(o, subscriber);
    }
    /**
     * The only method here built on DiscountService; page and page_size are ints here, unlike the
     * string paging of the recharge lists.
     */
    public void getChargingDiscountList(ProgressSubscriber<DiscountBean> subscriber, int page,int page_size) {
        DiscountService bs= getRetrofit("充值优惠券").create(DiscountService.class);
        Observable<DiscountBean> o=bs.getRechargeDiscountList(page,page_size);
        connect(o, subscriber);
    }
    public void getRechargeListinvoice(ProgressSubscriber<RechargeData> subscriber, String is_invoiced,String page, String page_size) {
        NewAccountService as= getRetrofit("获取开票信息").create(NewAccountService.class);
        Observable<RechargeData> o=as.getRechargeListinvoice(is_invoiced,page, page_size);
        connect(o, subscriber);
    }


    /**
     * Six String fields are forwarded in the order the service method declares; swapping two of
     * them still compiles and sends them under the wrong names. recharge_ids is a single string,
     * not a list.
     */
    public void commitAccountInvoice(ProgressSubscriber<SubmissionInvoicesBean> s, String name,String address,String phone,
                                     String recharge_ids,String bill_name,String taxpayer_id){
        NewAccountService ss= getRetrofit("提交开票信息").create(NewAccountService.class);
        Observable<SubmissionInvoicesBean> o=ss.commitAccountInvoice(name,address,phone,recharge_ids,bill_name,taxpayer_id);
        connect(o,s);
    }


    /**
     * Both ids are strings passed as given; the WalletPayResult reply goes to subscriber.
     */
    public void accountPayOrder(ProgressSubscriber<WalletPayResult> subscriber, String order_id, String member_coupon_id) {
        NewAccountService as= getRetrofit("钱包支付订单").create(NewAccountService.class);
        Observable<WalletPayResult> o=as.accountPayOrder(order_id, member_coupon_id);
        connect(o, subscriber);
    }

    /**
     * Sends the scanned url to getScanResult with an NQRCodeBean reply; getNQRCodeResult takes the
     * same url but calls getNScanResult and returns a CardNQRcodeBean.
     */
    public void getQRCodeResult(ProgressSubscriber<NQRCodeBean> s, String url){
        NewAccountService ss= getRetrofit("扫码").create(NewAccountService.class);
        Observable<NQRCodeBean> o=ss.getScanResult(url);
        connect(o,s);
    }

    /**
     * type is forwarded unchanged to getUserCoupon.
     */
    public void getUserCoupon(ProgressSubscriber<UserCouponBean> s, String type){
        NewAccountService ss= getRetrofit("获取用户优惠券信息").create(NewAccountService.class);
        Observable<UserCouponBean> o=ss.getUserCoupon(type);
        connect(o,s);
    }

    /**
     * Named modiyCity here but calls modifyCity on the service, so searches for one name miss the
     * other.
     */
    public void modiyCity(ProgressSubscriber<ModifyBean> s, String company_id_to){
        NewAccountService ss= getRetrofit("登录").create(NewAccountService.class);
        Observable<ModifyBean> o=ss.modifyCity(company_id_to);
        connect(o,s);
    }

    public void ApplicationList(ProgressSubscriber<ApplicationListBean> s){
        NewAccountService ss= getRetrofit("登录").create(NewAccountService.class);
        Observable<ApplicationListBean> o=ss.ApplicationList();
        connect(o,s);
    }

    public void getCityList(ProgressSubscriber<ResetCityBean> s){
        NewAccountService ss= getRetrofit("登录").create(NewAccountService.class);
        Observable<ResetCityBean> o=ss.getCityList();
        connect(o,s);
    }

    /**
     * Both passwords are hashed and passed in this order, new passWord first; swapping the two
     * arguments would still compile.
     */
    public void oldPassWord(ProgressSubscriber<OldPassWordBean> s,String passWord,String oldPassWord){
        NewAccountService ss= getRetrofit("登录").create(NewAccountService.class);
        Observable<OldPassWordBean> o=ss.oldPassWord(MD5.md5s(passWord),MD5.md5s(oldPassWord));
        connect(o,s);
    }

    /**
     * Sends the code to ExchangeCode; CouponCode below sends the same kind of argument to a
     * different service method with a CardCouponBean reply.
     */
    public void ExchangeCode(ProgressSubscriber<ExchangeCodeBean> s, String code){
        NewAccountService ss= getRetrofit("登录").create(NewAccountService.class);
        Observable<ExchangeCodeBean> o=ss.ExchangeCode(code);
        connect(o,s);
    }

    public void getNQRCodeResult(ProgressSubscriber<CardNQRcodeBean> s, String url){
        NewAccountService ss= getRetrofit("扫码").create(NewAccountService.class);
        Observable<CardNQRcodeBean> o=ss.getNScanResult(url);
        connect(o,s);
    }

    public void CouponCode(ProgressSubscriber<CardCouponBean> s, String code){
        NewAccountService ss= getRetrofit("登录").create(NewAccountService.class);
        Observable<CardCouponBean> o=ss.CouponCode(code);
        connect(o,s);
    }


}
