/*
 * Opens a security React page with the user's houses and forwards local "com.home.security.notify"
 * broadcasts to JS. createInstanceManager injects the DAO and publishes this activity through the
 * static currentInstance. It serializes the house list and, when one house's uid and rid pair
 * matches the last stored uid, passes that uid on. Then it starts "releaseStrip" on the intent's
 * keyPage or "alarmWarning". Other code can reach emitEvent through currentInstance until
 * onDestroy clears it. Permission results are deferred to onResume, as in the user activity.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.google.gson.Gson;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.session.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomeSecurityActivity extends ReactBaseActivity implements PermissionAwareActivity {
    private PermissionListener permissionListener;
    private Callback pendingCallback;
    /**
     * Set in createInstanceManager and reset to null in onDestroy; callers must check for null
     * before calling emitEvent.
     */
    public static HomeSecurityActivity currentInstance=null;
    @Inject
    HouseDao houseDao;
    @Override
    public ReactInstanceManager createInstanceManager(ReactRootView reactRootView) {
        // Injection must happen before houseDao is used a few lines below.
        App.getAppComponent().inject(this);
        currentInstance=this;
        ReactInstanceManager reactInstanceManager = ((ReactApplication) (getApplication())).getReactNativeHost().getReactInstanceManager();
        AppPreferences userStore = UserSession.getPreferences(this);
        Bundle bundle = new Bundle();
        Map<String,Object> args = new HashMap<>();
        args.put("xid", userStore.getXid());
        args.put("unitId", userStore.getUnitId());
        boolean existLocalPassword=false;
        List<House> houseList=houseDao.getHouseList(userStore.getUnitId(),false);
        // Serialized before the null check, so a null list is sent as the JSON text "null".
        args.put("roomList", new Gson().toJson(houseList));
        if(houseList != null){
            String lastUid = userStore.getLastSolrinorUid();
            if(lastUid != null){
                for(House house:houseList){
                    // Built as uid + "_" + rid; for example a house with uid "A" and rid "7"
                    // yields "A_7", which matches a stored last uid of "A_7" and adds it as "uid".
                    String uid=house.getUid() +"_"+ house.getRid();
                    if(uid.equals(lastUid)){
                        existLocalPassword = true;
                        break;
                    }
                }
                if(existLocalPassword){
                    args.put("uid", lastUid);
                }
            }
        }
        bundle.putString("params", new Gson().toJson(args));
        String keyPage= getIntent().getStringExtra("keyPage");
        // An empty or missing keyPage extra falls back to "alarmWarning".
        bundle.putString("keyPage", TextUtils.isEmpty(keyPage) ? "alarmWarning":keyPage);
        reactRootView.startReactApplication(reactInstanceManager, "releaseStrip", bundle);
        setContentView(reactRootView);
        // Local-only registration, paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("com.home.security.notify"));
        return reactInstanceManager;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent!=null) {
            // Any non-empty keyPage on a re-delivered intent navigates to "alarmMsg", whatever its
            // value.
            if(!TextUtils.isEmpty(intent.getStringExtra("keyPage"))){
                gotoAlarmPage();
            }
        }
    }
    private void gotoAlarmPage(){
        // The context is looked up at emit time and not null-checked, so this requires the React
        // context to be initialized.
        ReactContext reactContext=resetFontScale().getCurrentReactContext();
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("gotoTargetRnPage", "alarmMsg");
    }

    /**
     * Entry point for other code holding currentInstance; it has the same requirement that the
     * React context exists.
     */
    public  void emitEvent(String event,WritableMap map){
        ReactContext reactContext=resetFontScale().getCurrentReactContext();
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentInstance=null;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Below Marshmallow no request is made and the listener is never called.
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
        // Only the latest result is kept; it runs on the next onResume and then the pending
        // callback is cleared.
        this.pendingCallback = new Callback() {
            @Override
            public void invoke(Object... args) {
                if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    permissionListener = null;
                }
            }
        };
    }

    /**
     * Wraps the "msgExtra" string under "message" and emits it to JS as "notifyJS".
     */
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            WritableMap params = new WritableNativeMap();
            params.putString("message", intent.getStringExtra("msgExtra"));
            emitEvent("notifyJS", params);
        }
    };
}
