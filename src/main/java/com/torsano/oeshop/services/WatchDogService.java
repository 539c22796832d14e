/*
 * Keeps an ongoing foreground notification for the access-control watch service and reacts to the
 * watch-on and watch-off actions. On teardown it calls AccessServiceLauncher.syncAccessPermissions
 * when DeviceService is not running.
 */
package com.torsano.oeshop.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.torsano.accesscontrol.service.DeviceService;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.data.AccessServiceLauncher;

/**
 * 门禁监控服务，只管监控，开启与停止门禁服务
 */
public class WatchDogService extends Service {

    public WatchDogService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
    }


    private void showForegroundNotification() {
        // Tapping the notification opens MainActivity in a new task or clears the activities above
        // an existing instance; FLAG_UPDATE_CURRENT refreshes any earlier PendingIntent for it.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setPackage(getPackageName());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Below API 26 no notification is shown and the service is not moved to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "DOGService";

            NotificationChannel channel = null;
            channel = new NotificationChannel(CHANNEL_ID,
                    "DOG服务", NotificationManager.IMPORTANCE_HIGH);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            notificationManager.createNotificationChannel(channel);

            // This id is cancelled again in onDestroy.
            startForeground(19998, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(getText(R.string.app_name))
                    .setContentText(getText(R.string.door_service_launched))
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .build());
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 服务被系统重启时 intent 可能为 null
        final String action = intent == null ? null : intent.getAction();
        if (action != null) {
            switch (action) {
                case "com.oecommuity.oeshop.service_watch_on":{
                    App application = App.from(this);
                    application.getTopActivity();
                    break;
                }
                case "com.oecommuity.oeshop.service_watch_off":{
                    // Stopping the service leads to onDestroy, which may request the permission
                    // sync.
                    stopSelf();
                    break;
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which the action check above allows for.
        return Service.START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // The permission sync is requested only when DeviceService is not already running.
        if(!CommonUtil.isServiceRunning(this, DeviceService.class)){
            AccessServiceLauncher.syncAccessPermissions(this);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(19998);
        super.onDestroy();
    }
}
