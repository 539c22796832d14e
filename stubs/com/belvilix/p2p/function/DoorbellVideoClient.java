// Stand-in for the Gwell door-bell video/settings functions (not served; they talk to the device over P2P): no device answers, so nothing is set or reported.
package com.belvilix.p2p.function;

import android.content.Context;

public class DoorbellVideoClient {
    private final Context context;

    public DoorbellVideoClient(Context context) {
        this.context = context;
    }

    public void setVolume(String deviceId, String password, int volume) {
    }

    public void getNpcSettings(String deviceId, String password) {
    }
}
