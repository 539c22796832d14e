/*
 * Starts the "releaseStrip" React Native app on the page named by the caller's "key_page" extra.
 * Session and card fields go into a JSON string, and a few extras go in as separate bundle
 * entries. createInstanceManager mounts the given root view and returns the manager to its caller.
 * The permission methods defer each system result to the next onResume.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.os.Build;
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
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import java.util.HashMap;
import java.util.Map;

public class ChinaComActivity  extends ReactBaseActivity implements PermissionAwareActivity {

    private Callback pendingCallback;
    private PermissionListener permissionListener;


    @Override
    public ReactInstanceManager createInstanceManager(ReactRootView rootView) {
        ReactInstanceManager rn;
        int sdk =Build.VERSION.SDK_INT;
            rn = ((ReactApplication)getApplication()).getReactNativeHost().getReactInstanceManager();

        // Reads the session through UserSession.getInstance instead of an injected field.
        AppPreferences session= UserSession.getInstance(this);
        Bundle bundle=new Bundle();
        Map<String,Object> params=new HashMap<>();
        params.put("xid",session.getXid());
        params.put("unitId",session.getUnitId());
        params.put("userId", User.getIns(this).getUserId());

        params.put("cardId",getIntent().getStringExtra("key_cardId"));
        params.put("cardName",getIntent().getStringExtra("key_cardName"));
        bundle.putString("params",new Gson().toJson(params));
        // keyPage, cosumeCardJsonStr, orderNo and type are top-level bundle entries, not part of
        // the params JSON; type defaults to 0 when its extra is missing.
        bundle.putString("keyPage",getIntent().getStringExtra("key_page"));
        bundle.putString("cosumeCardJsonStr",getIntent().getStringExtra("key_cosumecardjsonstr"));
        bundle.putString("orderNo",getIntent().getStringExtra("key_orderNo"));
        bundle.putInt("type",getIntent().getIntExtra("key_type",0));
        rootView.startReactApplication(rn,"releaseStrip",bundle);
        setContentView(rootView);
        // Returns the same manager the root view was started with.
        return rn;
    }

    @Override
    protected void onDestroy() {
       super.onDestroy();

    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Below Marshmallow the request is dropped, and the listener is never called.
        if (CommonUtil.isAboveMarshmallow()) {
            permissionListener = listener;
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Invoked once per permission result, then cleared.
        if (pendingCallback != null) {
            pendingCallback.invoke();
            pendingCallback = null;
        }
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Delivery is deferred to onResume; the listener is cleared only when it reports the
        // result as handled.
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
