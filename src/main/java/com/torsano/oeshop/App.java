/*
 * Sets up the whole app process: in the main process it records the singleton, builds the
 * dependency component and network and router context, then initialises the third-party SDKs once
 * the "is_show_user_protocol" preference is false. A lifecycle callback keeps a list of live
 * activities in creation order and a started-minus-stopped counter, which the lookup helpers and
 * isInForeground read. When a screen other than the three call screens resumes, any pending call
 * message is handed on to the push helper. The module fields built by initComponent also back the
 * ComponentProvider methods.
 */
package com.torsano.oeshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.core.content.ContextCompat;

import com.devicesdk.DeviceSdkManager;
import com.ex.videosdk.BCVideoSDK;
import com.ex.videosdk.base.BCApplication;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.google.gson.Gson;
import com.lib.funsdk.support.FunSupport;
import com.mob.MobSDK;
import com.talleno.call.models.CallMessage;
import com.talleno.call.receiver.CallMessageReceiver;
import com.torsano.cbase.di.AppModule;
import com.torsano.cbase.di.ComponentProvider;
import com.torsano.cnetwork.NetworkInitializer;
import com.torsano.cnetwork.injection.NetworkModule;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.ByteUtils;
import com.torsano.lib.util.ByteUtils.NameValuePair;
import com.torsano.oeshop.common.tools.statistic.ActivityActionHandle;
import com.torsano.oeshop.component.talkback.DoorAskActivity;
import com.torsano.oeshop.component.talkback.DoorRingActivity;
import com.torsano.oeshop.component.talkback.OutCallActivity;
import com.torsano.oeshop.di.AppComponent;
import com.torsano.oeshop.di.DaggerAppComponent;
import com.torsano.oeshop.reactnative.reactmanager.ReacNativeManager;
import com.torsano.oeshop.receivers.ThirdPushImpl;
import com.torsano.oeshop.receivers.ServiceUpdateReceiver;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.oeshop.session.ServiceModule;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.util.StartupHelper;
import com.torsano.oeshop.services.LaunchService;
import com.torsano.router.RouterContext;
import com.torsano.thirdlibs.ads.AdHelper;
import com.torsano.thirdlibs.adsdk.AdSdkManager;
import com.zenlavex.homemate.api.UserApi;
import com.zenlavex.homemate.application.ViHomeApplication;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.P2PSpecial;
import com.belvilix.p2p.P2PSettingCallback;
import com.sdk.config.core.SdkConfig;
import com.sdk.config.core.SdkConfigFactory;
import com.brivirix.android.push.PushConfigHelper;
import com.brivirix.android.push.PushHelper;
import com.brivirix.android.push.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.linphone.mediastream.Log;

public class App extends BCApplication implements ReactApplication ,ComponentProvider {

    /**
     * Only assigned in the main process, so in any other process it stays null and the static
     * getters return null or fail when dereferenced.
     */
    public static App instance;

    private AppComponent appComponent;
    private AppModule cbaseModule;
    private DaoHelper bizModule;
    private  ServiceModule oeshopModule;
    private  UserSession settingsModule;
    private NetworkModule cnetworkModule;

    private ServiceUpdateReceiver serviceUpdateReceiver;

    public static Context getAppContext() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    /**
     * Created only in the main process; holds activities from onActivityCreated until
     * onActivityDestroyed, in creation order.
     */
    private List<Activity> activities = null;
    /**
     * Incremented on each start and decremented on each stop, so two started activities and one
     * stopped gives 1 and isInForeground returns true.
     */
    private int startedCount = 0;

    private ReacNativeManager reactManager;

    @Override
    public void onCreate() {
        //android P 阻止隐藏api使用随机调用弹框
        disableHiddenApiWarning();
        // Every init step sits inside this check, so other processes of the app only reach
        // super.onCreate.
        if (isMainProcess()) {
            instance = this;
            activities = new ArrayList<>();
            reactManager = ReacNativeManager.getInstance(this);
            // Defaults to true, so on a fresh install none of the SDK setup in the block below
            // runs until this preference is stored as false.
            boolean isInitFirst = UserSession.getPreferences(this).getBoolean("is_show_user_protocol",true);
            AppConfig.setApplication(this);
            NetworkInitializer.init(this);
            RouterContext.setContext(this);
            registerLifecycleCallbacks();
            // Assigned here, before the SDK block, so the static initComponent later finds it
            // non-null and does not rebuild it.
            appComponent = initComponent(this);

            if (!isInitFirst) {
                serviceUpdateReceiver = new ServiceUpdateReceiver();
                serviceUpdateReceiver.register(this);
                // preInit runs here and the full UMConfigure.init only later in initUmeng, keeping
                // pre-initialisation ahead of init.
                UMConfigure.preInit(this,"","official");
                // Ad SDKs start only when isTtAd is set; ad type 3 selects AdSdkManager and any
                // other value selects AdHelper.
                if (UserSession.getPreferences(this).isTtAd()) {
                    if (3 == UserSession.getPreferences(this).getAdType()) {
                        AdSdkManager.init(this, getString(R.string.app_name));
                    } else {
                        AdHelper.initSdk(this);
                    }
                }
                //MobSdk
                MobSDK.init(App.getAppContext(), "", "你的AppSecret");
                MobSDK.submitPolicyGrantResult(true);
                SdkConfig.getInstance().init(SdkConfigFactory.createConfig(this));
                initP2P(this);
                // push
                initPush();
                initFunSdk();
                // video
                initVideoSdk();
                ViHomeApplication.context = this;
                UserApi.init(null, 0);
                StartupHelper.init(this);
                StartupHelper.initConfig(this);
                StartupHelper.initData(this);
                // startForegroundService is used because newer Android versions refuse plain
                // background service starts from here.
                ContextCompat.startForegroundService(this, new Intent(this, LaunchService.class));

                initUmeng();
                reactManager.startInitService(this);
            }
        }

        // Runs after the setup above and in every process, main or not.
        super.onCreate();
    }

    /**
     * Each call resets the shared Resources configuration to defaults, so user settings such as
     * font scale are dropped before the resources are returned.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }

    /**
     * Only a logged-in user gets a signed SDK init; when logged out the video SDK is not
     * initialised here.
     */
    private void initVideoSdk() {
        UserSession sessions = UserSession.getPreferences(this);
        if (sessions.isLogin()) {
            BCVideoSDK videosdk = BCVideoSDK.Companion.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            // The same timestamp goes into the signed string and into initVideoSDK, so both sides
            // hash identical values.
            long timeStamp = System.currentTimeMillis();
            params.put("app_id", "");
            params.put("user_id", sessions.getUserId());
            params.put("timestamp", timeStamp);
            params.put("package_name", "com.torsano.oeshop");
            // The signature depends on this order: for pairs (x,1) and (y,2) the loop writes
            // "x=1&y=2&", each pair followed by "&".
            LinkedList<NameValuePair> pairs = ByteUtils.sortedParams(params);
            StringBuilder buffer = new StringBuilder();
            for(NameValuePair pair : pairs) {
                buffer.append(pair.getName()).append("=").append(pair.getValue()).append("&");
            }

            // logged before the secret is appended so it never reaches the log
            Log.i("initVideoSDK",
                    "initVideoSDK params:" + buffer.toString());

            // Appended after the loop with no trailing "&", giving for example
            // "x=1&y=2&app_secret=" followed by the secret.
            buffer.append("app_secret").append("=").append("");

            // The hex digest is lowercased before it is logged and passed on, so the SDK always
            // receives lowercase hex.
            String sign = ByteUtils.digestHex(buffer.toString().getBytes());
            Log.i("initVideoSDK", "initVideoSDK sign:" + sign.toLowerCase());
            videosdk.initVideoSDK(this, "",
                    sessions.getUserId(), timeStamp, sign.toLowerCase());
        }
    }

    private void initFunSdk() {
        FunSupport.getInstance().init(this);
        DeviceSdkManager.getInstance().init(this);
    }

    /**
     * Registers for push only when logged in: tag, alias and user id are set first, then
     * registration with ThirdPushImpl as handler, then resumePush.
     */
    private void initPush() {
        if (UserSession.getPreferences(this).isLogin()) {
            PushConfigHelper.setTag("", "");
            PushConfigHelper.setAlias("", "");
            PushConfigHelper.setUserId("", "");
            PushManager.register(this, false, ThirdPushImpl.getInstance());
            PushManager.resumePush(this);
        }
    }

    /**
     * Runs before onCreate, so MultiDex is installed before any SDK class in onCreate is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //程序需要分包
        MultiDex.install(this);
    }

    private void initP2P(App context){
        P2PSpecial.getInstance().init(context, "",
                "", "");
        P2PHandler.getInstance().p2pInit(context, new P2PSettingCallback(context));
    }

    /**
     * Reads the name of the current pid's process; it counts as main only when that name equals
     * the package name, and an empty or unreadable name gives false.
     */
    private boolean isMainProcess() {
        boolean isMain = false;
        String processName = com.torsano.visitor.util.FileUtils2.readProcessName(android.os.Process.myPid() + "");

        Log.i("haha", "process:" + processName);

        if (!TextUtils.isEmpty(processName))
            if (processName.equals(getPackageName())) {
                Log.i("haha", "process >> isMainProcess");
                isMain = true;
            }
        return isMain;
    }

    /**
     * @return AppComponent
     */
    public static AppComponent getAppComponent() {
        return instance.appComponent;
    }

    private void initUmeng() {
        MobclickAgent.setDebugMode(false);

        MobclickAgent.setCatchUncaughtExceptions(true);
        UMConfigure.init(this, 1, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

 /**
  * Keeps each module in a field before building, because provideApplication and provideContext
  * return those same instances.
  */
 private AppComponent initComponent(App context) {
        cbaseModule = new AppModule(context);
        bizModule = DaoHelper.getInstance(context);
        oeshopModule = new ServiceModule();
        settingsModule = UserSession.getInstance(context);
        cnetworkModule = new NetworkModule();
        return DaggerAppComponent.builder()
                .appModule(cbaseModule)
                .daoHelper(bizModule)
                .serviceModule(oeshopModule)
                .userSession(settingsModule)
                .networkModule(cnetworkModule)
                .build();
    }

    /**
     * Builds the component once, for callers that may run before it exists.
     */
    public static void initComponent(Context context) {
        // Resolves the App through the application context, so any Context in the process works.
        App app = from(context);
        if (app.appComponent == null) {
            app.appComponent = app.initComponent(app);
        }
    }

    /**
     * Returns the AppModule from initComponent, or null if the component has not been built.
     */
    @Override
    public Object provideApplication() {
        return cbaseModule;
    }

    /**
     * Returns the NetworkModule instance, not a Context, and is null before initComponent.
     */
    @Override
    public Object provideContext() {
        return cnetworkModule;
    }

    public static ServiceModule getOeshopModule() {
        return instance.oeshopModule;
    }

    /**
     * Compares exact classes, so a subclass of cls does not match.
     */
    public boolean hasActivity(Class<? extends Activity> cls) {
        for (Activity activity : activities)
            if (activity.getClass() == cls)
                return true;
        return false;
    }

    /**
     * Returns the earliest created live instance of exactly cls, or null.
     */
    public Activity findActivity(Class<? extends Activity> cls) {
        for (Activity activity : activities)
            if (activity.getClass() == cls)
                return activity;
        return null;
    }

    /**
     * The last item is the most recently created activity still alive, not necessarily the one
     * resumed.
     */
    public Activity getTopActivity() {
        if (activities != null && activities.size() > 0)
            return activities.get(activities.size() - 1);
        return null;
    }

    /**
     * Returns the live list rather than a copy, so changes by callers alter the tracking.
     */
    public List<Activity> getActivities() {
        if (activities != null) {
            return activities;
        }
        return null;
    }

    public void finishAllActivities() {
        if (activities != null && activities.size() >= 0) {
            // Removing through the iterator lets the list shrink while looping; the later
            // onActivityDestroyed remove then finds nothing left.
            Iterator i = activities.iterator();
            while (i.hasNext()) {
                ((Activity) i.next()).finish();
                i.remove();
            }
        }

    }

    /**
     * Fails with ClassCastException if the application context is not an App.
     */
    public static App from(Context context) {
        return (App) context.getApplicationContext();
    }

    public boolean isInForeground() {
        return startedCount > 0;
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityActionHandle.getInstance().onActivityCreate(activity);
                // Added at creation rather than at start, so stopped activities still count for
                // the lookups.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActivityActionHandle.getInstance().onActivityStart(activity);
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                handleActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                ActivityActionHandle.getInstance().onActivityStop(activity);
                // Paired with onActivityStarted; the count reaching 0 means no activity is
                // visible.
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityActionHandle.getInstance().onActivityDestroyed(activity);
                // Keeps the list limited to activities not yet destroyed.
                activities.remove(activity);
            }
        });
    }

    /**
     * Call screens clear the pending message and return, so it is not replayed after a call screen
     * has been shown.
     */
    private void handleActivityResumed(Activity activity) {
        if(activity instanceof OutCallActivity || activity instanceof DoorAskActivity
                || activity instanceof DoorRingActivity) {
            CallMessageReceiver.setCurrentMessage((CallMessage)null);
            return;
        }
        android.util.Log.d("App",
                "onActivityResumed mIsCalling: " + CallMessageReceiver.isCalling + " mCallMessage: " + CallMessageReceiver
                        .getCurrentMessage());
        CallMessage message = CallMessageReceiver.getCurrentMessage();
        // Only a numeric type is forwarded: "3" becomes 3 and goes to rouseLinphone with the
        // message as JSON, while "3a" is skipped.
        if(message != null && message.getTypeC() != null &&
                TextUtils.isDigitsOnly(message.getTypeC())) {
            PushHelper.rouseLinphone(activity, Integer.valueOf(message.getTypeC()), new Gson().toJson(message));
        }
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactManager.getReactNativeHost();
    }

    /**
     * android p 弹hidden api^
     */
    private void disableHiddenApiWarning() {
        // Each reflection step is in its own try, so failure of the first does not stop the
        // second.
        try {
            Class cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declPackage = cls.getDeclaredConstructor(String.class);
            declPackage.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks the current ActivityThread as having already shown the hidden API warning, so
        // Android P skips the dialog.
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
