/*
 * Connects the JavaScript side to a device SDK singleton (FunSupport) so it can add, rename, set
 * the password of and delete cat-eye and doorbell devices, and open their native screens. Most
 * operations register a listener on the shared singleton and then fire an asynchronous SDK
 * request. The listener reports back through the JS Callback, with an error JSON in the first
 * argument and a success JSON in the second. request clears the singleton's listeners and the
 * password flag before each dispatch. Wi-Fi adding runs from addDevice to startQuickSetting, which
 * broadcasts the router details, then adds the first device that reports back (kept in
 * wifiFunDevice). getTotalStorage is a static helper that the bridge methods do not call.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.lib.FunSDK;
import com.lib.funsdk.support.FunError;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.FunWifiPassword;
import com.lib.funsdk.support.OnFunDeviceWiFiConfigListener;
import com.lib.funsdk.support.config.ModifyPassword;
import com.lib.funsdk.support.config.StorageInfo;
import com.lib.funsdk.support.models.FunDevType;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.utils.DeviceWifiManager;
import com.lib.funsdk.support.utils.MyUtils;
import com.lib.funsdk.support.utils.StringUtils;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.wellavo.activity.WifiCatEyeActivity;
import com.torsano.oeshop.component.wellavo.activity.XMWifiCameraActivity;
import com.torsano.oeshop.component.video.listener.DeviceAddListener;
import com.torsano.oeshop.component.video.listener.DeviceConfigGetListener;
import com.torsano.oeshop.component.video.listener.DeviceConfigListener;
import com.torsano.oeshop.component.video.listener.DeviceInfoChangeListener;

public class CatEyeXMManager extends ReactContextBaseJavaModule {

    /**
     * Application context kept for toasts, string resources and the Wi-Fi system service.
     */
    private ReactApplicationContext context;
    private static final String TAG = "CatEyeXMManager";

    public CatEyeXMManager(ReactApplicationContext reactContext) {
        super(reactContext);
        App.getAppComponent().inject(this);
        context = reactContext;
    }

    @Override
    public String getName() {
        return "CatEyeXMManager";
    }


    /**
     * 猫眼接口
     *
     * @param map
     * @param CallBackJs
     */
    @ReactMethod
    public void request(ReadableMap map, Callback CallBackJs) {

        // requestId arrives as a numeric string, and Integer.parseInt throws on anything else.
        String requestId = map.getString("requestId");
        //接口类型
        int type = Integer.parseInt(requestId);

        // Dropping earlier listeners and clearing the flag lets a stale pending password change
        // stop blocking new requests, but its callback will then never fire.
        FunSupport.getInstance().removeAllListeners();
        isPwdModifing = false;
        // Only ids 4 to 7 are handled; any other id returns without invoking the callback.
        switch (type) {
            case 4://门铃或者猫眼添加设备
                addDevice(map, CallBackJs);
                break;
            case 5://修改猫眼名称
                modifyDevName(map, CallBackJs);
                break;
            case 6://设置猫眼/门铃密码
                modifyDevPwd(map, CallBackJs);
                break;
            case 7://猫眼删除
                deleteDev(map, CallBackJs);
                break;
        }
    }

    /**
     * 跳转到WifiCatEyeActivity
     * @param map
     */
    @ReactMethod
    public void jumpToCatEyeNative(ReadableMap map) {
        String sn = map.getString("sn");
        // When the SDK is not logged in nothing opens and JS gets no signal.
        if (FunSupport.getInstance().hasLogin()){
            WifiCatEyeActivity.start(getCurrentActivity(),sn, 0);
        }
    }

    /**
     * 跳转到XMWifiCameraActivity
     * @param map
     */
    @ReactMethod
    public void jumpToWifiCameraNative(ReadableMap map) {
        String sn = map.getString("sn");
        String houseId = map.getString("userId");
        String deviceName = map.getString("familyGroup");
        if (FunSupport.getInstance().hasLogin()){
            // The JS keys userId and familyGroup supply the house id and device name arguments.
            XMWifiCameraActivity.start(getCurrentActivity(),sn,"7",houseId,deviceName);
        }
    }


    /**
     * 跳转到WifiCatEyeActivity
     * @param map
     */
    @ReactMethod
    public void jumpToXMDoorBellNative(ReadableMap map) {
        String sn = map.getString("sn");
        if (FunSupport.getInstance().hasLogin()){
            WifiCatEyeActivity.start(getCurrentActivity(),sn, 1);
        }
    }


    /**
     * 将设备列表添加到sdk
     * @param array
     */
    @ReactMethod
    public void addXMDeviceToSDK(ReadableArray array) {
        final int size = array.size();
        // An empty list returns before the login check.
        if (array.size() == 0) {
            return;
        }
        if (!FunSupport.getInstance().hasLogin()) {
            return;
        }
        //添加猫眼和门铃
        for (int i = 0; i < size; i++) {
            ReadableMap map = array.getMap(i);
            String deviceType = map.getString("deviceType");
            // Only entries whose deviceType is C010 or C011 are registered with the SDK; all
            // others are skipped.
            if ("C010".equals(deviceType) || "C011".equals(deviceType)) {
                // Stripping the prefix makes "XM-ID123" and "123" look up the same device.
                String sn = checkSnName(map.getString("sn"));
                FunDevice existDevice = FunSupport.getInstance().findDeviceBySn(sn);
                // Devices the SDK already knows are skipped, so calling this twice with the same
                // list does not re-add them.
                if (existDevice==null){
                    final FunDevice device = new FunDevice();
                    device.devSn = sn;
                    // C010 maps to SDK type 7 and C011 to type 21.
                    if ("C010".equals(deviceType)){
                        device.devType = FunDevType.getType(7);
                    }else {
                        device.devType = FunDevType.getType(21);
                    }
                    device.devName = map.getString("deviceName");
                    // Each new device gets its own add listener and request, so several adds can
                    // be in flight at once.
                    requestXMDeviceAdd(device);
                }

            }
        }
    }

    /***
     * 添加XM设备
     */
    private void requestXMDeviceAdd(final FunDevice device) {
        // 注册添加设备通知
        FunSupport.getInstance().registerOnFunDeviceListener(new DeviceAddListener() {

            @Override
            public void onDeviceAddedSuccess() {
                // The listener unregisters on its first result, success or failure, so later add
                // events do not reach it.
                FunSupport.getInstance().removeOnFunDeviceListener(this);
                addMpsLink(device);
                // After a successful add, the local credentials for account "admin" are set to an
                // empty password.
                FunSDK.DevSetLocalPwd(device.getDevSn(), "admin", "");
            }

            @Override
            public void onDeviceAddedFailed(Integer integer) {
                FunSupport.getInstance().removeOnFunDeviceListener(this);
                // Error -604101 gets the same handling as success; any other error code is dropped
                // with no further action.
                if (integer == -604101){
                    FunSDK.DevSetLocalPwd(device.getDevSn(), "admin", "");
                    addMpsLink(device);
                }
            }
        });
        FunSupport.getInstance().requestDeviceAdd(device);
    }

    /***
     * 添加猫眼或者门铃设备
     */
    public void addDevice(ReadableMap map, Callback CallBackJs) {
        ReadableMap dtmap = map.getMap("parameters");
        String pwd = dtmap.getString("password");
        // Without location services a toast is shown and the JS callback is never invoked.
        if (CommonUtil.isLocationEnabled(getCurrentActivity())) {
            // Resetting the captured device lets the next Wi-Fi report be accepted.
            wifiFunDevice = null;
            startQuickSetting(pwd, CallBackJs);
        } else {
            CommonUtil.showToast(context, "请在设置中打开GPS");
        }
    }

    /***
     * 停止配置设备
     */
    @ReactMethod
    public void stopQuickSetting() {
        FunSupport.getInstance().stopWiFiQuickConfig();
    }

    /**
     * Holds the first device reported by the current Wi-Fi quick config; it is reset by addDevice
     * and read by the nested add listener.
     */
    private FunDevice wifiFunDevice;

    /***
     * 开始配置
     */
    public void startQuickSetting(final String password, final Callback CallBackJs) {
        OnFunDeviceWiFiConfigListener mFunDeviceWiFiConfigListener = new OnFunDeviceWiFiConfigListener() {

            @Override
            public void onDeviceWiFiConfigSetted(final FunDevice funDevice) {
                // Broadcasting stops as soon as any device reports its Wi-Fi setup.
                stopQuickSetting();
                Log.e("CatEyeXMManager", "onDeviceWiFiConfigSetted: funDevice.devSn==" + funDevice.devSn);
                // Only the first report is acted on; repeated reports from the same config round
                // are ignored.
                if (wifiFunDevice == null) {
                    wifiFunDevice = funDevice;
                    FunSupport.getInstance().registerOnFunDeviceListener(new DeviceAddListener() {

                        @Override
                        public void onDeviceAddedSuccess() {
                            addMpsLink(wifiFunDevice);
                            // Success returns a JSON object with sn and name in the second
                            // argument, with the error slot empty.
                            CallBackJs.invoke("", "{\"sn\": \"" + wifiFunDevice.devSn + "\",\"name\": \"" + wifiFunDevice.devName + "\"}");
                            FunSDK.DevSetLocalPwd(wifiFunDevice.getDevSn(), "admin", "");
                            stopQuickSetting();
                        }

                        @Override
                        public void onDeviceAddedFailed(Integer errCode) {
                            // As in requestXMDeviceAdd, error -604101 is reported to JS as
                            // success; every other code goes to invokeFail.
                            if (errCode == -604101) {
                                FunSDK.DevSetLocalPwd(wifiFunDevice.getDevSn(), "admin", "");
                                addMpsLink(wifiFunDevice);
                                CallBackJs.invoke("", "{\"sn\": \"" + wifiFunDevice.devSn + "\",\"name\": \"" + wifiFunDevice.devName + "\"}");
                            } else {
                                invokeFail(CallBackJs);
                            }
                            stopQuickSetting();
                        }
                    });
                    FunSupport.getInstance().requestDeviceAdd(wifiFunDevice);
                }
            }
        };
        //注册WIFI配置监听
        FunSupport.getInstance().registerOnFunDeviceWiFiConfigListener(mFunDeviceWiFiConfigListener);
        // Any exception while reading Wi-Fi state stops the broadcast, but JS receives no
        // callback.
        try {
            WifiManager mWifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            final WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            final DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
            if (wifiInfo == null) {
                CommonUtil.showToastResId(context, R.string.device_opt_set_wifi_info_error);
                return;
            }
            // getSSID returns the name wrapped in quotes, e.g. "\"Home\"" becomes Home; an empty
            // result aborts with a toast.
            final String ssid = wifiInfo.getSSID().replace("\"", "");
            if (StringUtils.isStringNULL(ssid)) {
                CommonUtil.showToastResId(context, R.string.device_opt_set_wifi_info_error);
                return;
            }
            // The scan entry for the current SSID supplies the capabilities string, so a network
            // missing from the scan aborts with a toast.
            ScanResult mScanResult = DeviceWifiManager.getInstance(context).getCurScanResult(ssid);
            if (mScanResult == null) {
                CommonUtil.showToastResId(context, R.string.device_opt_set_wifi_info_error);
                return;
            }
            int password_type = MyUtils.getEncrypPasswordType(mScanResult.capabilities);
            StringBuffer noticeData = new StringBuffer();
            // Example: SSID Home, password abc and type 2 produce "S:HomeP:abcT:2".
            noticeData.append("S:").append(ssid).append("P:").append(password).append("T:").append(password_type);

            StringBuffer buildRouterData = new StringBuffer();
            String maskStr = dhcpInfo.netmask == 0 ? "255.255.255.0" : MyUtils.formatIpAddress(dhcpInfo.netmask);
            String macAdd = wifiInfo.getMacAddress();
            buildRouterData.append("gateway:").append(MyUtils.formatIpAddress(dhcpInfo.gateway))
                    .append(" ip:").append(MyUtils.formatIpAddress(dhcpInfo.ipAddress))
                    .append(" submask:").append(maskStr)
                    .append(" dns1:").append(MyUtils.formatIpAddress(dhcpInfo.dns1))
                    .append(" dns2:").append(MyUtils.formatIpAddress(dhcpInfo.dns2))
                    .append(" mac:").append(macAdd)
                    .append(" ");
            FunSupport.getInstance().startWiFiQuickConfig(ssid, noticeData.toString(), buildRouterData.toString(),
                    MyUtils.formatIpAddress(dhcpInfo.gateway), password_type, 0, macAdd, -1);
            // The password is stored per SSID after the broadcast starts.
            FunWifiPassword.getInstance().saveWifiPassword(ssid, password);

        } catch (Exception e) {
            e.printStackTrace();
            stopQuickSetting();
        }
    }


    /**
     * Guards against overlapping password changes. Reset on every path that reaches a callback,
     * and by request when it drops the pending listener.
     */
    private boolean isPwdModifing = false;

    /**
     * 设置设备密码
     */
    private void modifyDevPwd(ReadableMap map, final Callback CallBackJs) {
        // A second password request while one is pending returns without invoking its callback.
        if (isPwdModifing) {
            return;
        }
        isPwdModifing = true;

        ReadableMap dtmap = map.getMap("parameters");
        final String newPsw = dtmap.getString("newPsw");
        final String sn = checkSnName(dtmap.getString("sn"));
        FunDevice mFunDevice = FunSupport.getInstance().findDeviceBySn(sn);
        if (mFunDevice == null) {
            invokeError(CallBackJs);
            isPwdModifing = false;
            return;
        }
        // The old password is sent as empty, matching the empty local password set when a device
        // is added.
        final ModifyPassword mModifyPassword = new ModifyPassword();//旧密码默认为空
        mModifyPassword.PassWord = "";
        mModifyPassword.NewPassWord = newPsw;

        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigListener() {
            @Override
            public void onDeviceSetConfigSuccess(FunDevice funDevice, String jsonName) {
                // Config events for other JSON names are ignored, and the flag stays set until a
                // ModifyPassword result arrives.
                if ("ModifyPassword".equals(jsonName)) {
                    // The local credentials are updated to the new password so later SDK access to
                    // the device uses it.
                    FunSDK.DevSetLocalPwd(funDevice.getDevSn(), "admin", newPsw);
                    invokeSucces(CallBackJs);
                    isPwdModifing = false;
                }

            }

            @Override
            public void onDeviceSetConfigFailed(FunDevice funDevice, String jsonName, Integer errCode) {
                if ("ModifyPassword".equals(jsonName)) {
                    Log.d(TAG, "初次设置密码失败: ==" + errCode + " FunError.getErrorStr(errCode)==" + FunError.getErrorStr(errCode));
                    // Failure returns a JSON object whose desc comes from FunError.getErrorStr, in
                    // the error slot.
                    CallBackJs.invoke("{\"desc\": \"" + FunError.getErrorStr(errCode) + "\"}", "");
                    isPwdModifing = false;
                }

            }
        });
        FunSupport.getInstance().requestDeviceSetConfig(mFunDevice, mModifyPassword);

    }

    /**
     * 修改设备名称
     */
    private void modifyDevName(ReadableMap map, final Callback CallBackJs) {
        ReadableMap dtmap = map.getMap("parameters");
        String newName = dtmap.getString("newName");
        final String sn = checkSnName(dtmap.getString("sn"));
        FunDevice mFunDevice = FunSupport.getInstance().findDeviceBySn(sn);
        if (mFunDevice == null) {
            invokeError(CallBackJs);
            return;
        }

        // This listener is not removed here; the next request call clears it.
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceInfoChangeListener() {

            @Override
            public void onDeviceChangeInfoSuccess(FunDevice funDevice) {
                invokeSucces(CallBackJs);
            }

            @Override
            public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode) {
                CallBackJs.invoke("{\"desc\": \"" + FunError.getErrorStr(errCode) + "\"}", "");
            }
        });
        FunSupport.getInstance().requestDeviceRename(mFunDevice, newName);
    }

    /**
     * 删除设备
     */
    private void deleteDev(ReadableMap map, final Callback CallBackJs) {
        ReadableMap dtmap = map.getMap("parameters");
        final String sn = checkSnName(dtmap.getString("sn"));
        FunDevice mFunDevice = FunSupport.getInstance().findDeviceBySn(sn);
        if (mFunDevice == null) {
            invokeError(CallBackJs);
            return;
        }
        // Unlinking happens before deletion and runs whatever the delete result is.
        mpsUnLink(mFunDevice);
        // Delete returns its status synchronously, and 0 means success.
        int result = FunSupport.getInstance().requestDeleteDevice(mFunDevice);
        if (result == 0) {
            invokeSucces(CallBackJs);
        } else {
            // This failure path invokes the callback with only the error argument, unlike the
            // other error paths.
            CallBackJs.invoke("{\"desc\": \"" + FunError.getErrorStr(result) + "\"}");
        }
    }

    /**
     * Linking is done only for devices of type EE_DEV_IDR or EE_DEV_DOOR_BELL; other types pass
     * through untouched.
     */
    private void addMpsLink(FunDevice mFunDevice) {
        if (mFunDevice.getDevType() == FunDevType.EE_DEV_IDR
                || mFunDevice.getDevType() == FunDevType.EE_DEV_DOOR_BELL) {
            FunSupport.getInstance().mpsLinkDevice(mFunDevice);
        }
    }

    private void mpsUnLink(FunDevice mFunDevice) {
        if (mFunDevice.getDevType() == FunDevType.EE_DEV_IDR
                || mFunDevice.getDevType() == FunDevType.EE_DEV_DOOR_BELL) {
            FunSupport.getInstance().mpsUnLinkDevice(mFunDevice.getDevSn());
        }
    }

    // 去掉"XM-ID"前缀，取出设备序列号
    private String checkSnName(String sn) {
        // Example: "XM-ID12345" splits on "-ID" into ["XM", "12345"] and returns "12345"; a null
        // sn throws.
        if (sn.contains("XM-ID")) {
            return sn.split("-ID")[1];
        } else {
            return sn;
        }
    }

    /**
     * Fixed error text in the first argument, with the success slot empty.
     */
    private void invokeError(Callback CallBackJs) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setDesc("网络异常，请重试~");
        CallBackJs.invoke(baseResponse.toJson(), "");
    }

    /**
     * Success JSON goes in the second argument, with the error slot empty.
     */
    private void invokeSucces(Callback CallBackJs) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setDesc("设置成功");
        CallBackJs.invoke("", baseResponse.toJson());
    }

    private void invokeFail(Callback CallBackJs) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setDesc("设置失败");
        CallBackJs.invoke(baseResponse.toJson(), "");
    }

    /**
     * Reports the total space of the device's current storage partitions, or an error code: -1 for
     * an empty serial, -2 for an unknown device and -3 for a failed query. The callback may be
     * null.
     */
    public static void getTotalStorage(Context context, String deviceSn, final StorageCallback callback) {
        final Context activity = context.getApplicationContext();
        final String devSn = deviceSn;
        if (TextUtils.isEmpty(devSn)) {
            if (callback != null) {
                callback.onStorageError(-1, activity.getString(R.string.not_legal_device));
            }
            return;
        }
        final FunDevice mFunDevice = FunSupport.getInstance().findDeviceBySn(devSn);
        if (null == mFunDevice) {
            if (callback != null) {
                callback.onStorageError(-2, activity.getString(R.string.not_legal_device));
            }
            return;
        }
        // Invalidating the cached StorageInfo makes the request read fresh data from the device.
        mFunDevice.invalidConfig("StorageInfo");
        DeviceConfigGetListener listener = new DeviceConfigGetListener() {

            @Override
            public void onDeviceGetConfigSuccess(FunDevice curDevice, String succName, int seq) {
                // Success events without StorageInfo leave the listener registered until a
                // matching event or a failure arrives.
                if (curDevice.getConfig("StorageInfo") != null) {
                    int space = 0;
                    StorageInfo model = (StorageInfo) curDevice.getConfig("StorageInfo");
                    if (model != null) {
                        // TotalSpace values are hex strings; partitions marked current and holding
                        // 0x400 and 0x200 sum to 1536.
                        for (StorageInfo.Partition par : model.getPartitions()) {
                            if (par.IsCurrent) {
                                space += MyUtils.getIntFromHex(par.TotalSpace);
                            }
                        }
                    }
                    if (callback != null) {
                        callback.onTotalStorage(space);
                    }
                    FunSupport.getInstance().removeOnFunDeviceOptListener(this);
                }
            }

            @Override
            public void onDeviceGetConfigFailed(FunDevice curDevice, Integer errCode) {
                if (callback != null) {
                    callback.onStorageError(-3, activity.getString(R.string.check_sd_card_failure));
                }
                FunSupport.getInstance().removeOnFunDeviceOptListener(this);
            }
        };
        FunSupport.getInstance().registerOnFunDeviceOptListener(listener);
        FunSupport.getInstance().requestDeviceConfig(mFunDevice, "StorageInfo");
    }

    /**
     * Receives the result of getTotalStorage: a summed total, or an error code with a localized
     * message.
     */
    public interface StorageCallback {
        void onTotalStorage(int totalSpace);

        void onStorageError(int error, String info);
    }

}
