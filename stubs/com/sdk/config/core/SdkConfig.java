// Stand-in for the XM device SDK's config (com.sdk.config.core, not served): keeps the config it is given.
package com.sdk.config.core;

import android.content.Context;

public class SdkConfig {
    private static SdkConfig instance;
    private Params params;

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    public void init(Params params) {
        this.params = params;
    }

    public Params getParams() {
        return params;
    }

    public static class Params {
        public final Context context;

        public Params(Context context) {
            this.context = context;
        }
    }
}
