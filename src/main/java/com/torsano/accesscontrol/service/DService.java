/*
 * Listens to the notification stream and uses its callbacks as triggers to start the device
 * service and the talkback service when either is not running. The system binds it only once the
 * user grants notification access. Starts are tried on context attach, on listener connect, on
 * each single-argument posted notification and on each removal delivered with a ranking map. The
 * other callbacks only log and defer to the framework.
 */
package com.torsano.accesscontrol.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.talleno.talkback.LinphoneService;
import com.torsano.lib.util.CommonUtil;

/**
 * 监听通知栏的消息
 *
 * Notification Manager Settings option: Notification access
 */

public class DService extends NotificationListenerService {

    @Override
	 public void onNotificationPosted(StatusBarNotification sbn) {
        Log.i("DService", "onNotificationPosted(StatusBarNotification sbn)");
        startServices();
		Log.d("DService", "sbn== " + sbn.getPackageName());
	 }
	 
	 @Override
	 public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("DService", "onNotificationRemoved");
	 }

    public DService() {
        super();
        Log.i("DService", "DService()");
    }

    /**
     * Runs as soon as the system creates the service and attaches its context, before onCreate, so
     * services can be started even if the listener never connects.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("DService", "attachBaseContext");
        startServices();
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        super.onNotificationRankingUpdate(rankingMap);
        Log.i("DService", "onNotificationRankingUpdate");
    }

    @Override
    public void onInterruptionFilterChanged(int interruptionFilter) {
        super.onInterruptionFilterChanged(interruptionFilter);
        Log.i("DService", "onInterruptionFilterChanged");
    }

    @Override
    public StatusBarNotification[] getActiveNotifications() {
        Log.i("DService", "getActiveNotifications");
        return super.getActiveNotifications();
    }

    @Override
    public StatusBarNotification[] getActiveNotifications(String[] keys) {
        Log.i("DService", "getActiveNotifications");
        return super.getActiveNotifications(keys);
    }

    @Override
    public RankingMap getCurrentRanking() {
        Log.i("DService", "getCurrentRanking");
        return super.getCurrentRanking();
    }

    /**
     * Called once the system has bound this listener; it is another point where the services are
     * started.
     */
    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        startServices();
        Log.i("DService", "onListenerConnected");
    }

    /**
     * Each service is checked on its own, so one running service does not stop the other from
     * being started; both intents are limited to this package so they resolve to its own services.
     */
    private void startServices() {
        // 设备服务和对讲服务未运行时启动
        if (!CommonUtil.isServiceRunning(this, DeviceService.class)) {
            Intent intent = new Intent("com.torsano.accesscontrol.action.DIRE_EXECUTE");
            intent.putExtra("execute_type", 0);
            intent.setPackage(getPackageName());
            // Android O and later require startForegroundService for starts from the background,
            // and the started service must call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        if (!CommonUtil.isServiceRunning(this, LinphoneService.class)) {
            Intent intent = new Intent("com.talleno.talkback.action.TALKBACKSERVICE");
            intent.setPackage(getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    /**
     * The super call passes on to the single-argument onNotificationRemoved, so each removal logs
     * twice before startServices runs.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationRemoved(sbn, rankingMap);
        Log.i("DService", "onNotificationRemoved");
        startServices();
    }

    /**
     * The super call forwards to the single-argument onNotificationPosted, which is where
     * startServices runs for new notifications.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationPosted(sbn, rankingMap);
        Log.i("DService", "onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap)");
    }

    @Override
    public void onListenerHintsChanged(int hints) {
        super.onListenerHintsChanged(hints);
        Log.i("DService", "onListenerHintsChanged");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("DService", "onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("DService", "onBind");
        return super.onBind(intent);
    }
}
