// Stand-in for the MgMobi ad SDK (not served): no ad network here, so every ad request reports (on the main thread) that no ad was loaded.
package com.mgmobi.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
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
                           final OnNativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.OnError(NO_AD, NO_AD_MESSAGE);
            }
        });
    }

    public void mgmobiRewardVideo(Activity activity, String placementId, String title, String reward,
                                  final OnRewardVideoListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD, NO_AD_MESSAGE);
            }
        });
    }
}
