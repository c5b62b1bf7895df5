/*
 * Downloads an app update package in a background worker and opens the system installer on it. A
 * caller uses the static startService, which stores the context and URL in static fields before
 * starting the service. onHandleIntent passes that URL to DownloadUtils, whose callbacks update a
 * progress notification. On success, the callbacks cancel the notification, show a toast and
 * launch the install intent for the saved file.
 */
package com.brireria.evcharing.download;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v4.app.NotificationCompat;

import com.brireria.evcharing.R;
import com.brireria.evcharing.util.ToastUtil;

import java.io.File;

/**
 * App更新下载安装
 */

public class DownloadIntentService extends IntentService implements DownloadUtils.DownloadListener {
    private static final String TAG = "DownloadIntentService";
    private static final int NOTIFICATION_ID = 1;//通知id
    private static final int MAX_PROGRESS = 100; //最大进度
    /**
     * Set by startService and read later on the worker thread; a second call before the first
     * download runs replaces both the context and the URL.
     */
    private static Context mContext;
    private static String  Url = "";
    private NotificationCompat.Builder mBuilder;//下载通知
    private NotificationManager mNotificationManager;

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    public static void startService(Context context, String url) {
        mContext = context;
        Url = url;
        Intent intent = new Intent(context, DownloadIntentService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The URL comes from the static field and not from the intent, so starting the service
        // without startService leaves it as the empty string.
        String url = Url;
        DownloadUtils downloadUtils = new DownloadUtils();
        // The download blocks, so every listener callback below runs on the IntentService worker
        // thread before this method returns.
        downloadUtils.download(url, this);
    }

    @Override
    public void onDownloadStart() {
        showNotification(0);
    }

    @Override
    public void onDownloading(int percent) {
        showNotification(percent);
    }

    @Override
    public void onDownloadFinish() {
        ToastUtil.getInstance().showToastOnCenter(mContext, "下载完成");
        // mNotificationManager is non-null here because DownloadUtils always calls
        // onDownloadStart, which creates it, before it can reach onDownloadFinish.
        mNotificationManager.cancel(NOTIFICATION_ID);
        mContext.startActivity(getInstallIntent());
        super.stopSelf();
    }

    @Override
    public void onDownloadFailed() {
        // Failure can arrive before onDownloadStart, for example when the connection fails, while
        // mNotificationManager is still null, so the manager is fetched directly.
        ToastUtil.getInstance().showToastOnCenter(mContext, "下载失败");
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }


    /**
     * 显示通知
     */
    private void showNotification(int percent) {
        // Builder and manager are created on the first call and reused afterwards, so each update
        // replaces the same notification under NOTIFICATION_ID.
        if (mBuilder == null) {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));//设置下载图标
            mBuilder.setSmallIcon(R.drawable.ic_launcher);//设置通知小ICON
            mBuilder.setTicker("正在下载...");
            mBuilder.setContentTitle("正在下载...");
            mBuilder.setWhen(System.currentTimeMillis());
        }
        // Determinate bar out of MAX_PROGRESS; a percent of 37 shows the bar 37% filled with text
        // "37%".
        mBuilder.setProgress(MAX_PROGRESS, percent, false);
        mBuilder.setContentText(percent + "%");
        Notification notification = mBuilder.build();
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 安装
     */
    private Intent getInstallIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(mContext, "com.brireria.evcharing.fileProvider", new File(DownloadConstant.APK_PATH));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept the raw file URI directly.
            intent.setDataAndType(Uri.fromFile(new File(DownloadConstant.APK_PATH)), "application/vnd.android.package-archive");
        }
        return intent;
    }

}
