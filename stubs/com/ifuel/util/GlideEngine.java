// Stand-in for the com.ifuel app module's GlideEngine: the picture loader handed to PictureSelector
// (there is no gallery here to load pictures into).
package com.ifuel.util;

import com.luck.picture.lib.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }
}
