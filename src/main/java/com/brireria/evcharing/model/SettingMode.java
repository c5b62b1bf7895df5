/*
 * Groups verification-code, package, version, pile-application, electricity-price and activity
 * requests behind the same steps: a labelled client from getRetrofit, a NewAccountService proxy,
 * an Observable for the request, and connect with the caller's subscriber. The first four methods
 * take a ProgressSubscriber and the last two a SampleSubscriber, so connect is used with both
 * subscriber types.
 */
package com.brireria.evcharing.model;

import com.brireria.evcharing.json.ApplyBean;
import com.brireria.evcharing.json.ElectricPriceOfCity;
import com.brireria.evcharing.json.NewAdverBean;
import com.brireria.evcharing.json.PackagesData;
import com.brireria.evcharing.json.VersionBean;
import com.brireria.evcharing.json.personal.CapitchaBean;
import com.brireria.evcharing.json.personal.CapitchaVerifyBean;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.Base.SampleSubscriber;
import com.brireria.evcharing.net.NewAccountService;

import rx.Observable;

public class SettingMode extends BaseModel {

    /**
     * phone, type and voice are all Strings forwarded as given; voice is text, not a boolean.
     */
    public void sendLoginCapitcha(ProgressSubscriber<CapitchaBean> s,String phone,String type,String voice){
        NewAccountService as= getRetrofit("发送登录验证码").create(NewAccountService.class);
        Observable<CapitchaBean> o=as.sendLoginCapitcha(phone,type,voice);
        connect(o,s);
    }

    /**
     * The check takes the phone with the code, and its reply type, CapitchaVerifyBean, differs
     * from the CapitchaBean of the send step.
     */
    public void verifyCapitcha(ProgressSubscriber<CapitchaVerifyBean> s, String phone,String code){
        NewAccountService as= getRetrofit("验证验证码").create(NewAccountService.class);
        Observable<CapitchaVerifyBean> o=as.verifyCapitcha(phone,code);
        connect(o,s);
    }

    public void getPackageList(ProgressSubscriber<PackagesData> subscriber, String type) {
        Observable<PackagesData> o= getRetrofit("获取套餐").create(NewAccountService.class).getPackageList("");
        connect(o,subscriber);
    }
    /**
     * type is forwarded unchanged to getVersion.
     */
    public void getVersion(ProgressSubscriber<VersionBean> subscriber, String type) {
        NewAccountService as= getRetrofit("获取版本控制").create(NewAccountService.class);
        Observable<VersionBean> o=as.getVersion(type);
        connect(o,subscriber);
    }
    /**
     * Six String fields go to pileApplyAdd in the listed order, so a swapped pair still compiles.
     */
    public void pileApplyAdd(ProgressSubscriber<ApplyBean> subscriber, String name,String phone,String
                             province,String city,String area,String address) {
        NewAccountService as= getRetrofit("申请建桩").create(NewAccountService.class);
        Observable<ApplyBean> o=as.pileApplyAdd(name, phone,province, city,area,address);
        connect(o,subscriber);
    }

    /**
     * Uses a SampleSubscriber; only station_id is sent.
     */
    public void timeAndDiscount(SampleSubscriber<ElectricPriceOfCity> s, String station_id){
        NewAccountService ss= getRetrofit("请求周边电价").create(NewAccountService.class);
        Observable<ElectricPriceOfCity> o=ss.timeAndDiscount(station_id);
        connect(o,s);
    }
    public void getActiveList(SampleSubscriber<NewAdverBean> s, String city_name){
        NewAccountService ss= getRetrofit("请求活动").create(NewAccountService.class);
        Observable<NewAdverBean> o=ss.getActiveList(city_name);
        connect(o,s);
    }

}
