/*
 * Tries a vendor-specific permission editor for this package and, if starting it throws, falls
 * back to SelfStartingPermissionHelper.jumpPermissionSetting, which opens the generic app details
 * page.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.content.Intent;

/**
 * 权限设置页
 */
public class PermissionUtils {

    /**
     * 打开小米系统的应用权限编辑页，其他系统打开应用详情页
     */
    public static void gotoMiuiPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any exception triggers the fallback, including ActivityNotFoundException on devices that
        // lack that component.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            SelfStartingPermissionHelper.jumpPermissionSetting(context);
        }
    }
}
