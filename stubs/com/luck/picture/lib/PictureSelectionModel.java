// Stand-in for PictureSelector's PictureSelectionModel: keeps the gallery settings. There is no
// gallery or camera here, so forResult opens nothing and no picture is ever chosen.
package com.luck.picture.lib;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

public class PictureSelectionModel {

    /**
     * The settings are only stored and nothing here reads them back, whereas in PictureSelector
     * they shape the gallery screen that forResult opens.
     */
    private final int mimeType;
    private boolean weChatStyle;
    private int themeId;
    private PictureWindowAnimationStyle windowAnimationStyle;
    private int selectionMode;
    private boolean singleDirectReturn;
    private boolean camera;
    private boolean compress;
    private ImageEngine imageEngine;

    PictureSelectionModel(int mimeType) {
        this.mimeType = mimeType;
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        this.weChatStyle = weChatStyle;
        return this;
    }

    public PictureSelectionModel theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public PictureSelectionModel setPictureWindowAnimationStyle(PictureWindowAnimationStyle style) {
        windowAnimationStyle = style;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean singleDirectReturn) {
        this.singleDirectReturn = singleDirectReturn;
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public void forResult(int requestCode) {
    }
}
