/*
 * Maps a short permission name to the concrete Android permissions that should be requested.
 */
package com.renbezo.core;

import android.Manifest;

/** @noinspection unused*/
public final class PermissionGroups {
    public static final String[] STORAGE_PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    public static final String[] CALL_PERMISSIONS = new String[] {
            Manifest.permission.CALL_PHONE // 拨号
    };

    /**
     * Null gives an empty array, "CALL_PHONE" and "STORAGE" give their group arrays, and any other
     * string comes back as a one-element array. The group arrays are the shared static fields, so
     * callers must not change them.
     */
    public static String[] expandPermission(String permission) {
        if(permission == null) {
            return new String[0];
        }
        switch(permission) {
            case "CALL_PHONE" :
                return CALL_PERMISSIONS;
            case "STORAGE" :
                return STORAGE_PERMISSIONS;
            default :
                return new String[] {permission};
        }
    }
}
