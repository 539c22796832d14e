/*
 * Runs start-up work as a foreground IntentService: each intent waits delayMillis, then syncs
 * access permissions and starts the push service through AccessServiceLauncher.
 */
package com.torsano.oeshop.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AccessServiceLauncher;

/**
 * 启动服务
 * 放一些要在 APP 启动时初始化的资源
 */
public class LaunchService extends IntentService {

    //延迟时间 毫秒
    private final long delayMillis = 2000;

    public LaunchService() {
        super("LaunchService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The sleep blocks only the IntentService worker thread, so the 2 s wait does not hold up
        // the main thread; a second intent waits in the queue behind it.
        SystemClock.sleep(delayMillis);
        AccessServiceLauncher.syncAccessPermissions(this);
        AccessServiceLauncher.startPushService();
    }

    private void showForegroundNotification() {
       if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            String CHANNEL_ONE_ID = "LaunchService";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_ID+"服务", importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID).setContentTitle(getText(R.string.app_name))
                    .setContentText("启动服务") //显示消息内容
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setOngoing(true)
                    .build();
            // On Android O and later the service stays in the foreground under id 100005 until the
            // queued intents are handled and it is destroyed.
            startForeground(100005, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by the same id removes the notification; on older versions none was posted.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(100005);
    }
}
