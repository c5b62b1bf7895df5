/*
 * Wraps station, charging-pile, parking-lock, city and charging-session requests on
 * NewStationService, each following the same steps: get a client, build the Observable, pass it to
 * connect with the caller's ProgressSubscriber. Most methods pass their values as separate
 * parameters, while getParkinglocksList, getSearchSite and getPileIds first put them in a string
 * map and send VolleyDes.encryptDDES(map) as the single argument. The charging steps take
 * different ids: startChargingResult a pile id, startCharging and stopCharging an order id.
 * Several methods are overloads that share a name, so the argument types and count at the call
 * site choose the endpoint.
 */
package com.brireria.evcharing.model;

import android.content.Context;

import com.brireria.evcharing.json.BooleanLockBean;
import com.brireria.evcharing.json.ElectricPileBean;
import com.brireria.evcharing.json.LockControBean;
import com.brireria.evcharing.json.LockListBean;
import com.brireria.evcharing.json.NearSiteBean;
import com.brireria.evcharing.json.PriceBean;
import com.brireria.evcharing.json.SiteBean;
import com.brireria.evcharing.json.personal.CityListBean;
import com.brireria.evcharing.net.Base.ChargingBean;
import com.brireria.evcharing.net.Base.ChargingFinishBean;
import com.brireria.evcharing.net.Base.ChargingStartResult;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.NewStationService;
import com.brireria.evcharing.net.VolleyDes;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class StationModel extends BaseModel{

    /**
     * String-coordinate overload: lat and lng are sent as text with int page and page_size to
     * getStationList.
     */
    public void getNewStationList(ProgressSubscriber<SiteBean> s,String lat,String lng, int page, int page_size){
        NewStationService ss= getRetrofit("请求周边的充电站").create(NewStationService.class);
        Map<String,String> map=new HashMap<>();
        map.put("lat",String.valueOf(lat));
        map.put("lng",String.valueOf(lng));
        Observable<SiteBean> o2=ss.getStationList(lat,lng,page,page_size);
        connect(o2,s);
    }

    public void getParkinglocksList(ProgressSubscriber<BooleanLockBean> s,String id, Context mc){
        NewStationService ss= getRetrofit("").create(NewStationService.class);
        Map<String,String> map=new HashMap<>();
        // The map key is the only difference from getPileIds, which sends its ids to the same
        // getParkinglocks endpoint under pile_ids.
        map.put("station_ids",id);
        // parameters are sent DES-encrypted
        Observable<BooleanLockBean> o1=ss.getParkinglocks(VolleyDes.encryptDDES(map));
        connect(o1,s);
    }

    /**
     * Double overload: lat and lng become text via String.valueOf, so 31.23 is sent as "31.23",
     * but a value below 0.001 such as 0.0001 is sent as "1.0E-4".
     */
    public void getNewStationList(ProgressSubscriber<SiteBean> s, double lat, double lng, String id ){
        NewStationService ss= getRetrofit("获取站点列表").create(NewStationService.class);
        Map<String,String> map=new HashMap<>();
        map.put("lat",String.valueOf(lat));
        map.put("lng",String.valueOf(lng));
        map.put("id",id);
        Observable<SiteBean> o3=ss.getOneStationList(String.valueOf(lat),String.valueOf(lng),id);
        connect(o3,s);
    }

    /**
     * Plain-parameter keyword search via getSearchStationList, as opposed to the encrypted-map
     * search in getSearchSite.
     */
    public void getSearchStationList(ProgressSubscriber<SiteBean> s,String lat,String lng,String keyword ){
        NewStationService ss= getRetrofit("搜索站点").create(NewStationService.class);
        Observable<SiteBean> o=ss.getSearchStationList(String.valueOf(lat),String.valueOf(lng),keyword);
        connect(o,s);
    }
    /**
     * Returns the piles of one station as an ElectricPileBean.
     */
    public void getPiles(ProgressSubscriber<ElectricPileBean> s,String station_id){
        NewStationService ss= getRetrofit("获取电桩列表信息").create(NewStationService.class);
        Observable<ElectricPileBean> o=ss.getPilesList(station_id);
        connect(o,s);
    }

    /**
     * All locks of a station; getOneLockList adds a sort argument.
     */
    public void getLockList(ProgressSubscriber<LockListBean> s,String station_id){
        NewStationService ss= getRetrofit("获取地锁列表").create(NewStationService.class);
        Observable<LockListBean> o=ss.getLockList(station_id);
        connect(o,s);
    }

    /**
     * Filters by cityCode, while getNewStationNameList below filters by cityName; both page with
     * ints.
     */
    public void getNewStationNameListCode(ProgressSubscriber<SiteBean> s, String cityCode, String lat, String lng, int page, int page_size){
        NewStationService ss= getRetrofit("请求周边的充电站").create(NewStationService.class);
        Observable<SiteBean> o=ss.getStationNameListCode(cityCode,lat,lng,page,page_size);
        connect(o,s);
    }
    /**
     * station_ids is one string, not a list, with int paging.
     */
    public void getStationPrice(ProgressSubscriber<PriceBean> s, String station_ids, int page, int page_size){
        NewStationService ss= getRetrofit("请求周边的充电站").create(NewStationService.class);
        Observable<PriceBean> o=ss.getStationPrice(station_ids,page,page_size);
        connect(o,s);
    }

    public void getNewStationNameList(ProgressSubscriber<SiteBean> s, String cityName, String lat, String lng, int page, int page_size){
        NewStationService ss= getRetrofit("请求周边的充电站").create(NewStationService.class);
        Observable<SiteBean> o=ss.getStationNameList(cityName,lat,lng,page,page_size);
        connect(o,s);
    }

    public void getOneLockList(ProgressSubscriber<LockListBean> s,String station_id,String sort){
        NewStationService ss= getRetrofit("获取地锁列表").create(NewStationService.class);
        Observable<LockListBean> o=ss.getOneLockList(station_id,sort);
        connect(o,s);
    }

    /**
     * id is forwarded to openLock unchanged.
     */
    public void openLock(ProgressSubscriber<LockControBean> s,String id){
        NewStationService ss= getRetrofit("开地锁").create(NewStationService.class);
        Observable<LockControBean> o=ss.openLock(id);
        connect(o,s);
    }

    public void getSearchSite(ProgressSubscriber<SiteBean> s,String lat,String lng,String keyword, Context mc) {
        NewStationService ss = getRetrofit("").create(NewStationService.class);
        Map<String, String> map=new HashMap<>();
        map.put("lat",lat);
        map.put("lng",lng);
        map.put("keyword",keyword);
        // Same three values as getSearchStationList, sent instead as one encrypted map under the
        // keys lat, lng and keyword.
        Observable<SiteBean> o3 = ss.getSearchList(VolleyDes.encryptDDES(map));
        connect(o3, s);
    }

    public void getPileIds(ProgressSubscriber<BooleanLockBean> s,String id, Context mc){
        NewStationService ss= getRetrofit("").create(NewStationService.class);
        Map<String,String> map=new HashMap<>();
        map.put("pile_ids",id);
        // Same endpoint as getParkinglocksList, with the ids under pile_ids instead of
        // station_ids.
        Observable<BooleanLockBean> o1=ss.getParkinglocks(VolleyDes.encryptDDES(map));
        connect(o1,s);
    }


    /**
     * Two-argument overload; the station_id overload below calls getNearStationStationList
     * instead.
     */
    public void getNearStationList(ProgressSubscriber<NearSiteBean> s, String lat, String lng ){
        NewStationService ss= getRetrofit("获取最近站点桩信息").create(NewStationService.class);
        Observable<NearSiteBean> o=ss.getNearStationList(lat,lng);
        connect(o,s);
    }

    public void getNearStationList(ProgressSubscriber<NearSiteBean> s, String lat, String lng,String station_id ){
        NewStationService ss= getRetrofit("获取最近站点桩信息").create(NewStationService.class);
        Observable<NearSiteBean> o=ss.getNearStationStationList(lat,lng,station_id);
        connect(o,s);
    }

    /**
     * 开始充电
     */
    public void startChargingResult(ProgressSubscriber<ChargingStartResult> s, String pile_id) {
        // Starting is keyed by pile_id; the later charging calls are keyed by order id instead.
        NewStationService ss = getRetrofit("开始充电").create(NewStationService.class);
        Observable<ChargingStartResult> o = ss.startCharging(pile_id);
        connect(o, s);
    }
    /**
     * Calls the service method spelled stopCharing.
     */
    public void stopCharging(ProgressSubscriber<ChargingFinishBean> s, String order_id){
        NewStationService ss= getRetrofit("结束充电").create(NewStationService.class);
        Observable<ChargingFinishBean> o=ss.stopCharing(order_id);
        connect(o,s);
    }
    /**
     * Despite the name, this calls startChargingg with an order id and returns a ChargingBean, not
     * a start result.
     */
    public void startCharging(ProgressSubscriber<ChargingBean> s,String order_id){
        NewStationService ss= getRetrofit("充電中").create(NewStationService.class);
        Observable<ChargingBean> o=ss.startChargingg(order_id);
        connect(o,s);
    }

    /**
     * Takes no arguments; the reply is a CityListBean.
     */
    public void getListCity(ProgressSubscriber<CityListBean> s){
        NewStationService ss= getRetrofit("充電中").create(NewStationService.class);
        Observable<CityListBean> o=ss.getCityList();
        connect(o,s);
    }
}
