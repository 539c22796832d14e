/*
 * Hosts a React Native screen started with keyPage "returnWork": onCreate packs the signed-in
 * user's id and phone, plus the stored unit id and xid, into one JSON string and mounts the
 * "releaseStrip" component with it. The other overrides pass lifecycle, back, menu-key, new-intent
 * and activity-result events to the app-wide ReactInstanceManager, so the JS side sees host pause,
 * resume and destroy in step with this activity. sendReturnToWorkEvent lets native code push an
 * event into the running JS through the AIoTWifIManager native module.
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
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.gson.Gson;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.reactnative.reactandroidmodule.AIoTWifIManager;

import java.util.HashMap;
import java.util.Map;

public class ReturnWorkActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Filled by the inject call in onCreate, which must run before the params map reads the unit
     * id and xid.
     */
    AppPreferences info;

    private ReactRootView rootView;
    /**
     * Shared instance taken from the application's ReactNativeHost, so this activity does not own
     * it and only reports its own lifecycle to it.
     */
    private ReactInstanceManager reactManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        final int SDK_INT = Build.VERSION.SDK_INT;

        reactManager = ((ReactApplication)getApplication())
                .getReactNativeHost()
                .getReactInstanceManager();
        rootView = new ReactRootView(this);

        Bundle bundle = new Bundle();
        // Gson turns this map into a single JSON object such as
        // {"userId":...,"telephone":...,"roomCode":""}, and because it is a HashMap the key order
        // in that string is not fixed.
        Map<String, Object> params = new HashMap();
        params.put("userId", User.getIns(this).getUserId());
        params.put("telephone", User.getIns(this).getTel());
        params.put("unitId", info.getUnitId());
        params.put("xid", info.getXid());
        params.put("roomCode", "");
        bundle.putString("keyPage", "returnWork");

        Gson gson = new Gson();
        String paramString = gson.toJson(params);
        bundle.putString("params", paramString);
        // The bundle becomes the component's initial props, so JS receives keyPage and params as
        // two separate string props and must parse params itself.
        rootView.startReactApplication(reactManager, "releaseStrip", bundle);


        setContentView(rootView);

    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactManager != null)
            reactManager.onHostPause(this);
        CommonUtil.cancelToast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactManager != null)
            reactManager.onHostResume(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        reactManager.onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == 30000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (reactManager != null) {
            // JS gets the back press first and falls back to invokeDefaultOnBackPressed if it does
            // not handle it.
            reactManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React Native developer options dialog and is consumed.
        if (keyCode == KeyEvent.KEYCODE_MENU && reactManager != null) {
            reactManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("Linky","Life Pay List Activity onNewIntent "  );
        if(reactManager != null){
            reactManager.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The root view is unmounted first, then the shared manager is told this host is gone, and
        // only after that is the base activity destroyed.
        if (rootView != null) {
            rootView.unmountReactApplication();
        }
        if (reactManager != null) {
            reactManager.onHostDestroy(this);
        }
        super.onDestroy();
    }


    public void sendReturnToWorkEvent() {
        // Does nothing while no React context exists yet, for example before JS has finished
        // loading, or when the native module is not registered.
        if(reactManager.getCurrentReactContext() != null){
            AIoTWifIManager wifIManager = reactManager.getCurrentReactContext().getNativeModule(AIoTWifIManager.class);
            if(wifIManager != null) {
                wifIManager.sendJsToReturnToWorkPage();
            }
        }
    }
}
