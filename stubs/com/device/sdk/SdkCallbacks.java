// Stand-in for the XM device SDK's callbacks (com.device.sdk, not served).
package com.device.sdk;

import android.os.Message;

import com.lib.MsgContent;

public class SdkCallbacks {
    public interface MessageCallback {
        void onSuccess(int msgId);

        void onFailed(int msgId, int errorId);

        void onFunSDKResult(Message msg, MsgContent ex);
    }
}
