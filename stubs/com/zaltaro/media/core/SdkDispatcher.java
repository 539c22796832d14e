// Stand-in for the XM media core's user-data dispatcher (not served; it parses the native stream's side data): no frame is ever parsed from the data, so the callback hears nothing.
package com.zaltaro.media.core;

import com.lib.sdk.struct.SDK_FishEyeFrame;

public class SdkDispatcher {
    public interface FrameCallback {
        void onFrame(SDK_FishEyeFrame frame, int quality);
    }

    private final FrameCallback callback;

    private SdkDispatcher(FrameCallback callback) {
        this.callback = callback;
    }

    public static SdkDispatcher getInstance(FrameCallback callback) {
        return new SdkDispatcher(callback);
    }

    public void handleUserData(String source, byte[] data, int length) {
    }
}
