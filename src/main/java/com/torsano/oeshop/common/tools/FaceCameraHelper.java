/*
 * Builder-configured camera wrapper for face capture. Building registers the helper as the
 * SurfaceView holder callback. The camera then opens when the surface is created, restarts its
 * preview when the surface changes and is released when the surface is destroyed, so callers never
 * open it directly. On open it sets the display rotation and the preview size nearest in area to
 * the view, then reports the camera, its id and the rotation to the listener.
 */
package com.torsano.oeshop.common.tools;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 人脸录入的相机：在给定的 SurfaceView 上预览，按预览尺寸选最接近的分辨率，可拍照
 */
public class FaceCameraHelper implements SurfaceHolder.Callback {
    private static final String TAG = "FaceCameraHelper";

    public interface CameraListener {
        void onCameraOpened(Camera camera, int cameraId, int displayOrientation);

        void onCameraError(Exception e);
    }

    private Camera camera;
    private int cameraId;
    private Point previewViewSize;
    private Activity activity;
    private SurfaceView surfaceView;
    private CameraListener cameraListener;
    private int displayOrientation;

    private FaceCameraHelper(Builder builder) {
        cameraId = builder.cameraId;
        previewViewSize = builder.previewViewSize;
        activity = builder.activity;
        surfaceView = builder.surfaceView;
        cameraListener = builder.cameraListener;
        // surfaceView must be set on the Builder, or building throws. This callback registration
        // is what drives opening and closing.
        surfaceView.getHolder().addCallback(this);
    }

    private void openCamera() {
        try {
            // Any failure from here on, such as the camera being busy, is logged and reported
            // through onCameraError instead of being thrown.
            camera = Camera.open(cameraId);
            displayOrientation = computeDisplayOrientation();
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            if (cameraListener != null) {
                cameraListener.onCameraOpened(camera, cameraId, displayOrientation);
            }
        } catch (Exception e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
            if (cameraListener != null) {
                cameraListener.onCameraError(e);
            }
        }
    }

    private int computeDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // activity must be set, since the current screen rotation comes from its window manager.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera images are mirrored, so the angle is reversed. Example: sensor 270 and
            // rotation 0 give (270+0)%360=270, then 360-270=90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Example for a back camera: sensor 90 and rotation 90 give (90-90+360)%360=0.
        return (info.orientation - degrees + 360) % 360;
    }

    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty() || previewViewSize == null) {
            return null;
        }
        Camera.Size best = sizes.get(0);
        // Areas are computed as long to avoid int overflow. Only area is compared, not aspect
        // ratio.
        long target = (long) previewViewSize.x * previewViewSize.y;
        for (Camera.Size size : sizes) {
            // Strict less-than keeps the earlier size on ties. Example: a 1080x1920 view targets
            // 2073600, so a 1920x1080 size matches exactly and wins.
            if (Math.abs((long) size.width * size.height - target) < Math.abs((long) best.width * best.height - target)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * 预览画面相对相机画面的旋转角度
     */
    public int getRotateOrientation() {
        return displayOrientation;
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            // After the picture callback the preview stays stopped, so call startPreview to resume
            // it.
            camera.takePicture(null, null, callback);
        }
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field lets surfaceCreated reopen the camera and turns repeated close
            // calls into no-ops.
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Skipping when the camera is already open avoids a second Camera.open on the same id.
        if (camera == null) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            try {
                // The preview must stop before the display target changes. An IOException here is
                // only printed.
                camera.stopPreview();
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    public static class Builder {
        /**
         * cameraId defaults to 0 when it is not set.
         */
        private int cameraId;
        private Point previewViewSize;
        private Activity activity;
        private SurfaceView surfaceView;
        private CameraListener cameraListener;

        public Builder setCameraId(int cameraId) {
            this.cameraId = cameraId;
            return this;
        }

        public Builder setPreviewViewSize(Point previewViewSize) {
            this.previewViewSize = previewViewSize;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setSurfaceView(SurfaceView surfaceView) {
            this.surfaceView = surfaceView;
            return this;
        }

        public Builder setCameraListener(CameraListener cameraListener) {
            this.cameraListener = cameraListener;
            return this;
        }

        public FaceCameraHelper build() {
            return new FaceCameraHelper(this);
        }
    }
}
