/*
 * Hosts a React Native page inside a native activity and feeds it events that arrive as Android
 * broadcasts. onCreate injects dependencies and reads an optional push payload. It starts a
 * background fetch of a greeting text into preferences, registers a once-a-minute tick receiver
 * and loads native libraries. It then calls initReactPage, which builds JSON params (xid, unitId,
 * paging, room code, push payload) for the "releaseStrip" application. The React context, captured
 * by the instance listener or read from the manager, is the shared channel: login, house-list,
 * permission and greeting updates are all emitted through its device event emitter, and are
 * dropped while it is null.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.lib.funsdk.support.FunSupport;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.SmartUtil;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.data.NativeLibLoader;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.models.ChickenSoupModel;
import com.torsano.oeshop.reactnative.model.PushBean;
import com.torsano.oeshop.reactnative.reactandroidmodule.FeibeeManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class FeebiSmartHomeActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Shared app-wide instance taken from the ReactNativeHost; the lifecycle overrides below
     * forward host resume, pause, back and destroy events to it.
     */
    private ReactInstanceManager reactInstanceManager;
    private ReactRootView reactRootView;
    /**
     * Set by reactEventListener once the JS context is ready, or read directly from the manager;
     * it can still be null when the page starts, which is why every emit checks it first.
     */
    private ReactContext reactContext;
    /**
     * Soft reference to the built container; getContainer returns null when it was never set or
     * has been cleared, and that null makes initReactPage build a fresh view.
     */
    private SoftReference<FrameLayout> containerRef;
    /**
     * Optional payload from the launching intent's extras, serialized into the page params as
     * "pushLaunch".
     */
    private PushBean pushBean = null;
    private LoginReceiver loginReceiver;
    /**
     * When non-empty it is passed to the page and sets the refresh flag; otherwise an empty
     * "roomCode" is sent.
     */
    private String roomCode;
    /**
     * When empty, initReactPage falls back to the unit id stored in preferences.
     */
    private String unitId;
    private AnimationDrawable progressAnimation = null;
    private List<House> houses = null;
    FrameLayout rootContainer;
    View progressView;
    ImageView progressImage;
    LayoutInflater layoutInflater;
    private String lastUnitId;

    @Inject
    AppPreferences userStore;
    @Inject
    MainApi chickenSoupService;
    @Inject
    HouseDao houseDao;

    /**
     * Records the context when the React instance finishes initializing, so events emitted later
     * still reach JS even if the view was created before the context existed.
     */
    private ReactInstanceManager.ReactInstanceEventListener reactEventListener = new ReactInstanceManager.ReactInstanceEventListener() {
        @Override
        public void onReactContextInitialized(ReactContext context) {
            reactContext = context;
        }
    };
    /**
     * Greeting chosen by initReactPage; refreshChickenMessage compares the current time tip
     * against it before emitting.
     */
    private String chickenMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before userStore, chickenSoupService or houseDao are touched below.
        App.getAppComponent().inject(this);
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            pushBean = (PushBean) intent.getSerializable("pushBean");
        }
        // Asynchronous; the result is only written to preferences, so it is seen on the next read
        // by initReactPage or on the next minute tick.
        loadChickenSoup();
        IntentFilter timeTickFilter = new IntentFilter();
        timeTickFilter.addAction(Intent.ACTION_TIME_TICK);
        layoutInflater = LayoutInflater.from(this);
        // ACTION_TIME_TICK is delivered once a minute to dynamically registered receivers and
        // drives refreshChickenMessage.
        registerReceiver(timeTickReceiver, timeTickFilter);
        reactInstanceManager = ((ReactApplication) (getApplication())).getReactNativeHost().getReactInstanceManager();
        reactInstanceManager.addReactInstanceEventListener(reactEventListener);
        // 加载jni库
        NativeLibLoader.getInstance(this).loadNativeLibs(new String[]{"libfisheye.so", "libzllcmd.so", "libvrsoft.so", "libFunSDK.so", "libSDL.so", "libmediaplayer.so"});
        FunSupport.getInstance().init(getApplicationContext());
        example.com.smarthome.zll.SerialManager.getInstance(getApplicationContext());
        // initReactPage assigns rootContainer, so it must run before setContentView.
        initReactPage();
        setContentView(rootContainer);
    }

    /**
     * Assembles the page params, registers the login receiver, and then either builds a new React
     * view or reuses the cached container. On reuse it only sends the login state when a refresh
     * was requested. Example: empty unitId with no push payload and no room code gives params
     * holding the stored xid and unit id, pageNo 1, pageSize 5 and roomCode "".
     */
    public void initReactPage() {
        Bundle bundle = new Bundle();
        Map<String, Object> args = new HashMap<>();
        args.put("xid", userStore.getXid());
        if (TextUtils.isEmpty(unitId)) {
            args.put("unitId", userStore.getUnitId());
        } else {
            args.put("unitId", unitId);
        }

        args.put("pageNo", 1);
        args.put("pageSize", 5);
        if (pushBean != null) {
            args.put("pushLaunch", new Gson().toJson(pushBean));
        }
        // The refresh flag set here is consumed on the reuse path below, so a room code forces one
        // login-state notification.
        if (!TextUtils.isEmpty(roomCode)) {
            args.put("roomCode", roomCode);
            SmartUtil.setIsNeedFresh(true);
        } else {
            args.put("roomCode", "");
        }
        bundle.putString("keyPage", "feebismartHome");
        bundle.putString("params", new Gson().toJson(args));
        // Written by loadChickenSoup; when absent, a time-based tip is used instead.
        String dynamicChickenContent = userStore.getStringPref("netChickenContent");
        if (TextUtils.isEmpty(dynamicChickenContent)) {
            chickenMessage = TimeUtils.getCurentTimeTip(this);
        } else {
            chickenMessage = dynamicChickenContent;
        }
        // A new receiver is created and registered on each call; RECEIVER_NOT_EXPORTED keeps other
        // apps from delivering to it.
        loginReceiver = new LoginReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("talleno.login.update");
        filter.addAction("talleno.loading.close");
        filter.addAction("talleno.gethouse.success");
        filter.addAction("talleno.permission.change");
        ContextCompat.registerReceiver(this, loginReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // getContainer is null on first use, so createReactView builds the view; otherwise the
        // existing container is kept and no new React application is started.
        rootContainer = getContainer();
        if (rootContainer == null) {
            createReactView(layoutInflater, bundle);
        } else {
            boolean isNeedNotify = false;
            if (reactContext == null) {
                reactContext = reactInstanceManager.getCurrentReactContext();
            }
            // The flag is cleared before notifying, so one refresh request yields exactly one
            // onLoginResult event.
            if (SmartUtil.isIsNeedFresh()) {
                SmartUtil.setIsNeedFresh(false);
                isNeedNotify = true;
            }
            if (isNeedNotify) {
                notifyLoginResult(userStore.isLogined() ? 1 : 0);
            }
        }
    }

    /**
     * Builds a frame holding the React root view, with a looping progress overlay on top. The
     * overlay stays until an "talleno.loading.close" broadcast arrives.
     */
    public void createReactView(LayoutInflater inflater, Bundle bundle) {
        rootContainer = new FrameLayout(this);
        reactRootView = new ReactRootView(this);
        progressView = inflater.inflate(R.layout.view_rn_progress_custom, null);
        // May still be null here if JS has not finished initializing; reactEventListener fills it
        // in later.
        reactContext = reactInstanceManager.getCurrentReactContext();
        reactRootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);
        rootContainer.addView(reactRootView);
        progressImage = (ImageView) progressView.findViewById(R.id.progress_view);
        progressImage.setImageResource(R.drawable.header_refresh);
        // The cast requires the header_refresh resource to be an animation-list drawable.
        progressAnimation = (AnimationDrawable) progressImage.getDrawable();
        // House list and unit id are captured once, at view creation time.
        houses = houseDao.getHouseList(userStore.getUnitId(), false);
        lastUnitId = userStore.getUnitId();
        Log.i("dev", "lastUnitId:" + lastUnitId);
        if (progressAnimation != null) {
            progressAnimation.setOneShot(false);
            progressAnimation.start();
        }
        containerRef = new SoftReference<FrameLayout>(rootContainer);
        // Added after the React root view, so the FrameLayout draws the overlay on top of the
        // page.
        rootContainer.addView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    protected FrameLayout getContainer() {
        FrameLayout viewGroup = null;
        if (containerRef != null && containerRef.get() != null) {
            viewGroup = containerRef.get();
        }
        return viewGroup;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React calls this when JS does not handle the back press, falling back to normal activity
        // back behaviour.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back presses go to React first so JS navigation can consume them.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React dev options dialog instead of the normal menu handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (reactInstanceManager != null) {
            reactInstanceManager.onNewIntent(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Tears down in order: clears the cached inputs, detaches from the React instance,
        // unregisters both receivers, unmounts the view and sets the SmartUtil clear flag.
        super.onDestroy();
        pushBean = null;
        roomCode = null;
        unitId = null;
        if (reactInstanceManager != null) {
            reactInstanceManager.removeReactInstanceEventListener(reactEventListener);
            reactInstanceManager.onHostDestroy(this);
        }
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
        releaseReactView();
        SmartUtil.setIsNeedClear(true);
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
        }
    }

    /**
     * The container reference is cleared first, so any later getContainer returns null and a new
     * view would be built.
     */
    public void releaseReactView() {
        clearContainer();
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
    }

    public void clearContainer() {

        if (containerRef != null) {
            containerRef.clear();
        }
        if (rootContainer != null) {
            rootContainer.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("ReactNativeJS", "onResume");
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("ReactNativeJS", "onPause");
        // Cancels any toast still showing from CommonUtil before the host pauses.
        CommonUtil.cancelToast();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }

    }

    /**
     * Routes the app's local broadcasts into React events or overlay changes, by action.
     */
    public class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("talleno.login.update")) {
                // A missing extra defaults to 0, which is treated as logout and resets
                // FeibeeManager's static login fields before the state is forwarded.
                int state = intent.getIntExtra("loginState", 0);
                if (state == 0) {
                    FeibeeManager.currentAccount = "";
                    FeibeeManager.isLogin = false;
                }
                notifyLoginResult(state);
            } else if (intent != null && intent.getAction().equals("talleno.loading.close")) {
                // The overlay's own visibility turns GONE after the first close, so repeated close
                // broadcasts do nothing.
                if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
                    // The overlay's visibility is the guard here, not the animation, so a later
                    // close broadcast does nothing.
                    progressAnimation.stop();
                    progressView.setVisibility(View.GONE);
                }
            } else if (intent != null && intent.getAction().equals("talleno.gethouse.success")) {
                // The house list string is forwarded unchanged to JS as "refreshHouse".
                String list = intent.getStringExtra("houselist");
                if (reactContext != null) {
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("refreshHouse", list);
                }
            } else if (intent != null && intent.getAction().equals("talleno.permission.change")) {
                // The boolean result of the navigation permission check is emitted as
                // "onRefreshPermission".
                boolean isPermission = FunctionPermission.isNavigationAllowed((short) 3004);
                if (reactContext != null) {
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("onRefreshPermission", isPermission);
                }
            }
        }
    }

    /**
     * Sends 1 for logged in or 0 for logged out; dropped when no React context exists yet.
     */
    public void notifyLoginResult(int isLogin) {
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("onLoginResult", isLogin);
        }
    }

    /**
     * With server text stored, it is emitted on every tick. Otherwise the time tip is emitted only
     * when it differs from chickenMessage. chickenMessage is not updated here, so once the tip
     * changes it is emitted again on each following tick.
     */
    public void refreshChickenMessage() {
        if (reactContext != null) {
            HashMap<String, Object> args = new HashMap<>();
            String newChickenMessage = TimeUtils.getCurentTimeTip(this);
            String dynamicChickenContent = userStore.getStringPref("netChickenContent");
            if (TextUtils.isEmpty(dynamicChickenContent)) {
                if (!chickenMessage.equals(newChickenMessage)) {
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("updateChickenMessage", newChickenMessage);
                }
            } else {
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("updateChickenMessage", dynamicChickenContent);
            }

        }
    }

    public void loadChickenSoup() {
        // The request runs on the IO scheduler and results arrive on the main thread; failures and
        // errors are ignored, so the stored text keeps its last value.
        chickenSoupService.getMarkedWords(userStore.getUnitId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<ChickenSoupModel>>(this) {
            @Override
            public void onFailedCall(BaseResponse<ChickenSoupModel> homeBaseInfoDataResponse) {
            }

            @Override
            public void onSuccessedCall(BaseResponse<ChickenSoupModel> homeBaseInfoDataResponse) {
                String content = homeBaseInfoDataResponse.getData().getMarkedWords();
                userStore.setStringPref("netChickenContent", content);
            }
        }, new ThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Registered in onCreate for ACTION_TIME_TICK and unregistered in onDestroy.
     */
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_TIME_TICK)) {
                refreshChickenMessage();
            }
        }
    };
}
