// Stand-in for the XM device SDK's config (com.sdk.config.core, not served).
package com.sdk.config.core;

import android.content.Context;

public class SdkConfigFactory {
    public static SdkConfig.Params createConfig(Context context) {
        return new SdkConfig.Params(context.getApplicationContext());
    }
}
