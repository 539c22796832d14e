/*
 * Opens the "userManager" React page and relays runtime permission results back to React Native.
 * createInstanceManager starts the shared React instance with the stored xid, unit id and an
 * optional room code, then sets the root view as the content. Permission requests keep the
 * caller's listener. Each result is wrapped in a callback that runs on the next onResume, after
 * which the listener is dropped if it reports it is finished.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.google.gson.Gson;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;

import java.util.HashMap;
import java.util.Map;

public class FeebiUserActivity extends ReactBaseActivity implements PermissionAwareActivity {
    private PermissionListener permissionListener;
    private Callback pendingCallback;

    @Override
    public ReactInstanceManager createInstanceManager(ReactRootView reactRootView) {
        ReactInstanceManager reactInstanceManager = ((ReactApplication) (getApplication())).getReactNativeHost().getReactInstanceManager();
        AppPreferences userStore = UserSession.getPreferences(this);
        Bundle bundle = new Bundle();
        Map<String,Object> args = new HashMap<>();
        args.put("xid", userStore.getXid());
        args.put("unitId", userStore.getUnitId());
        String roomCode = getIntent().getStringExtra("roomCode");
        // Without a roomCode extra the bundle stays empty, so neither keyPage nor params reach the
        // page.
        if(roomCode != null){
            args.put("roomCode", roomCode);
            bundle.putString("keyPage", "userManager");
            bundle.putString("params", new Gson().toJson(args));
        }
        reactRootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);
        setContentView(reactRootView);
        return reactInstanceManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Below Marshmallow no request is made and the listener is never stored or called.
        if (CommonUtil.isAboveMarshmallow()) {
            permissionListener = listener;
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingCallback != null) {
            pendingCallback.invoke();
            pendingCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only the latest result is kept; if several arrive before onResume, the earlier callbacks
        // are overwritten.
        pendingCallback = new Callback() {
            @Override
            public void invoke(Object... args) {
                // A listener that returns false stays registered for later results.
                if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    permissionListener = null;
                }
            }
        };
    }
}
