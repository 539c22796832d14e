/*
 * Hosts the shared "releaseStrip" React Native app on one of three pages, chosen from intent
 * flags, and passes it user, session and payment data as a JSON string. onCreate reads the extras,
 * builds the params map and mounts a ReactRootView. The lifecycle, back and key overrides forward
 * each event to the application-wide ReactInstanceManager. A listener keeps reactContext current,
 * so sendScanPayComplete can later push a payment result to JS as a device event.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BankCardActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    @Inject
    AppPreferences session;

    private ReactContext reactContext;
    private ReactRootView rootView;
    private ReactInstanceManager reactInstanceManager;
    /**
     * Read from the "isPayCode" extra; when true it takes precedence over scanPayMode.
     */
    private boolean payCodeMode = false;
    private boolean scanPayMode =false;
    /**
     * Overwritten in onCreate by the "qrCode" extra, which is null when the intent does not carry
     * it.
     */
    private String qrCode="";



    private String buildingCode;
    private String roomCode;//房间号

    private String orderNo;



    private String merchantName;//商户名称
    private String merchantCode; //商户号

    private String payeeInfo;

    private String transSeq;
    private String orderId;
    private String amount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        payCodeMode = getIntent().getBooleanExtra("isPayCode", false);
        scanPayMode=getIntent().getBooleanExtra("isScanPay",false);
        qrCode=getIntent().getStringExtra("qrCode");

        buildingCode= getIntent().getStringExtra("buildingCode");
        roomCode= getIntent().getStringExtra("roomCode");
        orderNo=getIntent().getStringExtra("orderNo");
        merchantName  =getIntent().getStringExtra("mchntNm");
        merchantCode   = getIntent().getStringExtra("mchntCd");
        payeeInfo = getIntent().getStringExtra("payeeInfo");
        transSeq  = getIntent().getStringExtra("transSeq");
        orderId = getIntent().getStringExtra("orderId");
        amount =getIntent().getStringExtra("amount");

         int sdkInt= Build.VERSION.SDK_INT;

        reactInstanceManager = ((ReactApplication)getApplication()).getReactNativeHost().getReactInstanceManager();
        // The listener field is initialized when the activity is constructed, before onCreate
        // runs, so it is non-null here.
        reactInstanceManager.addReactInstanceEventListener(reactInstanceEventListener);
        // May still be null if the React context has not been created yet; the listener registered
        // above fills it in once initialization finishes.
        reactContext = reactInstanceManager.getCurrentReactContext();
        rootView = new ReactRootView(this);
        Bundle bundle = new Bundle();
        Map<String, Object> params = new HashMap<>();
        params.put("xid", session.getXid());
        params.put("unitId", session.getUnitId());
        params.put("userId", User.getIns(this).getUserId());
        // Paging values are sent for every page, not only for the card list.
        params.put("pageNo", 1);
        params.put("pageSize", 5);
        // payCode wins when both flags are set, e.g. isPayCode=true and isScanPay=true gives
        // keyPage "payCode" with only building and room added; when neither flag is set, keyPage
        // is "bankCardList" and only the base fields are sent.
        if (payCodeMode) {
            bundle.putString("keyPage", "payCode");
            params.put("buildingCode", buildingCode);
            params.put("roomCode", roomCode);
        }else if(scanPayMode)
        {
            bundle.putString("keyPage", "scanpay");
            params.put("qrCode", qrCode);
            params.put("orderNo", orderNo);
            params.put("mchntNm", merchantName);
            params.put("mchntCd", merchantCode);
            params.put("payeeInfo", payeeInfo);
            params.put("transSeq", transSeq);
            params.put("orderId", orderId);
            params.put("amount", amount);
        }

        else {

            bundle.putString("keyPage", "bankCardList");
        }

        // JS receives params as one JSON string rather than as nested bundle values, so it must
        // parse it.
        bundle.putString("params", new Gson().toJson(params));
        rootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);
        setContentView(rootView);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Called by the React instance when JS does not handle a back press; it goes straight to
        // the superclass so the press is not handed back to React by the override below.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
                reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
                // The activity is passed both as the host and as the back-button handler.
                reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    public void onBackPressed() {
        if (reactInstanceManager != null) {
            // JS gets the back press first; unhandled presses return through
            // invokeDefaultOnBackPressed.
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            // The menu key opens the React developer menu, and the event is consumed.
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so that native modules started from JS receive their results.
        reactInstanceManager.onActivityResult(this,requestCode,resultCode,data);

        // Settings.canDrawOverlays exists only from API 23, hence the version check for request
        // code 30000.
        if (requestCode == 30000 && Build.VERSION.SDK_INT >= 23) {
            Settings.canDrawOverlays(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (reactInstanceManager != null) {
                reactInstanceManager.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (rootView != null) {
                // The JS view is unmounted while the host is still registered, before
                // onHostDestroy.
                rootView.unmountReactApplication();
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        if (reactInstanceManager != null) {
                // Removing the listener stops the application-wide manager from keeping a
                // reference to this destroyed activity through the anonymous listener.
                reactInstanceManager.removeReactInstanceEventListener(reactInstanceEventListener);
        }
        super.onDestroy();
    }

    private ReactInstanceManager.ReactInstanceEventListener reactInstanceEventListener = new ReactInstanceManager.ReactInstanceEventListener() {
        @Override
        public void onReactContextInitialized(ReactContext context) {
            // Updates the context that sendScanPayComplete uses to emit events.
            reactContext=context;
        }
    };



    /**
     * Sends the scan-pay result to JS as a "scanPayComplete" event.
     * @param bundle
     */
    public void sendScanPayComplete(Bundle bundle){

        // If no React context exists yet, the result is dropped rather than queued.
        if (reactContext != null) {
            String payCode=  bundle.getString("payCode");

            Log.i("Orrin","scanPayComplete---------"+payCode);

            Map params= new HashMap<>();
            params.put("payCode", bundle.getString("payCode"));
            params.put("orderNo", bundle.getString("orderNo"));
            String json=new Gson().toJson(params);
           // The payload is a JSON string holding payCode and orderNo, not a map, so the JS
           // listener must parse it.
           reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("scanPayComplete", json);
        }

    }
}
