// Stand-in for PictureSelector's ImageEngine: what loads pictures into the gallery (there is no gallery here).
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
