// Stand-in for the app's loader over the AMPS ad SDK (ad service, not served): no ad ever loads, so no listener is called.
package com.torsano.thirdlibs.amps;

import android.app.Activity;
import android.view.View;

import java.util.List;

import xyz.calretra.amps.ad.interstitial.AMPSInterstitialAd;

public class AmpsAdLoader {

    // 回调默认什么都不做, 调用方只覆盖需要的方法
    public static class AmpsAdListener {
        public void onAmpsAdLoaded() {
        }
    }

    public static class ExpressAdListener {
        public void onRenderSuccess(View view, float width, float height) {
        }
    }

    public interface AdLoadListener {
        void onAdsLoaded(List<View> ads);
    }

    public static AMPSInterstitialAd create(Activity activity, AmpsAdListener listener) {
        return new AMPSInterstitialAd();
    }

    public static AMPSInterstitialAd createInterstitialAd(Activity activity, AmpsAdListener listener) {
        return new AMPSInterstitialAd();
    }

    public static AmpsAdLoader create(Activity activity, ExpressAdListener listener) {
        return new AmpsAdLoader();
    }

    public static AmpsAdLoader createExpressAd(Activity activity, ExpressAdListener listener) {
        return new AmpsAdLoader();
    }

    public static AmpsAdLoader createFeedAdLoader(Activity activity, AdLoadListener listener) {
        return new AmpsAdLoader();
    }

    public static AmpsAdLoader createBannerAdLoader(Activity activity, AdLoadListener listener) {
        return new AmpsAdLoader();
    }

    public void loadAd() {
    }
}
