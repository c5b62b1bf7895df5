/*
 * Process-wide setup that runs when the application starts. It publishes the application context
 * and shared values in static fields, then initializes sharing, push, payment, analytics, crash
 * reporting and the Fresco image pipeline. Static fields such as context, sharedReference, appId,
 * appVersion and sslParams are assigned in onCreate and read through the class elsewhere, so they
 * only hold values after onCreate has run. isNeedKillSelf is the switch BaseActivity.onStop reads
 * before ending the process.
 */
package com.brireria.evcharing.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;

import cn.beecloud.BeeCloud;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.code19.library.L;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.bugly.Bugly;
import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.util.AppConstants;
import com.brireria.evcharing.util.NetUtils;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.SharedPreferenceUtil;
import com.brireria.evcharing.util.http.HttpsUtils;
import com.brireria.evcharing.util.toast_tip.AppUtils;

public class MApplication extends MultiDexApplication {
    /**
     * Chosen by environment in onCreate and passed to BeeCloud together with the local appId.
     */
    private String appSecret;
    public static Context context;
    public static String appId;
    public static String appVersion;
    public static HttpsUtils.SSLParams sslParams;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the helpers initialized below, and getContext callers, see a non-null
        // context.
        context = this;
        ShareSDK.initSDK(this);
        // Created only if no instance is held yet, then kept in a static for app-wide access.
        if (sharedReference == null)
            sharedReference = SharedPreferenceUtil.getInstance(this);
        initApp();
        L.init(false, "");
        initHotfix();
        sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        // BeeCloud 的 appId，只在此处使用，不覆盖静态的 appId
        String appId = "YOUR_BEECLOUD_APP_ID";

        // The local appId declared above shadows the static field, so the value set by initApp is
        // unchanged. AppConstants.isTestEnv selects both the sandbox mode and the secret.
        if (AppConstants.isTestEnv) {//根据是否是测试环境使用不同的appsecret
            BeeCloud.setSandbox(true);
            appSecret = "YOUR_BEECLOUD_TEST_SECRET";
        } else {
            BeeCloud.setSandbox(false);
            appSecret = "YOUR_BEECLOUD_SECRET";
        }
        /**
         * 极光初始化
         */
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        PreferenceUtil.init(context);
        // Runs after the branch above has chosen appSecret.
        BeeCloud.setAppIdAndSecret(appId, appSecret);
        initFresco();

        // Turns TCAgent logging on, while setReportUncaughtExceptions(false) keeps it from
        // reporting crashes.
        TCAgent.LOG_ON = true;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(false);
        AppUtils.init(context);

        NetUtils.init(context);
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }


    private void initHotfix() {
    }

    /**
     * Sets the static appId and reads versionName from the package manager. If that throws, it
     * falls back to the library helper with the package name written out.
     */
    private void initApp() {
        appId = "77628-1";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            appVersion = com.code19.library.AppUtils.getAppVersionName(getApplicationContext(), "com.brireria.evcharing");
        }
    }

    private void initFresco() {
        // The disk cache lives in .charging/frescoCache under the external storage root. Bitmaps
        // are decoded as RGB_565, two bytes per pixel instead of four, so a 1000x1000 image takes
        // 2,000,000 bytes rather than 4,000,000.
        String CACHE_BASE = ".charging";
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this).setBaseDirectoryPath
                (Environment.getExternalStorageDirectory().getAbsoluteFile()).setBaseDirectoryName(CACHE_BASE +
                "/frescoCache").build();
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this);
        builder.setBitmapsConfig(Bitmap.Config.RGB_565);
        builder.setMainDiskCacheConfig(diskCacheConfig);
        // On Lollipop and later the bitmap memory cache is capped: 4 MiB in total over at most 12
        // entries, an eviction queue of 2 MiB or 6 entries, and at most 2 MiB (2,097,152 bytes)
        // per entry. A 1000x1000 RGB_565 bitmap of 2,000,000 bytes fits that limit, while a
        // 1100x1000 one of 2,200,000 bytes exceeds it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MemoryTrimmableRegistry memoryTrimmableRegistry = new MemoryTrimmableRegistry() {
                @Override
                public void registerMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
                    // Each trimmable is trimmed as soon as it registers, at the
                    // close-to-heap-limit level. Nothing is retained, which is why unregister has
                    // nothing to do.
                    memoryTrimmable.trim(MemoryTrimType.OnCloseToDalvikHeapLimit);
                }

                @Override
                public void unregisterMemoryTrimmable(MemoryTrimmable memoryTrimmable) {

                }
            };

            Supplier<MemoryCacheParams>
                    mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
                @Override
                public MemoryCacheParams get() {
                    //最大缓存大小
                    int maxCacheSize = 4 * 1024 * 1024;
                    /**最多缓存项 */
                    int maxCacheEntries = 12;
                    /** 淘汰队列最大大小 */
                    int maxEvictionQueueSize = 2 * 1024 * 1024;
                    /** 淘汰队列最多项 */
                    int maxEvictionQueueEntries = 6;
                    /**单个缓存项最大大小 */
                    int maxCacheEntrySize = 2 * 1024 * 1024;

                    return new
                            MemoryCacheParams(maxCacheSize, maxCacheEntries, maxEvictionQueueSize, maxEvictionQueueEntries, maxCacheEntrySize);
                }
            };
            builder.setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams);
            builder.setMemoryTrimmableRegistry(memoryTrimmableRegistry);
        }
        ImagePipelineConfig config = builder.build();
        Fresco.initialize(this, config);
    }

    /**
     * Returns the context assigned in onCreate, or null before that.
     */
    public static Context getContext() {
        return context;
    }

    //true 随app stop 退出 ,false 保持后台运行
    public static boolean isNeedKillSelf = false;

    public static final String SHARED_NAME = "shared_charging";

    public static SharedPreferenceUtil sharedReference;

}
