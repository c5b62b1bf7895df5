// Stand-in for Fresco 1.x's Fresco entry point: the native image pipeline does not load on the
// JVM, so initialize only keeps the configuration (no Fresco view is used by the app).
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {

    private static ImagePipelineConfig config;

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        config = imagePipelineConfig;
    }
}
