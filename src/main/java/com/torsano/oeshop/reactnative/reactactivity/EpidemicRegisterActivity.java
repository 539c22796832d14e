/*
 * Shows the epidemic registration page as a full-screen React Native activity. It starts
 * "releaseStrip" with page key "EpidemicRegister" and a JSON params string built from the current
 * User and the stored unit id. Lifecycle calls, back presses, activity results, new intents and
 * the menu key are all forwarded to the application's shared ReactInstanceManager. A back press
 * that JS does not consume comes back through invokeDefaultOnBackPressed.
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
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.StringUtils;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EpidemicRegisterActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;
    @Inject
    AppPreferences session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressDlgHelper.openDialog(this, null, false);
        // Must run before session.getUnitId() below.
        App.getAppComponent().inject(this);

        reactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        reactRootView = new ReactRootView(this);
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", User.getIns(this).getUserId());
        map.put("unitId", session.getUnitId());
        map.put("xid", User.getIns(this).getXid());
        String idCard = User.getIns(this).getIdentityCard();
        // Empty ID card or name values leave the IDCard and realName keys out of the JSON instead
        // of sending empty strings.
        if (!StringUtils.isEmpty(idCard)) {
            map.put("IDCard", idCard);
        }
        String name = User.getIns(this).getRealName();
        if (!StringUtils.isEmpty(name)) {
            map.put("realName", name);
        }
        map.put("sex", User.getIns(this).getSex());
        // The telephone key is filled from User.getName().
        map.put("telephone", User.getIns(this).getName());
        bundle.putString("keyPage", "EpidemicRegister");
        bundle.putString("params", new Gson().toJson(map));
        reactRootView.startReactApplication(
                reactInstanceManager,
                "releaseStrip", bundle);
        setContentView(reactRootView);

    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls super directly, skipping the override below, which would hand the back press to
        // React again and loop.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
        CommonUtil.cancelToast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to React first, so native modules that started an activity get their
        // result. This relies on onCreate having set the manager.
        reactInstanceManager.onActivityResult(this, requestCode, resultCode, data);

        // For request code 30000 on API 23 and above, overlay permission is queried, but the
        // returned value is not used here.
        if (requestCode == 30000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React developer options dialog and consumes the event. Other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("Linky", "Life Pay List Activity onNewIntent ");
        if (reactInstanceManager != null) {
            reactInstanceManager.onNewIntent(intent);
        }
    }


    @Override
    protected void onDestroy() {
        // The root view is unmounted and the host destroyed before super.onDestroy, while the
        // activity is still valid for the manager.
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        super.onDestroy();
    }

}
