/*
 * Android Service that owns the linphone core: onCreate starts LinphoneManager and then publishes
 * the service through a static instance, which isRunning, isReady and instance() read for any
 * caller. On API 26 and later it goes foreground with an ongoing low-importance notification, and
 * showNotify posts the same notification explicitly. onDestroy tears down in reverse: it runs the
 * registered CallIdListCleaner, cancels the notification, clears the instance and only then
 * destroys the core. onBind returns null, so the service is only started, never bound.
 */
package com.talleno.talkback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import org.linphone.LinphoneManager;

/**
 * 对讲服务：持有 linphone 核心，供呼叫界面与 TalkBackApi 使用
 */
public class LinphoneService extends Service {
    /**
     * One id for startForeground, showNotify and Notifier.cancel, so each call targets the same
     * notification.
     */
    private static final int NOTIFY_ID = 1001;
    private static final String CHANNEL_ID = "talkback_service";

    private static LinphoneService instance;
    private static Notifier notifier;
    private static CallIdListCleaner callIdListCleaner;
    private static int callState;

    /**
     * 清除已处理的呼叫 id 列表
     */
    public interface CallIdListCleaner {
        void cleanCallIdList();
    }

    /**
     * 对讲服务的常驻通知
     */
    public static class Notifier {
        private final NotificationManager manager;

        Notifier(NotificationManager manager) {
            this.manager = manager;
        }

        public void cancel() {
            manager.cancel(NOTIFY_ID);
        }
    }

    /**
     * Unlike isRunning and isInitialized, which only test the instance, this also asks
     * LinphoneManager whether its core exists.
     */
    public static boolean isReady() {
        return instance != null && LinphoneManager.isInstanciated();
    }

    public static boolean isRunning() {
        return instance != null;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Throws instead of returning null, so callers should check isRunning first.
     */
    public static LinphoneService instance() {
        if (instance == null) {
            throw new RuntimeException("LinphoneService not instantiated yet");
        }
        return instance;
    }

    /**
     * Null below API 26 until showNotify runs, and again after onDestroy.
     */
    public static Notifier getNotifier() {
        return notifier;
    }

    public static void setCallState(int state) {
        callState = state;
    }

    public static void setCallIdListCleaner(CallIdListCleaner cleaner) {
        callIdListCleaner = cleaner;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinphoneManager.createAndStart(this);
        // Set only after createAndStart returns, so if that call throws the service is never
        // published.
        instance = this;
        // 以 startForegroundService 启动时须转为前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                startForeground(NOTIFY_ID, buildNotification(nm));
                notifier = new Notifier(nm);
            }
        }
    }

    /**
     * 显示对讲服务运行中的通知
     */
    public void showNotify() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        // Same id, so this replaces any notification already shown rather than adding a second.
        nm.notify(NOTIFY_ID, buildNotification(nm));
        notifier = new Notifier(nm);
    }

    private Notification buildNotification(NotificationManager nm) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every build; creating a channel whose id already exists does not add another
            // channel.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "对讲服务", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(android.R.drawable.sym_call_incoming)
                .setContentTitle("可视对讲")
                .setContentText("对讲服务运行中")
                .setOngoing(true);
        return builder.build();
    }

    @Override
    public void onDestroy() {
        if (callIdListCleaner != null) {
            callIdListCleaner.cleanCallIdList();
        }
        if (notifier != null) {
            notifier.cancel();
            notifier = null;
        }
        // Cleared before LinphoneManager.destroy, so isRunning and isReady already return false
        // while the core is torn down.
        instance = null;
        LinphoneManager.destroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
