/*
 * Reports to React Native the SSID the phone is connected to. It reads the SSID through the
 * WifiManager of the current Activity's application context and decodes it with SsidCodec.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torsano.accesscontrol.util.SsidCodec;

public class CatEyeWifiManager extends ReactContextBaseJavaModule {
    public CatEyeWifiManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "CatEyeWifiManager";
    }


    /**
     * 直接通过wifi manager获取连接中的ssid
     */
    @ReactMethod
    public void getWifiSSID(Callback successBlock) {
        // With no current Activity the callback is never invoked, so the JS side gets no answer.
        if (getCurrentActivity() == null) {
            return;
        }
        WifiManager m = (WifiManager) getCurrentActivity().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);//获得WifiManager
        WifiInfo info = m.getConnectionInfo();

        // The first argument is always ""; a null info, the "<unknown ssid>" placeholder or an
        // empty SSID give "" in place of a decoded name.
        successBlock.invoke("",info == null || "<unknown ssid>".equals(info.getSSID())
                || TextUtils.isEmpty(info.getSSID()) ? "" : SsidCodec.decode(info.getSSID()));
    }

}
