// Stand-in for the XM device SDK's account messenger (com.device.sdk, not served; it talks to the XM cloud): no account can log in, so login and sendMessage fail through the callback; the device list is empty.
package com.device.sdk;

import android.os.Handler;
import android.os.Looper;

import com.lib.funsdk.support.FunError;
import com.zaltaro.base.BaseDeviceManager;
import com.zaltaro.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceMessenger extends BaseDeviceManager {
    private static DeviceMessenger instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> devList = new ArrayList<>();

    public static synchronized DeviceMessenger getInstance() {
        if (instance == null) {
            instance = new DeviceMessenger();
        }
        return instance;
    }

    public void login(String account, String password, int msgId, SdkCallbacks.MessageCallback callback) {
        if (callback != null) {
            handler.post(() -> callback.onFailed(msgId, FunError.EE_NOT_LOGIN));
        }
    }

    public void sendMessage(String account, String password, int msgId, SdkCallbacks.MessageCallback callback) {
        login(account, password, msgId, callback);
    }

    public List<String> getDevList() {
        return devList;
    }

    public void updateDevState(List<String> devIds, DeviceManager.UpdateListener listener) {
        if (listener != null) {
            handler.post(listener::onUpdateCompleted);
        }
    }
}
