/*
 * The manager is a lazy singleton tied to the Context first passed to getInstance. Its constructor
 * builds the React Native host and registers the init receiver on that context. The expected order
 * is getInstance, then startInitService; the service calls initReactNative on its worker thread,
 * and then broadcasts completion. The receiver then adds a root view, and only if the instance
 * manager was obtained. onActivityDestroy unmounts and forgets the collected views,
 * destroyReactInstance tears down the instance, and unregisterInitReceiver detaches the receiver.
 */
package com.torsano.oeshop.reactnative.reactmanager;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.horcrux.svg.SvgPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.lwansbrough.RCTCamera.RCTCameraPackage;
import com.microsoft.codepush.react.CodePush;
import com.microsoft.codepush.react.ReactInstanceHolder;
import com.oblador.vectoricons.VectorIconsPackage;
import com.torsano.oeshop.App;
import com.torsano.oeshop.reactnative.reactandroidmodule.ReactModulePackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.geolocation.GeolocationPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;

import it.innove.BleManagerPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.linphone.mediastream.Log;

/**
 * Process-wide holder for the React Native host, its instance manager and the root views made from
 * it. Initialization runs in ReactNaticeInitIntentService, and its completion arrives here as the
 * "talleno.react.init.compelete" broadcast.
 */
public class ReacNativeManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ReacNativeManager instance;
    private AppReactNativeHost reactNativeHost = null;
    private List<ReactRootView> rootViews = new ArrayList<>();
    private ReactInstanceManager reactInstanceManager;
    /**
     * Only the first caller's context is kept; contexts passed to later getInstance calls are
     * ignored.
     */
    private Context context;
    /**
     * True once initReactNative has obtained a non-null instance manager; the init receiver makes
     * a root view only when it is set.
     */
    private boolean reactReady;
    InitBroadcastReceiver initReceiver;

    private ReacNativeManager(Context context) {
        this.context = context;
        // The host is built on the Application from App, not on the context passed in.
        reactNativeHost = new AppReactNativeHost(App.getApp());
        initReceiver = new InitBroadcastReceiver();
        // Listens for the action that ReactNaticeInitIntentService broadcasts after
        // initReactNative returns.
        context.registerReceiver(initReceiver, new IntentFilter("talleno.react.init.compelete"));
    }

    public AppReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    public static ReacNativeManager getInstance(Context cxt) {
        if (instance == null) {
            synchronized (ReacNativeManager.class) {
                if (instance == null) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    instance = new ReacNativeManager(cxt);
                }
            }
        }
        return instance;
    }

    public void initReactNative(){
        long l = System.currentTimeMillis();
        // SoLoader must be initialised before the instance manager loads React Native's native
        // libraries.
        SoLoader.init(context,false);
        // ReactNativeHost creates the instance manager on the first call and returns the same one
        // afterwards.
        reactInstanceManager = reactNativeHost.getReactInstanceManager();
        reactReady = reactInstanceManager != null;
        // Logs how many milliseconds SoLoader setup and manager creation took.
        Log.i("jun","-------->"+(System.currentTimeMillis() - l));
    }
    public class AppReactNativeHost extends ReactNativeHost implements ReactInstanceHolder {

        public AppReactNativeHost(Application application) {
            super(application);
        }

        @Override
        public boolean getUseDeveloperSupport() {
            // Developer support is off, so no dev menu or packager connection is set up.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // ReactNativeHost reads this list when it builds the instance manager; each package
            // adds its native modules and view managers.
            return Arrays.asList(
                    new MainReactPackage(),
                    new PickerPackage(), // register ImagePicker package
                    new ReactModulePackage(), // register custom package
                    new RNGestureHandlerPackage(),
                    new RNScreensPackage(),
                    new ReanimatedPackage(),
                    new SafeAreaContextPackage(),
                    new GeolocationPackage(),
                    new RCTCameraPackage(),
                    new VectorIconsPackage(),
                    new CodePush("YOUR_CODEPUSH_DEPLOYMENT_KEY", context, false),
                    new RNDeviceInfo(),
                    new AsyncStoragePackage(),
                    new ReactVideoPackage(),
                    new RNCWebViewPackage(),
                    new SvgPackage(),
                    new RNFetchBlobPackage(),
                    new BleManagerPackage()
            );
        }
    }

    /**
     * react容器
     */
    public void createRootView(Context cxt) {
        // Before initialisation finishes the manager is null and no view is made. The view is only
        // stored; nothing here starts a React application in it.
        if (reactInstanceManager != null) {
            ReactRootView rootView = new ReactRootView(cxt);
            addRootView(rootView);
        }

    }

    public void onActivityDestroy(Activity activity) {
        for (ReactRootView rootView : rootViews) {
            // Views are unmounted before the host is told the activity is gone.
            rootView.unmountReactApplication();
        }
        if (reactInstanceManager != null)
            reactInstanceManager.onHostDestroy(activity);
        // Clearing keeps already-unmounted views from being unmounted again on the next destroy.
        rootViews.clear();
    }

    public void destroyReactInstance() {
        if (reactInstanceManager != null)
            reactInstanceManager.destroy();
    }

    public void unregisterInitReceiver() {
        if (initReceiver != null && context != null) {
            context.unregisterReceiver(initReceiver);
            // Nulling the field turns a repeat call into a no-op instead of a second unregister,
            // which Android rejects with an exception.
            initReceiver = null;
        }
    }

    public void addRootView(ReactRootView rootView) {

        rootViews.add(rootView);
    }

    public class InitBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The root view is built on the Context given to the receiver, not on the stored
            // field.
            if (intent == null || !intent.getAction().equals("talleno.react.init.compelete")) return;

            if (reactReady) {
                createRootView(context);
            }

        }
    }

    public void startInitService(Context context) {
        Intent startIntent = new Intent(context, ReactNaticeInitIntentService.class);
        startIntent.setAction("talleno.react.init");
        // On Android 8.0 and later the service starts only when overlay permission is granted;
        // without it initReactNative never runs and no root view is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(context)) {
                context.startForegroundService(startIntent);
            }
        } else {
            context.startService(startIntent);
        }
    }

}
