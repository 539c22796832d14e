// Stand-in for the XM cloud's QR-code network token (not served; the token comes from the XM cloud): no token is fetched, so it stays empty and no result reaches the listener.
package com.zaltaro.config.network.qrcode.token;

import com.zaltaro.config.DeviceConfigManager;

public class TokenManager {
    private static TokenManager instance;
    private DeviceConfigManager.ConfigListener listener;
    private String token = "";
    private boolean running;

    public static synchronized TokenManager getInstance() {
        if (instance == null) {
            instance = new TokenManager();
        }
        return instance;
    }

    public void setListener(DeviceConfigManager.ConfigListener listener) {
        this.listener = listener;
    }

    public String getToken() {
        return token;
    }

    public void start(String token) {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
