// Stand-in for the XM device SDK's account messenger (com.device.sdk, not served; it talks to the XM cloud): login and sendMessage succeed for an account registered through the FunSupport stand-in with the same password and fail for others, through the callback; the device list is that of the FunSupport stand-in; nothing goes over the network.
package com.device.sdk;

import android.os.Handler;
import android.os.Looper;

import com.lib.funsdk.support.FunError;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.models.FunDevice;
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
        String registered = FunSupport.getRegisteredPassword(account);
        boolean ok = registered != null && registered.equals(password);
        if (callback != null) {
            if (ok) {
                handler.post(() -> callback.onSuccess(msgId));
            } else {
                handler.post(() -> callback.onFailed(msgId, FunError.EE_NOT_LOGIN));
            }
        }
    }

    public void sendMessage(String account, String password, int msgId, SdkCallbacks.MessageCallback callback) {
        login(account, password, msgId, callback);
    }

    /** The serial numbers of the devices added to the FunSupport stand-in. */
    public List<String> getDevList() {
        devList.clear();
        for (FunDevice device : FunSupport.getInstance().getDeviceList()) {
            devList.add(device.devSn);
        }
        return devList;
    }

    /** Each listed device is reported as updated, then the update completes. */
    public void updateDevState(List<String> devIds, DeviceManager.UpdateListener listener) {
        if (listener != null) {
            handler.post(() -> {
                if (devIds != null) {
                    for (String devId : devIds) {
                        if (getDevList().contains(devId)) {
                            listener.onUpdateDevState(devId);
                        }
                    }
                }
                listener.onUpdateCompleted();
            });
        }
    }
}
