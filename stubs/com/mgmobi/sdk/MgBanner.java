// Stand-in for the MgMobi ad SDK (not served): a banner slot that loads no ad.
package com.mgmobi.sdk;

import android.app.Activity;

import com.mgmobi.interfaces.OnBannerAdListener;

public class MgBanner {
    public MgBanner(Activity activity, String placementId, OnBannerAdListener listener) {
    }

    public void onBannerDestory() {
    }
}
