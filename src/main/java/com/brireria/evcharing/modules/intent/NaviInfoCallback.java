/*
 * Satisfies the AMap navigation page's callback interface without acting on any event. Each
 * notification method has an empty body and the three view getters return null. ActivityUtil
 * passes an instance when it opens the route page, so nothing from navigation reaches JavaScript.
 */
package com.brireria.evcharing.modules.intent;

import android.view.View;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;

public class NaviInfoCallback implements INaviInfoCallback {
  @Override
  public void onInitNaviFailure() {

  }

  @Override
  public void onGetNavigationText(String s) {

  }

  @Override
  public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

  }

  @Override
  public void onArriveDestination(boolean b) {

  }

  @Override
  public void onStartNavi(int i) {

  }

  @Override
  public void onCalculateRouteSuccess(int[] ints) {

  }

  @Override
  public void onCalculateRouteFailure(int i) {

  }

  @Override
  public void onStopSpeaking() {

  }

  @Override
  public void onReCalculateRoute(int i) {

  }

  @Override
  public void onExitPage(int i) {

  }

  @Override
  public void onStrategyChanged(int i) {

  }

  @Override
  public View getCustomNaviView() {
    // Returning null supplies no custom view; getCustomNaviBottomView and getCustomMiddleView do
    // the same.
    return null;
  }

  @Override
  public View getCustomNaviBottomView() {
    return null;
  }

  @Override
  public void onArrivedWayPoint(int i) {

  }

  @Override
  public void onMapTypeChanged(int i) {

  }

  @Override
  public View getCustomMiddleView() {
    return null;
  }
}
