/*
 * Shows the community voting page of the shared React application as either a list or a detail,
 * chosen by the "type" extra. The page is started on the application's shared instance manager
 * with the user's xid and unit id. A later intent of type "detail" is forwarded to JS instead of
 * restarting the page. Runtime permission requests from JS are sent to the system, and their
 * results are held in a callback that runs on the next onResume.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.google.gson.Gson;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.data.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public class VotingActivity extends ReactBaseActivity implements PermissionAwareActivity{

    @Override
    public ReactInstanceManager createInstanceManager(ReactRootView reactRootView) {
        ReactInstanceManager rm = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        AppPreferences appPreferences = UserSession.getPreferences(this);

        Bundle bundle = new Bundle();
        Map<String, Object> param = new HashMap<>();
        param.put("xid",appPreferences.getXid());
        param.put("unitId",appPreferences.getUnitId());

        String keyPage = "communityVote";
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        if(type==null){
            type = "list";
        }

        if(type.equals("list")){
            keyPage = "communityVote";
        }else{
            keyPage = "communityVoteDetail";
            param.put("id",intent.getStringExtra("id"));
        }

        bundle.putString("keyPage", keyPage);
        bundle.putString("params", new Gson().toJson(param));
        reactRootView.startReactApplication(rm, "releaseStrip", bundle);
        setContentView(reactRootView);
        return rm;
    }

    public void sendEventToJs(String name, Object data){
        // Emits through the current React context of the instance manager that resetFontScale
        // returns.
        resetFontScale().getCurrentReactContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(name, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("type");
        // Only "detail" intents are relayed; the id goes to the running page as
        // "notifyJsToMessage" rather than reloading it.
        if(type!=null && type.equals("detail")){
            sendEventToJs("notifyJsToMessage",intent.getStringExtra("id"));
        }
    }

    private PermissionListener mPermissionListener;

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Below Marshmallow nothing is requested, and the listener is neither stored nor called.
        if (CommonUtil.isAboveMarshmallow()) {
            mPermissionListener = listener;
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result arrives before the activity resumes, so the callback stored by
        // onRequestPermissionsResult runs here once and is then discarded.
        if (mPendingRequestPermissionCallback != null) {
            mPendingRequestPermissionCallback.invoke();
            mPendingRequestPermissionCallback = null;
        }
    }

    private Callback mPendingRequestPermissionCallback;

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only the latest result is kept. The listener is released only when it reports that it
        // handled the result; otherwise it stays for later requests.
        mPendingRequestPermissionCallback = new Callback() {
            @Override
            public void invoke(Object... args) {
                if (mPermissionListener != null && mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    mPermissionListener = null;
                }
            }
        };
    }
}
