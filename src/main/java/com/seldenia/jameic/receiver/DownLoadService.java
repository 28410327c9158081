/*
 * Started service that downloads an APK into the app's private files directory and reports
 * progress in a notification. onStartCommand reads the "url" extra and starts a DownLoadFileUtil
 * task, passing it the output stream, the URL, the handler and the success and error message
 * codes. Messages arriving on the handler carry the percentage in arg1. At 100 the handler shows a
 * tap-to-install notification and opens the installer. Below 100 it shows a progress notification,
 * and on error it shows a toast and a failure notification. updateNotification reuses a single
 * notification id and throttles progress updates through lastNotifyTime.
 */
package com.seldenia.jameic.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DownLoadFileUtil;
import com.seldenia.jameic.util.FileUtil;

import java.io.FileOutputStream;

public class DownLoadService
  extends Service
{
  private NotificationManager notificationManager;
  private String downloadUrl;
  /**
   * Last percentage received from the download task, overwritten from arg1 on every message,
   * including error messages.
   */
  private int progress = 0;
  
  private String apkFileName;
  public static final int MSG_SUCECSS = 0;
  public static final int MSG_ERROR = 1;
  
  @SuppressLint({"HandlerLeak"})
  private android.os.Handler downloadHandler = new android.os.Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      int what = msg.what;
      // Set before the switch, so a failure notification shows whatever percentage the error
      // message carried.
      DownLoadService.this.progress = msg.arg1;
      switch (what) {
      case MSG_SUCECSS: 
        // The install path is rebuilt from getFilesDir plus apkFileName, which matches where
        // openFileOutput in startDownload created the file.
        if (DownLoadService.this.progress >= 100)
        {
          Intent intents = FileUtil.apkIntent(DownLoadService.this, DownLoadService.this.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + DownLoadService.this.apkFileName);
          PendingIntent contentIntent = PendingIntent.getActivity(DownLoadService.this, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);
          DownLoadService.this.updateNotification("下载完成，点击安装", 100, contentIntent);
          FileUtil.openApk(DownLoadService.this, DownLoadService.this.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + DownLoadService.this.apkFileName);
        } else {
          DownLoadService.this.updateNotification("正在下载", DownLoadService.this.progress, null);
        }
        break;
      case MSG_ERROR: 
        Toast.makeText(DownLoadService.this.getApplicationContext(), "下载失败，网络不稳定!", Toast.LENGTH_LONG).show();
        // Resetting to zero makes the throttle's elapsed time huge, so the failure notification
        // below is shown at once even if a progress update was shown a moment ago.
        DownLoadService.this.lastNotifyTime = 0L;
        
        DownLoadService.this.updateNotification("下载失败,请重新下载", DownLoadService.this.progress, null);
      }
      
    }
  };
  /**
   * Time in milliseconds of the last progress notification actually shown; 0 until the first one,
   * so the first progress update always passes the throttle.
   */
  private long lastNotifyTime;
  
  @Override
  @Nullable
  public IBinder onBind(Intent intent) {
    return null;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
  }
  
  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    // A null intent carries no URL, so nothing is downloaded in that case.
    if (intent != null) {
      this.downloadUrl = intent.getStringExtra("url");
      startDownload();
    }
    return super.onStartCommand(intent, flags, startId);
  }
  
  private void startDownload()
  {
    // Built from the app version, for example "ctt_" + version + ".apk"; downloading the same
    // version again overwrites the earlier file.
    this.apkFileName = ("ctt_" + MyApplication.getInstance().getVersion() + ".apk");
    DownLoadFileUtil downTask = new DownLoadFileUtil();
    try
    {
      // MODE_PRIVATE creates or truncates the file under the app's files directory, which is the
      // directory the handler later reads from.
      FileOutputStream fos = openFileOutput(this.apkFileName, MODE_PRIVATE);
      
      downTask.execute(fos, this.downloadUrl, this.downloadHandler, MSG_SUCECSS, MSG_ERROR);
    } catch (Exception e) {
      // Reached when the output file cannot be opened or the task fails to start; no notification
      // is posted in that case.
      Toast.makeText(getApplicationContext(), "下载" + getResources().getString(R.string.app_name) + "遇到问题,请联系服务提供商", Toast.LENGTH_LONG).show();
    }
  }
  
  private void updateNotification(String msg, int percent, PendingIntent contentIntent)
  {
    if (this.notificationManager == null) {
      // Looked up lazily on the first update and kept for later calls.
      this.notificationManager = ((NotificationManager)getSystemService(NOTIFICATION_SERVICE));
    }
    Notification notification = new Notification.Builder(this).setSmallIcon(R.mipmap.ic_launcher).setContentIntent(contentIntent).setContentTitle(getResources().getString(R.string.app_name) + msg).setContentText(percent + "%").setProgress(100, percent, false).getNotification();
    
    // FLAG_AUTO_CANCEL removes the notification once the user taps it, for example the install
    // prompt.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    
    // Progress updates are shown at most every 3 seconds; completion is always shown
    long now = System.currentTimeMillis();
    if (percent >= 100) {
      this.notificationManager.notify(0, notification);
    } else if ((now - this.lastNotifyTime) / 1000L >= 3L) {
      this.lastNotifyTime = now;
      this.notificationManager.notify(0, notification);
    }
  }
}
