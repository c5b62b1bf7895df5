// Stand-in for Fresco 1.x's DiskCacheConfig: keeps where the disk cache would live.
package com.facebook.cache.disk;

import android.content.Context;

import java.io.File;

public class DiskCacheConfig {

    private final File baseDirectoryPath;
    private final String baseDirectoryName;

    private DiskCacheConfig(Builder builder) {
        baseDirectoryPath = builder.baseDirectoryPath;
        baseDirectoryName = builder.baseDirectoryName;
    }

    /**
     * This stub ignores the context, which Fresco uses to default the directory to the app cache.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private File baseDirectoryPath;
        private String baseDirectoryName;

        private Builder() {
        }

        public Builder setBaseDirectoryPath(File path) {
            baseDirectoryPath = path;
            return this;
        }

        public Builder setBaseDirectoryName(String name) {
            baseDirectoryName = name;
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
