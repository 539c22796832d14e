/*
 * Keeps a service running by restarting it on a repeating wall-clock alarm. start registers a
 * receiver for a fixed broadcast action and schedules an RTC_WAKEUP alarm that sends that
 * broadcast every interval. Each delivery starts the intent set through setIntent, as a foreground
 * service on API 26 and above. setInterval must be called before start, because the interval is
 * read only when scheduling; the intent is read at every alarm. stop cancels the alarm and
 * unregisters the receiver.
 */
package com.talleno.pushlib.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talleno.pushlib.connection.PushUtil;

public class WatchDog {
    private final String action = "com.oeshop.push.watchdog.arouse";
    /**
     * Milliseconds; the default 600000 is ten minutes between alarms.
     */
    private long interval = 600000;
    /**
     * Guards start and stop so that the receiver is registered at most once and unregistered only
     * after a start.
     */
    private boolean started = false;
    private Intent intent;
    /**
     * Built once and reused, so cancel targets the same PendingIntent that was scheduled.
     */
    private PendingIntent pendingIntent;

    // Restarts the configured service each time the repeating alarm fires
    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                PushUtil.logInfo("WatchDog receive");
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(WatchDog.this.intent);
                } else {
                    context.startService(WatchDog.this.intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    };

    public WatchDog setInterval(long interval) {
        this.interval = interval;
        return this;
    }


    public WatchDog setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public WatchDog start(Context context) {
        if (started)
            return this;
        started = true;
        registerReceiver(context);
        scheduleAlarm(context);
        return this;
    }

    private void registerReceiver(Context context) {
        context.registerReceiver(alarmReceiver, new IntentFilter(action));
    }

    private void unregisterReceiver(Context context) {
        try {
            context.unregisterReceiver(alarmReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop(Context context) {
        // The alarm is cancelled before the started check, so stop also clears a scheduled alarm
        // for this broadcast when this instance never started.
        cancelAlarm(context);
        if (!started)
            return;
        started = false;
        unregisterReceiver(context);
    }

    private void cancelAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent sender = getPendingIntent(context);
        try {
            am.cancel(sender);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleAlarm(Context context) {
        // Cancelling first replaces any earlier schedule for the same PendingIntent instead of
        // leaving an older one in place.
        cancelAlarm(context);
        PendingIntent pi = getPendingIntent(context);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // For example, if start runs at time T with the default interval, the first alarm fires at
        // T + 600000 ms and then every 600000 ms after that.
        long tiggerAt = System.currentTimeMillis() + interval;
        am.setRepeating(AlarmManager.RTC_WAKEUP, tiggerAt, interval, pi);
    }

    private PendingIntent getPendingIntent(Context context) {
        if (pendingIntent == null) {
            Intent i = new Intent(action);
            // Request code 0 and the fixed action make this match the same PendingIntent on every
            // call. FLAG_IMMUTABLE is passed from API 23 on, and no flags below that.
            pendingIntent = PendingIntent.getBroadcast(context, 0, i,
                    android.os.Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        }
        return pendingIntent;
    }


}
