/*
 * Mutable holder pairing a push token with the detected Platform2; the token can be read back,
 * while the platform can only be set.
 */
package com.brivirix.android.push.a;

import com.brivirix.android.push.b.Platform2;

public class PushConfig2 {
    /* 推送 token */
    private String token;
    private Platform2 platform;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPlatform(Platform2 platform) {
        this.platform = platform;
    }
}
