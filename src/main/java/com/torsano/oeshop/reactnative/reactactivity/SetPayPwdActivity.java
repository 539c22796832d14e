/*
 * Hosts a React Native screen started with keyPage "setPayPwd", which passes the stored xid and
 * unit id, the user id, paging values and whether a payment password already exists to the
 * "releaseStrip" component as one JSON string. Before the view mounts, it opens a progress dialog
 * on the app's top activity. The other overrides pass lifecycle, back, menu-key, new-intent and
 * activity-result events to the app-wide ReactInstanceManager, so JS tracks this activity as its
 * host.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.gson.Gson;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;

import java.util.HashMap;
import java.util.Map;

public class SetPayPwdActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {
    /**
     * Filled by the inject call in onCreate, which must run before the params map reads xid and
     * unit id.
     */
    AppPreferences info;
    private ReactRootView rootView;
    private ReactInstanceManager reactManager;

    private boolean hasPayPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // Opened on whichever activity App reports as topmost at this point in onCreate.
        ProgressDlgHelper.openDialog(App.instance.getTopActivity());

        // Defaults to false when the launching intent carries no hasPayPwd extra.
        hasPayPwd = getIntent().getBooleanExtra("hasPayPwd", false);

        final int SDK_INT = Build.VERSION.SDK_INT;

        reactManager = ((ReactApplication)getApplication()).getReactNativeHost().getReactInstanceManager();
        rootView = new ReactRootView(this);

        Bundle bundle = new Bundle();
        Map<String, Object> params = new HashMap();
        params.put("xid", info.getXid());
        params.put("unitId", info.getUnitId());
        params.put("userId", User.getIns(this).getUserId());
        // A fixed first page of five items is sent as JSON numbers, and hasPayPwd goes out as a
        // JSON boolean, for example "pageNo":1,"pageSize":5,"hasPayPwd":false.
        params.put("pageNo", 1);
        params.put("pageSize", 5);
        params.put("hasPayPwd", hasPayPwd);

        bundle.putString("keyPage", "setPayPwd");

        Gson gson = new Gson();
        String paramString = gson.toJson(params);
        bundle.putString("params", paramString);
        // The bundle becomes the component's initial props, so JS reads keyPage directly and
        // parses the params string.
        rootView.startReactApplication(reactManager, "releaseStrip", bundle);

        setContentView(rootView);

    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this only after JS declines the back press.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactManager != null)
            reactManager.onHostPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactManager != null)
            reactManager.onHostResume(this, this);
    }

    @Override
    public void onBackPressed() {
        // JS handles back first and falls back to invokeDefaultOnBackPressed if it does not
        // consume it.
        if (reactManager != null)
            reactManager.onBackPressed();
        else
            super.onBackPressed();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to React Native first, so native modules waiting on a request code
        // receive it.
        reactManager.onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == 30000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(reactManager != null)
            reactManager.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Unmounts the root view before telling the shared manager this host is destroyed, then
        // lets the base activity finish.
        if (rootView != null)
            rootView.unmountReactApplication();
        if (reactManager != null) {
            reactManager.onHostDestroy(this);
        }
        super.onDestroy();
    }
}
