/*
 * Shows the front camera preview on this surface. While the static uploadInter flag is set and a
 * NetworkCallBack is registered, it turns at most one preview frame per 500 ms into a Base64 JPEG
 * and hands it to uploadPicToBigData. The camera is opened when the surface is created and
 * released when the surface is destroyed or opening fails. A failure to open is reported through
 * the UICallBack. Both callbacks are checked for null where they are used, so frames or errors
 * that arrive before they are set are dropped.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.ByteArrayOutputStream;

/**
 * 人脸采集的相机预览：打开前置相机；允许上传（uploadInter）时，按间隔把预览帧转成 JPEG 的
 * Base64 交给 NetworkCallBack 上传
 */
public class FaceDetectionSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "FaceDetectionSurface";
    /**
     * Minimum gap in milliseconds between two frames handed to the network callback.
     */
    private static final long FRAME_INTERVAL = 500;

    /**
     * 是否把预览帧交出去上传
     */
    public static boolean uploadInter = false;

    public interface NetworkCallBack {
        void uploadPicToBigData(String b64image);

        void uploadToDetectionFaceStatus();
    }

    public interface UICallBack {
        void updateProgress(int progress);

        void showErrorMessageDialog(String desc);

        void showSuccessMessageDialog(String desc);

        void showNetworkErrorDialog(String content);

        void openCameraPermission(String content);
    }

    private Camera camera;
    private NetworkCallBack networkCallBack;
    private UICallBack uiCallBack;
    /**
     * Time of the last frame sent. It starts at 0, so the first eligible frame always passes the
     * interval check.
     */
    private long lastFrameTime;

    public FaceDetectionSurfaceView(Context context) {
        this(context, null);
    }

    public FaceDetectionSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceDetectionSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers for surface lifecycle events; the camera is only opened once the surface
        // exists.
        getHolder().addCallback(this);
    }

    public void setNetworkCallBack(NetworkCallBack callBack) {
        this.networkCallBack = callBack;
    }

    public void setUiCallBack(UICallBack callBack) {
        this.uiCallBack = callBack;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            // Rotates the displayed preview 90 degrees so it is upright on a portrait screen; the
            // frame bytes passed to onPreviewFrame are not rotated.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "surfaceCreated: " + e.getMessage());
            // Frees a camera that was only partly set up, so a later attempt can open it again.
            releaseCamera();
            if (uiCallBack != null) {
                uiCallBack.openCameraPermission("无法打开相机，请在设置中允许使用相机");
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so no frame reaches onPreviewFrame after
            // release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling the field makes a second call harmless, as when opening failed and the
            // surface is later destroyed.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long now = System.currentTimeMillis();
        // Drops frames while uploading is off, no callback is set, or less than 500 ms has passed.
        // For example, with the last frame at t=1000, a frame at 1400 is dropped and one at 1500
        // is sent.
        if (!uploadInter || networkCallBack == null || now - lastFrameTime < FRAME_INTERVAL) {
            return;
        }
        lastFrameTime = now;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The bytes are read as NV21, the default Camera preview format, at the current preview
        // size.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses the whole frame at JPEG quality 80.
        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 80, out);
        // NO_WRAP keeps the Base64 text on a single line with no newline characters.
        networkCallBack.uploadPicToBigData(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
    }
}
