/*
 * Starts this app's notification settings screen as a new task; if the launch throws, the error is
 * only printed and not passed to the caller.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 打开本应用的通知设置页
 */
public class NotificationPermissionHelper {

    public static void openNotificationSetting(Context context) {
        Intent intent = new Intent();
        // From API 26 the dedicated notification action takes the package as an extra; older
        // releases open the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
