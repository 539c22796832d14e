/*
 * Keeps the process in the foreground while a door is being opened. start launches the service,
 * and on O and later onCreate posts a low-importance notification so the service runs in the
 * foreground; stop ends it.
 */
package com.torsano.accesscontrol.cnew.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.torsano.accesscontrol.R;

/**
 * 开门过程中的前台服务，保证连接门禁时进程不被挂起（Android O 及以上）
 */
public class ForegroundService extends Service {

    public static void start(Context context) {
        Intent intent = new Intent(context, ForegroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A service started this way must call startForeground soon after starting, which
            // onCreate does.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, ForegroundService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("DoorService", "开门服务", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            Notification notification = new Notification.Builder(this, "DoorService")
                    .setContentText("正在开门")
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .build();
            // The notification uses the "DoorService" channel created just above, which must exist
            // before it is posted on O and later.
            startForeground(918330, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only through start and stop.
        return null;
    }
}
