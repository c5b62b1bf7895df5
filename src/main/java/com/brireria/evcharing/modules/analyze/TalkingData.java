/*
 * Forwards analytics events from JavaScript to the TCAgent library, attaching the params string
 * only when it is present. Any exception is logged and swallowed, so a failed report never reaches
 * the caller.
 */
package com.brireria.evcharing.modules.analyze;

import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tendcloud.tenddata.TCAgent;

import javax.annotation.Nonnull;

public class TalkingData extends ReactContextBaseJavaModule {

  public TalkingData(@Nonnull ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void onEvent(String tag, String params) {
    try {
      ReactApplicationContext context = this.getReactApplicationContext();
      if (context != null) {
        // isEmpty is true for both null and "", so either case sends the tag alone.
        if (TextUtils.isEmpty(params)) {
          TCAgent.onEvent(context, tag);
        } else {
          TCAgent.onEvent(context, tag, params);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Nonnull
  @Override
  public String getName() {
    // JavaScript sees this module as TalkingDataManager, not by its class name.
    return "TalkingDataManager";
  }
}
