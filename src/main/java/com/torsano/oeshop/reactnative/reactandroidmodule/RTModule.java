/*
 * Handles visitor-pass calls from React Native: showing share dialogs and reacting to a password
 * door opening. showShareView looks up the visitor password and memo for the requested unit in the
 * session's cached visitor passes, also matching the door when doorPublic is 2, then formats a
 * share message. Both share methods show ShareDialog on the UI thread of a VisitorPassActivity,
 * and openDoorSuccess asks the visible DoorVisitorPassNewFragment to show its interstitial ad.
 * Each method returns silently when the activity it needs is absent.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.family.activity.VisitorPassActivity;
import com.torsano.oeshop.models.VisitorInfo;
import com.torsano.oeshop.reactnative.reactactivity.DoorVisitorPassNewFragment;
import com.torsano.oeshop.session.UserSession;

import java.util.List;
import java.util.Map;

import org.linphone.mediastream.Log;

/* RTModule module
 * description: 访客邀请分享界面回调处理
 */
public class RTModule extends ReactContextBaseJavaModule {

    public RTModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
    @Override
    public String getName() {
        return "RTModule";
    }

    @ReactMethod
    public void showShareView(ReadableMap readableMap) {
        // Works from the static VisitorPassActivity.instance rather than the current activity;
        // without it there is nowhere to show the dialog.
        if(VisitorPassActivity.instance == null){
            return;
        }

        Log.i(readableMap.toString());

        // JavaScript numbers arrive in the converted map as Double, hence the casts before
        // intValue; unitId and doorCode must be present, or unboxing null throws.
        final Map map = ((ReadableNativeMap) readableMap).toHashMap();
        final String unitName = (String) map.get("unitName");
        final String deviceName = (String) map.get("deviceName");
        final int unitId = ((Double) map.get("unitId")).intValue();
        final int doorCode = ((Double) map.get("doorCode")).intValue();
        // doorPublic is optional and defaults to 1, which selects the unit-only match below.
        final int doorPublic = map.containsKey("doorPublic") ? ((Double) map.get("doorPublic")).intValue() : 1;

        String password = "";
        String memo = "";

        List<VisitorInfo> list = UserSession.getInstance(App.getAppContext()).getVisitorPass();
        // The first matching pass wins. With doorPublic 2, both unit and machine must match as
        // strings, so unitId 12 and doorCode 3 need getUnitId() "12" and machine number "3";
        // otherwise only the unit is compared. With no match, password and memo stay empty.
        for (VisitorInfo info : list) {
            if(doorPublic == 2){
                if (String.valueOf(unitId).equals(info.getUnitId())
                        && String.valueOf(doorCode).equals(String.valueOf(info.getMachineNo()))) {
                    password = info.getPwd();
                    memo = info.getMemo();
                    break;
                }
            }else{
                if (String.valueOf(unitId).equals(info.getUnitId())) {
                    password = info.getPwd();
                    memo = info.getMemo();
                    break;
                }
            }
        }
        final VisitorPassActivity activity = VisitorPassActivity.instance;
        // The share text fills family_visitor_share_msg with the joined unit and device name, the
        // password and the memo.
        final String msg = activity.getResources().getString(R.string.family_visitor_share_msg, unitName + deviceName, password, memo);
        final String sharePassword = password;
        final String shareMemo = memo;
        // React methods run off the main thread, so the dialog is created and shown through
        // runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = ShareDialog.createDialog(activity, ShareDialog.ShareType.VISITOR_PASS,msg,unitName+deviceName,sharePassword,shareMemo);
                dialog.show();
            }
        });
    }

    /**
     * 密码开门分享
     */
    @ReactMethod
    public void showPasswordOpenDoorShareView(ReadableMap readableMap) {
        final Activity activity = getCurrentActivity();
        // Only a VisitorPassActivity may host this dialog; the JavaScript content string is shared
        // as is.
        if(activity == null || !(activity instanceof VisitorPassActivity)) return;
        final String msg =  readableMap.getString("content");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = ShareDialog.createDialog(activity,ShareDialog.ShareType.PASSWORD_OPEN_DOOR,msg);
                dialog.show();
            }
        });
    }

    /**
     * rn 密码开门 开门成功
     */
    @ReactMethod
    public void openDoorSuccess() {
        final Activity activity = getCurrentActivity();
        // instanceof is false for null, so this single check also covers a missing activity.
        if(!(activity instanceof VisitorPassActivity)) return;
        final VisitorPassActivity visitorPassActivity = ((VisitorPassActivity)activity);
        final Fragment fragment = visitorPassActivity.getCurrentFragment();
        // The ad is shown only when the activity's current fragment is a
        // DoorVisitorPassNewFragment, again on the UI thread.
        if(fragment instanceof DoorVisitorPassNewFragment){
            visitorPassActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((DoorVisitorPassNewFragment)fragment).showInterstitialAd();
                }
            });
        }
    }
}
