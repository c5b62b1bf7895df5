/*
 * Streams an HTTP response into the APK file path, reporting start, throttled progress, finish or
 * failure to one listener. The public download stores the listener, creates the target folder,
 * then runs the whole transfer on the calling thread. The byte counters and last-report time are
 * instance fields and are never reset, which is why the service creates a fresh instance for each
 * download.
 */
package com.brireria.evcharing.download;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载工具类
 */

public class DownloadUtils {

    /**
     * Starts at 1 and is replaced by the server's Content-Length once the response arrives.
     */
    private long mTotalSize = 1;
    private long mCurrentSize = 0;
    /**
     * Time of the last progress report; starting at 0 makes the first chunk always report.
     */
    private long currentTime;
    private DownloadListener mDownloadListener;

    public void download(String url, DownloadListener listener) {
        mDownloadListener = listener;
        File apkFile = creatFile();
        download(url, apkFile);
    }

    /**
     * 创建apk安装包文件
     */
    private File creatFile() {
        String folder = DownloadConstant.SDCARD_PATH + File.separator + DownloadConstant.APK_FOLDER;
        String fileName = DownloadConstant.APK_PATH;
        File file = new File(folder);
        // Only the folder is made here; the file itself is created or truncated when
        // FileOutputStream opens it.
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(fileName);
    }

    /**
     * 下载
     */
    private void download(String downloadPath, File apkFile) {
        HttpURLConnection conn = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(downloadPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // A read stalling longer than 5 seconds throws IOException and takes the failure path.
            conn.setReadTimeout(5 * 1000);
            conn.setUseCaches(true);
            InputStream is = conn.getInputStream();
            //获取文件的大小
            mTotalSize = conn.getContentLength();
            fos = new FileOutputStream(apkFile);
            byte[] buffer = new byte[1024 * 4];
            int len = 0;
            // Start is signalled only after the connection and output file are open; errors before
            // this reach onDownloadFailed with no onDownloadStart.
            mDownloadListener.onDownloadStart();
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                mCurrentSize += len;
                long millis = System.currentTimeMillis();
                // Reports at most about once per second: with the last report at 5000 ms, a chunk
                // at 5600 is skipped and one at 6001 reports. A final 100% is not guaranteed;
                // onDownloadFinish follows the loop.
                if (millis - currentTime > 1000) {
                    currentTime = millis;
                    int percent = getPercent();
                    Log.i("", "percent==" + percent);
                    mDownloadListener.onDownloading(percent);
                }
            }
            fos.flush();
            // Reached only after end-of-stream and a successful flush.
            mDownloadListener.onDownloadFinish();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial file so a failed transfer leaves no truncated package at
            // APK_PATH.
            apkFile.delete();
            mDownloadListener.onDownloadFailed();
        } finally {
            // Runs after the listener callbacks have returned, so the stream closes after
            // onDownloadFinish or onDownloadFailed.
            if (conn != null) {
                conn.disconnect();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通过当前下载的文件大小来获取百分比。其实就是 当前文件大小/总文件大小
     *
     * @return 下载百分比
     */
    private int getPercent() {
        // Long arithmetic, for example 100 * 2048 / 4096 = 50.
        return Math.round(100 * mCurrentSize / mTotalSize);
    }


    /**
     * Callbacks are invoked on whichever thread called download.
     */
    public interface DownloadListener {

        /**
         * 开始下载
         */
        void onDownloadStart();

        /**
         * 下载中---进度返回0-100
         */
        void onDownloading(int percent);

        /**
         * 下载完成
         */
        void onDownloadFinish();

        /**
         * 下载失败，未下完的文件已删除
         */
        void onDownloadFailed();

    }

}
