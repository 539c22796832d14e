/*
 * Hosts a React Native screen inside a fragment by starting the application's shared
 * ReactInstanceManager on the "releaseStrip" module, with page key "doorVisitorOpenDoorEntry" and
 * a JSON params string holding the stored xid and unitId. Resume, pause and destroy are forwarded
 * to that shared manager so the JS side follows the fragment's host state. When native code
 * reports a successful remote door open through onRemoteOpenDoorSucceed, the event is emitted to
 * JavaScript and a loaded interstitial ad is shown, then replaced by a freshly loaded one two
 * seconds later. The ad type from UserSession decides which of two interstitial loaders fills the
 * ad fields, and the shared handler holds the delayed reload runnables until onDestroy clears
 * them.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.torsano.thirdlibs.ads.AdHelper;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import xyz.calretra.amps.ad.interstitial.AMPSInterstitialAd;

/**
 * +-----------------------------------
 * + 访客通话远程开门
 * +-----------------------------------
 */
public class DoorVisitorPassNewFragment extends Fragment implements DefaultHardwareBackBtnHandler {
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;
    private FrameLayout container;
    /**
     * Filled by loadInterstitialAd when the session ad type is not 3; set back to null after a
     * shown ad is closed.
     */
    private UnifiedInterstitialAD interstitialAd;
    /**
     * Filled by loadInterstitialAd when the session ad type is 3.
     */
    private AMPSInterstitialAd ampsInterstitialAd;
    /**
     * Uses the looper of the thread that creates the fragment; it runs the two-second close and
     * reload steps in showInterstitialAd.
     */
    private Handler handler = new Handler();
    /**
     * Stays null until onCreateView runs the injection, so it must not be read earlier.
     */
    @Inject
    AppPreferences session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before session.getXid() below, which would otherwise hit a null
        // field.
        App.getAppComponent().inject(this);
        this.container = new FrameLayout(getActivity());
        reactRootView = new ReactRootView(getActivity());
        // The manager belongs to the application's ReactNativeHost, so it is the same instance
        // other React screens in the app use.
        reactInstanceManager = ((ReactApplication) getActivity().getApplication()).getReactNativeHost().getReactInstanceManager();
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        map.put("xid", session.getXid());
        map.put("unitId", session.getUnitId());
        // Both values travel as one JSON string, e.g. {"xid":"…","unitId":"…"}, instead of
        // separate bundle entries.
        bundle.putString("params", new Gson().toJson(map));
        bundle.putString("keyPage", "doorVisitorOpenDoorEntry");
        reactRootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);
        this.container.addView(reactRootView);
        // Loading starts here so an ad can be ready before onRemoteOpenDoorSucceed calls
        // showInterstitialAd.
        loadInterstitialAd();

        return this.container;
    }

    /**
     * 加载广告
     */
    private void loadInterstitialAd() {
        // Ad type 3 selects the AmpsAdLoader path; any other value, including 0, uses AdHelper.
        if (3 == UserSession.getInstance(getActivity()).getAdType()) {
            ampsInterstitialAd = AmpsAdLoader.createInterstitialAd(getActivity(), new AmpsAdLoader.AmpsAdListener() {
                @Override
                public void onAmpsAdLoaded() {
                    super.onAmpsAdLoaded();
                }
            });
            ampsInterstitialAd.loadAd();
        } else {
            interstitialAd = AdHelper.createInterstitialAd(getActivity(), new AdHelper.InterstitialListener());
            interstitialAd.loadAD();
        }
    }

    /**
     * Each ad field is checked on its own, and an ad is shown only if it reports valid or ready.
     * After 2000 ms a follow-up runnable replaces it with a new loading ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            if (interstitialAd != null && interstitialAd.isValid()) {
                interstitialAd.show();
                // The runnable closes and destroys the shown ad, then nulls the field, so a second
                // posted runnable finds null and does nothing; loadInterstitialAd then starts a
                // new one.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.close();
                            interstitialAd.destroy();
                            interstitialAd = null;
                            loadInterstitialAd();
                        }
                    }
                }, 2000);
            }
        }

        if (ampsInterstitialAd != null && ampsInterstitialAd.isReady()) {
            ampsInterstitialAd.show(getActivity());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // loadInterstitialAd first reassigns the ad field by the current ad type, and
                    // loadAd then acts on whatever object the field holds after that.
                    if (ampsInterstitialAd != null) {
                        loadInterstitialAd();
                        ampsInterstitialAd.loadAd();
                    }
                }
            }, 2000);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("ReactNativeJS", "onResume");
        // getActivity() is null once the fragment is detached, and forwarding is skipped in that
        // case.
        if (reactInstanceManager != null && getActivity() != null) {
            reactInstanceManager.onHostResume(getActivity(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("ReactNativeJS", "onPause");
        CommonUtil.cancelToast();
        if (reactInstanceManager != null && getActivity() != null) {
            reactInstanceManager.onHostPause(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        if (reactInstanceManager != null && getActivity() != null) {
            // Tells the shared instance manager that the host is gone. The root view itself is
            // unmounted above.
            reactInstanceManager.onHostDestroy(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending delayed ad runnable, so none of them runs against a
        // destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        if (getArguments() != null) {
            getArguments().clear();
        }
    }

    /**
     * Left empty, so when JS does not consume a back press nothing happens at fragment level.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
    }

    /**
     * Precondition: onCreateView must already have set reactInstanceManager. Missing bundle keys
     * arrive as null for deviceId and 0 for the ints. Nothing is emitted and no ad is shown while
     * the React context has not been created yet.
     */
    public void onRemoteOpenDoorSucceed(Bundle bundle) {
        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        if (reactContext != null) {
            WritableMap item = new WritableNativeMap();
            item.putString("deviceId", bundle.getString("deviceId"));
            item.putInt("unitId", bundle.getInt("unitId"));
            item.putInt("deviceType", bundle.getInt("deviceType"));
            item.putInt("cmdId", bundle.getInt("cmdId"));
            // JS listeners subscribed to "ReceiveRemoteOpenDoorSucceedMessage" on the device event
            // emitter receive this map.
            reactInstanceManager.getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("ReceiveRemoteOpenDoorSucceedMessage", item);
            showInterstitialAd();

        }
    }

}
