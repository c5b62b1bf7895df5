/*
 * Bridges push-notification helpers to JavaScript as the module "Push". Most calls forward to the
 * PushManager singleton fetched once in the constructor, passing the application context. Calls
 * that can throw inside a try block catch and print the exception instead of failing the bridge
 * call. getPushInfo reports the registration id and the client type as a map.
 */
package com.brireria.evcharing.modules.push;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.ifuel.modules.push.PushManager;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

public class Push extends ReactContextBaseJavaModule {
    private PushManager pushManager;

    public Push(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        pushManager = PushManager.getInstance();
    }

    @ReactMethod
    public void setAlias(String alias) {
        try {
            pushManager.setAlias(getReactApplicationContext(), 0, alias);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void removeAlias() {
    }

    @ReactMethod
    public void isNotificationEnable(Promise promise) {
        try {
            promise.resolve(pushManager.isNotificationEnable(getReactApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
            // A failed check is reported as enabled rather than as an error, so this promise never
            // rejects.
            promise.resolve(true);
        }
    }

    @ReactMethod
    public void toNotificationSetting() {
        try {
            pushManager.toNotificationSetting(getReactApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void setTags(ReadableArray tags) {
        // Null or empty arrays return at once. Otherwise the strings are gathered into a set,
        // which collapses duplicates; for example, ["a","a"] becomes one entry.
        if (tags == null || tags.size() == 0) {
            return;
        }
        Set<String> tagSet = new HashSet<>();
        for (int i = 0; i < tags.size(); i++) {
            tagSet.add(tags.getString(i));
        }
    }

    @ReactMethod
    public void getPushInfo(Promise promise) {
        // There is no try/catch here, so an exception from PushManager propagates instead of
        // resolving the promise.
        String regId = pushManager.getRegId(getReactApplicationContext());
        int type = pushManager.getPushClientType();
        WritableMap parm = Arguments.createMap();
        parm.putString("regId", regId);
        parm.putInt("pushType", type);
        promise.resolve(parm);
    }

    @Nonnull
    @Override
    public String getName() {
        return "Push";
    }
}
