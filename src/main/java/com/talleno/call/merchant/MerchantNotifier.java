/*
 * Posts a high-priority merchant notification. Tapping it sends a broadcast, limited to this app's
 * package, that carries the caller's intent in the "merchant_intent" extra. Every notification
 * uses ID 520, so showing one replaces the one before, and cancelNotification removes it by that
 * same ID.
 */
package com.talleno.call.merchant;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.talleno.call.R;
import com.torsano.lib.util.Logger;

public class MerchantNotifier {
    private NotificationManager mNotificationManager;
    private Context context;
    /**
     * Counts calls to showNotification, including those rejected for a null intent, because it is
     * incremented before the check.
     */
    private int mRequestCode;

    public MerchantNotifier(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);;
        this.context = context;
    }

    /**
     * 显示商家通知
     *
     * @param notifiIntent 商家通知
     */
    public void showNotification(Intent notifiIntent, String title, String desc) {
        final int NOTIFICATION_ID_TEST = 520;

        mRequestCode++;

        Logger.info("MerchantNotifiManager",
                "showNotification() enter， mRequestCode = " + mRequestCode);

        if (notifiIntent == null) {
            Logger.warning("MerchantNotifiManager", "showNotification() intent is null.");
            return;
        }

        // The flags are set on the caller's own Intent object, which is then nested inside the
        // broadcast.
        notifiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent intent = new Intent("com.talleno.call.manager.notifi");
        intent.putExtra("merchant_intent", notifiIntent);
        intent.setPackage(context.getPackageName());
        // requestCode 取 0-999，避免多条通知互相覆盖
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, mRequestCode % 1000, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(desc)
                .setTicker(desc)
                .setSmallIcon(R.drawable.ic_oe_app)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        mNotificationManager.notify(
                NOTIFICATION_ID_TEST, builder.build());
    }

    /**
     * 取消商家通知
     */
    public void cancelNotification() {
        Logger.info("MerchantNotifiManager", "cancelMerchantNotification() enter.");
        // Must match NOTIFICATION_ID_TEST in showNotification.
        mNotificationManager.cancel(520);
    }
}
