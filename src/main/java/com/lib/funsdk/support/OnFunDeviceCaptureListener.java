/*
 * Reports a capture result: either the saved file path or an error code.
 */
package com.lib.funsdk.support;

public interface OnFunDeviceCaptureListener {
    void onCaptureSuccess(String path);

    void onCaptureFailed(int errCode);
}
