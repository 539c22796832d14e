// Stand-in for the AMPS ad SDK's interstitial ad (not served): an ad loads none, so it is never ready and show does nothing.
package xyz.calretra.amps.ad.interstitial;

import android.app.Activity;

public class AMPSInterstitialAd {

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void show(Activity activity) {
    }

    public void destroy() {
    }
}
