/*
 * Exposes small device and app queries to JavaScript, each returned through a promise: a generated
 * identifier and the installed app's version name. It also has two setters that take a boolean.
 */
package com.brireria.evcharing.modules.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.UUID;

import javax.annotation.Nonnull;

public class DeviceUtil extends ReactContextBaseJavaModule {
  public DeviceUtil(@Nonnull ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void setExceptionReportEnabled(boolean enable) {

  }

  @ReactMethod
  public void getDeviceId(Promise promise) {
    // A fresh random UUID is made on every call and nothing is stored, so two calls return
    // different IDs.
    String deviceId = UUID.randomUUID().toString();
    promise.resolve(deviceId);
  }

  @ReactMethod
  public void setSignalReportEnabled(boolean enable) {

  }

  @ReactMethod
  public void getAppVersion(Promise promise) {
    String localVersion = null;
    PackageManager manager = null;
    PackageInfo info = null;
    try {
      // A null current activity throws here, and so does a failed package lookup. Both end in the
      // catch and resolve null rather than rejecting.
      manager = getCurrentActivity().getPackageManager();
      info = manager.getPackageInfo(getCurrentActivity().getPackageName(), 0);
      // versionName is the human-readable version string, not the integer version code.
      localVersion = info.versionName;
      promise.resolve(localVersion);
    } catch (Exception e) {
      e.printStackTrace();
      promise.resolve(null);
    }
  }

  @Nonnull
  @Override
  public String getName() {
    return "DeviceUtil";
  }
}
