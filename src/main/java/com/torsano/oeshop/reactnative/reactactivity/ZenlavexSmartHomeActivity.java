/*
 * Hosts the smart-home React Native screens on the application's shared instance manager, after
 * loading three native libraries and initializing FunSupport. Intent extras choose between the
 * message page and the home page and may supply a roomCode and unitId, which go into a JSON params
 * string with the session xid. loadReactPage registers a LoginReceiver. When no cached container
 * exists, showLoadingView builds the root view under a looping loading overlay; otherwise the
 * login state may be sent to JS again. The overlay stays until a "talleno.loading.close"
 * broadcast, while "talleno.login.update" broadcasts and roomCode launches are sent to JS as
 * device events.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.lib.funsdk.support.FunSupport;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.SmartUtil;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.NativeLibLoader;
import com.torsano.oeshop.dao.HouseDao;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 智能家居 Zenlavex
 */
public class ZenlavexSmartHomeActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    private ReactRootView rootView;
    private ReactInstanceManager reactInstanceManager;
    /**
     * Fetched lazily from the shared manager; while it is null, notifyLoginResult and
     * notifyJsToMessage do nothing.
     */
    private ReactContext reactContext;
    /**
     * Registered with the activity's own registerReceiver, not a local broadcast manager, and
     * unregistered in onDestroy.
     */
    private LoginReceiver loginReceiver;

    @Inject
    HouseDao houseRepository;
    @Inject
    AppPreferences sessionInfo;

    FrameLayout container;
    View progressLayout; //等待层的容器
    ImageView progressView;
    LayoutInflater inflater;
    private AnimationDrawable loadingAnimation = null;
    private List<House> houses = null;
    private boolean isMessageMode; //true: jump to msg list
    private String roomCode;
    private String unitId;
    /**
     * A soft reference lets the GC reclaim the view tree; getCachedContainer then returns null and
     * a new container is built.
     */
    private SoftReference<FrameLayout> cachedContainer; //缓存的容器
    private String cachedUnitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // Loaded before FunSupport is initialized and before any React page starts.
        NativeLibLoader.getInstance(this)
                .loadNativeLibs(new String[]{"libfisheye.so","libvrsoft.so","libFunSDK.so"});
        FunSupport.getInstance().init(this.getApplicationContext());
        // Extras are optional; with none, the home page opens for the session unit with an empty
        // roomCode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isMessageMode = bundle.getBoolean("isMessage");
            roomCode = bundle.getString("roomCode");
            unitId = bundle.getString("unitId");
        }
        inflater = LayoutInflater.from(this);
        reactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        // Removed again in onDestroy so the shared manager does not keep holding this activity's
        // listener.
        reactInstanceManager.addReactInstanceEventListener(instanceListener);
        loadReactPage();
        // container is assigned inside loadReactPage, either from the cache or by showLoadingView,
        // so it must run before this call.
        setContentView(container);
    }

    /**
     * Builds a FrameLayout with the React root view and a full-screen loading overlay on top. The
     * overlay stays until an "talleno.loading.close" broadcast hides it. It also stores the houses
     * and unit id for the current session unit.
     */
    public void showLoadingView(LayoutInflater inflater, Bundle bundle) {
        container = new FrameLayout(ZenlavexSmartHomeActivity.this);
        rootView = new ReactRootView(this);
        progressLayout = inflater.inflate(R.layout.view_rn_progress_custom, null);
        // Read before startReactApplication, so it is null when the shared instance has no context
        // yet.
        reactContext = reactInstanceManager.getCurrentReactContext();
        rootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);
        container.addView(rootView);
        progressView = progressLayout.findViewById(R.id.progress_view);
        progressView.setImageResource(R.drawable.header_refresh);
        loadingAnimation = (AnimationDrawable) progressView.getDrawable();
        // houses and cachedUnitId follow the session unit even when an intent unitId was passed to
        // JS.
        houses = houseRepository.queryHouses(sessionInfo.getUnitId(), false);
        cachedUnitId = sessionInfo.getUnitId();
        if (null != loadingAnimation) {
            // Loops the frame animation until the close broadcast stops it.
            loadingAnimation.setOneShot(false);
            loadingAnimation.start();
        }
        cachedContainer = new SoftReference<>(container);
        // Added after the root view so the overlay draws on top of it.
        container.addView(progressLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 1.正常进入 "oribosmartHome", 带roomcode跳转"oribosmartHome", 消息列表"smartHomeMessage"
     * 2.初始进入设置缓存
     */
    private void loadReactPage() {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        map.put("xid", sessionInfo.getXid());
        // An intent unitId overrides the session one for JS; an empty or missing one falls back to
        // the session unit.
        if (TextUtils.isEmpty(unitId)) {
            map.put("unitId", sessionInfo.getUnitId());
        } else {
            map.put("unitId", unitId);
        }
        map.put("pageNo", 1);
        map.put("pageSize", 5);
        if (!TextUtils.isEmpty(roomCode)) {
            map.put("roomCode", roomCode);
            // Setting the refresh flag makes the cached-container branch below send the login
            // state again.
            SmartUtil.setIsNeedFresh(true);
        } else {
            map.put("roomCode", "");
        }
        bundle.putString("params", new Gson().toJson(map));
        if (isMessageMode) {
            bundle.putString("keyPage", "smartHomeMessage");
        } else {
            bundle.putString("keyPage", "oribosmartHome");
        }
        // Home page with a roomCode: JS is asked to open that room's messages before the view is
        // built; while reactContext is still null the event is dropped.
        if (!isMessageMode && !TextUtils.isEmpty(roomCode)) {
            if (null == reactContext) {
                reactContext = reactInstanceManager.getCurrentReactContext();
            }
            Bundle dataBundle = new Bundle();
            dataBundle.putString("roomCode", roomCode);
            dataBundle.putString("unitId", unitId);
            dataBundle.putBoolean("isOpenMsg", true);
            notifyJsToMessage(dataBundle);
        }
        // Registered before the overlay is created, so a close broadcast sent after this point can
        // hide it.
        loginReceiver = new LoginReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("talleno.login.update");
        intentFilter.addAction("talleno.loading.close");
        registerReceiver(loginReceiver, intentFilter);
        // A live cached container skips building a new view; only a missing reference or one
        // cleared by the GC leads to showLoadingView.
        container = getCachedContainer();
        if (null == container) {
            showLoadingView(inflater, bundle);
        } else {
            if (null == reactContext) {
                reactContext = reactInstanceManager.getCurrentReactContext();
            }
            // needFresh is true only if the flag was set, and the flag is consumed here; for
            // example a roomCode launch sets it above, so the login state is sent once and the
            // flag returns to false.
            boolean needFresh = true;
            if (SmartUtil.isIsNeedFresh()) {
                SmartUtil.setIsNeedFresh(false);
            } else {
                needFresh = false;
            }
            if (needFresh) {
                // Sends 1 when the session reports a login, otherwise 0.
                notifyLoginResult(sessionInfo.isLogined() ? 1 : 0);
            }
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != reactInstanceManager) {
            reactInstanceManager.onHostPause(ZenlavexSmartHomeActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != reactInstanceManager) {
            reactInstanceManager.onHostResume(ZenlavexSmartHomeActivity.this, ZenlavexSmartHomeActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        if (null != reactInstanceManager) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && null != reactInstanceManager) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the local request-code check so native modules get their activity
        // results.
        reactInstanceManager.onActivityResult(ZenlavexSmartHomeActivity.this, requestCode, resultCode, data);
        if (requestCode == 30000) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    //悬浮窗口授权通过
                } else {
                    //悬浮窗口授权失败
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != reactInstanceManager) {
            reactInstanceManager.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Unmounts and unregisters before telling the shared manager this host is gone, then
        // detaches instanceListener.
        if (null != rootView) {
            rootView.unmountReactApplication();
        }
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        if (null != reactInstanceManager) {
            reactInstanceManager.removeReactInstanceEventListener(instanceListener);
        }
        super.onDestroy();
    }

    /**
     * Returns null when nothing was cached or the GC has cleared the soft reference.
     */
    protected FrameLayout getCachedContainer() {
        if (cachedContainer == null || cachedContainer.get() == null) {
            return null;
        }
        return cachedContainer.get();
    }

    /**
     * 通知是否登录
     *
     * @param state 0 : 未登录
     *              1 : 已登录
     */
    public void notifyLoginResult(int state) {
        // Without a React context the event is dropped and not queued.
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("onLoginResult", state);
        }
    }

    /**
     * 通知 react-native跳转消息内容页
     */
    public void notifyJsToMessage(Bundle bundle) {
        if (reactContext != null) {
            Log.i("Tien", "notifyJsToMessage---------" + bundle.getBoolean("isOpenMsg", false));
            // Sent as one JSON string rather than a map; isOpenMsg defaults to false when the
            // bundle lacks it.
            Map<String, Object> props = new HashMap<>();
            props.put("unitId", bundle.getString("unitId"));
            props.put("roomCode", bundle.getString("roomCode"));
            props.put("isOpenMsg", bundle.getBoolean("isOpenMsg", false));
            String jsonStr = new Gson().toJson(props);
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("notifyJsToMessage", jsonStr);
        }
    }

    /**
     * "talleno.login.update" forwards loginState, defaulting to 0 (not logged in).
     * "talleno.loading.close" hides the overlay; the isShown check makes repeated broadcasts no-ops.
     */
    public class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("talleno.login.update")) {
                // Broadcasts without loginState report 0.
                int state = intent.getIntExtra("loginState", 0);
                notifyLoginResult(state);
            } else if (intent != null && intent.getAction().equals("talleno.loading.close")) {
                if (progressLayout != null && progressLayout.isShown()) {
                    // The animation is stopped before the overlay is hidden so frames no longer
                    // advance.
                    loadingAnimation.stop();
                    progressLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    private ReactInstanceManager.ReactInstanceEventListener instanceListener = new ReactInstanceManager.ReactInstanceEventListener() {
        @Override
        public void onReactContextInitialized(ReactContext reactContext) {

        }
    };
}
