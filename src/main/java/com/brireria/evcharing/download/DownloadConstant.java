/*
 * Builds one fixed file path for a downloaded installer on external storage by joining the storage
 * root, a folder name and a file name.
 */
package com.brireria.evcharing.download;

import android.os.Environment;

import java.io.File;

public class DownloadConstant {
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    //apk安装包的文件夹路径
    public static final String APK_FOLDER = "com.brireria.evcharing";
    public static final String APK_NAME = "update.apk";//安装包名称
    /**
     * Computed once when the class loads, so a later change of the storage root is not picked up.
     */
    public static final String APK_PATH = SDCARD_PATH + File.separator + APK_FOLDER + File.separator + APK_NAME;//安装包路径
}
