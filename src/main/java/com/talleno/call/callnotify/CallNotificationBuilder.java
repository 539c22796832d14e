/*
 * Posts a high-importance call notification and returns an ActiveCallNotice that tracks it until
 * it is dismissed. The notice registers a receiver on one app-private broadcast action and sets an
 * alarm on the same action. Deleting the notification or reaching the timeout sends status 1,
 * which calls CallActionListener.onAnswer and dismisses. Tapping it sends status 2, which opens
 * the call intent and cancels the alarm. Builder fields are copied into the notice at show time,
 * so setters called afterwards do not affect a notice already shown.
 */
package com.talleno.call.callnotify;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talleno.call.R;
import com.talleno.call.listener.CallActionListener;

public class CallNotificationBuilder {
    private Intent callIntent;
    private String title;
    private String text;
    /**
     * There is no setter, so every notice uses 30 seconds, which sets an alarm 30000 ms after
     * show.
     */
    private long timeoutSeconds = 30;//定时取消时间
    private CallActionListener listener = null;

    public static CallNotificationBuilder create() {
        return new CallNotificationBuilder();
    }

    public CallNotificationBuilder setTitle(String title) {
        this.title = title;

        return this;
    }

    public CallNotificationBuilder setText(String text) {
        this.text = text;

        return this;
    }

    public CallNotificationBuilder setCallIntent(Intent callIntent) {
        this.callIntent = callIntent;

        return this;
    }

    /**
     * Returns null when any step throws, so callers must null-check the notice.
     */
    public ActiveCallNotice show(Context context) {
        try{
            final String CALL_ACTION = "com.oeshop.call.calling.notify";

            Intent deleteIntent = new Intent(CALL_ACTION);
            deleteIntent.putExtra("status", 1);
            deleteIntent.setPackage(context.getPackageName());
            // The delete and open intents differ only in their status extra, so they use request
            // codes 1 and 2. With one shared code, FLAG_UPDATE_CURRENT would make them the same
            // PendingIntent and the later extra would replace the earlier one.
            PendingIntent piDelete = PendingIntent.getBroadcast(context, 1, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent openIntent = new Intent(CALL_ACTION);
            openIntent.putExtra("status", 2);
            openIntent.setPackage(context.getPackageName());
            PendingIntent piOpen = PendingIntent.getBroadcast(context, 2, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The ID is fixed, so each show replaces the previous call notification instead of
            // adding another.
            final int NOTIFICATION_ID_TEST = 4444444;

            String channel_id = "call_notify";
            // Notification channels exist only from Android O on; older versions ignore
            // channel_id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channel_name = "呼叫消息";
                int channel_importance = NotificationManager.IMPORTANCE_HIGH;
                createChannel(channel_id, channel_name, channel_importance, mNotificationManager);
            }

            Notification notification = new NotificationCompat.Builder(context,channel_id)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setTicker(text)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setAutoCancel(true)
                    .setDeleteIntent(piDelete)
                    .setContentIntent(piOpen)
                    .setWhen(System.currentTimeMillis())
                    .build();

            if (mNotificationManager != null) {
                mNotificationManager.notify(NOTIFICATION_ID_TEST, notification);
            }

            ActiveCallNotice activeNotice = new ActiveCallNotice();
            activeNotice.listener = this.listener;
            activeNotice.notificationManager = mNotificationManager;
            activeNotice.notificationId = NOTIFICATION_ID_TEST;
            activeNotice.action = CALL_ACTION;
            activeNotice.context = context;
            activeNotice.callIntent = this.callIntent;
            activeNotice.timeoutSeconds = this.timeoutSeconds;
            // All fields must be set before this call, because scheduleTimeout reads context,
            // action and timeoutSeconds.
            activeNotice.registerReceiver();

            return activeNotice;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    private void createChannel(String channel_id, String channel_name, int channel_importance,NotificationManager mNotificationManager) {
        NotificationChannel channel = new NotificationChannel(channel_id, channel_name, channel_importance);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    public CallNotificationBuilder setListener(CallActionListener listener) {
        this.listener = listener;
        return this;
    }

    public static class ActiveCallNotice {
        private NotificationManager notificationManager;
        private int notificationId;
        private Context context;
        private String action;
        private Intent callIntent;
        private long timeoutSeconds;
        private CallActionListener listener = null;

        public BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing status falls back to 2, the open path.
                int status = intent.getIntExtra("status", 2);

                switch (status) {
                    case 1: {
                        if (listener != null) {
                            listener.onAnswer();
                        }

                        // dismiss unregisters the receiver and cancels the alarm, so a later
                        // delete or timeout no longer reaches the listener.
                        ActiveCallNotice.this.dismiss();
                        break;
                    }
                    case 2: {
                        // Uses the context parameter of onReceive, not the field that dismiss sets
                        // to null.
                        context.startActivity(callIntent);

                        cancelTimeout(context);
                        break;
                    }
                    default:
                        break;
                }

            }
        };

        /**
         * On Android 13 and later the receiver is registered as not exported, so only this app's
         * broadcasts reach it. A failed registration is printed, and the alarm is scheduled
         * anyway.
         */
        private void registerReceiver() {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(receiver, new IntentFilter(action));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            scheduleTimeout(context);
        }

        private void unregisterReceiver() {
            try {
                context.unregisterReceiver(receiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            cancelTimeout(context);
        }

        /**
         * Setting notificationManager to null makes a second call return at once. If the manager
         * was already null at show time, dismiss does nothing at all.
         */
        public void dismiss() {
            if (notificationManager == null) {
                return;
            }

            notificationManager.cancel(notificationId);

            unregisterReceiver();

            notificationManager = null;
            context = null;
            listener = null;
        }

        /**
         * AlarmManager.cancel matches alarms by PendingIntent equality. createTimeoutIntent
         * rebuilds the same action, package and request code 0, which is what lets this find the
         * alarm set earlier.
         */
        private void cancelTimeout(Context context) {
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            PendingIntent alarmIntent = createTimeoutIntent(context);

            try {
                alarm.cancel(alarmIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void scheduleTimeout(Context context) {
            cancelTimeout(context);

            PendingIntent alarmIntent = createTimeoutIntent(context);

            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // RTC_WAKEUP uses wall-clock time and wakes the device if needed. With the default 30
            // seconds, the alarm fires 30 * 1000 ms from now.
            alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * timeoutSeconds, alarmIntent);
        }

        private PendingIntent createTimeoutIntent(Context context) {
            Intent intent = new Intent(action);
            intent.putExtra("status", 1);
            intent.setPackage(context.getPackageName());

            // Request code 0 keeps this intent apart from the delete (1) and open (2) intents. It
            // carries the same status 1 as delete, so a timeout is handled exactly like a
            // deletion.
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
