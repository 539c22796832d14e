/*
 * Initializes the GDT ad SDK and builds splash, native express and interstitial ad objects, each
 * bound to a position id that is read from AdIds at call time. initSdk registers the app id and
 * then starts the SDK, and none of the factory methods call it themselves. The factories only
 * construct the ad objects, so loading and showing them stays with the caller. The nested listener
 * classes give every SDK callback an empty body, so a caller subclasses one and overrides only the
 * events it needs.
 */
package com.torsano.thirdlibs.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdHelper {

    /**
     * Initialization happens in two steps: initWithoutStart records the context and app id, then
     * start runs. A failed start is only logged and a successful one does nothing, so callers get
     * no signal either way.
     */
    public static void initSdk(Context context) {
        GDTAdSdk.initWithoutStart(context, AdIds.appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override public void onStartSuccess() {
            }
            @Override public void onStartFailed(Exception e) {
                Log.e("gdt onStartFailed:", e.toString());
            }
        });
    }

    public static SplashAD createSplashAd(Context context, SplashListener splashADListener) {
        return new SplashAD(context, AdIds.splashPosId, splashADListener, 0);
    }

    /**
     * Unlike createNativeExpressAd, this needs an Activity and uses the banner position id. All
     * three native factories share the same full-width, auto-height size.
     */
    public static NativeExpressAD createActivityNativeAd(Activity activity, NativeAdListener nativeAdListener) {
        // Banner view size in dp, any valid ADSize is OK. ref. {com.qq.e.ads.nativ.ADSize}
        ADSize bannerAdSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD ad = new NativeExpressAD(activity, bannerAdSize, AdIds.bannerPosId, nativeAdListener);
        return ad;
    }

    /**
     * Accepts any Context and binds the ad to the feed position id.
     */
    public static NativeExpressAD createNativeExpressAd(Context context, NativeAdListener nativeAdListener) {
        // Banner view size in dp, any valid ADSize is OK. ref. {com.qq.e.ads.nativ.ADSize}
        ADSize bannerAdSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD ad = new NativeExpressAD(context, bannerAdSize, AdIds.feedPosId, nativeAdListener);
        return ad;
    }

    /**
     * The interstitial is tied to an Activity, and the given listener receives all of its load,
     * render, open and close events.
     */
    public static UnifiedInterstitialAD createInterstitialAd(Activity activity, InterstitialListener listener) {
        UnifiedInterstitialAD iad = new UnifiedInterstitialAD(activity, AdIds.interstitialPosId, listener);
        return iad;
    }

    /**
     * Same size and listener type as the feed factory but bound to the secondary feed position id,
     * so two feed slots can be requested separately.
     */
    public static NativeExpressAD createSecondaryNativeAd(Context context, NativeAdListener nativeAdListener) {
        ADSize bannerAdSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD ad = new NativeExpressAD(context, bannerAdSize, AdIds.feedPosIdSecondary, nativeAdListener);
        return ad;
    }

    //-- Spec Listeners --//

    public static class SplashListener implements SplashADListener{

        /**
         * Every splash callback is empty, including onNoAD, so a failure passes silently unless a
         * subclass overrides it.
         */
        @Override
        public void onADDismissed() {
        }

        @Override
        public void onNoAD(AdError adError) {
        }

        @Override
        public void onADPresent() {
        }

        @Override
        public void onADClicked() {
        }

        @Override
        public void onADTick(long l) {
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADLoaded(long l) {
        }
    }

    /**
     * A no-op adapter for native express events; overriding onADLoaded is how a caller receives
     * the loaded views.
     */
    public static class NativeAdListener implements NativeExpressAD.NativeExpressADListener {
        @Override
        public void onNoAD(AdError adError) {
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        }
    }

    /**
     * An instance passed without overrides reacts to no interstitial event, including onNoAD and
     * onRenderFail.
     */
    public static class InterstitialListener implements UnifiedInterstitialADListener{
        @Override
        public void onADReceive() {
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onNoAD(AdError adError) {
        }

        @Override
        public void onADOpened() {
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADClicked() {
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADClosed() {
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail() {
        }
    }
}
