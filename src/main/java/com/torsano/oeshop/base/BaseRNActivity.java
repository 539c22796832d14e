/*
 * Base activity that hosts a React Native root view and forwards lifecycle and back presses to the
 * app-wide React instance manager. onCreate sets the subclass layout, binds views, then starts the
 * React application and adds its root view to the subclass's container. The instance manager comes
 * from the Application, which must implement ReactApplication or the cast fails.
 */
package com.torsano.oeshop.base;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.torsano.cbase.ui.BaseActivity;

public abstract class BaseRNActivity extends BaseActivity implements DefaultHardwareBackBtnHandler{
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views are bound before startReactView so any bound view used by getContainer is already
        // assigned.
        ButterKnife.bind(this);
        startReactView();
    }

    private void startReactView(){
        reactRootView = new ReactRootView(this);
        reactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
       // The component name is fixed; the bundle from resetFontScale becomes the React app's
       // initial properties.
       reactRootView.startReactApplication(reactInstanceManager, "releaseStrip", resetFontScale());
        // With a null container the React app still starts, but its view is never attached.
        if(getContainer() !=null)
            getContainer().addView(reactRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
            // Passes this as the back-button handler so React Native can call
            // invokeDefaultOnBackPressed.
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        // The React app is unmounted and the host destroyed before super.onDestroy, while the
        // activity is still live.
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // React Native sees the back press first and falls back to invokeDefaultOnBackPressed if
        // it is not handled.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    public abstract Bundle resetFontScale();
    public abstract ViewGroup getContainer();
    public abstract int getLayoutId();
}
