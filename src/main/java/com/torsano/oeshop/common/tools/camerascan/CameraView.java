/*
 * A camera preview on the legacy android.hardware.Camera API. The child SurfaceView's holder
 * callback opens the camera and starts preview when the surface appears, and releases it when the
 * surface is destroyed. takePicture captures a JPEG, writes it to the given file and reports
 * through OnTakePictureCallback. camera is null whenever no camera is held.
 */
package com.torsano.oeshop.common.tools.camerascan;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍证件、照片用的相机预览，拍照后把 JPEG 写入指定文件
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {
    private static final String TAG = "CameraView";

    public interface OnTakePictureCallback {
        void onPictureTaken(File file);

        void onError(Exception e);
    }

    private final SurfaceView surfaceView;
    private Camera camera;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any failure in these steps lands in the catch, including a null return from open()
            // that makes the next line throw.
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "surfaceCreated: " + e.getMessage());
            // stop() releases a camera that opened before the failing step, so a failed preview
            // does not keep the device held.
            stop();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
    }

    /**
     * The field is nulled after release, so repeat calls from surfaceDestroyed and onDestroy do
     * nothing.
     */
    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void takePicture(final File outputFile, final OnTakePictureCallback callback) {
        if (camera == null) {
            // With no open camera, the error is reported synchronously and no capture is
            // attempted.
            callback.onError(new IllegalStateException("camera not opened"));
            return;
        }
        // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                try (FileOutputStream out = new FileOutputStream(outputFile)) {
                    out.write(data);
                    callback.onPictureTaken(outputFile);
                } catch (IOException e) {
                    // Preview stops after a capture, so it is restarted on a write failure to
                    // allow another attempt; it is not restarted on success.
                    camera.startPreview();
                    callback.onError(e);
                }
            }
        });
    }
}
