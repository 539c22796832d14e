// Stand-in for the ad SDK's initialisation (ad service, not served): does nothing.
package com.torsano.thirdlibs.adsdk;

import android.content.Context;

public class AdSdkManager {

    public static void init(Context context, String appName) {
    }
}
