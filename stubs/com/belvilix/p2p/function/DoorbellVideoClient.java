// Stand-in for the Gwell door-bell video/settings functions (not served; they talk to the device over P2P): settings go to the
// door bell held by the P2P stand-in, which answers through the app's P2P settings callback.
package com.belvilix.p2p.function;

import android.content.Context;

import com.p2p.core.P2PHandler;

public class DoorbellVideoClient {
    private final Context context;

    public DoorbellVideoClient(Context context) {
        this.context = context;
    }

    public void setVolume(String deviceId, String password, int volume) {
        P2PHandler.getInstance().setVideoVolume(deviceId, volume);
    }

    public void getNpcSettings(String deviceId, String password) {
        P2PHandler.getInstance().getNpcSettings(deviceId);
    }
}
