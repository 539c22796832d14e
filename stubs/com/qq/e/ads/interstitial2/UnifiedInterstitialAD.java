// Stand-in for the Tencent GDT (YLH) ad SDK (not served): an interstitial ad; every load reports that no ad was found, so there is never one to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.NoAd;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.report(new NoAd.Receiver() {
            @Override
            public void onNoAD(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    public boolean isValid() {
        return false;
    }

    public void show() {
    }

    public void close() {
    }

    public void destroy() {
    }
}
