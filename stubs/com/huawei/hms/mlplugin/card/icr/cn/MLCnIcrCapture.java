// Stand-in for Huawei ML Kit ID-card recognition (not served): no recognition engine here, so every image reports a failure.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.graphics.Bitmap;

public class MLCnIcrCapture {
    // Failure code: the recognition engine is not available.
    private static final int ENGINE_UNAVAILABLE = -1;

    private final MLCnIcrCaptureConfig config;

    MLCnIcrCapture(MLCnIcrCaptureConfig config) {
        this.config = config;
    }

    public void captureImage(Bitmap bitmap, CallBack callback) {
        callback.onFailure(ENGINE_UNAVAILABLE, bitmap);
    }

    public interface CallBack {
        void onSuccess(MLCnIcrCaptureResult result);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }
}
