/*
 * Turns app-internal local broadcasts and preference changes into refresh work that runs 50 ms
 * later on a shared two-thread scheduled executor. register must be called first: it injects
 * prefs, store, apiService and httpClient, registers the five local actions, attaches the
 * preference listener, and then sends the init broadcast, which resets elevator floor states. The
 * base-data action reloads most server data, and a change to pref_xid loads user data on login or
 * clears it on logout. The network requests subscribe on the IO scheduler and deliver results on
 * the main thread.
 */
package com.torsano.oeshop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talleno.talkback.LinphoneService;
import com.talleno.talkback.api.TalkBackApi;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.greendao.FunctionConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.DoorUsageHelper;
import com.torsano.oeshop.common.tools.DoorVoiceHelper;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.tools.IntroPageLoadHelper;
import com.torsano.oeshop.common.tools.LetterBoxHelper;
import com.torsano.oeshop.common.tools.LoginHelper;
import com.torsano.oeshop.common.tools.PushRegisterUtils;
import com.torsano.oeshop.common.tools.UserConfigHelper;
import com.torsano.oeshop.common.tools.VisitorHelper;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.DatabaseManager;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.NavigationConfig;
import com.torsano.oeshop.models.Parks;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.VisitorInfo;
import com.torsano.oeshop.reactnative.reactmanager.JPushTagHelper;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.oeshop.session.UserSession;
import com.torsano.statistics.reporting.StatisticReporter;
import com.squareup.okhttp.OkHttpClient;
import com.brivirix.android.push.PushManager;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.linphone.mediastream.Log;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 处理应用内的本地广播和偏好设置变更，在后台线程刷新各类数据
 **/

public class ServiceUpdateReceiver extends BroadcastReceiver {

    /**
     * Static and shared by every instance, and with two threads two queued tasks can run at the
     * same time.
     */
    public static final ScheduledExecutorService executor =
            Executors.newScheduledThreadPool(2);

    /**
     * Delivered only inside this process, to receivers registered with LocalBroadcastManager, such
     * as this one in register.
     */
    public static void sendLocalBroadcast(String action) {
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(App.getAppContext()).sendBroadcast(intent);
    }

    /**
     * The four fields are filled by inject in register and stay null until then.
     */
    AppPreferences prefs;
    DatabaseManager store;
    GsonConverterFactory2 apiService;
    OkHttpClient httpClient;

    public void register(Context appCtx) {
        // Injection has to come before prefs.registerChangeListener, which otherwise runs on a
        // null prefs.
        App.getAppComponent().inject(this);
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction("com.torsano.oeshop.permission.change");
        intFilter.addAction("com.torsano.oeshop.update.basedata");
        intFilter.addAction("com.torsano.oeshop.init");
        intFilter.addAction("com.torsano.oeshop.update.netvalid");
        intFilter.addAction("com.torsano.oeshop.update.adstate");
        LocalBroadcastManager.getInstance(appCtx).registerReceiver(this, intFilter);
        prefs.registerChangeListener(prefListener);
        // Sent last, so this receiver is already registered and gets its own init action.
        sendLocalBroadcast("com.torsano.oeshop.init");
    }

    /**
     * Moves the work off the calling thread, where local broadcasts and preference callbacks
     * arrive, onto the executor after a 50 ms delay.
     */
    private void scheduleTask(Runnable runnable) {
        executor.schedule(runnable, 50, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The application context is used because the task runs after onReceive has returned.
        final Context appCtx = context.getApplicationContext();
        scheduleTask(new Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                // Actions outside these five cases are ignored.
                switch (action) {
                    case "com.torsano.oeshop.update.basedata":
                        loadFunctionConfigs(appCtx);
                        loadNavigation(appCtx);
                        loadHouseInfo3(appCtx);
                        loadLetterBoxes2(appCtx);
                        initReactNative(appCtx);
                        refreshAdState(appCtx); // 刷新广告状态
                        AccessServiceLauncher.syncAccessPermissions(appCtx); // 权限变更
                        AccessServiceLauncher.startPushService();
                        reloadUserConfig(appCtx);
                        refreshVisitorCode(appCtx);
                        DoorVoiceHelper doorVoiceHelper = new DoorVoiceHelper(appCtx);
                        doorVoiceHelper.initDoorVoice();

                        break;
                    case "com.torsano.oeshop.update.adstate":
                        refreshAdState(appCtx);
                        break;
                    case "com.torsano.oeshop.init":
                        ElevatorReceiver.resetFloorStates(appCtx);
                        break;
                    case "com.torsano.oeshop.permission.change":
                        AccessServiceLauncher.syncAccessPermissions(appCtx);
                        break;
                    // Unlike the base-data case, house and letterbox data are reloaded here only
                    // when each helper reports that a refresh is needed.
                    case "com.torsano.oeshop.update.netvalid":
                        // 刷新房产信息
                        AuthRefreshHelper refreshHelper = new AuthRefreshHelper();
                        if (refreshHelper.isNeedRefresh()) {
                            refreshHelper.loadHouseInfo(appCtx, null);
                        }
                        // 刷新信箱信息
                        LetterBoxHelper letterBoxHelper = new LetterBoxHelper();
                        if (letterBoxHelper.isNeedRefresh()) {
                            letterBoxHelper.loadLetterBoxes(appCtx, null);
                        }
                        break;

                }
            }
        });
    }

    /**
     * 监听所有Shareperference的key值，分别处理
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener prefListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                // Defers handling to the executor with the application context, so preference
                // writes never run network or database work on the writer's thread.
                @Override
                public void onSharedPreferenceChanged(
                        final SharedPreferences prefs, final String key) {
                    scheduleTask(new Runnable() {
                        @Override
                        public void run() {
                            handlePrefChange(App.getAppContext(), key);
                        }
                    });
                }
            };

    /**
     * Keys not listed here are ignored.
     */
    public void handlePrefChange(final Context appCtx, String key) {
        switch (key) {
            case "pref_use_ble":
                AccessServiceLauncher.syncAccessPermissions(appCtx);
                break;
            case "pref_xid":
                // An empty xid means logged out and a non-empty one means logged in; the
                // statistics user id and function configs are updated in both cases.
                String token = prefs.getXid();
                StatisticReporter.getInstance().setUserId(User.getIns(App.getAppContext()).getUserId());
                loadFunctionConfigs(appCtx);
                // 登录成功
                if (!TextUtils.isEmpty(token)) {
                    AccessServiceLauncher.setPushAlias(appCtx);
                    loadLetterBoxes2(appCtx);
                    refreshParks(appCtx);
                    reloadUserConfig(appCtx);
                    loadHouseInfo3(appCtx);
                    AccessServiceLauncher.startPushService();
                    PushRegisterUtils pushRegisterUtils = new PushRegisterUtils(appCtx);
                    pushRegisterUtils.uploadDeviceToken();
                    PushManager.setAlias(appCtx, token);
                }
                // 已登出
                else {
                    // On logout the elevator cache, push alias, car plate, parks, user config,
                    // database rows and memory cache are all cleared, and the talkback service is
                    // stopped if it is running.
                    ElevatorReceiver.clearCache(appCtx);
                    AccessServiceLauncher.cleanPushAlias(appCtx);
                    prefs.setCarPlate(null);
                    prefs.saveParks((Parks) null);
                    UserConfigHelper userConfigHelper = new UserConfigHelper();
                    userConfigHelper.clearUserConfig(appCtx);


                    clearUserData(appCtx);
                    boolean lanipushservice = CommonUtil.isServiceRunning(appCtx, LinphoneService.class);
                    if (lanipushservice) {
                        TalkBackApi.getInstance(appCtx).stopTalkBackService();
                    }
                }
                break;
            case "pref_screen_open_door":
                // Passes the new preference value straight to the access service launcher.
                AccessServiceLauncher.setAccessEnabled(appCtx, prefs.isScreenOpenDoor());
                break;
            case "pref_adjust_sensitivity":
                // Passes the new sensitivity value straight to the access service launcher.
                AccessServiceLauncher.setAccessMode(appCtx, prefs.getAdjustSensitivity());
                break;
            case "pref_fun_permission":
                AccessServiceLauncher.syncAccessPermissions(appCtx);
                break;
            // A community change refreshes the start page, access permissions, push tags, parks
            // and the reported unit id.
            case "pref_atzone_info":
                new IntroPageLoadHelper(appCtx).refreshStartPageInfo();
                //刷新权限
                AccessServiceLauncher.syncAccessPermissions(appCtx);
                AccessServiceLauncher.setPushTags(appCtx);
                refreshParks(appCtx); // 切换小区时刷新停车场

                // 上报单元ID
                StatisticReporter.getInstance().setUnitId(UserSession.getPreferences(appCtx).getUnitId());
                break;
        }

    }

    /**
     * 重新load用户配置并保存
     */
    private void reloadUserConfig(Context appCtx) {
        // Builds MainApi from the injected client and converter on each call.
        MainApi mainApi = App.getOeshopModule().provideMainApi(httpClient, apiService);
        new UserConfigHelper().loadUserConfig(appCtx, mainApi);
    }


    /**
     * 退出登录时，清除已有缓存数据
     */
    private void clearUserData(Context appCtx) {
        // Deletes all database rows and clears the memory cache, so no data from the previous user
        // remains.
        DaoHelper.getDatabase(appCtx).deleteAll();
        DaoHelper.getMemoryCache(appCtx).clear();
    }

    /**
     * 刷新停车场信息
     */
    private void refreshParks(final Context appCtx) {
        // The stored park is emptied before reloading, and initComponent runs before the module is
        // read.
        prefs.setStringPref("pref_park", "");
        App.initComponent(appCtx);
        LoginHelper.getPark(App.getOeshopModule().provideParkApi(httpClient, apiService), appCtx, false);
    }

    /**
     * 刷新弹窗广告
     */
    private void refreshAdState(final Context context) {
        // prefs is null if register has not run yet, and then nothing is requested.
        if (prefs == null) {
            return;
        }
        App.initComponent(context);
        App.getOeshopModule().provideAdApi(httpClient, apiService)
                .canShowXunFeiAd(prefs.getUnitId(), prefs.getStringPref("tel"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(context) {
                    @Override
                    public void onCompletedCall(Object o) {
                        handleComplete((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    // A successful response of "1" sets pref_tt_ad to true and any other value
                    // sets it to false; an unsuccessful response leaves the flag as it was.
                    public void handleSuccess(BaseResponse<String> data) {
                        if (data.isSuccess()) {
                            if (data.getData().equals("1")){
                                prefs.setBooleanPref("pref_tt_ad", true);
                            }else {
                                prefs.setBooleanPref("pref_tt_ad", false);
                            }
                        }
                        Log.i("tamsin", "response:" + data.getData());
                    }

                    // Failures are ignored, so the ad flag keeps its last value.
                    public void handleFailure(BaseResponse<String> data) {
                    }

                    public void handleComplete(BaseResponse data) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * Skipped when there is no unit id; on success the navigation list is saved through
     * FunctionPermission.
     */
    public void loadNavigation(final Context context) {
        if (TextUtils.isEmpty(prefs.getUnitId())) {
            return;
        }
        App.getOeshopModule().provideConfigApi(httpClient, apiService)
                .getNavigationConfigInfo(prefs.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(context) {
                    @Override
                    public void onCompletedCall(Object o) {
                        handleComplete((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<List<NavigationConfig>> data) {
                        FunctionPermission.saveNavigationConfig(context, data.getData());
                    }

                    public void handleFailure(BaseResponse<List<NavigationConfig>> data) {
                    }

                    public void handleComplete(BaseResponse<List<NavigationConfig>> data) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Skipped when there is no unit id; on success the list is saved both through
     * FunctionConfigHelper and through FunctionPermission.
     */
    public void loadFunctionConfigs(final Context context) {
        if (TextUtils.isEmpty(prefs.getUnitId())) {
            return;
        }
        App.getOeshopModule().provideConfigApi(httpClient, apiService)
                .getFunctionConfigInfo(prefs.getUnitId(), prefs.getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(context) {
                    @Override
                    public void onCompletedCall(Object o) {
                        handleComplete((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<List<FunctionConfig>> data) {
                        FunctionConfigHelper functionConfigHelper = new FunctionConfigHelper();
                        functionConfigHelper.saveFunctionConfig(data.getData());
                        FunctionPermission.saveFunctionConfig(context, data.getData());
                    }

                    public void handleFailure(BaseResponse<List<FunctionConfig>> data) {
                    }

                    public void handleComplete(BaseResponse<List<FunctionConfig>> data) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 刷新房屋信息
     */
    private void loadHouseInfo3(Context context) {
        // Reloads unconditionally, unlike the netvalid case, which first checks isNeedRefresh.
        AuthRefreshHelper refreshHelper = new AuthRefreshHelper();
        refreshHelper.loadHouseInfo(context, null);
    }

    /**
     * 刷新短期访客(临时)密码
     * 先检查本地缓存的密码是不是已经过期，如果已经过期，尝试联网获取新密码
     */
    private void refreshVisitorCode(Context context) {
        VisitorHelper helper = new VisitorHelper(context);
        List<VisitorInfo> caches = helper.getVisitorCacheData();
        // 有效期内的密码不刷新
        if (caches == null || caches.isEmpty() || !helper.isValidPwdCache(caches.get(0))) {
            helper.loadVisitorCode(false);
        } else {
            // While the cached code is still valid, the current door usage data is refreshed
            // instead.
            DoorUsageHelper doorUsageHelper = new DoorUsageHelper(context);
            doorUsageHelper.refreshCurData();
        }
    }


    /**
     * 刷新信箱信息
     */
    private void loadLetterBoxes2(Context context) {
        LetterBoxHelper helper = new LetterBoxHelper();
        // Reloads unconditionally with a null second argument, as the netvalid case does.
        helper.loadLetterBoxes(context, null);
    }

    private void initReactNative(Context context) {
        // Sets the push tags for the current context.
        JPushTagHelper helper = new JPushTagHelper();
        helper.setTags(context);
    }
}
