/*
 * Base activity that builds its own React Native instance manager from the bundled
 * "index.android.bundle" asset, with the main and app module packages. It mounts the
 * "MyAwesomeApp" component as the content view during onCreate. The manager starts in RESUMED
 * state with developer support off, and lifecycle, back and menu events are forwarded to it. On
 * back, if the top activity is a HomeSecurityActivity and App lists only one activity,
 * MainActivity's "home" page is launched before JS handles the press.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.reactnative.reactandroidmodule.ReactModulePackage;

public class ReactBaseActivity extends BaseActivity implements DefaultHardwareBackBtnHandler{
    public ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactRootView = new ReactRootView(this);
        // createInstanceManager also calls setContentView, so subclasses get a mounted React view
        // without more setup.
        reactInstanceManager = createInstanceManager(reactRootView);

    }

    /**
     * Builds a new manager on every call instead of using the application's shared one; each call
     * creates a separate instance and starts the component in the given root view.
     */
    public ReactInstanceManager createInstanceManager(ReactRootView reactRootView) {
        ReactInstanceManager reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .addPackage(new MainReactPackage())
                .addPackage(new ReactModulePackage()) // 添加模块的包
                .setUseDeveloperSupport(false) //判读是否开发模式
                .setInitialLifecycleState(LifecycleState.RESUMED) //生命周期
                .build();
        // "MyAwesomeApp"作为JS的入口
        reactRootView.startReactApplication(reactInstanceManager, "MyAwesomeApp", null);

        setContentView(reactRootView);
        return reactInstanceManager;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != reactInstanceManager) {
            reactInstanceManager.onHostPause(ReactBaseActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != reactInstanceManager) {
            reactInstanceManager.onHostResume(ReactBaseActivity.this, ReactBaseActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        if (null != reactInstanceManager) {
            // 智能首页点击返回键时特殊处理
            Activity activity = App.from(this).getTopActivity();
            // The home page is opened only when the stack held by App has exactly one activity; in
            // both branches JS still receives the back press.
            if (activity instanceof HomeSecurityActivity && App.from(activity).getActivities().size() == 1) {
                MainActivity.launchPage(activity, "home");
                reactInstanceManager.onBackPressed();
            } else {
                reactInstanceManager.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && null != reactInstanceManager) {

            // Returning true consumes the menu key so the base class does not also handle it.
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unmounting before onHostDestroy detaches the component while the manager is still alive.
        if (null != reactRootView) {
            reactRootView.unmountReactApplication();
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        super.onDestroy();

    }

    /**
     * Returns the manager created in onCreate; it is null if called before onCreate.
     */
    public ReactInstanceManager resetFontScale() {
        return reactInstanceManager;
    }
}
