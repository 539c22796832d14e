/*
 * Opens the "certificate" page of the shared "releaseStrip" React Native app and passes user and
 * session fields as a JSON string. Lifecycle, back, key and activity-result events are forwarded
 * to the application-wide ReactInstanceManager. It also serves as the permission host for React
 * modules: requestPermissions stores the module's listener, and the system result is wrapped in a
 * callback that onResume runs after the React host has resumed. resetFontScale reaches the
 * AIoTWifIManager native module to send a message to JS.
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
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.google.gson.Gson;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.reactnative.reactandroidmodule.AIoTWifIManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CertificateActivity extends BaseActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    @Inject
    AppPreferences session;
    /**
     * Set by onRequestPermissionsResult and consumed at most once, on the next onResume.
     */
    private Callback pendingCallback;
    /**
     * Kept until it reports that it handled a result; a listener that returns false stays in place
     * for the next result.
     */
    private PermissionListener permissionListener;

    private ReactInstanceManager reactInstanceManager;
    private ReactRootView rootView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows a progress dialog before the React view is created.
        ProgressDlgHelper.openDialog(this, null, false);
        App.getAppComponent().inject(this);
         int sdkInt= Build.VERSION.SDK_INT;


        reactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        rootView = new ReactRootView(this);
        Bundle bundle = new Bundle();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", User.getIns(this).getUserId());
        params.put("telephone", User.getIns(this).getTel());
        params.put("unitId", session.getUnitId());
        params.put("xid", session.getXid());
        // roomCode is always sent as an empty string on this page.
        params.put("roomCode", "");
            bundle.putString("keyPage", "certificate");
        bundle.putString("params", new Gson().toJson(params));
        rootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);
        setContentView(rootView);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
        // Clears any toast from the shared utility that is still showing when the screen leaves
        // the foreground.
        CommonUtil.cancelToast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
        // Runs after onHostResume, so the permission listener sees a resumed React host; clearing
        // the callback delivers each result only once.
        if (pendingCallback != null) {
            pendingCallback.invoke();
            pendingCallback = null;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so that native modules started from JS get their results; request code
        // 30000 then queries overlay permission, which is available from API 23.
        reactInstanceManager.onActivityResult(this,requestCode,resultCode,data);

        if (requestCode == 30000 && Build.VERSION.SDK_INT >= 23) {
            Settings.canDrawOverlays(this);
        }
    }

    @Override
    public void onBackPressed() {

        if (reactInstanceManager != null) {
            // Unhandled presses return through invokeDefaultOnBackPressed, which calls the
            // superclass directly.
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("Bexley", "Life Pay List Activity onNewIntent ");
        if (reactInstanceManager != null) {
            reactInstanceManager.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (rootView != null) {
            rootView.unmountReactApplication();
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        super.onDestroy();
    }

    // Asks the JS side to go back to the work page.
    public void resetFontScale() {
        // Does nothing when the React context has not been created yet or the module is not
        // registered.
        if (reactInstanceManager.getCurrentReactContext() != null) {
            AIoTWifIManager module = reactInstanceManager.getCurrentReactContext().getNativeModule(AIoTWifIManager.class);
            if (module != null) {
                module.sendJsToReturnToWorkPage();
            }

        }
    }


    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Below Marshmallow nothing is requested and the listener is not stored, so the listener
        // never receives a result.
        if (CommonUtil.isAboveMarshmallow()) {
            permissionListener = listener;
            // This is the two-argument Activity method, not a recursive call to this override.
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The result is not delivered here; it is wrapped so that onResume, which follows the
        // closing of the permission dialog, can deliver it.
        pendingCallback = new Callback() {
            @Override
            public void invoke(Object... args) {
                if (permissionListener != null &&
                        permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    permissionListener = null;
                }
            }
        };
    }
}
