/*
 * Scans the device's cameras once at construction and keeps the index of the first front-facing
 * and the first back-facing camera, leaving -1 when none is found.
 */
package com.torsano.visitor.util;

import android.content.Context;
import android.hardware.Camera;

/**
 * 初始化摄像头信息：记录前置与后置摄像头的 id，没有时为 -1
 */
public class CameraUtils {
    private int frontCameraId = -1;
    private int backCameraId = -1;

    public CameraUtils(Context context) {
        int n = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < n; i++) {
            Camera.getCameraInfo(i, info);
            // The < 0 checks keep the lowest index when several cameras face the same way.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && frontCameraId < 0) {
                frontCameraId = i;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && backCameraId < 0) {
                backCameraId = i;
            }
        }
    }
}
