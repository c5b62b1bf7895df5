/*
 * Starts other screens for JavaScript: a code scanner, the AMap route page, the Wi-Fi and
 * app-details settings pages, and an image picker. The scanner and the picker report back through
 * onActivityResult. For that, scan and choosePicture store their promise in scanPromise or
 * picturePromise before launching, and the listener registered in the constructor resolves the
 * promise whose request code matches. The route and settings methods return nothing to JavaScript.
 */
package com.brireria.evcharing.modules.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.ifuel.scan.CameraActivity;
import com.ifuel.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.brireria.evcharing.R;

import java.util.List;

import javax.annotation.Nonnull;

public class ActivityUtil extends ReactContextBaseJavaModule {
  private Promise scanPromise;
  private Promise picturePromise;
  /**
   * Tags scanner results. It has to differ from PictureConfig.CHOOSE_REQUEST, or both branches of
   * the listener would act on one result.
   */
  private static final int REQUEST_CODE_SCAN = 0X01;

  private ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      if (requestCode == REQUEST_CODE_SCAN) {
        if (scanPromise != null) {
          // When no result Intent comes back, for instance if the scanner is left without a
          // result, the caller gets null.
          if (data == null) {
            scanPromise.resolve(null);
          } else {
            String value = data.getStringExtra("value");
            // The type defaults to 0 when the scanner sets none; the value may be null.
            int type = data.getIntExtra("type", 0);
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("type", type);
            writableMap.putString("value", value);
            scanPromise.resolve(writableMap);
          }
        }
      }
      if (requestCode == PictureConfig.CHOOSE_REQUEST) {
        if (picturePromise != null) {
          if (data == null) {
            picturePromise.resolve(null);
          } else {
            // The picker runs in single-selection mode, so only the first entry is used.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
              LocalMedia media = selectList.get(0);
              String path;
              // 压缩过则以压缩路径为准
              if (media.isCompressed()) {
                path = media.getCompressPath();
              } else {
                path = media.getPath();
              }
              picturePromise.resolve(path);
            }
          }
        }
      }
    }
  };

  public ActivityUtil(@Nonnull ReactApplicationContext reactContext) {
    super(reactContext);
    reactContext.addActivityEventListener(mActivityEventListener);
  }

  @ReactMethod
  public void scan(String disableInput, Promise promise) {
    try {
      Activity currentActivity = getCurrentActivity();
      // Without a foreground activity nothing can be started, so the call resolves null without
      // storing the promise.
      if (currentActivity == null) {
        promise.resolve(null);
        return;
      }
      // Stored before launch so the result listener can find it.
      scanPromise = promise;
      Intent intent = new Intent(currentActivity, CameraActivity.class);
      // Only the exact string "1" disables input. Null or any other value, e.g. "0", gives false,
      // because TextUtils.equals handles null.
      intent.putExtra("disableInput", TextUtils.equals(disableInput, "1"));
      currentActivity.startActivityForResult(intent, REQUEST_CODE_SCAN);
    } catch (Exception e) {
      e.printStackTrace();
      // Failures resolve null and never reject.
      if (scanPromise != null) {
        scanPromise.resolve(null);
      }
    }
  }

  @ReactMethod
  public void startRouteActivity(ReadableMap map) {
    try {
      String name = map.getString("name");
      double latitude = map.getDouble("latitude");
      double longitude = map.getDouble("longitude");
      Poi poi = new Poi(name, new LatLng(latitude, longitude), "");
      // Only the destination is given: the start and waypoints are null, and the route is planned
      // for driving.
      AmapNaviParams amapNaviParams = new AmapNaviParams(null, null, poi, AmapNaviType.DRIVER);
      // The page is opened from the application context, and its events go to a NaviInfoCallback.
      AmapNaviPage.getInstance().showRouteActivity(this.getReactApplicationContext(), amapNaviParams, new NaviInfoCallback());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @ReactMethod
  public void openWifiSetting() {
    try {
      Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
      // A null current activity throws here, and the error is only logged.
      this.getCurrentActivity().startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @ReactMethod
  public void openPermissionScreen() {
    if (this.getCurrentActivity() == null) {
      return;
    }
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // A package: URI naming this app makes the details page open on this app, where its
    // permissions can be changed.
    Uri uri = Uri.fromParts("package", this.getCurrentActivity().getPackageName(), null);
    intent.setData(uri);
    this.getCurrentActivity().startActivity(intent);
  }

  @ReactMethod
  public void choosePicture(Promise promise) {
    // Stored first, because the picker's result comes back through the listener under
    // PictureConfig.CHOOSE_REQUEST.
    this.picturePromise = promise;
    PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
    windowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
    // Opens a single-image gallery with a camera entry that returns directly on selection.
    // Compression is on, which is why the listener prefers the compressed path.
    PictureSelector.create(this.getCurrentActivity())
      .openGallery(PictureMimeType.ofImage())
      .isWeChatStyle(false)
      .theme(R.style.pictureStyle)
      .setPictureWindowAnimationStyle(windowAnimationStyle)
      .selectionMode(PictureConfig.SINGLE)
      .isSingleDirectReturn(true)
      .isCamera(true)
      .compress(true)
      .loadImageEngine(GlideEngine.createGlideEngine())
      .forResult(PictureConfig.CHOOSE_REQUEST);

  }

  @Nonnull
  @Override
  public String getName() {
    // JavaScript reaches this module under this name.
    return "ActivityUtil";
  }
}
