/*
 * Provisions a Wi-Fi device from React Native over UDP, then reports the device's sn back to JS
 * once the phone is online. connectWifiWithName stores the ssid, password and callback, and sends
 * a "product" UDP command every 2 s until a reply carries the sn. The module then resends a
 * network-config command every 2 s until cancelTimer clears its flag or success removes all
 * pending posts. A "net" reply makes the WifiConnector join the stored ssid, and connection events
 * either emit selectedWifiCallback or schedule resultForRnSuccess. All delayed work runs on a
 * private Looper thread created in the constructor.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.torsano.oeshop.App;
import com.torsano.oeshop.reactnative.wifi.connector.WifiConnector;
import com.torsano.oeshop.reactnative.wifi.connector.udp.NetCommandBuilder;
import com.torsano.oeshop.reactnative.wifi.connector.udp.UdpClient;
import com.torsano.oeshop.reactnative.wifi.connector.udp.UdpListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class AIoTWifIManager extends ReactContextBaseJavaModule implements UdpListener {
    private ReactApplicationContext mContext;

    private Callback connectCallback;

    private String ssid;

    private String pwdStr;

    private UdpClient mUDPManager;

    private WifiConnector mWiFiConnector;
    private String mSn;

    private Handler mHandler;

    /**
     * True from connectWifiWithName until a "product" reply arrives; it keeps the product resend
     * loop going and blocks resultForRnSuccess.
     */
    private boolean mIsProductRequesting = true;

    /**
     * Keeps the network-config resend loop alive; only cancelTimer clears it, and each
     * connectWifiWithName sets it again.
     */
    private boolean mIsWifiProductRequesting = true;

    /**
     * Starts at 1 per attempt and grows by one per resend; values 1 through 10 each send, and 11
     * stops the loop, so at most 10 product commands go out.
     */
    private int mProductRequestCount;


    /**
     * Makes sure the JS callback fires at most once per connectWifiWithName call.
     */
    private boolean hasCallback;
    public AIoTWifIManager(ReactApplicationContext reactContext) {
        super(reactContext);
        Log.e("AIoTWifIManager", "AIoTWifIManager: " + Thread.currentThread());
        App.getAppComponent().inject(this);
        this.mContext = reactContext;
        // The constructor waits until this thread has prepared its Looper and set mHandler.
        // Every delayed resend and success check runs on this thread.
        final CountDownLatch handlerReady = new CountDownLatch(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                    mHandler=  new Handler(Looper.myLooper());
                    handlerReady.countDown();
                    // Blocks this thread and runs the runnables posted to mHandler, so the thread
                    // lives on after the latch releases the constructor.
                    Looper.loop();
                }

            }
        }).start();
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored and construction goes on, even if mHandler might not
            // be set yet.
            Thread.currentThread().interrupt();
        }

        initWifiConnector();
        initUdp();
    }

    private void initUdp() {
        mUDPManager = new UdpClient(mContext);
        mUDPManager.setListener(this);
        mUDPManager.open();
    }

    private void initWifiConnector() {

        mWiFiConnector = new WifiConnector(mContext, new WifiConnector.ConnectionListener() {
            @Override
            public void onConnectionInfo(WifiInfo info, String state) {

                //联网成功的回调
                if (!info.getSSID().contains("TalleNo-SmartLife-") && !info.getSSID().contains("unknown ssid") && !TextUtils.isEmpty(info.getSSID()) ) {
                    if (mHandler != null) {
                        //延迟2s后回调

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resultForRnSuccess();
                            }
                        }, 2000);


                    }
                }
                // ssid is set only by connectWifiWithName or getWifiNameWithCallBack, so JS gets
                // no events before either call.
                if (ssid != null) {
                    //列表选中的传给RN
                    WritableMap map = Arguments.createMap();
                    // The flag is true while the phone sits on the device hotspot or on an unknown
                    // network.
                    map.putBoolean("isRightSelected",info.getSSID().contains("TalleNo-SmartLife-") || info.getSSID().contains("unknown ssid"));
                    // Strips the quotes Android puts around SSIDs, so "\"HomeNet\"" becomes
                    // "HomeNet".
                    map.putString("name", info.getSSID().substring(1, info.getSSID().length() - 1));
                    mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("selectedWifiCallback", map);
                }
            }

            @Override
            public void onSignalLevelChanged(int rssi) {

            }

            @Override
            public void onScanResults(List<ScanResult> results) {

            }
        });

        mWiFiConnector.register();
    }

    @ReactMethod
    public void resultForRnSuccess() {
        //联网成功的回调
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable() && mSn != null && mHandler != null
                && connectCallback != null && !mIsProductRequesting && !hasCallback) {
            Log.e("AIoTWifIManager", "发送sn到rn: " + mSn);
            connectCallback.invoke("", mSn);
            hasCallback = true;
            // Every resend loop posts to mHandler, so clearing it stops both the product and the
            // network-config loops.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    @ReactMethod
    public void cancelTimer() {
        // The already-posted runnable still runs once, sees the flag and neither sends nor
        // re-posts.
        mIsWifiProductRequesting = false;
    }
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        mWiFiConnector.unregister();
    }

    @Override
    public String getName() {
        return "AIoTWifIManager";
    }


    /**
     * 调起系统设置界面
     */
    @ReactMethod
    public void openSystemSetting() {
        Intent intent =new Intent(Settings.ACTION_WIFI_SETTINGS);

        // The start happens from the application context rather than an Activity, which requires a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 连接wifi
     *
     * @param ssid
     * @param pswd
     * @param callback
     */
    @ReactMethod
    public void connectWifiWithName(String ssid, String pswd, final Callback callback) {

        this.ssid = ssid;
        this.pwdStr = pswd;
        this.connectCallback = callback;
        // These four lines reset the per-attempt state so that a retry starts both loops and the
        // one-shot callback fresh.
        mIsProductRequesting = true;
        mIsWifiProductRequesting = true;
        mProductRequestCount = 1;
        hasCallback = false;
        sendMsgToWifiModule();


    }

    /**
     * Re-posts itself through mHandler, so every resend after the first runs on the Looper thread.
     */
    public void sendMsgToWifiModule() {

        //没拿到sn时每2s重新发一次，10次后不再发送


        if (mIsProductRequesting) {
            if (mProductRequestCount > 10) {
                Log.e("AIoTWifIManager", "请求 sn 失败");
                return;
            }
            //获取产品信息的指令
            mUDPManager.send("{"
                    + "\"cmd\":\"product\""
                    + "}");

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProductRequestCount++;

                    sendMsgToWifiModule();

                }
            }, 2000);


        }
    }

    @Override
    public void onReceiveUdpMsg(String data) {
        try {

            // Removes a comma just before the closing brace, so "{\"cmd\":\"net\",}" becomes
            // "{\"cmd\":\"net\"}" and org.json can parse it.
            if (data.charAt(data.length() - 2) == ',') {
                StringBuilder msg = new StringBuilder(data);
                msg.deleteCharAt(data.length() - 2);
                data = msg.toString();
            }
            JSONObject obj = new JSONObject(data);
            String cmd = obj.getString("cmd");

            if ("product".equals(cmd)) {
                // Clearing this ends the product loop at its next tick and lets resultForRnSuccess
                // proceed.
                mIsProductRequesting = false;
                // optString yields "" when "sn" is absent, so mSn is non-null from here on.
                mSn = obj.optString("sn");
                sendWifiUdpMessage();
            } else if ("net".equals(cmd)) {
                //连上该wifi
                mWiFiConnector.connectToWifi(1, ssid, pwdStr);


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendWifiUdpMessage() {
        // Each tick sends the ssid and password built into a network-config command and schedules
        // the next one 2 s later.
        if (mIsWifiProductRequesting) {
            //填入wifi名和密码给系统
            mUDPManager.send(NetCommandBuilder.buildNetConfigCommand(ssid, pwdStr));
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendWifiUdpMessage();
                }
            }, 2000);

        }
    }

    @Override
    public void onReceiveError(String error) {

    }

    @Override
    public void onReceiveEmptyMsg() {

    }

    @ReactMethod
    public void getWifiNameWithCallBack(Callback successBlock) {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            String SSID = wifiInfo.getSSID();
            // Drops the surrounding quotes of the reported SSID before returning it.
            SSID = SSID.substring(1, SSID.length() - 1);
            // Storing the name here also turns on selectedWifiCallback events in the connection
            // listener.
            ssid = SSID;
            successBlock.invoke("", ssid);

        }else {
            successBlock.invoke("", "");
        }
    }

    /**
     * Tells JS to refresh its page state; the event carries no payload.
     */
    public void sendJsToReturnToWorkPage () {
        if (mContext != null) {
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("refreshPageState", null);
        }
    }
}
