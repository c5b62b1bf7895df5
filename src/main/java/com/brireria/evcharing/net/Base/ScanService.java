/*
 * Declares a Retrofit GET that sends scanned QR text as the url query and emits NQRCodeBean.
 */
package com.brireria.evcharing.net.Base;

import com.brireria.evcharing.json.charging.NQRCodeBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ScanService {
    @GET(ServerMethod.SCANQRCODE)
    Observable<NQRCodeBean> getScanResult(@Query("url") String qrcode);
}
