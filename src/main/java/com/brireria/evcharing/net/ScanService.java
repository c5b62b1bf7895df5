/*
 * Posts phone, session, code and action to Index/index and reads the reply as an HttpResult
 * wrapping a QRCodeBean.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.json.charging.QRCodeBean;
import com.brireria.evcharing.net.Base.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ScanService {
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HttpResult<QRCodeBean>> getScanResult(@Field("phone") String phone, @Field("session") String session
        , @Field("code") String code, @Field("action") String action);
}
