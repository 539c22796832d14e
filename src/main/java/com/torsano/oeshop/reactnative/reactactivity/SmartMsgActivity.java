/*
 * Runs the "smartHomeMessage" page of the "releaseStrip" React application in an activity that
 * owns its own React instance manager. The instance loads the bundled JS asset with a fixed list
 * of packages, and the page gets the room and unit from intent extras. Lifecycle, back, menu-key,
 * activity-result and new-intent events are forwarded to the instance, which is destroyed together
 * with the activity.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.google.gson.Gson;
import com.horcrux.svg.SvgPackage;
import com.lwansbrough.RCTCamera.RCTCameraPackage;
import com.microsoft.codepush.react.CodePush;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.reactnative.reactandroidmodule.ReactModulePackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SmartMsgActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;

    private String roomCode;
    private String unitId;

    @Inject
    AppPreferences userPrefs;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // Opens a progress dialog on the activity that App reports as topmost before the page
        // starts.
        ProgressDlgHelper.openDialog(App.instance.getTopActivity());
        int sdkVersion = Build.VERSION.SDK_INT;
        roomCode = getIntent().getStringExtra("msgRoomCode");
        unitId = getIntent().getStringExtra("msgUnitId");
        // Unlike the shared application host, this builds a separate instance each time the
        // activity is created. With developer support off it loads index.android.bundle from
        // assets, and it starts in the RESUMED state.
        reactInstanceManager = ReactInstanceManager.builder().setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .addPackage(new MainReactPackage())
                .addPackage(new PickerPackage())
                .addPackage(new ReactModulePackage())
                .addPackage(new RCTCameraPackage())
                .addPackage(new CodePush("YOUR_CODEPUSH_DEPLOYMENT_KEY", this, false))
                .addPackage(new SvgPackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        reactRootView = new ReactRootView(this);

        Bundle bundle = new Bundle();
        Map<String, Object> param = new HashMap<>();

        param.put("xid", userPrefs.getXid());
        // Gson leaves out null map values by default, so a missing extra removes the key from the
        // JSON instead of sending null.
        param.put("unitId", unitId);
        param.put("pageNo", 1);
        param.put("pageSize", 5);
        param.put("roomCode", roomCode);

        bundle.putString("keyPage", "smartHomeMessage");
        bundle.putString("params", new Gson().toJson(param));

        reactRootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);

        setContentView(reactRootView);

    }

    /**
     * Called by the instance when JS does not handle a back press, and falls through to normal
     * activity back handling.
     */
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }

    }

    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
    }

    public void onBackPressed() {
        // Back presses go to JS first; the activity's own handling runs only through
        // invokeDefaultOnBackPressed, or here when there is no instance.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the menu key to show the instance's developer options dialog instead of the
        // activity's menu.
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded so that native modules which started activities through this
        // instance receive their results.
        reactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == 30000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }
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
        // The instance belongs to this activity alone, so it is destroyed here rather than left
        // running. The root view is then unmounted before the superclass teardown.
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
            reactInstanceManager.destroy();
        }

        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        super.onDestroy();
    }

}
