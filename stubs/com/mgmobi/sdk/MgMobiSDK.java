// Stand-in for the MgMobi ad SDK (not served): no ad network here, so every ad request reports that no ad was loaded.
package com.mgmobi.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.mgmobi.interfaces.OnNativeExpressAdListener;
import com.mgmobi.interfaces.OnRewardVideoListener;

public class MgMobiSDK {
    // Error reported for every request: no ad.
    private static final int NO_AD = 40020;
    private static final String NO_AD_MESSAGE = "no ad";
    private static final MgMobiSDK INSTANCE = new MgMobiSDK();

    public static MgMobiSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId) {
    }

    public void onTemplate(Activity activity, String placementId, ViewGroup container, int width, int height,
                           OnNativeExpressAdListener listener) {
        listener.OnError(NO_AD, NO_AD_MESSAGE);
    }

    public void mgmobiRewardVideo(Activity activity, String placementId, String title, String reward,
                                  OnRewardVideoListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }
}
