// Stand-in for the old WeChat SDK's (libammsdk) WXAPIFactory: the API object answers from the
// package manager whether the WeChat app (com.tencent.mm) is installed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

public class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            /**
             * Registration needs the WeChat app, so it succeeds only when that is installed.
             */
            @Override
            public boolean registerApp(String id) {
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isWXAppSupportAPI() {
                // This only checks that WeChat is installed; the SDK also checks that WeChat's
                // version supports the API.
                return isWXAppInstalled();
            }
        };
    }
}
