/*
 * Shows release strip screens in React Native on the application's shared instance manager. With
 * no releaseId extra it opens the list page; otherwise it opens the detail page for that id. Both
 * pages get session xid, unitId, userId and paging in a JSON params string. The activity
 * implements PermissionAwareActivity so React Native modules can request runtime permissions
 * through it. Each result is wrapped in pendingCallback and passed to the stored listener on the
 * next onResume, and a listener that reports the request as handled is then dropped.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReleaseReactActivity extends BaseActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;
    private String releaseId;
    @Inject
    AppPreferences sessionInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // The progress dialog opens on the activity App reports as topmost, not necessarily on
        // this one.
        ProgressDlgHelper.openDialog(App.instance.getTopActivity());
        releaseId = getIntent().getStringExtra("releaseId");
        reactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        reactRootView = new ReactRootView(this);
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        map.put("xid", sessionInfo.getXid());
        map.put("unitId", sessionInfo.getUnitId());
        map.put("userId", User.getIns(ReleaseReactActivity.this).getUserId());
        map.put("pageNo", 1);
        map.put("pageSize", 5);
        // An empty or missing releaseId selects releaseStripList; any other value selects
        // releaseStripDetail and is also sent as id.
        if (TextUtils.isEmpty(releaseId)) {
            bundle.putString("keyPage", "releaseStripList");
        } else {
            bundle.putString("keyPage", "releaseStripDetail");
            map.put("id", releaseId);
        }
        bundle.putString("params", new Gson().toJson(map));
        // Same "releaseStrip" component as the other React screens; keyPage chooses which page it
        // renders.
        reactRootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);
        setContentView(reactRootView);
    }


    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != reactInstanceManager) {
            reactInstanceManager.onHostPause(ReleaseReactActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != reactInstanceManager) {
            reactInstanceManager.onHostResume(ReleaseReactActivity.this, ReleaseReactActivity.this);
        }
        // Runs the deferred permission result after the manager has resumed, then clears it so
        // each result is delivered once.
        if (null != pendingCallback) {
            pendingCallback.invoke();
            pendingCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (null != reactInstanceManager) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && null != reactInstanceManager) {

            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the local request-code check so native modules get their activity
        // results.
        reactInstanceManager.onActivityResult(ReleaseReactActivity.this, requestCode, resultCode, data);
        if (requestCode == 30000) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    //悬浮窗口授权通过

                } else {
                    //悬浮窗口授权失败

                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (null != reactInstanceManager) {

            reactInstanceManager.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (null != reactInstanceManager) {
            if (!TextUtils.isEmpty(releaseId)) {
                if (null == reactInstanceManager) {
                    reactInstanceManager.onHostDestroy(ReleaseReactActivity.this);
                    reactInstanceManager.destroy();
                }
            }
        }
        // Unmounting detaches only this screen's React tree from the manager.
        if (null != reactRootView) {
            reactRootView.unmountReactApplication();
        }

        super.onDestroy();
    }


    /**
     * Set by requestPermissions and cleared once the listener reports the result as handled.
     */
    private PermissionListener permissionListener;


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // When CommonUtil.isAboveMarshmallow() is false, nothing is requested and the listener is
        // neither stored nor called.
        if (CommonUtil.isAboveMarshmallow()) {
            this.permissionListener = listener;
            // Calls the platform Activity.requestPermissions; its answer arrives in
            // onRequestPermissionsResult.
            this.requestPermissions(permissions, requestCode);
        }
    }

    // 权限结果在 onResume 中交给监听器处理
    private Callback pendingCallback;

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only wraps the result; delivery waits for onResume. A second result arriving before
        // resume replaces the first, so only the latest is delivered.
        pendingCallback = new Callback() {
            @Override
            public void invoke(Object... objects) {
                // A false return keeps the listener for later requests; true clears it.
                if (null == permissionListener || !permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {

                } else {
                    permissionListener = null;
                }
            }
        };
    }
}
