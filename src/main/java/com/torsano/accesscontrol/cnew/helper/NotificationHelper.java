/*
 * Shows the app's single door notification and plays a vibration pattern. Each notify overload
 * ends in the Intent version. That version fills defaults (app-name title, failure sound, a
 * default click action) and builds a high-priority, auto-cancelling notification. It posts under
 * the fixed id 168, which cancelNotification also clears. The NotificationManager is fetched
 * lazily and reused.
 */
package com.torsano.accesscontrol.cnew.helper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.torsano.accesscontrol.R;

/**
 * notification
 */
public class NotificationHelper {
    private static final Object lock = new Object();
    private static NotificationHelper instance;
    private Context context;
    private NotificationManager notificationManager;
    private NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on a private lock creates the instance once.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    public void notify(Integer contentId) {
        notify(null, contentId, null, "");
    }

    public void notify(Integer titleId, Integer contentId, Integer mediaId) {
        notify(titleId, contentId, mediaId, "");
    }

    public void notify(Integer titleId, Integer contentId, Integer mediaId, String action) {
        // A null or empty action passes no intent, so the default click action is used.
        notify(titleId == null ? R.string.app_name : titleId, contentId, mediaId, TextUtils.isEmpty(action) ? null : new Intent(action));
    }

    public void notify(Integer titleId, Integer contentId, Integer mediaId, Intent notifyIntent) {
        titleId = titleId==null?R.string.app_name:titleId;
        mediaId = mediaId==null? R.raw.failure:mediaId;
        if (notifyIntent == null) {
            notifyIntent = new Intent("com.torsano.oeshop.action.DOORSERVICE_NOTIFY_CLICK");
        }
        // The package restriction keeps the click inside this app. NEW_TASK is needed because the
        // activity is started from a non-activity context.
        notifyIntent.setPackage(context.getPackageName());
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With request code 0 and FLAG_UPDATE_CURRENT, a matching earlier PendingIntent is reused
        // with its extras updated.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(context, 0, notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        Uri uri = Uri.parse(String.format("android.resource://%1s/%1d", context.getPackageName(), mediaId));
        mBuilder.setSmallIcon(R.drawable.ic_oe_app)
                .setContentTitle(context.getText(titleId))
                .setContentText(context.getText(contentId))
                .setTicker(context.getText(contentId))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setSound(uri);
        ensureManager();
        try {
            // Cancelling first and then notifying under the same id replaces any shown
            // notification and plays its sound again. Any failure is only printed.
            notificationManager.cancel(168);
            notificationManager.notify(168,
                    mBuilder.build());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void vibrate2() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Waits 0 ms, buzzes 200 ms, pauses 300 ms, then buzzes 400 ms; -1 plays the pattern once.
        vibrator.vibrate(new long[]{0L, 200L, 300L, 400L}, -1);
    }

    public void cancelNotification() {
        ensureManager();
        notificationManager.cancel(168);
    }

    private void ensureManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

}
