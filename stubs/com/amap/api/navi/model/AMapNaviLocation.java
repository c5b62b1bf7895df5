// Stand-in for the AMap navigation SDK's AMapNaviLocation (never reported: there is no navigation).
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
