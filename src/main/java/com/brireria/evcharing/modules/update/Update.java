/*
 * Exposes Bugly's upgrade check to JavaScript under the name "AndroidUpdate". checkUpdate forwards
 * its two flags through BuglyUtil. getUpdateInfo resolves with the pending upgrade's versionName
 * and versionCode, or with false when there is none.
 */
package com.brireria.evcharing.modules.update;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.tencent.bugly.beta.UpgradeInfo;
import com.brireria.evcharing.util.BuglyUtil;

public class Update extends ReactContextBaseJavaModule {

    public Update(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void checkUpdate(boolean isManual, boolean isSilent) {
        BuglyUtil.checkUpdate(isManual, isSilent);
    }

    @ReactMethod
    public void getUpdateInfo(Promise promise) {
        // The promise resolves to false, not a rejection, when Bugly has no upgrade info, so
        // JavaScript must check whether it got false or an object.
        UpgradeInfo upgradeInfo = BuglyUtil.getUpgradeInfo();
        if (upgradeInfo == null) {
            promise.resolve(false);
        } else {
            WritableMap upInfo = Arguments.createMap();
            upInfo.putString("versionName", upgradeInfo.versionName);
            upInfo.putInt("versionCode", upgradeInfo.versionCode);
            promise.resolve(upInfo);
        }
    }

    @Override
    public String getName() {
        return "AndroidUpdate";
    }
}
