/*
 * Hosts a React Native screen inside a native activity. onCreate collects community and user
 * details from AppPreferences and User, turns them into a JSON string, and adds page-specific
 * extras chosen by keyPage. It then starts the "releaseStrip" module with that bundle. Lifecycle,
 * back, menu-key, activity-result and new-intent events are passed on to the shared
 * ReactInstanceManager. A local broadcast receiver stores a payment errCode in payResultCode, and
 * resetFontScale emits it to JavaScript as a WX_PAY_RESULT_ event, either at once or on the next
 * onResume. Permission results are wrapped in a callback that onResume runs.
 */
package com.torsano.oeshop.component.property.activity;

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
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.google.gson.Gson;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;

import java.util.HashMap;
import java.util.Map;

public class PropertyMainActivity extends BaseActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    /**
     * Filled through App.getAppComponent().inject(this). onCreate reads xid, unitId and unitName
     * from it, so injection must come before those reads.
     */
    AppPreferences communityInfo;
    private ReactRootView rootView;
    private ReactInstanceManager reactInstanceManager;
    private ReactContext reactContext;

    /**
     * Page key sent to JavaScript. It falls back to kfunction_manager_notice when the launching
     * intent has none, and onNewIntent overwrites it.
     */
    String keyPage;
    /**
     * Latest intent given to onNewIntent. When it is set as onCreate builds its bundle, its extras
     * are read instead of those from getIntent().
     */
    Intent pendingIntent;
    /**
     * Set by onRequestPermissionsResult and used once in onResume, which nulls it after invoking
     * it.
     */
    private Callback permissionCallback;
    /**
     * Listener passed in with a permission request. It is kept until it returns true from
     * onRequestPermissionsResult.
     */
    private PermissionListener permissionListener;

    /**
     * Builds the launch bundle in three steps: the params JSON of user and community fields, then
     * keyPage with its page-specific extras, then the module start. Injection comes first because
     * communityInfo is read a few lines below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        reactInstanceManager = ((ReactApplication)getApplication()).getReactNativeHost().getReactInstanceManager();
        // May still be null if React has not created its context yet; resetFontScale looks it up
        // again in that case.
        reactContext=reactInstanceManager.getCurrentReactContext();
        rootView = new ReactRootView(this);
        Bundle bundle = new Bundle();
        // Every value leaves as one JSON string under "params", so the JavaScript side receives a
        // string it must parse, not separate props.
        Map<String, Object> props = new HashMap<>();
        props.put("xid", communityInfo.getXid());
        props.put("unitId",communityInfo.getUnitId());
        props.put("userId",User.getIns(this).getUserId());
        props.put("realName", User.getIns(this).getRealName());
        props.put("unitName",communityInfo.getUnitName());
        props.put("headImageUrl", User.getIns(this).getImage());
        props.put("telephone", User.getIns(this).getTel());

        Intent intent = getIntent();
        keyPage=intent.getStringExtra("keyPage");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either one
        // opens the notice page.
        if(TextUtils.isEmpty(keyPage)){
            keyPage="kfunction_manager_notice";
        }
        // 优先使用 onNewIntent 传入的 Intent
        if (pendingIntent!=null) intent=pendingIntent;

        // Only the notice page takes url and type. The praise, complaint, repair and report pages
        // each forward the intent's id as detailId. Any other key adds nothing beyond keyPage and
        // params.
        switch (keyPage) {
            case "kfunction_manager_notice":
                if (intent.hasExtra("url")){
                    String url=intent.getStringExtra("url");
                    bundle.putString("url",url);
                    // type defaults to -1 when the intent has a url but no type extra.
                    bundle.putInt("type",intent.getIntExtra("type",-1));
                }
                break;
            case "kfunction_manager_praise":
                if (intent.hasExtra("id")){
                    bundle.putString("detailId",intent.getStringExtra("id"));
                }
                break;
            case "kfunction_manager_complaint":
                if (intent.hasExtra("id")){
                    bundle.putString("detailId",intent.getStringExtra("id"));
                }
                break;
            case "kfunction_manager_repair":
                if (intent.hasExtra("id")){
                    bundle.putString("detailId",intent.getStringExtra("id"));
                }
                break;
            case "kfunction_manager_report":
                if (intent.hasExtra("id")){
                    bundle.putString("detailId",intent.getStringExtra("id"));
                }
                break;
            default:
                break;
        }
        bundle.putString("keyPage",keyPage);
        bundle.putString("params",new Gson().toJson(props));
        // The module name must match the component registered on the JavaScript side, and the
        // bundle becomes that component's initial props.
        rootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);
        setContentView(rootView);
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // this activity.
        registerReceiver();
    }

    /**
     * React Native calls this when JavaScript does not consume a back press. Calling super skips
     * the override below, which would otherwise hand the event straight back to React Native.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Also cancels any toast still showing from CommonUtil, so it does not linger after the screen
     * is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
        CommonUtil.cancelToast();
    }

    /**
     * Resumes React first, then delivers any stored permission result, then flushes a payment
     * result that is still pending. For example, errCode 0 is not emitted by the receiver, so it
     * goes out here as code 200 once this screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this,this);
        }
        if (permissionCallback != null) {
            permissionCallback.invoke();
            permissionCallback = null;
        }

        if(payResultCode != -100){
            resetFontScale();
        }
    }

    /**
     * Sends back presses to React Native first; the base class handles them directly only when no
     * manager exists.
     */
    @Override
    public void onBackPressed() {
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The menu key opens React Native's developer options dialog and is consumed; every other key
     * takes the normal path.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Results are passed to React Native so that native modules which started an activity for a
     * result receive it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        reactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == 30000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this);
        }
    }

    /**
     * Stores the intent and its keyPage without rebuilding the bundle, so an existing React root
     * keeps its first props; only React Native's own onNewIntent sees the new extras now.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (reactInstanceManager != null) {
            reactInstanceManager.onNewIntent(intent);
        }
        pendingIntent=intent;
        keyPage=intent.getStringExtra("keyPage");
    }


    /** 注册一个广播接收者用于接收微信支付的返回信息 */
    private void registerReceiver() {
        // Uses LocalBroadcastManager, so only in-process broadcasts carrying this action reach
        // wxResponseReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.torsano.ACTION_WX_RESPONE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxResponseReceiver, intentFilter);
    }

    /** 注销 wx_pay 广播接收者 */
    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxResponseReceiver);
    }

    /**
     * -100 means no payment result is waiting. Any other value is a pending errCode that
     * resetFontScale sends and then resets.
     */
    public int payResultCode = -100;

    /**
     * A single field instance, so the same object that is registered in onCreate is unregistered
     * in onDestroy.
     */
    final BroadcastReceiver wxResponseReceiver  = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.torsano.ACTION_WX_RESPONE".equalsIgnoreCase(intent.getAction())) {
                // A broadcast without errCode yields Integer.MIN_VALUE, which leads to the failure
                // message.
                payResultCode = intent.getIntExtra("errCode", Integer.MIN_VALUE);

                // Non-zero codes (cancel or failure) are emitted at once. A zero code is left
                // pending and is emitted by onResume.
                if (payResultCode != 0) {
                    resetFontScale(); // 将支付结果发送给 JS
                }
            }
        }
    };

    /**
     * Maps payResultCode to a resp JSON string: 0 gives code 200, -2 gives code 404 with the
     * cancel text, and any other value gives code 404 with the failure text. The event's code
     * field carries the raw errCode.
     */
    private void resetFontScale() {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("code", payResultCode);
        if (payResultCode == 0) {
            writableMap.putString("resp", "{\"code\": \"200\", \"desc\": \"支付成功\"}");
        } else if (payResultCode == -2){
            writableMap.putString("resp", "{\"code\": \"404\", \"desc\": \"支付取消\"}");
        } else {
            writableMap.putString("resp", "{\"code\": \"404\", \"desc\": \"支付失败\"}");
        }
        // Looks the context up again because the one captured in onCreate may have been null at
        // that time.
        if (reactContext == null) {
            reactContext = reactInstanceManager.getCurrentReactContext();
            Log.d("PropertyMain", "mReactContext == null and retain");
        }
        if (reactContext != null) {
            Log.d("PropertyMain", "sendMsg: ");
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("WX_PAY_RESULT_", writableMap);
            // Reset happens only after a successful emit. When no context exists, the code stays
            // pending and the next onResume tries again.
            payResultCode = -100;
        } else {
            Log.d("PropertyMain", "mReactContext == null");
        }
    }

    /**
     * Unmounts the React root and tells the manager the host is gone, then unregisters the
     * receiver before calling super.
     */
    @Override
    protected void onDestroy() {
        if (rootView != null) {
            rootView.unmountReactApplication();
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    public void requestPermissions(final String[] permissions, final int requestCode, PermissionListener listener) {
        // Below Marshmallow nothing is requested and the listener is not stored, so it receives no
        // result.
        if (CommonUtil.isAboveMarshmallow()) {
            permissionListener = listener;
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The result is not delivered here. It is wrapped and run by the next onResume, so the
        // listener hears it only with the activity resumed.
        permissionCallback = new Callback() {
            @Override
            public void invoke(Object... args) {
                // The listener is dropped only when it returns true; false keeps it for a later
                // result.
                if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    permissionListener = null;
                }
            }
        };
    }

}
