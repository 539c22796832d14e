/*
 * Builds arrays of Android permission names for different call steps: camera alone, audio
 * recording alone, both together, phone state alone, or all three. Each call returns a new array,
 * so a caller may change it freely.
 */
package com.torsano.visitor.model.storage;

import android.Manifest;

/**
 * 可视对讲需要的权限
 */
public class CallPermissions {

    public static String[] getCallPermission() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static String[] getRecordPermission() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public static String[] getPrimaryPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    public static String[] getSecondaryPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    public static String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};
    }
}
