/*
 * Hosts a React Native payment screen on the application's shared instance manager. It starts the
 * "releaseStrip" component with a keyPage and a JSON params string built from session data and
 * intent extras. A local broadcast receiver catches "com.torsano.ACTION_WX_RESPONE" responses
 * carrying errCode. Non-zero codes are emitted to JS at once, while a zero code waits in
 * payResultCode until onResume emits it. sendPayResultToJs resets payResultCode to -100 only after
 * a successful emit, so an undelivered result is tried again on the next resume. Lifecycle, back,
 * menu, new-intent and activity-result callbacks are forwarded to the instance manager.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LifePayListActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    private ReactRootView rootView;
    private ReactInstanceManager reactInstanceManager;
    /**
     * Captured in onCreate and may still be null if the shared instance has not built its context
     * yet; sendPayResultToJs fetches it again before emitting.
     */
    private ReactContext reactContext;
    @Inject
    AppPreferences sessionInfo;


    /**
     * Registered through LocalBroadcastManager, so it only receives broadcasts sent in-process
     * through LocalBroadcastManager with the matching action.
     */
    final BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            if ("com.torsano.ACTION_WX_RESPONE".equalsIgnoreCase(action)) {
                // A missing errCode falls back to -2147483648, which matches neither 0 nor -2 and
                // so is reported to JS as a failed payment.
                payResultCode = intent.getIntExtra("errCode", -2147483648);
                // 支付成功的结果在 onResume 中发送
                if (payResultCode != 0) {
                    sendPayResultToJs();
                }
            }
        }
    };
    // -100 表示没有待发送的支付结果
    public int payResultCode = -100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // Reuses the application-wide instance manager instead of building one, so this screen
        // shares the bridge with other screens that use the same host.
        reactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        reactContext = reactInstanceManager.getCurrentReactContext();
        rootView = new ReactRootView(this);
        Bundle bundle = new Bundle();
        // Base params for every keyPage; the switch below adds entries or overwrites them, for
        // example unPayList replaces the session unitId with the one from the intent.
        Map<String, Object> map = new HashMap<>();
        map.put("xid", sessionInfo.getXid());
        map.put("unitId", sessionInfo.getUnitId());
        map.put("pageNo", 1);
        map.put("pageSize", 5);
        String keyPage = getIntent().getStringExtra("keyPage");
        // A null or empty extra selects lifePayList, which adds nothing beyond the base params.
        if (TextUtils.isEmpty(keyPage)) {
            keyPage = "lifePayList";
        }
        switch (keyPage) {
            // Order-payment payload: the intent's amount string is sent both as amount and as
            // totalOrderMoney, with consumerPoints and consumerCash fixed at 0.
            case "carRenew": {
                String orderNo = getIntent().getStringExtra("orderNo");
                String amount = getIntent().getStringExtra("amount");
                map.put("orderNo", orderNo);
                map.put("orderName", "车位费");
                map.put("amount", amount);
                map.put("payUserId", User.getIns(LifePayListActivity.this).getUserId());
                map.put("totalOrderMoney", amount);
                map.put("businessId", 30);
                map.put("areaId", sessionInfo.getUnitId());
                map.put("consumerPoints", 0);
                map.put("consumerCash", 0);
                break;
            }
            case "unPayList": {
                String roomcode = getIntent().getStringExtra("roomcode");
                String unitId = getIntent().getStringExtra("unitId");
                map.put("roomCode", roomcode);
                map.put("unitId", unitId);
                break;
            }
        }
        bundle.putString("keyPage", keyPage);
        // All params travel as one JSON string under "params" rather than as separate bundle
        // entries.
        bundle.putString("params", new Gson().toJson(map));
        // keyPage and params reach the component as its initial props.
        rootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);
        setContentView(rootView);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torsano.ACTION_WX_RESPONE");
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, filter);
    }

    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
    }

    /**
     * Maps errCode to a resp JSON string: 0 gives code "200" (payment succeeded), -2 gives "404"
     * (payment cancelled), and any other value gives "404" (payment failed); the raw errCode is
     * sent as code alongside it.
     */
    private void sendPayResultToJs() {
        WritableMap map = Arguments.createMap();
        map.putInt("code", payResultCode);
        if (payResultCode == 0) {
            map.putString("resp", "{\"code\": \"200\", \"desc\": \"支付成功\"}");
        } else if (payResultCode == -2) {
            map.putString("resp", "{\"code\": \"404\", \"desc\": \"支付取消\"}");
        } else {
            map.putString("resp", "{\"code\": \"404\", \"desc\": \"支付失败\"}");
        }
        //ReactContext未初始化，再次获取
        if (reactContext == null) {
            // The context captured in onCreate is null if the shared instance had not finished
            // starting then.
            reactContext = reactInstanceManager.getCurrentReactContext();
            Log.d("Linky", "mReactContext == null and retain");
        }
        if (reactContext != null) {
            Log.d("Linky", "sendMsg: ");
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("WX_PAY_RESULT_", map);
            // Resetting to -100 marks the result as delivered so onResume does not emit it again;
            // when no context is available the code is kept and retried on the next resume.
            payResultCode = -100;
        } else {
            Log.d("Linky", "mReactContext == null");
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when JS does not handle back; it goes straight to the base
        // handling and skips the override below, which would send the press back to JS.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != reactInstanceManager) {
            reactInstanceManager.onHostPause(LifePayListActivity.this);
        }
        CommonUtil.cancelToast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != reactInstanceManager) {
            reactInstanceManager.onHostResume(LifePayListActivity.this, LifePayListActivity.this);
        }
        // Sends any pending result, including the success code that onReceive defers; for example
        // errCode 0 received while paused is emitted once this activity resumes.
        if (payResultCode != -100) {
            sendPayResultToJs();
        }
    }

    @Override
    public void onBackPressed() {
        if (null != reactInstanceManager) {
            // JS gets the back press first and calls invokeDefaultOnBackPressed if it does not
            // consume it.
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React Native developer options dialog whenever a manager exists.
        if (keyCode == KeyEvent.KEYCODE_MENU && null != reactInstanceManager) {

            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to the instance manager before the local request-code check, so native modules
        // receive results for activities they started.
        reactInstanceManager.onActivityResult(LifePayListActivity.this, requestCode, resultCode, data);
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
        // The root view is unmounted and the receiver removed before the manager is told the host
        // is destroyed, so no later pay broadcast reaches this activity.
        if (null != rootView) {
            rootView.unmountReactApplication();
        }
        unregisterReceiver();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        super.onDestroy();
    }
}
