/*
 * Opens settings screens for this app. jumpPermissionSetting starts the standard app details page.
 * goToSelfStartingSetting picks a vendor auto-start manager from the manufacturer string, and
 * falls back to jumpPermissionSetting when no branch matches or that screen fails to start. Launch
 * errors in both methods are printed, not thrown.
 */
package com.torsano.oeshop.common.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 自启动与权限设置：各厂商的自启动管理页，打不开时退回应用详情页
 */
public class SelfStartingPermissionHelper {

    /**
     * 打开本应用的详情（权限）页
     */
    public static void jumpPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failed launch here is only printed, so callers such as PermissionUtils and
        // goToSelfStartingSetting get no signal that nothing opened.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开厂商的自启动管理页
     */
    public static void goToSelfStartingSetting(Context context) {
        // Lower-casing makes the substring checks case-insensitive. A null manufacturer becomes an
        // empty string, which matches no branch, so the details page opens.
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        ComponentName component = null;
        // Branches are tested in order and the first substring match wins; the second branch
        // accepts either of two brand strings for the same component.
        if (brand.contains("xiaomi")) {
            component = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (brand.contains("huawei") || brand.contains("honor")) {
            component = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (brand.contains("oppo")) {
            component = new ComponentName("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } else if (brand.contains("vivo")) {
            component = new ComponentName("com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
        }
        if (component != null) {
            Intent intent = new Intent();
            intent.setComponent(component);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                // The method returns only after a successful start; any exception drops through to
                // the generic details page below.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        jumpPermissionSetting(context);
    }
}
