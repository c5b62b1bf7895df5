/*
 * Issues charging-session requests with the same pattern as BillModel: build a ChargingService
 * from getRetrofit, take an Observable from one service method, and pass it with the subscriber to
 * connect. Every call here gives getRetrofit an empty label. Starting, polling and stopping are
 * separate methods, and nothing here enforces their order or keeps session state between calls.
 */
package com.brireria.evcharing.model;

import com.brireria.evcharing.json.HistoryCarNumber;
import com.brireria.evcharing.net.Base.ChargingBean;
import com.brireria.evcharing.net.Base.ChargingFinishBean;
import com.brireria.evcharing.net.Base.ChargingStartResult;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.ChargingService;

import rx.Observable;

public class NChargingModel extends BaseModel{


    public void startNCharging(ProgressSubscriber<ChargingStartResult> s, String pile_id){
        ChargingService ss = getRetrofit("").create(ChargingService.class);
        Observable<ChargingStartResult> o = ss.startNCharging(pile_id);
        connect(o,s);
    }

    /**
     * Forwards id and then order_id in that order, so swapping the arguments at a call site would
     * silently send them reversed.
     */
    public void NCharging(ProgressSubscriber<ChargingBean> s,String id, String order_id){
        ChargingService ss = getRetrofit("").create(ChargingService.class);
        Observable<ChargingBean> o = ss.NCharging(id,order_id);
        connect(o,s);
    }

    /**
     * Stops by pile_id, the same key that startNCharging uses, rather than by order id.
     */
    public void stopCharging(ProgressSubscriber<ChargingFinishBean> s, String pile_id){
        ChargingService ss = getRetrofit("").create(ChargingService.class);
        Observable<ChargingFinishBean> o = ss.stopCharing(pile_id);
        connect(o,s);
    }

    public void getHistoryNumber(ProgressSubscriber<HistoryCarNumber> s, String pile_id){
        ChargingService ss = getRetrofit("").create(ChargingService.class);
        Observable<HistoryCarNumber> o = ss.getHistoryCarNumber();
        connect(o,s);
    }
}
