// Stand-in for PictureSelector's LocalMedia: one chosen picture.
package com.luck.picture.lib.entity;

/**
 * Nothing here sets these fields, so every getter gives null or false.
 */
public class LocalMedia {

    private String path;
    private String compressPath;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
