/*
 * Runs React Native initialisation off the main thread and reports completion by broadcast.
 * onCreate fetches the shared manager and, on Android 8.0 and later, starts foreground with an
 * ongoing notification. onHandleIntent runs on the worker thread, calls initReactNative, then
 * sends "talleno.react.init.compelete" for the manager's receiver. onDestroy cancels that
 * notification.
 */
package com.torsano.oeshop.reactnative.reactmanager;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torsano.oeshop.R;

public class ReactNaticeInitIntentService extends IntentService {
    ReacNativeManager reactManager;
    public ReactNaticeInitIntentService() {
        super("RNinit");
    }

    @Override

    public void onCreate() {
        super.onCreate();
        // If this is the first getInstance call, the service becomes the manager's stored context
        // and the receiver is registered on it.
        reactManager = ReacNativeManager.getInstance(this);
        showForegroundNotification();

    }

    private void showForegroundNotification() {
        //8.0以上需要特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("ReactNaticeInitIntentService", "ReactNaticeInitIntentService" + "服务",
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // Without a NotificationManager the service returns before startForeground, so it
            // never enters the foreground state.
            if (notificationManager == null) return;
            notificationManager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "ReactNaticeInitIntentService")
                    .setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setOngoing(true).build();
            // The same id 100002 is cancelled in onDestroy; both must change together.
            startForeground(100002, notification);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * IntentService  里抽离出一个方法，这个方法是在工作线程内部执行的。
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Only the "talleno.react.init" action that startInitService sets does any work.
        if (intent == null || !intent.getAction().equals("talleno.react.init")) return;
        reactManager.initReactNative();
        Intent reactInitOK = new Intent();
        reactInitOK.setAction("talleno.react.init.compelete");
        // Restricting the broadcast to this package means only this app's receivers get the
        // completion signal.
        reactInitOK.setPackage(getPackageName());
        sendBroadcast(reactInitOK);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationManager mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.cancel(100002);
    }
}
