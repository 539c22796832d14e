// Stand-in for the Gwell door-bell LAN/P2P functions (not served; they talk to the device): a search finds no door bell, bind and visitor calls send nothing.
package com.belvilix.p2p.function;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvilix.p2p.lan.listener.DeviceListener;

public class DoorbellClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DoorbellClient(Context context) {
        this.context = context;
    }

    public void searchDevices(long timeoutMs, DeviceListener listener) {
        listener.onStart();
        handler.postDelayed(listener::onComplete, Math.min(timeoutMs, 1000));
    }

    public void bindDevice(String deviceId, String password, String passwordEntry, String newPassword, String ip) {
    }

    public void setVisitors(String deviceId, String entryPassword, int count, String[] userIds, String ip) {
    }
}
