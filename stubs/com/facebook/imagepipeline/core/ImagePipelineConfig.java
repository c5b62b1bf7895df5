// Stand-in for Fresco 1.x's ImagePipelineConfig: keeps the settings the app gives; no pipeline runs.
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class ImagePipelineConfig {

    private final Bitmap.Config bitmapsConfig;
    private final DiskCacheConfig mainDiskCacheConfig;
    private final Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;
    private final MemoryTrimmableRegistry memoryTrimmableRegistry;

    /**
     * Unset settings stay null in this stub; Fresco fills defaults such as ARGB_8888 bitmaps and
     * an app-cache disk cache.
     */
    private ImagePipelineConfig(Builder builder) {
        bitmapsConfig = builder.bitmapsConfig;
        mainDiskCacheConfig = builder.mainDiskCacheConfig;
        bitmapMemoryCacheParamsSupplier = builder.bitmapMemoryCacheParamsSupplier;
        memoryTrimmableRegistry = builder.memoryTrimmableRegistry;
    }

    /**
     * The context is ignored here; Fresco keeps it for those defaults.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Bitmap.Config bitmapsConfig;
        private DiskCacheConfig mainDiskCacheConfig;
        private Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;
        private MemoryTrimmableRegistry memoryTrimmableRegistry;

        private Builder() {
        }

        public Builder setBitmapsConfig(Bitmap.Config config) {
            bitmapsConfig = config;
            return this;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig config) {
            mainDiskCacheConfig = config;
            return this;
        }

        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            bitmapMemoryCacheParamsSupplier = supplier;
            return this;
        }

        public Builder setMemoryTrimmableRegistry(MemoryTrimmableRegistry registry) {
            memoryTrimmableRegistry = registry;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
