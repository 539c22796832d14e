/*
 * Hosts the "smartHome" page of the shared React Native application inside a fragment and relays
 * native events to it. onCreateView builds a JSON parameter bundle from preferences, fields and
 * navigation-bar measurements, then either starts a new ReactRootView through setupReactView or
 * reuses the container held in a soft reference. The React context comes from the instance manager
 * at setup or later from the instance listener, and every emit to JS is skipped while it is null.
 * Broadcast receivers for time ticks and login, loading, house and permission actions feed those
 * emits. onCreate registers the time-tick receiver and the instance listener, onCreateView
 * registers the login receiver, and onDestroy removes all three and clears the cached container.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.SmartUtil;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.reactnative.model.Message;
import com.torsano.oeshop.reactnative.model.PushBean;
import com.torsano.oeshop.reactnative.reactandroidmodule.FeibeeManager;
import com.torsano.oeshop.reactnative.reactmanager.ReacNativeManager;
import com.torsano.lib.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;
import example.com.smarthome.zll.SerialManager;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartHomeFragment extends BaseFragment implements DefaultHardwareBackBtnHandler {
    @Inject
    HouseDao houseRepository;
    @Inject
    MainApi appHelper;
    @Inject
    AppPreferences userPrefs;
    View progressView;
    android.widget.FrameLayout rootContainer;
    ImageView progressImage;
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;
    private ReactContext reactContext;
    private LoginReceiver loginReceiver;
    private String roomCode;
    private String unitId;

    /**
     * Holds the container built by setupReactView. While the referent survives, onCreateView
     * returns that same container instead of starting another React application. The garbage
     * collector may clear it under memory pressure, and the next onCreateView then rebuilds the
     * view.
     */
    private SoftReference<android.widget.FrameLayout> cachedContainer;
    /**
     * Records the preference unit id at setup time. In this file it is only written and logged.
     */
    private String lastUnitId;

    private PushBean pushBean = null;
    private AnimationDrawable progressAnimation = null;
    private List<House> houses = null;
    /**
     * Static bundle that sendPendingBundle forwards to JS as a push notification with msgType 1.
     * It is cleared only after loadingClosed is true, so a bundle that arrives before the page
     * finishes loading is sent again later.
     */
    public static Bundle pendingBundle;
    /**
     * Set to true by the "talleno.loading.close" broadcast and never reset here, so after that
     * every pending bundle is cleared as soon as it is sent.
     */
    private boolean loadingClosed = false;
    /**
     * The registrations made here are undone in onDestroy. The SerialManager call is made only for
     * its effect, with the application context so that the fragment's activity is not held.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        App.getAppComponent().inject(this);
        if (getArguments() != null) {
            // A push that launched the fragment is later serialized into the "pushLaunch"
            // parameter of the JS page.
            pushBean = (PushBean) getArguments().getSerializable("pushBean");
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is delivered once a minute, and only to receivers registered at
        // runtime; it drives refreshChickenMessage.
        getActivity().registerReceiver(timeTickReceiver, filter);

        reactInstanceManager = ((ReactApplication)getActivity().getApplication()).getReactNativeHost().getReactInstanceManager();
        // Needed because getCurrentReactContext returns null until the instance has created its
        // context; the listener then fills reactContext in.
        reactInstanceManager.addReactInstanceEventListener(reactInstanceListener);

        SerialManager.getInstance(getContext().getApplicationContext());
    }

    /**
     * Returns the system "navigation_bar_height" dimension in pixels, or 0 when hasNavigationBar
     * says there is no bar or the resource id is not found.
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        Resources rs = context.getResources();
        if (hasNavigationBar(context)) {
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                navigationBarHeight = rs.getDimensionPixelSize(id);
            }
        }
        return  navigationBarHeight;
    }

    /**
     * Decides in order: the framework bool config_showNavigationBar, then the qemu.hw.mainkeys
     * property ("1" forces false, "0" forces true), then physical home and back keys together
     * force false. Example: config true and property "1" gives false. Without the config resource,
     * the answer is the absence of a permanent menu key.
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar;
        Resources rs = context.getResources();
        // 先从资源文件中查找是否定义
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            hasNavigationBar = rs.getBoolean(id);
            String navBarOverride = getMainKeysProperty();
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
            boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (hasHomeKey && hasBackKey) {
                hasNavigationBar = false;
            }
        } else {
            boolean hasMenuKey   = ViewConfiguration.get(context).hasPermanentMenuKey();
            hasNavigationBar = !hasMenuKey;
        }

        return  hasNavigationBar;
    }

    /**
     * Reads the property through reflection on the hidden SystemProperties.get. Any Throwable, or
     * an SDK below KitKat, yields null, which leaves the config value unchanged.
     */
    private static String getMainKeysProperty() {
        String result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> spClz = Class.forName("android.os.SystemProperties");
                Method method = spClz.getDeclaredMethod("get", String.class);
                method.setAccessible(true);
                result = (String) method.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable ignored) {
            }
        }
        return result;
    }
    /**
     * In landscape the bar counts as shown when the content width differs from the real display
     * width. In portrait it counts as shown when the visible frame bottom differs from the real
     * height. Example: real height 2340 and visible bottom 2214 give true. The result is sent to
     * JS under the key "navInvisible".
     */
    public static boolean isNavigationBarShown(Context context, Window window) {
        boolean isNavigationBarShow = false;
        Display display = window.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        View decorView = window.getDecorView();

        int orientation = context.getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            View contentView = decorView.findViewById(android.R.id.content);
            if (realSize.x != contentView.getWidth()) {
                isNavigationBarShow = true;
            }
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);

            if (rect.bottom != realSize.y) {
                isNavigationBarShow = true;
            }
        }
        return isNavigationBarShow;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MobclickAgent.onEvent(getActivity(), "IconOfMyHomeInBottomBar");
        viewDestroyed = false;
        Bundle bundle = new Bundle();
        Map<String, Object> param = new HashMap<>();

        param.put("xid", userPrefs.getXid());

        // A unit id set on the fragment wins over the preference value; null or empty falls back.
        if(TextUtils.isEmpty(unitId)) {
            param.put("unitId", userPrefs.getUnitId());
        }else {
            param.put("unitId", unitId);
        }
        param.put("pageNo", 1);
        param.put("pageSize", 5);

        if (pushBean != null) {
            param.put("pushLaunch", new Gson().toJson(pushBean));
        }

        if (!TextUtils.isEmpty(roomCode)){
            param.put("roomCode", roomCode);
            // Raises the refresh flag that the cached-container branch below consumes, so the JS
            // page is told the login state again.
            SmartUtil.setIsNeedFresh(true);
        }else{
            param.put("roomCode", "");
        }

        int navigationBarHeight = getNavigationBarHeight(getActivity());

        boolean isShown = isNavigationBarShown(getActivity(), getActivity().getWindow());

        param.put("naviHeigth", navigationBarHeight);
        param.put("navInvisible", isShown);
        param.put("hasNavBar", hasNavigationBar(getActivity()));
        bundle.putString("params", new Gson().toJson(param));
        // The page receives its parameters as a single JSON string, and "smartHome" selects which
        // page of the shared "releaseStrip" application is shown.
        bundle.putString("keyPage", "smartHome");

        String netChickenContent = userPrefs.getStringPref("netChickenContent");

        if (TextUtils.isEmpty(netChickenContent)) {
            // chickenMessage keeps the text in effect when the view was made;
            // refreshChickenMessage compares the local tip against it.
            chickenMessage = TimeUtils.getCurentTimeTip(getActivity());
        } else {
            chickenMessage = netChickenContent;
        }


        // onCreateView can run several times for one fragment, so the previous receiver is
        // unregistered first; registering again without this would deliver each broadcast twice.
        if (loginReceiver != null) {
            getActivity().unregisterReceiver(loginReceiver);
        }
        loginReceiver = new LoginReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("talleno.login.update");
        filter.addAction("talleno.loading.close");
        filter.addAction("talleno.gethouse.success");
        filter.addAction("talleno.permission.change"); //功能权限刷新
        getActivity().registerReceiver(loginReceiver, filter);

        // 需要时清空缓存的 frame
        if (SmartUtil.isIsNeedClear()){
            // Removes the views and drops the soft reference, so getCachedContainer below returns
            // null and a fresh React view is set up.
            clearCachedFrame();
            SmartUtil.setIsNeedClear(false);
        }

        rootContainer = getCachedContainer();
        if (rootContainer == null){
            setupReactView(inflater , bundle);
        }else{ //已经初始化过

            if (reactContext == null)
                reactContext = reactInstanceManager.getCurrentReactContext();

            boolean isNeedFresh = SmartUtil.isIsNeedFresh();
            // The flag is reset as soon as it is read, so each request produces one login
            // notification.
            if (isNeedFresh){
                SmartUtil.setIsNeedFresh(false);
            }

            if (isNeedFresh){
                boolean isLogined = userPrefs.isLogined();
                int loginState = isLogined ? 1 : 0;
                notifyLoginResult(loginState);
            }
        }


        return rootContainer;
    }

    /**
     * Builds a FrameLayout holding a ReactRootView with a looping progress overlay added on top.
     * The overlay stays until the "talleno.loading.close" broadcast hides it. The container is
     * cached in a soft reference so that later onCreateView calls can reuse it.
     */
    public void setupReactView(LayoutInflater inflater, Bundle bundle){
        rootContainer = new FrameLayout(getActivity());
        reactRootView = new ReactRootView(getActivity());
        progressView = inflater.inflate(R.layout.view_rn_progress_custom, null);
        // This may be null on the first start; reactInstanceListener assigns it once the context
        // is initialized.
        reactContext = reactInstanceManager.getCurrentReactContext();

        reactRootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);

        rootContainer.addView(reactRootView);
        if (activity instanceof MainActivity)
            ReacNativeManager.getInstance((Context) getActivity()).addRootView(reactRootView);

        progressImage = (ImageView) progressView.findViewById(R.id.progress_view);
        progressImage.setImageResource(R.drawable.header_refresh);
        // The cast requires the header_refresh drawable to be an AnimationDrawable;
        // setOneShot(false) below keeps it looping until the loading-close broadcast stops it.
        progressAnimation = (AnimationDrawable) progressImage.getDrawable();

        houses = houseRepository.queryHouses(userPrefs.getUnitId(), false);

        lastUnitId = userPrefs.getUnitId();

        Log.i("jun", "lastUnitId:"+lastUnitId);
        if(progressAnimation != null){
            progressAnimation.setOneShot(false);
            progressAnimation.start();
        }

        cachedContainer = new SoftReference<>(rootContainer);
        // It is added after the React view, so it is drawn above it and covers the page while
        // loading.
        rootContainer.addView(progressView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns null when nothing was ever cached, or when the reference was cleared by
     * clearCachedFrame or the collector.
     */
    protected android.widget.FrameLayout getCachedContainer() {
        if (cachedContainer == null || cachedContainer.get() == null) {
            return null;
        }
        return cachedContainer.get();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        pushBean = null;
        roomCode = null;
        unitId = null;

        if (getArguments() != null){
            getArguments().clear();
        }

        if (reactInstanceManager != null){
            reactInstanceManager.removeReactInstanceEventListener(reactInstanceListener);
        }

        if (loginReceiver != null && getActivity() != null){
            getActivity().unregisterReceiver(loginReceiver);
        }

        if (timeTickReceiver != null){
            getActivity().unregisterReceiver(timeTickReceiver);
        }

        // Dropping the cached container means the next instance of this fragment builds a new
        // React view instead of reusing this one.
        resetFrame();
    }


    public void resetFrame(){
        clearCachedFrame();
    }

    public void clearCachedFrame(){
        if (cachedContainer != null){
            // Clearing the reference alone would leave the views attached, so removeAllViews also
            // detaches the React root view and the progress overlay.
            cachedContainer.clear();
        }
        if (rootContainer != null){
            rootContainer.removeAllViews();
        }
    }


    @Override
    protected int getLayoutId() {
        // Returns no layout resource; the view is built in code by onCreateView.
        return 0;
    }

    public void onResume() {
        super.onResume();
        Log.i("ReactNativeJS", "onResume");
        if (reactInstanceManager != null) {
            // Passing this fragment as the DefaultHardwareBackBtnHandler makes
            // invokeDefaultOnBackPressed the fallback for back presses that JS does not handle.
            reactInstanceManager.onHostResume(getActivity(), this);
            if (reactContext != null){
                // On each resume the page gets "nativeShowGuide" and an "appBecomeActive"
                // notification, and then any pending push bundle.
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("nativeShowGuide", true);

                WritableMap nativeMap = new WritableNativeMap();
                nativeMap.putString("nativeEventNotifyType", "appBecomeActive");//nativeEventNotifyType根据不同类型判断
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("nativeEventNotify", nativeMap);
            }
            sendPendingBundle();
        }
    }

    public void onPause() {
        super.onPause();
        Log.i("ReactNativeJS", "onPause");
        // Cancels any toast still showing before the host is reported paused.
        CommonUtil.cancelToast();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(getActivity());
        }
    }


    /**
     * Left empty, so a back press that JS does not consume does nothing through this handler.
     */
    public void invokeDefaultOnBackPressed() {

    }

    private ReactInstanceManager.ReactInstanceEventListener reactInstanceListener = new ReactInstanceManager.ReactInstanceEventListener(){
        @Override
        public void onReactContextInitialized(ReactContext context) {
            // Runs each time the instance creates a context, including after a reload, so later
            // emits target the current context.
            reactContext = context;
        }

    };

    /**
     * loginState is 1 for logged in and 0 otherwise; the event is silently dropped while
     * reactContext is null.
     */
    public void notifyLoginResult(int loginState) {
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onLoginResult", loginState);
        }
    }

    /**
     * Example: a pending bundle present before loading closes is sent on resume but kept. The
     * loading-close broadcast then sends it again and clears it, so JS can receive the same bundle
     * more than once.
     */
    public void sendPendingBundle(){
        if (pendingBundle != null){
            sendNotification(pendingBundle, 1);

            if (loadingClosed){
                pendingBundle = null;
            }
        }
    }

    /**
     * msgType 0 wraps the "refreshMembersState" extra in a Message serialized as JSON and emits it
     * as "baseNotificationJS". Any other value parses the "alert" extra as a JSON object and emits
     * the chosen fields as "kNotify_nativePush", with the "aps" extra nested as aps.alert.
     */
    public void sendNotification(Bundle data, int msgType) {
        if (reactContext != null) {

            //根据不同模块的推送消息来区分
            if (msgType == 0){
                WritableMap map = new WritableNativeMap();
                Message message = new Message();
                message.refreshMembersState = data.getString("refreshMembersState");
                map.putString("message", new Gson().toJson(message));
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("baseNotificationJS", map);
            }else{
                    int status = data.getInt("status",0);
                    String aps = data.getString("aps");
                    WritableMap dataExtra = Arguments.createMap();
                    WritableMap apsMap = Arguments.createMap();
                try {

                    JSONObject alertJson = new JSONObject(data.getString("alert"));

                    // optString returns an empty string for a missing key, so every field is
                    // present in the map even when the alert lacks it.
                    dataExtra.putString("aiotMT", alertJson.optString("aiotMT"));
                    dataExtra.putString("deviceId", alertJson.optString("deviceId"));
                    dataExtra.putString("groupId", alertJson.optString("groupId"));
                    dataExtra.putString("inviteId", alertJson.optString("inviteId"));
                    dataExtra.putString("userId", alertJson.optString("userId"));
                    dataExtra.putString("feedbackId", alertJson.optString("feedbackId"));
                    dataExtra.putString("flag",  alertJson.optString("flag"));
                    apsMap.putString("alert",aps);
                    dataExtra.putMap("aps",apsMap);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("smarthomefragment", "baseNotificationJS " + Log.getStackTraceString(e));
                    // Invalid alert JSON is logged and the notification is dropped without
                    // emitting anything.
                    return;
                }

                    // "status" defaults to 0 when absent; only 1 marks the notification with
                    // unClick true.
                    if(status==1){
                        dataExtra.putBoolean("unClick", true);
                    }

                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("kNotify_nativePush", dataExtra);
                }

        }
    }

    /**
     * Serializes the PushBean stored under "pushBean" to JSON and emits it as the "message" of
     * "notifyJS".
     */
    public void sendPushNotification(Bundle data){
        if (reactContext != null) {
            Map<String, String> params = new HashMap<>();

            WritableMap map = new WritableNativeMap();
            PushBean push = (PushBean)(data.getSerializable("pushBean"));
            map.putString("message", new Gson().toJson(push));

            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("notifyJS", map);
        }
    }


    /**
     * Set only in onCreateView and not updated after an emit, so once the local tip differs from
     * it, the local tip is emitted again on each tick.
     */
    private String chickenMessage;

    /**
     * A non-empty network text from preferences is emitted on every call. Otherwise the local time
     * tip is emitted only when it differs from chickenMessage.
     */
    public void refreshChickenMessage(){
        if (reactContext != null) {
            Map<String, String> params = new HashMap<>();

            String localChickenMessage = TimeUtils.getCurentTimeTip(getActivity());
            String netChickenContent = userPrefs.getStringPref("netChickenContent");
            if (TextUtils.isEmpty(netChickenContent)){
                if (!chickenMessage.equals(localChickenMessage)){
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("updateChickenMessage", localChickenMessage);
                }
            }else{
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("updateChickenMessage", netChickenContent);
            }
        }
    }

    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {// 如果捕捉到的action是ACTION_TIME_TICK
                refreshChickenMessage();

            }
        }
    };
    /**
     * Dispatches the four actions registered in onCreateView; other actions are ignored.
     */
    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("talleno.login.update")) {
                int loginState = intent.getIntExtra("loginState", 0);
                // State 0, which is also the default when the extra is missing, resets
                // FeibeeManager's account and login flag before JS is told.
                if(loginState==0) {
                    FeibeeManager.currentAccount = "";
                    FeibeeManager.isLogin = false;
                }
                notifyLoginResult(loginState);
            } else if (intent != null && intent.getAction().equals("talleno.loading.close")) {
                // When the overlay is already hidden or not on screen the animation is left alone,
                // but loadingClosed is still set below.
                if (progressView != null && progressView.isShown()){
                    progressAnimation.stop();
                    progressView.setVisibility(View.GONE);
                }

                loadingClosed = true;
                // Because loadingClosed is now true, this send also clears the pending bundle.
                sendPendingBundle();
            } else if (intent != null && intent.getAction().equals("talleno.gethouse.success")) {
                String houselist = intent.getStringExtra("houselist");
                if(reactContext != null) {
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("refreshHouse", houselist);
                }
            }else if (intent != null && intent.getAction().equals("talleno.permission.change")) { //功能权限刷新
                // Whatever isNavigationAllowed returns for this code is sent to JS as the
                // "onRefreshPermission" value.
                boolean isReload = FunctionPermission.isNavigationAllowed((short) 3004);
                if(reactContext != null) {
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onRefreshPermission", isReload);
                }
            }
        }
    }
}
