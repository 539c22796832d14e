/*
 * Bridges React Native calls to a smart-home gateway SDK. request parses a numeric requestId,
 * posts the work to the SDK's ThreadHelper handler and dispatches to one operation method. Each
 * operation calls client 0 of the SmartHomeProxy and answers through invokeDefaultSuccess or
 * invokeDefaultFailed, which put a Gson status/result envelope in the result or error slot of the
 * JS callback. Gateway and terminal lists are also saved in SolrinorDao under the user uid or a
 * gateway id, and requestCacheData reads stored data back. The proxy, preferences and DAO are
 * resolved lazily on first use and then kept in fields.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.solrinor.bean.DeviceInfoBean;
import com.solrinor.bean.UserInfoBean;
import com.torsano.accesscontrol.util.SsidCodec;
import com.torsano.greendao.SolrinorDevices;
import com.torsano.oeshop.App;
import com.torsano.oeshop.dao.SolrinorDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.reactnative.model.CallbackBean;
import com.torsano.oeshop.receivers.MessageReceiver;
import example.com.smarthome.SmartHomeProxy;
import example.com.smarthome.model.ActionResult;
import example.com.smarthome.model.AlarmSetting;
import example.com.smarthome.model.LoginConfig;
import example.com.smarthome.model.LoginResult2;
import example.com.smarthome.callback.Callback2;
import example.com.smarthome.callback.ResultCallback;
import example.com.smarthome.util.ThreadHelper;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeManager extends ReactContextBaseJavaModule {

    /**
     * A single Gson instance serialises every CallbackBean envelope sent back to JS.
     */
    Gson mGson = new Gson();

    /**
     * These three fields stay null until their getters run. Code should go through
     * getSmartHomeProxy, getSolrinorDao and getDataManager rather than read them directly.
     */
    SmartHomeProxy mSmartHomeProxy;
    SolrinorDao mSolrinorDao;
    AppPreferences mDataManager;

    public SmartHomeManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the native module under this name, so the JS side must use the same
        // string.
        return "SmartHomeManager";
    }

    @ReactMethod
    public void request(ReadableMap data, Callback callback) {
        // The requestId arrives as a string and is parsed on the bridge thread, before anything is
        // posted. A missing or non-numeric value throws here, and the callback is never invoked.
        final int requestId = Integer.parseInt(data.getString("requestId"));
        final ReadableMap parameters = data.getMap("parameters");
        String callBackKey = data.getString("callBackKey");

        // Only the dispatch runs on the SDK handler. The callback is passed on unchanged, and the
        // chosen operation invokes it once with either success or failure.
        ThreadHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Ids 9 to 11 and any value not listed here fall through to the default branch.
                switch (requestId) {
                    case 1:
                        initUser(parameters, callback);
                        break;
                    case 2:
                        bindGateway(parameters, callback);
                        break;
                    case 3:
                        changeName(parameters, callback);
                        break;
                    case 4:
                        unbindGateway(parameters, callback);
                        break;
                    case 5:
                        loadGatewayList(parameters, callback);
                        break;
                    case 6:
                        setAlarm(parameters, callback);
                        break;
                    case 7:
                        setAlarmTime(parameters, callback);
                        break;
                    case 8:
                        addTerminal(parameters, callback);
                        break;
                    case 12:
                        deleteTerminal(parameters, callback);
                        break;
                    case 13:
                        loadTerminalByGateway(parameters, callback);
                        break;
                    case 14:
                        changeTerminalName(parameters, callback);
                        break;
                    case 15:
                        stopBindGateway(parameters, callback);
                        break;
                    case 16:
                        getLinkPageTerminals(parameters, callback);
                        break;
                    case 17:
                        addLinkPageTerminal(parameters, callback);
                        break;
                    case 18:
                        deleteLinkPageTerminal(parameters, callback);
                        break;
                    case 19:
                        pairTerminal(parameters, callback);
                        break;
                    case 20:
                        controlTerminal(parameters, callback);
                        break;
                    default:
                        // Unknown ids are reported as code 4. For example, requestId "9" yields an
                        // error-slot envelope with result 4 and status ERROR, and an empty result
                        // slot.
                        invokeDefaultFailed(4, null, callback);
                        break;
                }
            }
        });
    }

    /**
     * Stops and releases the shared alarm player, then clears it so the null check skips it next
     * time. The vibrator is only cancelled and left in place, so a repeated call cancels it again.
     */
    @ReactMethod
    public void stopAlarmRing() {
        if (MessageReceiver.alarmPlayer != null) {
            MessageReceiver.alarmPlayer.stop();
            MessageReceiver.alarmPlayer.release();
            MessageReceiver.alarmPlayer = null;
        }
        if (MessageReceiver.vibrator != null) {
            MessageReceiver.vibrator.cancel();
        }
    }

    @ReactMethod
    public void requestCacheData(ReadableMap data, Callback callback) {
        // Unlike request, this runs on the calling thread and never touches the SDK.
        int requestId = Integer.parseInt(data.getString("requestId"));
        ReadableMap parameters = data.getMap("parameters");

        // Id 1 returns the uid that initUser last stored. Id 2 returns getJSONRecord of the row
        // found for the given uid, or null when no row exists. Any other id leaves the callback
        // uninvoked.
        switch (requestId) {
            case 1:
                String cacheUid = getDataManager().getLastSolrinorUid();
                callback.invoke("", cacheUid);
                break;
            case 2:
                String uid = parameters.getString("uid");
                SolrinorDevices solrinorDevices = getSolrinorDao().findByUid(uid);
                if (solrinorDevices == null) {
                    callback.invoke("", null);
                    break;
                } else {
                    callback.invoke("", solrinorDevices.getJSONRecord());
                }
                break;
        }
    }

    /**
     * Stores the default gateway for the uid. A later loadGatewayList uses it to reorder when this
     * uid matches the logged-in user's. The reply is the bare string OK, not a JSON envelope.
     */
    @ReactMethod
    public void setDefaultGateway(ReadableMap parameters, Callback callback) {
        String uid = parameters.getString("uid");
        String gatewaySid = parameters.getString("gatewayId");
        getSolrinorDao().setDefaultGateway(uid, gatewaySid);
        callback.invoke("", "OK");
    }

    @ReactMethod
    public void showLoading() {
        // The dialog is hosted on the App's top activity rather than on React's current activity.
        // closeLoading closes it without needing an activity.
        Activity activity = ((App) App.getAppContext()).getTopActivity();
        ProgressDlgHelper.openDialog(activity, "", false);
    }

    @ReactMethod
    public void closeLoading() {
        ProgressDlgHelper.closeDialog();
    }

    /**
     * Request id 12 removes terminalSN from gatewayId. Success carries a null result. The SDK
     * failure code is passed through, so code 5 reaches JS as OFFLINE.
     */
    public void deleteTerminal(ReadableMap parameters, final Callback callback) {
        final String sid = parameters.getString("gatewayId");
        final String tSid = parameters.getString("terminalSN");
        getSmartHomeProxy().getClient(0).control()
                .deleteTerminal(sid, tSid, new Callback2<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        invokeDefaultSuccess(null, callback);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        invokeDefaultFailed(code, msg, callback);
                    }
                });
    }

    /**
     * Request id 13 returns the SDK's terminal list as the result. It also saves the exact
     * envelope string JS received.
     */
    public void loadTerminalByGateway(ReadableMap parameters, final Callback callback) {
        final String sid = parameters.getString("gatewayId");
        getSmartHomeProxy().getClient(0).query()
                .loadTerminals(sid, new ResultCallback<Object>() {
                    @Override
                    public void onResult(Object o) {
                        String callbackStr = invokeDefaultSuccess(o, callback);
                        // The record is keyed by the gateway id, so it does not replace the
                        // gateway list cached under the user uid.
                        getSolrinorDao().saveRecord(sid, callbackStr);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        invokeDefaultFailed(code, msg, callback);
                    }
                });
    }

    /**
     * Request id 8 adds a terminal to the gateway from the scanned text in scanResult. Only
     * success or failure is reported back.
     */
    public void addTerminal(ReadableMap parameters, final Callback callback) {
        final String sid = parameters.getString("gatewayId");
        final String qr = parameters.getString("scanResult");
        getSmartHomeProxy().getClient(0).control()
                .addTerminal(sid, qr, new Callback2<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        invokeDefaultSuccess(null, callback);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        invokeDefaultFailed(code, msg, callback);
                    }
                });
    }

    /**
     * Request id 7 sends a list holding one window built from startTime and endTime. Both values
     * arrive as strings and are parsed as int, so a non-numeric value throws on the handler thread
     * and no callback is made.
     */
    public void setAlarmTime(ReadableMap parameters, final Callback callback) {
        final String sid = parameters.getString("gatewayId");
        final int startTime = Integer.parseInt(parameters.getString("startTime"));
        final int endTime = Integer.parseInt(parameters.getString("endTime"));
        AlarmSetting alarmSetting = new AlarmSetting();
        List<AlarmSetting> alarmSettings = new ArrayList<>();
        alarmSetting.setStartTime(startTime);
        alarmSetting.setEndTime(endTime);
        alarmSettings.add(alarmSetting);
        getSmartHomeProxy().getClient(0).control()
                .setAlarmTimes(sid, alarmSettings, new Callback2<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        invokeDefaultSuccess(null, callback);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        invokeDefaultFailed(code, msg, callback);
                    }
                });
    }

    public void setAlarm(ReadableMap parameters, final Callback callback) {
        // A status of "1" enables the alarm. Any other number, such as "0" or "2", disables it
        // through the status == 1 test below.
        final int status = Integer.parseInt(parameters.getString("status"));
        final String sid = parameters.getString("gatewayId");
        getSmartHomeProxy().getClient(0).control()
                .setAlarmEnabled(sid, status == 1, new Callback2<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        invokeDefaultSuccess(null, callback);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        invokeDefaultFailed(code, msg, callback);
                    }
                });
    }

    /**
     * Request id 3 renames the gateway to the value under changeName.
     */
    public void changeName(ReadableMap parameters, final Callback callback) {
        final String name = parameters.getString("changeName");
        final String sid = parameters.getString("gatewayId");
        getSmartHomeProxy().getClient(0).control()
                .renameGateway(sid, name, new Callback2<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        invokeDefaultSuccess(null, callback);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        invokeDefaultFailed(code, msg, callback);
                    }
                });
    }

    /**
     * Request id 14 renames one terminal. It uses the same changeName key as the gateway rename,
     * with terminalSN picking the terminal.
     */
    public void changeTerminalName(ReadableMap parameters, final Callback callback) {
        final String name = parameters.getString("changeName");
        final String sid = parameters.getString("gatewayId");
        final String tSid = parameters.getString("terminalSN");
        getSmartHomeProxy().getClient(0).control()
                .renameTerminal(sid, tSid, name, new Callback2<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        invokeDefaultSuccess(null, callback);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        invokeDefaultFailed(code, msg, callback);
                    }
                });
    }

    /**
     * Request id 2 passes the Wi-Fi SSID and password to the SDK's gateway binding.
     * stopBindGateway, request id 15, calls the SDK's matching stop.
     */
    public void bindGateway(ReadableMap parameters, final Callback callback) {
        final String ssid = parameters.getString("SSID");
        final String pass = parameters.getString("password");
        getSmartHomeProxy().getClient(0).control()
                .bindGateway(ssid, pass, new Callback2<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        invokeDefaultSuccess(null, callback);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        invokeDefaultFailed(code, msg, callback);
                    }
                });
    }

    /**
     * Request id 4 unbinds the gateway given by gatewayId. Success carries a null result.
     */
    public void unbindGateway(ReadableMap parameters, final Callback callback) {
        final String sid = parameters.getString("gatewayId");
        getSmartHomeProxy().getClient(0).control()
                .unbindGateway(sid, new Callback2<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        invokeDefaultSuccess(null, callback);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        invokeDefaultFailed(code, msg, callback);
                    }
                });
    }

    public void initUser(final ReadableMap parameters, final Callback callback) {
        final String uid = parameters.getString("uid");
        // The uid is saved before logging in, so requestCacheData id 1 returns it even when login
        // fails.
        getDataManager().setLastSolrinorUid(uid);
        getSmartHomeProxy()
                .login(0, uid, null, new ResultCallback<LoginResult2>() {
                    @Override
                    public void onResult(LoginResult2 o) {
                        onLoggedIn(o);
                    }

                    // onResult only delegates here, and the LoginResult2 value itself is not used.
                    public void onLoggedIn(LoginResult2 loginResult2) {
                        loadGatewayList(parameters, callback);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        invokeDefaultFailed(code, msg, callback);
                    }
                });
    }

    /**
     * Request id 5, and also the final step of initUser. The cache key and the default gateway
     * come from the UserInfoBean singleton's uid, not from parameters.
     */
    public void loadGatewayList(ReadableMap parameters, final Callback callback) {
        getSmartHomeProxy().getClient(0).query()
                .loadGateways(new ResultCallback<Object>() {
                    @Override
                    public void onResult(Object o) {
                        // This is an unchecked cast. A result that is not a List throws
                        // ClassCastException here. The list must also be mutable, because the
                        // reorder below removes and inserts in place.
                        List<DeviceInfoBean> deviceInfoBeanList = (List<DeviceInfoBean>) o;
                        String uid = UserInfoBean.getInstance().getUid();
                        SolrinorDevices solrinorDevices = getSolrinorDao().findByUid(uid);
                        if (deviceInfoBeanList != null && solrinorDevices != null && solrinorDevices.getDefaultGatewayId() != null) {
                            // The search starts at index 1 because a default already at index 0
                            // needs no move. For example, [A, B, C] with default C removes index
                            // 2, giving [A, B], then inserts at 0, giving [C, A, B]. The break
                            // stops after the first match.
                            for (int i = 1; i < deviceInfoBeanList.size(); i++) {
                                if (solrinorDevices.getDefaultGatewayId().equals(deviceInfoBeanList.get(i).getSid())) {
                                    DeviceInfoBean deviceInfoBean = deviceInfoBeanList.remove(i);
                                    deviceInfoBeanList.add(0, deviceInfoBean);
                                    break;
                                }
                            }
                        }
                        // JS receives the same serialised envelope that is saved under the uid. A
                        // null list is still reported as success, with a null result.
                        String cacheStr = invokeDefaultSuccess(deviceInfoBeanList, callback);
                        getSolrinorDao().saveRecord(uid, cacheStr);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        invokeDefaultFailed(errorCode, msg, callback);
                    }

                });
    }

    /**
     * Request id 15: the SDK stop call takes no callback. Success with a null result is therefore
     * reported at once, whether or not a bind was running.
     */
    public void stopBindGateway(ReadableMap parameters, final Callback callback) {
        getSmartHomeProxy().getClient(0).control()
                .stopBindGateway();
        invokeDefaultSuccess(null, callback);
    }

    /**
     * Request id 16 passes the SDK's linkage list through as the result. Unlike the terminal and
     * gateway lists, it is not saved.
     */
    public void getLinkPageTerminals(ReadableMap parameters, final Callback callback) {
        String sid = parameters.getString("gatewayId");
        getSmartHomeProxy().getClient(0).control()
                .loadLinkageTerminals(sid, new ResultCallback<Object>() {
                    @Override
                    public void onResult(Object o) {
                        invokeDefaultSuccess(o, callback);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        invokeDefaultFailed(errorCode, msg, callback);
                    }
                });
    }

    /**
     * Request id 17 links subSn to mainSn on the gateway. Whatever object the SDK returns on
     * success becomes the result.
     */
    public void addLinkPageTerminal(ReadableMap parameters, final Callback callback) {
        String sid = parameters.getString("gatewayId");
        String mainSn = parameters.getString("mainSn");
        String subSn = parameters.getString("subSn");
        getSmartHomeProxy().getClient(0).control()
                .addLinkage(sid, mainSn, subSn, new Callback2<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        invokeDefaultSuccess(o, callback);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        invokeDefaultFailed(errorCode, msg, callback);
                    }
                });
    }

    /**
     * Request id 18 removes a linkage. It takes the same gatewayId, mainSn and subSn keys as
     * addLinkPageTerminal.
     */
    public void deleteLinkPageTerminal(ReadableMap parameters, final Callback callback) {
        String sid = parameters.getString("gatewayId");
        String mainSn = parameters.getString("mainSn");
        String subSn = parameters.getString("subSn");
        getSmartHomeProxy().getClient(0).control()
                .deleteLinkage(sid, mainSn, subSn, new Callback2<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        invokeDefaultSuccess(o, callback);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        invokeDefaultFailed(errorCode, msg, callback);
                    }
                });
    }

    /**
     * Request id 19 passes the JS key code as the SDK's second argument and sn as the third. The
     * string returned on success becomes the result.
     */
    public void pairTerminal(ReadableMap parameters, final Callback callback) {
        String sid = parameters.getString("gatewayId");
        String tSid = parameters.getString("code");
        String qr = parameters.getString("sn");
        getSmartHomeProxy().getClient(0).control()
                .pairTerminal(sid, tSid, qr, new Callback2<String>() {
                    @Override
                    public void onSuccess(String s) {
                        invokeDefaultSuccess(s, callback);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        invokeDefaultFailed(errorCode, msg, callback);
                    }
                });
    }

    /**
     * Request id 20 reads ocode before sn, but the call below passes sn second and ocode third.
     */
    public void controlTerminal(ReadableMap parameters, final Callback callback) {
        String sid = parameters.getString("gatewayId");
        String key = parameters.getString("ocode");
        String qr = parameters.getString("sn");
        getSmartHomeProxy().getClient(0).control()
                .controlTerminal(sid, qr, key, new Callback2<String>() {
                    @Override
                    public void onSuccess(String s) {
                        invokeDefaultSuccess(s, callback);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        invokeDefaultFailed(errorCode, msg, callback);
                    }
                });
    }

    /**
     * Wraps the result with status OK and sends it in the result slot. It returns the same JSON so
     * callers can save exactly what JS saw. By Gson's default a null result is left out of the
     * JSON, so the envelope then holds only the status.
     */
    public String invokeDefaultSuccess(Object result, final Callback callback) {
        CallbackBean callbackBean = new CallbackBean();
        callbackBean.result = result;
        callbackBean.status = "OK";
        String successStr = mGson.toJson(callbackBean);
        callback.invoke("", successStr);
        return successStr;
    }

    public void invokeDefaultFailed(int errorCode, String msg, final Callback callback) {
        CallbackBean errorInfo = new CallbackBean();
        // The result field carries the numeric code instead of data. For example, code 5 yields
        // result 5 with status OFFLINE, and code 4 yields result 4 with status ERROR.
        errorInfo.result = errorCode;
        // error code 5 means the gateway is offline
        if (errorCode == 5) {
            errorInfo.status = "OFFLINE";
        } else {
            errorInfo.status = "ERROR";
        }
        // The envelope goes in the error slot and the result slot is an empty string, the reverse
        // of the success layout.
        callback.invoke(mGson.toJson(errorInfo), "");
    }


    /**
     * The proxy is created once, from whatever activity is current at the first call, and reused
     * after that. Every operation uses its client 0.
     */
    public SmartHomeProxy getSmartHomeProxy() {
        if (mSmartHomeProxy == null) {
            LoginConfig loginConfig = new LoginConfig();
            mSmartHomeProxy = SmartHomeProxy.getInstance(getCurrentActivity());
        }
        return mSmartHomeProxy;
    }

    @ReactMethod
    public void getWifiSSID(ReadableMap parameters, Callback callback) {
        // With no attached activity, the method returns without invoking the callback.
        if (getCurrentActivity() == null) {
            return;
        }
        WifiManager wifiManager = (WifiManager) getCurrentActivity().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Replies with an empty string when there is no connection info, when the SSID is empty,
        // or when Android reports the placeholder <unknown ssid>. Otherwise it replies with the
        // SSID decoded by SsidCodec.
        callback.invoke("", wifiInfo == null || "<unknown ssid>".equals(wifiInfo.getSSID()) || TextUtils.isEmpty(wifiInfo.getSSID()) ? "" : SsidCodec.decode(wifiInfo.getSSID()));
    }

    /**
     * Resolved once through UserSession with the React application context, rather than injected
     * like the fields of the other managers.
     */
    public AppPreferences getDataManager() {
        if (mDataManager == null) {
            mDataManager = UserSession.provideDataManager(getReactApplicationContext());
        }
        return mDataManager;
    }

    /**
     * Resolved once through DaoHelper with the React application context. All cache reads and
     * writes in this module go through this instance.
     */
    public SolrinorDao getSolrinorDao() {
        if (mSolrinorDao == null) {
            mSolrinorDao = DaoHelper.provideSolrinorDao(getReactApplicationContext());
        }
        return mSolrinorDao;
    }

}
