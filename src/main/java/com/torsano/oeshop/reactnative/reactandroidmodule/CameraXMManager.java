/*
 * Bridges camera device operations into React Native: JavaScript calls the request entry point
 * with a numeric requestId, and a switch hands the parameters to a handler that talks to the
 * FunSupport device SDK, to the cleverService or mFeebiApiService HTTP APIs, or to both. Results
 * go back through the JavaScript Callback as an (error, result) pair of strings, where an empty
 * first argument means success. Each request first removes every SDK listener and then registers
 * its own, so only the listeners of the most recent request stay live. The fields
 * rnDeviceItemList, mFunDevice, isSetPwd and count carry state between calls. The static mContext
 * lets receiverNewMsg push "refreshCameraState" events to JavaScript until the bridge is
 * destroyed.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.device.sdk.DeviceMessenger;
import com.device.sdk.NetStateProvider;
import com.device.sdk.SdkCallbacks;
import com.belvilix.p2p.P2PSettingCallback;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.lib.FunSDK;
import com.lib.MsgContent;
import com.lib.funsdk.support.FunError;
import com.lib.funsdk.support.FunPath;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.FunWifiPassword;
import com.lib.funsdk.support.OnFunDeviceWiFiConfigListener;
import com.lib.funsdk.support.config.GeneralGeneral;
import com.lib.funsdk.support.config.ModifyPassword;
import com.lib.funsdk.support.config.OPStorageManager;
import com.lib.funsdk.support.config.RecordParam;
import com.lib.funsdk.support.config.SimplifyEncode;
import com.lib.funsdk.support.config.StorageInfo;
import com.lib.funsdk.support.models.FunDevStatus;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunLoginType;
import com.lib.funsdk.support.utils.DeviceWifiManager;
import com.lib.funsdk.support.utils.FileUtils;
import com.lib.funsdk.support.utils.MyUtils;
import com.lib.funsdk.support.utils.StringUtils;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.api.DeviceBindApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.video.activity.CameraVideoActivity;
import com.torsano.oeshop.component.video.listener.DeviceAddListener;
import com.torsano.oeshop.component.video.listener.DeviceConfigGetListener;
import com.torsano.oeshop.component.video.listener.DeviceConfigListener;
import com.torsano.oeshop.component.video.listener.DeviceInfoChangeListener;
import com.torsano.oeshop.component.video.listener.DeviceLoginListener;
import com.torsano.oeshop.component.video.listener.DeviceStatusListener;
import com.torsano.oeshop.component.video.listener.FunLoginListener;
import com.torsano.oeshop.component.video.listener.OnRegisterListener;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.DeviceEncodeItem;
import com.torsano.oeshop.models.FeebiCameraDevice;
import com.torsano.oeshop.models.RNDeviceItem;
import com.torsano.oeshop.models.StoreInfo;
import com.torsano.oeshop.models.XMDevice;
import com.torsano.oeshop.models.XmIpcItem;
import com.torsano.oeshop.models.request.BindDeviceRequest;
import com.p2p.core.P2PHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Registered with the bridge under the name returned by getName. The fields mDataManager,
 * cleverService and mFeebiApiService are filled by App.getAppComponent().inject(this) in the
 * constructor, so every handler below depends on that injection having run.
 */
public class CameraXMManager extends ReactContextBaseJavaModule {
    private String TAG = "CameraXMManager";

    /**
     * Created on first use by requestFormatPartition with action "Clear", serial number 0 and type
     * "Data", then kept for later formats. Its part number records which partition is being
     * cleared, and formatCard's listener reads it to pick the next partition.
     */
    private OPStorageManager mOPStorageManager;
    /**
     * True while a device password change is running. A second requestId 6 is dropped while it is
     * set. Every reply path of setDevicePassword and updateDevicePassword clears it, and request,
     * requestDeviceList and requestCameraList clear it when they drop the listeners.
     */
    private boolean isSetPwd;
    /**
     * Preferences source for the xid, the unit id, the unit user name (the room code set by
     * requestDeviceList and addXMDevice) and the account name and password stored by getXMAcount.
     */
    AppPreferences mDataManager;
    CleverService cleverService;
    /**
     * The device list last built for JavaScript. jumpToNative indexes into it, jumpToCameraNative
     * and getGWBell search it, and the 710 to 712 requests edit it. It is cleared when
     * isOpenCamera denies access and after a successful delete.
     */
    private ArrayList<RNDeviceItem> rnDeviceItemList = new ArrayList<>();
    private Gson mGson = new Gson();
    /**
     * Static so that the static receiverNewMsg can reach the bridge from outside this instance. It
     * is set to null when the catalyst instance is destroyed, after which receiverNewMsg does
     * nothing.
     */
    private static ReactApplicationContext mContext;
    /**
     * The device reported by Wi-Fi quick configuration. addXMDevice resets it to null, and the
     * first report then claims it. afterFindDevice, bindDevice and bindFeebiDevice all read it, so
     * they assume a quick-config run has already filled it.
     */
    private FunDevice mFunDevice;
    /**
     * Device list returned by cleverService.getDeviceList for listType 0. invokeDeviceListToRn
     * builds one item per entry and compares count against its size to decide when to answer.
     */
    private List<XMDevice> xmDeviceList;
    DeviceBindApi mFeebiApiService;
    /**
     * Server devices for listType 1 after the gateway filter in getDevicesList. Its size is the
     * target that invokeFeebiDeviceListToRn counts up to.
     */
    private List<FeebiCameraDevice> feebiCameraDevices = new ArrayList<>();
    /**
     * Snapshot of FunSupport's own device list, taken at the start of getDevicesList.
     */
    private List<FunDevice> funDeviceList = new ArrayList<>();
    /**
     * Number of list items handled so far in the current list build. Both list builders reset it
     * to 0, and their status listeners and loops increment it.
     */
    private int count = 0;

    /**
     * Injection runs before the context is stored, so the injected services exist before any
     * bridge method can be called.
     */
    public CameraXMManager(ReactApplicationContext reactContext) {
        super(reactContext);
        App.getAppComponent().inject(this);
        mContext = reactContext;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Clearing the static reference turns later receiverNewMsg calls into no-ops instead of
        // emitting through a destroyed bridge context.
        mContext = null;
    }

    /**
     * Single dispatch point for JavaScript. requestId arrives as a string and Integer.parseInt
     * throws on text that is not a number. An id with no matching case registers nothing and never
     * calls back. Case 2 returns the cached rnDeviceItemList without fetching anything.
     */
    @ReactMethod
    public void request(ReadableMap readableMap, Callback sCallback) {
        int requestId = Integer.parseInt(readableMap.getString("requestId"));
        ReadableMap parameters = readableMap.getMap("parameters");
        String callBackKey = readableMap.getString("callBackKey");
        // While a password change is in flight, a repeated requestId 6 returns here, before the
        // listeners are removed. The running change therefore keeps its ModifyPassword listener,
        // and the second caller gets no callback.
        if (requestId == 6 && isSetPwd) {
            return;
        }
        // Drops the listeners left by the previous request, so their callbacks can no longer fire
        // for an older JavaScript caller. This includes the self-removing listener registered by
        // the static getTotalStorage.
        FunSupport.getInstance().removeAllListeners();
        // A pending password change loses its listeners here, so its flag is cleared.
        isSetPwd = false;
        switch (requestId) {
            case 0:
                getXMAcount(sCallback);
                break;
            //雄迈
            case 1:
                Log.d(TAG, "requestId  1: 登录XM账号");
                loginXM(sCallback);
                break;
            case 2:
                Log.d(TAG, "requestId  2: ");
                sCallback.invoke("", mGson.toJson(rnDeviceItemList));
                break;
            case 3:
                loginDevice(parameters, sCallback);
                break;
            case 4:
                addXMDevice(parameters, sCallback);
                break;
            case 5:
                updateDeviceName(parameters, sCallback);
                break;
            case 6:
                updateDevicePassWord(parameters, sCallback);
                break;
            case 7:
                deleteCurrentDevice(parameters, sCallback);
                break;
            case 8:
                updateEncodeSetting(parameters, sCallback);
                break;
            case 9:
                getEncodeSetting(parameters, sCallback);
                break;
            case 10:
                validateDeviceLogin(parameters, sCallback);
                break;
            case 11:
                getStoreInfo(parameters, sCallback);
                break;
            case 12:
                trySetOverWrite(parameters, sCallback);
                break;
            case 13:
                formatCard(parameters, sCallback);
                break;
            case 14:
                getCardStatus(parameters, sCallback);
                break;
            case 15:
                updateCardStatus(parameters, sCallback);
                break;
            // Requests 710, 711 and 712 only edit rnDeviceItemList in memory. None of those
            // handlers invokes the callback.
            case 710:

                addDeviceToLocal(parameters,sCallback);
                break;
            case 711:

                updateLocalDevice(parameters,sCallback);
                break;
            case 712:

                deleteLocalDevice(parameters,sCallback);
                break;

        }
    }

    /**
     * Switches SD-card recording between overwriting old footage and stopping when full. If "sn"
     * or "recordStyle" is missing, or the cached General.General config is null, it returns
     * without calling back. An unknown serial gets the generic error.
     */
    private void trySetOverWrite(ReadableMap parameters, final Callback callback) {
        if (!parameters.hasKey("sn")) {
            return;
        }
        if (!parameters.hasKey("recordStyle")) {
            return;
        }
        String sn = parameters.getString("sn");
        String recordStyle = parameters.getString("recordStyle");
        FunDevice funDev = FunSupport.getInstance().findDeviceBySn(sn);

        // recordStyle "0" selects OverWrite. Any other value, such as "1", selects StopRecord.
        // This matches the recordStyle that invokeStoreInfo reports.
        boolean isOverWrite = "0".equals(recordStyle);
        if (funDev == null) {

            invokeError(callback);
            return;
        }
        // Uses the config object already held by the device, for example after getStoreInfo
        // (request 11) fetched General.General. The flag is changed on that object and the object
        // is sent back as a whole.
        GeneralGeneral setting = (GeneralGeneral) funDev.getConfig("General.General");
        if (null != setting) {
            if (isOverWrite) {
                setting.setOverWrite(GeneralGeneral.OverWriteType.OverWrite);
            } else {
                setting.setOverWrite(GeneralGeneral.OverWriteType.StopRecord);
            }
            // Success answers only for the General.General reply. Failure answers for any config
            // name with FunError's text for the code.
            FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigListener() {
                @Override
                public void onDeviceSetConfigSuccess(FunDevice funDevice, String jsonName) {
                    if ("General.General".equals(jsonName)) {
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setDesc("设置成功");
                        callback.invoke("", baseResponse.toJson());
                    }
                }

                @Override
                public void onDeviceSetConfigFailed(FunDevice funDevice, String jsonName, Integer errCode) {
                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setDesc(FunError.getErrorStr(errCode));
                    callback.invoke(baseResponse.toJson(), "");
                }
            });
            FunSupport.getInstance().requestDeviceSetConfig(funDev, setting);
        }
    }

    /**
     * Reports through the result string whether navigation permission 3005 is granted: "1" if it
     * is, "0" if not. When it is denied, the cached list is also emptied, so request 2 and the
     * jump methods find no devices.
     */
    @ReactMethod
    public void isOpenCamera(ReadableMap readableMap, Callback sCallback) {
        if (FunctionPermission.isNavigationAllowed((short) 3005)) {
            sCallback.invoke("", "1");
        } else {
            rnDeviceItemList.clear();
            sCallback.invoke("", "0");
        }
    }

    /**
     * Asks JavaScript to refresh by emitting "refreshCameraState" with message 2 through
     * receiverNewMsg.
     */
    @ReactMethod
    public void refreshCameraList() {

        receiverNewMsg(2);
    }

    /**
     * 获取硬件列表
     *
     * @param sCallback
     */
    @ReactMethod
    public void requestDeviceList(ReadableMap readableMap, Callback sCallback) {
        // Loads the full device list (listType 0). The room code is stored first because
        // getDevicesList reads it back from preferences as the unit user name for the server
        // query. The listeners and the password flag are reset here because this method does not
        // pass through request.
        Log.d(TAG, "  requestDeviceList: ");

        String xid = readableMap.getString("xid");
        String roomCode = readableMap.getString("roomCode");
        String unitId = readableMap.getString("unitId");
        mDataManager.setUnitUserName(roomCode);
        final int type = readableMap.getInt("type");
        FunSupport.getInstance().removeAllListeners();
        isSetPwd = false;
        getDevicesList(0, sCallback);

    }
     /**
      * Same as requestDeviceList but loads listType 1 through mFeebiApiService, which is the list
      * that invokeFeebiDeviceListToRn builds.
      */
     @ReactMethod
    public void requestCameraList(ReadableMap readableMap, Callback sCallback) {


        String xid = readableMap.getString("xid");
        String roomCode = readableMap.getString("roomCode");
        String unitId = readableMap.getString("unitId");
        mDataManager.setUnitUserName(roomCode);
        FunSupport.getInstance().removeAllListeners();
        isSetPwd = false;
         getDevicesList(1, sCallback);

    }

    /**
     * 跳转到硬件播放页面
     *
     * @param index
     */
    @ReactMethod
    public void jumpToNative(String index) {
        // The index is a position in rnDeviceItemList as last sent to JavaScript. For example, "2"
        // opens the third item. An index outside the list throws IndexOutOfBoundsException from
        // ArrayList.get.
        int deviceIndex = Integer.parseInt(index);
        Activity activity = getCurrentActivity();
        Intent intent = new Intent(activity, CameraVideoActivity.class);
        intent.putExtra("fun_device_sn", rnDeviceItemList.get(deviceIndex).getSn());
        intent.putExtra("fun_device_type", rnDeviceItemList.get(deviceIndex).getDeviceType());
        intent.putExtra("fun_device_name", rnDeviceItemList.get(deviceIndex).getDeviceName());
        activity.startActivity(intent);

    }
      /**
       * Finds the first cached item whose deviceNo equals devNo and opens CameraVideoActivity for
       * it with the extra fun_platform set to 2. If no item matches, nothing happens and nothing
       * is reported.
       */
      @ReactMethod
    public void jumpToCameraNative(String devNo) {

          RNDeviceItem rnDeviceItem = null;
          for (RNDeviceItem item : rnDeviceItemList){
              if (item.getDeviceNo().equals(devNo)){
                  rnDeviceItem=item;
                  break;
              }
          }
          if (rnDeviceItem != null){
              Activity activity = getCurrentActivity();
              Intent intent = new Intent(activity, CameraVideoActivity.class);
              intent.putExtra("fun_device_sn", rnDeviceItem.getSn());
              intent.putExtra("fun_device_type", rnDeviceItem.getDeviceType());
              intent.putExtra("fun_device_name", rnDeviceItem.getDeviceName());
              intent.putExtra("fun_platform", 2);

              activity.startActivity(intent);
          }
    }

    /**
     * Bridge methods are not called on the main thread, so the tab bar change is posted with
     * runOnUiThread. Nothing happens when the current activity is not a MainActivity.
     */
    @ReactMethod
    public void hideTabbar() {
        final Activity activity = getCurrentActivity();
        if (activity instanceof MainActivity) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) activity).hideTabBar();

                }
            });
        }
    }

    /**
     * Mirror of hideTabbar: it calls showTabs on the UI thread, and only when the current activity
     * is a MainActivity.
     */
    @ReactMethod
    public void showTabbar() {
        final Activity activity = getCurrentActivity();
        if (activity instanceof MainActivity) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) activity).showTabs();

                }
            });
        }
    }

    /**
     * Ends a quick configuration started by startQuickSetting. The quick-config listener also
     * calls it as soon as a device reports in.
     */
    @ReactMethod
    public void stopQuickSetting() {
        FunSupport.getInstance().stopWiFiQuickConfig();
    }

    @ReactMethod
    public void curentWifiIs5G() {
        WifiManager wifiMgr = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo mWifiInfo = wifiMgr.getConnectionInfo();
        int frequency = mWifiInfo.getFrequency();
        if (frequency > 4900) {

        } else {

        }
    }

    @ReactMethod
    public void curentWifiIs24G() {
        WifiManager wifiMgr = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo mWifiInfo = wifiMgr.getConnectionInfo();
        int frequency = mWifiInfo.getFrequency();
        if (frequency > 2400) {

        } else {

        }
    }


    /**
     * 通知RN刷新摄像头状态
     *
     * @param sCount 消息值
     */
    public static void receiverNewMsg(int sCount) {
        // Static hook other classes can call to tell JavaScript to refresh camera state. It emits
        // {message: sCount} under "refreshCameraState", or drops the event when no bridge context
        // is held.
        if (mContext != null) {
            WritableMap params = new WritableNativeMap();
            params.putInt("message", sCount);
            sendTransMisson(mContext, "refreshCameraState", params);
        }
    }

    //发送消息给特定的scene
    public static void sendTransMisson(ReactContext reactContext, String key, WritableMap str) {
        // Emits through RCTDeviceEventEmitter, so only JavaScript code subscribed to this exact
        // key receives the map.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(key, str);
    }

    /**
     * 登录设备
     *
     * @param parameters
     * @param callback
     */
    private void loginDevice(ReadableMap parameters, final Callback callback) {
        // Logs into a device with the password JavaScript supplies. Missing keys become empty
        // strings. The answer is "success" or the generic error.
        String sn = parameters.hasKey("sn") ? parameters.getString("sn") : "";
        String password = parameters.hasKey("password") ? parameters.getString("password") : "";
        FunDevice funDev = FunSupport.getInstance().findDeviceBySn(sn);
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceLoginListener() {
            @Override
            public void onDeviceLoginSuccess(FunDevice funDevice) {
                Log.d(TAG, "登录设备 onDeviceLoginSuccess: ");
                callback.invoke("", "success");
            }

            @Override
            public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) {
                Log.d(TAG, "登录设备 onDeviceLoginFailed: ");
                invokeError(callback);
            }
        });
        // The local password for user "admin" is stored before the login request so that the SDK
        // uses the new password for this login.
        FunSDK.DevSetLocalPwd(sn, "admin", password);
        FunSupport.getInstance().requestDeviceLogin(funDev);
    }

    /**
     * 验证设备登录
     *
     * @param parameters
     * @param callback
     */
    private void validateDeviceLogin(ReadableMap parameters, final Callback callback) {
        // Checks that the device accepts the current login by fetching its Simplify.Encode config.
        // An unknown serial answers desc "-1". A failed fetch puts the SDK error code into desc,
        // for example {"desc": "-11301"} for code -11301.
        String sn = parameters.hasKey("sn") ? parameters.getString("sn") : "";
        final FunDevice funDev = FunSupport.getInstance().findDeviceBySn(sn);
        if (funDev == null) {
            callback.invoke("{\"desc\": \"-1\"}", "");
            return;
        }
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigGetListener() {
            @Override
            public void onDeviceGetConfigSuccess(FunDevice funDevice, String jsonName, int successHanlde) {
                // Replies for other config names are ignored. The failure listener has no name
                // filter, so any failed fetch answers.
                if (jsonName.equals("Simplify.Encode")) {
                    Log.d(TAG, "验证设备登录 onDeviceGetConfigSuccess: ");
                    callback.invoke("", "success");
                }
            }

            @Override
            public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
                Log.d(TAG, "验证设备登录 onDeviceGetConfigFailed: errCode==" + errCode + "  FunError.getErrorStr(errCode)==" + FunError.getErrorStr(errCode));
                callback.invoke("{\"desc\": \"" + errCode + "\"}", "");
            }
        });
        FunSupport.getInstance().requestDeviceConfig(funDev, "Simplify.Encode");
    }

    /**
     * 得到存储信息
     *
     * @param callback
     */
    private void getStoreInfo(ReadableMap parameters, final Callback callback) {
        // Reads storage sizes and the recording mode. If "sn" is missing it returns silently, and
        // an unknown device gets the generic error. Both configs are invalidated first so the
        // listener waits for fresh copies and answers once both are non-null again. With two
        // requests outstanding, the first reply finds only one of them set.
        if (!parameters.hasKey("sn")) {
            return;
        }
        String sn = parameters.getString("sn");
        final FunDevice funDev = FunSupport.getInstance().findDeviceBySn(sn);
        if (funDev == null) {
            invokeError(callback);
            return;
        }
        funDev.invalidConfig("StorageInfo");
        funDev.invalidConfig("General.General");
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigGetListener() {
            @Override
            public void onDeviceGetConfigSuccess(FunDevice funDevice, String description, int seq) {
                if (funDevice.getConfig("StorageInfo") != null && funDevice.getConfig("General.General") != null) {
                    invokeStoreInfo(funDevice, callback);
                }
            }

            @Override
            public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
                invokeError(callback);
            }
        });
        //eg.获取设备存储信息
        FunSupport.getInstance().requestDeviceConfig(funDev, "StorageInfo");
        FunSupport.getInstance().requestDeviceConfig(funDev, "General.General");
    }

    /**
     * Sums every partition whose IsCurrent is set, reading TotalSpace and RemainSpace as hex.
     * Example: current partitions of drive type 4 (total 100, remain 40) and type 0 (total 50,
     * remain 10) give imageValue 100, videoValue 50, totalSpace 150 and freeValue 50. Drive types
     * other than 4 and 0 count only toward the totals.
     */
    private void invokeStoreInfo(FunDevice funDev, Callback callback) {
        StoreInfo storeInfo = new StoreInfo();
        StorageInfo storageInfo = (StorageInfo) funDev.getConfig("StorageInfo");
        int totalSpace = 0;
        int freeSpace = 0;

        if (storageInfo != null) {
            for (StorageInfo.Partition partitionToShow : storageInfo.getPartitions()) {
                if (partitionToShow.IsCurrent) {
                    int total = MyUtils.getIntFromHex(partitionToShow.TotalSpace);
                    int remain = MyUtils.getIntFromHex(partitionToShow.RemainSpace);
                     if (partitionToShow.DirverType == 4) {
                        storeInfo.setImageStorage(FileUtils.FormetFileSize(total, 2));
                         storeInfo.setImageValue(total);
                     }
                     else  if (partitionToShow.DirverType == 0) {
                        storeInfo.setVideoStorage(FileUtils.FormetFileSize(total, 2));
                         storeInfo.setVideoValue(total);
                     }
                    totalSpace += total;
                    freeSpace += remain;

                }
            }
            storeInfo.setTotalStorage(FileUtils.FormetFileSize(totalSpace, 2));
            storeInfo.setFreeStorage(FileUtils.FormetFileSize(freeSpace, 2));
            storeInfo.setFreeValue(freeSpace);
        }

        // The recording mode becomes "0" for OverWrite and "1" for anything else, the same codes
        // that trySetOverWrite accepts. A missing config leaves recordStyle unset.
        GeneralGeneral setting = (GeneralGeneral) funDev.getConfig("General.General");
        if (null != setting) {

            if (setting.getOverWrite() == GeneralGeneral.OverWriteType.OverWrite) {
                storeInfo.setRecordStyle("0");
            } else {
                storeInfo.setRecordStyle("1");
            }
        }
        callback.invoke("", storeInfo.toJson());
    }

    /**
     * Result interface for getTotalStorage. onStorageError receives -1 for an empty serial, -2 for
     * a device the SDK does not know, and -3 when the storage fetch fails, each with a localized
     * message.
     */
    public interface TotalStorageListener {
        void onTotalStorage(int totalStorage);

        void onStorageError(int errCode, String errStr);
    }

    /**
     * 获取SD卡的总大小
     *
     * @param sn       设备SN
     * @param listener 回调 {@link TotalStorageListener}
     */
    public static void getTotalStorage(Context context, final String sn, final TotalStorageListener listener) {
        // Static helper that can be used without a bridge request. The application context
        // supplies the message strings, so the caller's context is not kept. It sums TotalSpace
        // over the current partitions and removes its own listener after the first result or
        // failure. A removeAllListeners call from another request before the reply arrives also
        // drops it.
        final Context appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(sn)) {
            if (null != listener) {
                listener.onStorageError(-1, appContext.getString(R.string.not_legal_device));
            }
            return;
        }
        final FunDevice funDevice = FunSupport.getInstance().findDeviceBySn(sn);
        if (null == funDevice) {
            if (null != listener) {
                listener.onStorageError(-2, appContext.getString(R.string.not_legal_device));
            }
            return;
        }

        funDevice.invalidConfig("StorageInfo");
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigGetListener() {
            @Override
            public void onDeviceGetConfigSuccess(FunDevice funDevice, String description, int seq) {
                // A reply for General.General that arrives before StorageInfo is loaded is
                // skipped, so the listener stays registered until StorageInfo is present.
                if (funDevice.getConfig("StorageInfo") != null) {
                    int totalSpace = 0;
                    StorageInfo storageInfo = (StorageInfo) funDevice.getConfig("StorageInfo");
                    if (storageInfo != null) {
                        for (StorageInfo.Partition partitionToShow : storageInfo.getPartitions()) {
                            if (partitionToShow.IsCurrent) {
                                totalSpace += MyUtils.getIntFromHex(partitionToShow.TotalSpace);
                            }
                        }
                    }
                    if (null != listener) {
                        listener.onTotalStorage(totalSpace);
                    }
                    FunSupport.getInstance().removeOnFunDeviceOptListener(this);

                }
            }

            @Override
            public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
                if (null != listener) {
                    listener.onStorageError(-3, appContext.getString(R.string.check_sd_card_failure));
                }
                FunSupport.getInstance().removeOnFunDeviceOptListener(this);
            }
        });
        //eg.获取设备存储信息
        FunSupport.getInstance().requestDeviceConfig(funDevice, "StorageInfo");
        FunSupport.getInstance().requestDeviceConfig(funDevice, "General.General");
    }

    /**
     * 格式化sd卡
     *
     * @param callback
     */
    private void formatCard(ReadableMap parameters, final Callback callback) {
        // Formats the card partition by partition. requestFormatPartition(0) sends "Clear" for
        // partition 0, and each OPStorageManager success asks for the next index. Example with
        // PartNumber 2: clear 0, reply, clear 1, reply, then index 2 is not below 2, false comes
        // back and success is reported. Any set-config failure reports "设置失败".
        if (!parameters.hasKey("sn")) {
            return;
        }
        String sn = parameters.getString("sn");
        final FunDevice funDev = FunSupport.getInstance().findDeviceBySn(sn);
        if (funDev == null) {

            invokeError(callback);
            return;
        }
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigListener() {
            @Override
            public void onDeviceSetConfigSuccess(FunDevice funDevice, String jsonName) {
                if ("OPStorageManager".equals(jsonName) && mOPStorageManager != null) {
                    if (!requestFormatPartition(mOPStorageManager.getPartNo() + 1, funDevice)) {
                        invokeSucces(callback);
                    }
                }
            }

            @Override
            public void onDeviceSetConfigFailed(FunDevice funDevice, String jsonName, Integer errCode) {
                invokeFail(callback);
            }
        });
        // Depends on StorageInfo already being loaded on the device, for example by getStoreInfo.
        // Without it, the method returns false here, no request is sent, and no callback follows.
        requestFormatPartition(0, funDev);
    }

    /**
     * 强制格式化硬盘
     *
     * @param index     分区序号
     * @param funDevice 设备
     */
    private boolean requestFormatPartition(int index, FunDevice funDevice) {
        // Returns the SDK's result for sending the Clear command to partition index. It returns
        // false without sending anything when StorageInfo is missing or index is at or beyond
        // PartNumber, and formatCard reads that false as the end of the sequence.
        StorageInfo storageInfo = (StorageInfo) funDevice.getConfig("StorageInfo");
        if (null != storageInfo && index < storageInfo.PartNumber) {
            if (null == mOPStorageManager) {
                mOPStorageManager = new OPStorageManager();
                mOPStorageManager.setAction("Clear");
                mOPStorageManager.setSerialNo(0);
                mOPStorageManager.setType("Data");
            }

            mOPStorageManager.setPartNo(index);

            return FunSupport.getInstance().requestDeviceSetConfig(funDevice, mOPStorageManager);
        }
        return false;
    }

    /**
     * Logs in with the account stored by getXMAcount, so request 0 must have succeeded earlier.
     * DeviceMessenger's result is only logged. The FunSupport login listener answers JavaScript
     * with the literal string "succes" or the generic error. The login type is set before login is
     * called.
     */
    private void loginXM(final Callback callback) {

        DeviceMessenger.getInstance().login(mDataManager.getXmAccount(), mDataManager.getXmPassword(), 1, new SdkCallbacks.MessageCallback() {
            @Override
            public void onSuccess(int i) {
                Log.d(TAG, "onSuccess: msgId: " + i);
            }

            @Override
            public void onFailed(int i, int i1) {
                Log.d(TAG, "onFailed: errorId: " + i1 + " msgId: " + i);
            }

            @Override
            public void onFunSDKResult(Message message, MsgContent msgContent) {
                Log.d(TAG, "onFunSDKResult: msg: " + message);
            }
        });
        FunSupport.getInstance().registerOnFunLoginListener(new FunLoginListener() {
            @Override
            public void onLoginSuccess() {
                Log.d(TAG, "onLoginSuccess: ");
                callback.invoke("", "succes");
            }


            @Override
            public void onLoginFailed(Integer errCode) {
                Log.d(TAG, "onLoginFailed: ==" + FunError.getErrorStr(errCode));
                invokeError(callback);
            }

        });
        FunSupport.getInstance().setLoginType(FunLoginType.LOGIN_BY_INTENTT);
        FunSupport.getInstance().login(mDataManager.getXmAccount(), mDataManager.getXmPassword());
    }

    /**
     * 获取指示灯状态
     *
     * @param callback
     * @param parameters
     */
    private void getCardStatus(ReadableMap parameters, final Callback callback) {
        // Reads the FbExtraStateCtrl config and answers {"state": "<ison>"}. The reply text is
        // parsed as JSON, and a missing key or a parse error leaves the state at 0. For example, a
        // reply holding {"FbExtraStateCtrl":{"ison":1}} gives {"state": "1"}.
        if (!parameters.hasKey("sn")) {
            return;
        }
        String sn = parameters.getString("sn");
        final FunDevice funDevice = FunSupport.getInstance().findDeviceBySn(sn);
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigGetListener() {

            @Override
            public void onDeviceGetConfigSuccess(FunDevice funDevice, String description, int errCode) {


                // Replies whose text does not mention FbExtraStateCtrl belong to other configs and
                // are ignored. The failure branch has no such filter.
                if (description.contains("FbExtraStateCtrl")) {
                    Log.d(TAG, "获取指示灯状态 onDeviceGetConfigSuccess: ");


                    int isOn = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(description);
                        if (!jsonObject.isNull("FbExtraStateCtrl")) {
                            JSONObject data = jsonObject.getJSONObject("FbExtraStateCtrl");
                            if (!data.isNull("ison")) {

                                isOn = data.getInt("ison");

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callback.invoke("", "{\"state\": \"" + isOn + "\"}");
                }

            }

            @Override
            public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
                Log.d(TAG, "获取指示灯状态 onDeviceGetConfigFailed: errCode==" + errCode + "  FunError.getErrorStr(errCode)==" + FunError.getErrorStr(errCode));

                invokeError(callback);

            }

        });
        FunSupport.getInstance().requestDeviceConfig(funDevice, "FbExtraStateCtrl");
    }

    /**
     * 设置指示灯开关
     *
     * @param parameters
     * @param callback
     */
    public void updateCardStatus(ReadableMap parameters, final Callback callback) {
        // Switches the FbExtraStateCtrl flag. If "sn" or "status" is missing it returns silently,
        // and an unknown device gets the generic error. Success and failure both answer only for
        // the FbExtraStateCtrl reply.
        if (!parameters.hasKey("sn")) {
            return;
        }

        if (!parameters.hasKey("status")) {
            return;
        }
        String sn = parameters.getString("sn");

        String status = parameters.getString("status");

        final FunDevice funDev = FunSupport.getInstance().findDeviceBySn(sn);
        if (funDev == null) {
            invokeError(callback);
            return;
        }
        funDev.getConfig("FbExtraStateCtrl");
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigListener() {
            @Override
            public void onDeviceSetConfigSuccess(FunDevice funDevice, String jsonName) {
                //判断区分 灯的配置 区域
                if ("FbExtraStateCtrl".equals(jsonName)) {
                    callback.invoke("", "{\"desc\": \"设置成功\"}");
                }
            }

            @Override
            public void onDeviceSetConfigFailed(FunDevice funDevice, String jsonName, Integer errCode) {
                if ("FbExtraStateCtrl".equals(jsonName)) {
                    Log.d(TAG, "设置指示灯状态 失败: ==" + errCode + "FunError.getErrorStr(errCode)==" + FunError.getErrorStr(errCode));
                    callback.invoke("{\"desc\": \"" + FunError.getErrorStr(errCode) + "\"}", "");
                }
            }

        });
        // status is spliced into the JSON without quotes, so "1" is sent as the number 1 in
        // "ison":1. A status that is not a JSON value would produce text the device cannot parse
        // as intended.
        FunSupport.getInstance().requestDeviceSetConfig(funDev, "{\"Name\":\"FbExtraStateCtrl\",\"SessionID\":\"0x00000004\",\"FbExtraStateCtrl\":{\"ison\":" + status + "}}");


    }

    /**
     * 获取编码设置
     *
     * @param parameters
     * @param callback
     */
    private void getEncodeSetting(ReadableMap parameters, final Callback callback) {
        // Fetches the main-stream encoding (Simplify.Encode) and the recording parameters (Record,
        // channel 0), then answers through invokeCodeSetting. A missing deviceSN leaves the serial
        // empty. Any failed fetch answers the generic error.
        String sn = "";
        if (parameters.hasKey("deviceSN")) {
            sn = parameters.getString("deviceSN");
        }

        //通过SN找到设备
        final FunDevice funDev = FunSupport.getInstance().findDeviceBySn(sn);
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigGetListener() {
            @Override
            public void onDeviceGetConfigSuccess(FunDevice funDevice, String description, int seq) {

                // Waits until both configs are present on the device. If both were already cached,
                // the first reply of either kind is enough to answer; later replies are ignored.
                if (!answered && funDevice.getConfig("Simplify.Encode") != null && funDevice.getConfig("Record") != null) {
                    answered = true;
                    invokeCodeSetting(funDevice, callback);
                }

            }

            // Field of the anonymous listener, so it lasts across the replies to this one request.
            // A new getEncodeSetting call creates a fresh listener with answered false.
            private boolean answered;

            @Override
            public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
                Log.d(TAG, "得到编码配置 onDeviceGetConfigFailed: errCode==" + errCode + "  FunError.getErrorStr(errCode)==" + FunError.getErrorStr(errCode));
                invokeError(callback);
            }

        });
        //eg.获取编码设置信息
        FunSupport.getInstance().requestDeviceConfig(funDev, "Simplify.Encode");
        //eg.获取录像参数设置信息
        FunSupport.getInstance().requestDeviceConfig(funDev, "Record", 0);


    }

    /**
     * Flattens the two configs into DeviceEncodeItem strings. For example, FPS 25 becomes "25" and
     * AudioEnable true becomes "1". Record mode "ClosedRecord" maps to "1" and "ManualRecord" to
     * "0", and any other mode leaves record unset. updateEncodeSetting applies the reverse
     * mapping.
     */
    private void invokeCodeSetting(FunDevice funDevice, final Callback callback) {
        Log.d(TAG, "得到编码配置 onDeviceGetConfigSuccess: ");
        DeviceEncodeItem mDeviceEncodeItem = new DeviceEncodeItem();
        SimplifyEncode mainConfig = (SimplifyEncode) funDevice.getConfig("Simplify.Encode");
        if (null != mainConfig) {
            mDeviceEncodeItem.setFps(mainConfig.mainFormat.video.FPS + "");
            mDeviceEncodeItem.setResolution(mainConfig.mainFormat.video.Resolution);
            mDeviceEncodeItem.setQuality(mainConfig.mainFormat.video.Quality);
            mDeviceEncodeItem.setAudioEnable(mainConfig.mainFormat.AudioEnable ? "1" : "0");
        }

        RecordParam recordParam = (RecordParam) funDevice.getConfig("Record");
        if (null != recordParam) {
            mDeviceEncodeItem.setPreRecord(recordParam.getPreRecordTime() + "");
            mDeviceEncodeItem.setRecordTime(recordParam.getPacketLength() + "");
            String label = recordParam.getRecordMode();
            if (label.equals("ClosedRecord")) {
                mDeviceEncodeItem.setRecord("1");
            } else if (label.equals("ManualRecord")) {
                mDeviceEncodeItem.setRecord("0");
            }
        }
        callback.invoke("", mDeviceEncodeItem.toJson());

    }

    /**
     * usedType "0" deletes through cleverService using the "sn" value. Any other value, or no
     * usedType, deletes through mFeebiApiService using "deviceNo", the room code from the
     * parameters and the unit id from preferences.
     */
    private void deleteCurrentDevice(ReadableMap parameters, Callback callback) {
        String xid = parameters.hasKey("sn") ? parameters.getString("sn") : "";
        String devSN = parameters.hasKey("deviceNo") ? parameters.getString("deviceNo") : "";
        String name = parameters.hasKey("deviceName") ? parameters.getString("deviceName") : "";
        int type = 0;
        if (parameters.hasKey("usedType")) {
            String usedType = parameters.getString("usedType");
            if ("0".equals(usedType)) {
                type = 1;
            } else if ("1".equals(usedType)) {
                type = 0;
            } else if ("2".equals(usedType)) {

            }
        }
        String roomCode = parameters.hasKey("roomCode") ? parameters.getString("roomCode") : "";

        String unitId = mDataManager.getUnitId();
        if (type == 0) {
            deleteFeebiDeviceByDevsn(devSN, roomCode, unitId, callback);
        } else {
            deleteDeviceByDevsn(xid, callback);
        }
    }

    /**
     * The flag is raised before the SDK call so that a second request 6 is dropped while this one
     * runs. setDevicePassword clears it again on every reply.
     */
    private void updateDevicePassWord(ReadableMap parameters, Callback callback) {
        if (isSetPwd) {
            return;
        }
        isSetPwd = true;
        String sn = parameters.hasKey("sn") ? parameters.getString("sn") : "";
        String oldPsw = parameters.hasKey("oldPsw") ? parameters.getString("oldPsw") : "";
        String newPsw = parameters.hasKey("newPsw") ? parameters.getString("newPsw") : "";
        setDevicePassword(sn, oldPsw, newPsw, callback);
    }

    /**
     * usedType "0" sets isFeebi and renames the device found by "sn". Otherwise "deviceNo" is the
     * lookup key. The six-argument updateDeviceName then chooses the server call from isFeebi
     * after the device itself accepts the new name.
     */
    private void updateDeviceName(ReadableMap parameters, Callback callback) {
        String xid = parameters.hasKey("sn") ? parameters.getString("sn") : "";
        String devSN = parameters.hasKey("deviceNo") ? parameters.getString("deviceNo") : "";
        String newName = parameters.hasKey("newName") ? parameters.getString("newName") : "";
        boolean isFeebi = false;
        if (parameters.hasKey("usedType")) {
            String usedType = parameters.getString("usedType");
            if ("0".equals(usedType)) {
                isFeebi = true;
            } else if ("1".equals(usedType)) {
                isFeebi = false;
            } else if ("2".equals(usedType)) {

            }
        }
        String roomCode = parameters.hasKey("roomCode") ? parameters.getString("roomCode") : "";
        String unitId = parameters.hasKey("unitId") ? parameters.getString("unitId") : "";
        if (isFeebi) {
            updateDeviceName(isFeebi, roomCode, unitId, xid, newName, callback);
        } else {
            updateDeviceName(isFeebi, roomCode, unitId, devSN, newName, callback);
        }
    }

    /**
     * 添加 雄迈设备
     *
     * @param parameters
     * @param callback
     */
    private void addXMDevice(ReadableMap parameters, Callback callback) {
        // Starts adding a camera over Wi-Fi. houseId is stored as the unit user name, which the
        // bind requests later send as the room code. mFunDevice is cleared so the next
        // quick-config report is accepted. usedType "0" sets isFeebi, which afterFindDevice uses
        // to choose the bind call.
        String password = parameters.hasKey("password") ? parameters.getString("password") : "";
        String houseId = parameters.hasKey("houseId") ? parameters.getString("houseId") : "";
        boolean isFeebi = false;
        if (parameters.hasKey("usedType")) {
            String usedType = parameters.getString("usedType");
            if ("0".equals(usedType)) {
                isFeebi = true;
            } else if ("1".equals(usedType)) {
                isFeebi = false;
            } else if ("2".equals(usedType)) {

            }

        }
        mDataManager.setUnitUserName(houseId);
        mFunDevice = null;

        // With location services off, only a toast is shown, and the callback is not invoked.
        if(CommonUtil.isLocationEnabled(getCurrentActivity())) {
            startQuickSetting(isFeebi, password, callback);
        }else{
            CommonUtil.showToast(mContext,"请在设置中打开GPS");
        }
    }

    /**
     * 设置编码配置
     *
     * @param parameters
     * @param callback
     */
    public void updateEncodeSetting(ReadableMap parameters, final Callback callback) {

        // Writes encoding and recording settings. Quality and FPS are parsed with
        // Integer.parseInt, which throws on text that is not a number, and missing values become
        // 0. If any of record, recordTime, preRecord or AudioEnable is absent, it returns without
        // calling back.
        String sn = parameters.hasKey("deviceSN") ? parameters.getString("deviceSN") : "";
        String resolution = parameters.hasKey("Resolution") ? parameters.getString("Resolution") : "";
        int quality = parameters.hasKey("Quality") ? Integer.parseInt(parameters.getString("Quality")) : 0;
        int FPS = parameters.hasKey("FPS") ? Integer.parseInt(parameters.getString("FPS")) : 0;

        if (!parameters.hasKey("record")) {
            return;
        }
        if (!parameters.hasKey("recordTime")) {
            return;
        }
        if (!parameters.hasKey("preRecord")) {
            return;
        }
        if (!parameters.hasKey("AudioEnable")) {
            return;
        }

        String record = parameters.getString("record");
        String recordTime = parameters.getString("recordTime");

        String preRecord = parameters.getString("preRecord");

        String audioEnable = parameters.getString("AudioEnable");

        //通过SN找到设备
        final FunDevice funDev = FunSupport.getInstance().findDeviceBySn(sn);
        // Edits the config objects cached on the device, so getEncodeSetting must have loaded them
        // first. Example: record "1", recordTime "60" and preRecord "5" set PacketLength 60,
        // PreRecordTime 5 and mode ClosedRecord.
        SimplifyEncode config = (SimplifyEncode) funDev.getConfig("Simplify.Encode");

        config.mainFormat.video.Resolution = resolution;
        config.mainFormat.video.Quality = quality;
        config.mainFormat.video.FPS = FPS;
        config.mainFormat.AudioEnable = audioEnable.equals("1") ? true : false;
        RecordParam recordParam = (RecordParam) funDev.getConfig("Record");

        recordParam.setPacketLength(Integer.parseInt(recordTime));
        recordParam.setPreRecordTime(Integer.parseInt(preRecord));
        //录像类型
        recordParam.setRecordMode(record.equals("1") ? "ClosedRecord" : "ManualRecord");
        // The counter is reset before the two set requests go out. The listener answers once both
        // the Simplify.Encode and the Record success replies have been counted.
        setConfigCount = 0;
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigListener() {
            @Override
            public void onDeviceSetConfigSuccess(FunDevice funDevice, String jsonName) {

                if ("Simplify.Encode".equals(jsonName)) {
                    setConfigCount++;
                } else if ("Record".equals(jsonName)) {
                    setConfigCount++;
                }
                if (setConfigCount >= 2) {
                    callback.invoke("", "{\"desc\": \"设置成功\"}");
                }
            }

            @Override
            public void onDeviceSetConfigFailed(FunDevice funDevice, String jsonName, Integer errCode) {
                // A failure of either config answers with FunError's text for the code. Failures
                // for other config names are ignored.
                if ("Simplify.Encode".equals(jsonName) || "Record".equals(jsonName)) {
                    Log.d(TAG, "摄像头编码配置失败: ==" + errCode + "FunError.getErrorStr(errCode)==" + FunError.getErrorStr(errCode));
                    callback.invoke("{\"desc\": \"" + FunError.getErrorStr(errCode) + "\"}", "");
                }
            }
        });
        FunSupport.getInstance().requestDeviceSetConfig(funDev, config);
        FunSupport.getInstance().requestDeviceSetConfig(funDev, recordParam);
    }

    /**
     * Success counter for updateEncodeSetting's two set requests. It is a field so the anonymous
     * listener can update it.
     */
    private int setConfigCount;

    /**
     * Fetches the account for this xid from cleverService (type 2), decrypts and stores the name
     * and password for loginXM, then registers that account with FunSupport. The registration
     * result answers JavaScript. The DeviceMessenger login started alongside it is only logged.
     */
    public void getXMAcount(final Callback callback) {

        FunSupport.getInstance().removeAllListeners();
        cleverService.getXmIpcAccount(mDataManager.getXid(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(mContext) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<XmIpcItem> baseResponse) {
                        XmIpcItem item = baseResponse.getData();

                        String xmAccount = CommonUtil.decryptDefault(item.getDeviceUserName());
                        String xmPassword = CommonUtil.decryptDefault(item.getDevicePwd());
                        mDataManager.setXmAccount(xmAccount);
                        mDataManager.setXmPassword(xmPassword);
                        Log.d(TAG, "xmAcount: ==" + xmAccount);
                        FunSupport.getInstance().registerOnFunRegisterListener(new OnRegisterListener() {
                            @Override
                            public void onRegisterNewUserSuccess() {
                                Log.d(TAG, "onRegisterNewUserSuccess: ");
                                callback.invoke("", "success");

                            }

                            @Override
                            public void onRegisterNewUserFailed(Integer errCode) {
                                Log.d(TAG, "onRegisterNewUserFailed: errCode" + FunError.getErrorStr(errCode));
                                // Besides a plain success, error code -604012 from registration is
                                // also reported as "success". Every other code gets the generic
                                // error.
                                if (errCode == -604012) {
                                    callback.invoke("", "success");
                                } else {
                                    invokeError(callback);
                                }

                            }
                        });
                        FunSupport.getInstance().registerByPhone(xmAccount, xmPassword, "", "");

                        DeviceMessenger.getInstance().login(mDataManager.getXmAccount(), mDataManager.getXmPassword(), 1, new SdkCallbacks.MessageCallback() {
                            @Override
                            public void onSuccess(int i) {
                                Log.d(TAG, "onSuccess: msgId: " + i);
                            }

                            @Override
                            public void onFailed(int i, int i1) {
                                Log.d(TAG, "onFailed: errorId: " + i1 + " msgId: " + i);
                            }

                            @Override
                            public void onFunSDKResult(Message message, MsgContent msgContent) {
                                Log.d(TAG, "onFailed: msg: " + message);
                            }
                        });


                    }

                    public void handleFailure(BaseResponse<XmIpcItem> baseResponse) {
                        super.onFailedCall(baseResponse);
                        callback.invoke(baseResponse.toJson(), "");
                    }
                }, new ThrowableAction(mContext) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        invokeError(callback);
                    }
                });
    }

    /**
     * 判断当前设备类型有没有IR 如果有返回true
     *
     * @param deviceType
     * @return
     */
    private boolean isFbIrDevice(String deviceType) {
        // Returns true only for the nine listed type codes. The type is parsed as decimal, and
        // text that cannot be parsed falls back to 0, which is not listed. For example, "64258"
        // gives true, while "999" and "abc" give false.
        boolean result = false;
        int type = 0;
        try {
            type = Integer.parseInt(deviceType, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (type) {
            case 64257:
            case 64258:
            case 64259:
            case 64260:
            case 64261:
            case 64262:
            case 64263:
            case 64264:
            case 64511:
                result = true;
                break;
        }
        return result;
    }

    /**
     * 获取设备列表
     */
    public void getDevicesList(final int listType, final Callback callback) {
        // Loads device rows from the server and turns them into the JSON list for JavaScript.
        // Statuses are requested for every device the SDK already knows, so their state replies
        // can reach the listeners the list builders register. listType 0 queries cleverService,
        // and any other value queries mFeebiApiService.
        funDeviceList = FunSupport.getInstance().getDeviceList();
        if (funDeviceList.size() > 0) {
            FunSupport.getInstance().requestAllDeviceStatus();
        }
     if (listType == 0){ //获取所有设备
         cleverService.getDeviceList(mDataManager.getXid(), mDataManager.getUnitId(), mDataManager.getUnitUserName(), 2)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new AuthHttpAction(mContext) {
                     @Override
                     public void onFailedCall(Object o) {
                         handleFailure((BaseResponse) o);
                     }

                     @Override
                     public void onSuccessedCall(Object o) {
                         handleSuccess((BaseResponse) o);
                     }

                     public void handleSuccess(BaseResponse<List<XMDevice>> baseResponse) {

                         xmDeviceList = baseResponse.getData();
                         Log.d(TAG, "getDevicesList  onSuccessedCall: xmDeviceList.size()==" + xmDeviceList.size());
                         Log.d(TAG, "getDevicesList  onSuccessedCall: 雄迈sdk deviceList.size()==" + funDeviceList.size());
                         invokeDeviceListToRn(funDeviceList, callback);
                     }

                     public void handleFailure(BaseResponse<List<XMDevice>> baseResponse) {
                         super.onFailedCall(baseResponse);
                         Log.d(TAG, "getDevicesList  onFailedCall: ");
                         callback.invoke(baseResponse.toJson(), "");
                     }
                 }, new ThrowableAction(mContext) {

                     @Override
                     public void onError(Throwable throwable) {
                         super.onError(throwable);
                         Log.d(TAG, "getDevicesList  onError: ");
                         invokeError(callback);
                     }
                 });
        } else {

         mFeebiApiService.getDevices(mDataManager.getXid(), mDataManager.getUnitUserName(), mDataManager.getUnitId())
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new AuthHttpAction(mContext) {
                     @Override
                     public void onFailedCall(Object o) {
                         handleFailure((BaseResponse) o);
                     }

                     @Override
                     public void onSuccessedCall(Object o) {
                         handleSuccess((BaseResponse) o);
                     }

                     public void handleSuccess(BaseResponse<List<FeebiCameraDevice>> baseResponse) {
                         feebiCameraDevices.clear();
                         for (FeebiCameraDevice device : baseResponse.getData()) {
                             // Keeps every non-gateway device, and keeps gateways only when
                             // isFbIrDevice accepts their type. For example, a gateway of type
                             // "64258" stays and a gateway of type "999" is dropped.
                             if (!device.isGatewayFlag() || isFbIrDevice(device.getDeviceType())) {
                                 feebiCameraDevices.add(device);
                             }
                         }
                         invokeFeebiDeviceListToRn(funDeviceList, callback);
                     }

                     public void handleFailure(BaseResponse<List<FeebiCameraDevice>> baseResponse) {
                         super.onFailedCall(baseResponse);
                         Log.d(TAG, "getDevicesList  onFailedCall: ");
                         callback.invoke(baseResponse.toJson(), "");
                     }
                 }, new ThrowableAction(mContext) {

                     @Override
                     public void onError(Throwable throwable) {
                         super.onError(throwable);
                         Log.d(TAG, "getDevicesList  onError: ");
                         invokeError(callback);
                     }
                 });
     }

    }

    /**
     * 请求成功后 将设备添加到RN
     *
     * @param deviceList
     * @param callback
     */
    private void invokeDeviceListToRn(final List<FunDevice> deviceList, final Callback callback) {
        rnDeviceItemList.clear();
        count = 0;
        // One status listener is registered per device, and every listener sees every status
        // event. This identity set lets each item be synced and counted once, by reference, even
        // when items hold equal values.
        final Set<RNDeviceItem> synced = Collections.newSetFromMap(new IdentityHashMap<RNDeviceItem, Boolean>());
        for (final XMDevice xmDevice : xmDeviceList) {
            final RNDeviceItem item = new RNDeviceItem();
            item.setDeviceName(xmDevice.getDeviceName());
            item.setSn(xmDevice.getSerialNum());
            item.setDeviceNo(xmDevice.getSerialNum());
            String deviceNo = xmDevice.getSerialNum();
            String path = FunPath.getTempPicPath(deviceNo);
            if (new File(path).exists()) {
                item.setPicPath("file://" + path);
            } else {
                item.setPicPath("");
            }
            item.setDeviceType(xmDevice.getDeviceType());
            // Initial state from NetStateProvider: 1 stays 1, 2 becomes -1, and 3 or any other
            // value becomes 4. syncStatus later overwrites this when a status reply arrives.
            int netState = NetStateProvider.getInstance().getNetState(xmDevice.getSerialNum());
            if (netState == 1) {
                item.setnNetState(1);
            } else if (netState == 2) {
                item.setnNetState(-1);
            } else if (netState == 3) {
                item.setnNetState(4);
            } else {
                item.setnNetState(4);
            }


            FunSupport.getInstance().registerOnFunDeviceListener(new DeviceStatusListener() {

                @Override
                public void onDeviceStatusChanged(FunDevice funDevice) {

                    for (RNDeviceItem rnDeviceItem : rnDeviceItemList) {
                        if (rnDeviceItem.getSn() != null && rnDeviceItem.getSn().equals(funDevice.devSn)) {
                            if (synced.add(rnDeviceItem)) {
                                syncStatus(funDevice, rnDeviceItem);
                                count++;
                                Log.d(TAG, "当前为条目" + count + " 赋值设备联网状态 onDeviceStatusChanged: funDevice.devSn==" + funDevice.devSn + "  funDevice.devStatus==" + funDevice.devStatus.getSatusId());
                                // count is checked against the server list size, so the list is
                                // sent on the status reply for the last device that has not yet
                                // been synced.
                                if (count == xmDeviceList.size()) {
                                    Log.d(TAG, "invokeDeviceListToRn: json==" + mGson.toJson(rnDeviceItemList));
                                    callback.invoke("", mGson.toJson(rnDeviceItemList));
                                }
                            }
                        }
                    }
                }
            });
            FunSupport.getInstance().requestDeviceStatusBySn(xmDevice.getSerialNum());
            Log.d(TAG, "rnDeviceItemList: " + xmDevice.getSerialNum());
            rnDeviceItemList.add(item);
        }
        //没有设备
        if (rnDeviceItemList.size() == 0) {
            // With no devices, no status can arrive, so "[]" is answered at once.
            callback.invoke("", mGson.toJson(rnDeviceItemList));
        }


    }

    /**
     * Rebuilds rnDeviceItemList from feebiCameraDevices, copying its fields and decrypting the
     * stored password. Items whose type isFbIrDevice accepts, or type "999", get no status
     * request. Other items get a status listener that syncs items whose state still reads 0.
     */
    private void invokeFeebiDeviceListToRn(final List<FunDevice> deviceList, final Callback callback) {
        rnDeviceItemList.clear();
        count = 0;
        for (final FeebiCameraDevice feebiDevice : feebiCameraDevices) {
            final RNDeviceItem item = new RNDeviceItem();
            item.setCodeCmdData(feebiDevice.getCodeCmdData());
            item.setCodeIndex(feebiDevice.getCodeIndex());
            item.setGatewayId(feebiDevice.getGatewayId());
            item.setId(feebiDevice.getId());
            item.setLevel(feebiDevice.getLevel());
            item.setLearnType(feebiDevice.getLearnType());
            item.setPuid(feebiDevice.getPuid());

            item.setDeviceName(feebiDevice.getDeviceName());
            item.setSn(feebiDevice.getSerialNum());
            item.setDeviceNo(feebiDevice.getSerialNum());
            String deviceNo = feebiDevice.getSerialNum();
            String path = FunPath.getTempPicPath(deviceNo);
            if (new File(path).exists()) {
                item.setPicPath("file://" + path);
            } else {
                item.setPicPath("");
            }
            item.setDeviceType(feebiDevice.getDeviceType());
            item.setSrcType(feebiDevice.getSrcType());
            item.setDeviceTypeSub(feebiDevice.getDeviceTypeSub());
            item.setPwd(CommonUtil.decryptDefault(feebiDevice.getPwd()));
            // These types skip the FunSupport status request. The "999" items get their state from
            // getGWBell over P2P instead.
            if (isFbIrDevice(feebiDevice.getDeviceType()) || feebiDevice.getDeviceType().equals("999")) {
                String deviceNoo = feebiDevice.getDeviceNo();
                item.setDeviceNo(deviceNoo);
            } else {
                FunSupport.getInstance().registerOnFunDeviceListener(new DeviceStatusListener() {

                    @Override
                    public void onDeviceStatusChanged(FunDevice funDevice) {
                        for (RNDeviceItem rnDeviceItem : rnDeviceItemList) {
                            if (rnDeviceItem == null || rnDeviceItem.getSn() == null) {
                                continue;
                            }
                            if (rnDeviceItem.getSn().equals(funDevice.devSn)) {
                                if (rnDeviceItem.getnNetState() == 0) {
                                    syncStatus(funDevice, rnDeviceItem);
                                    count++;
                                    Log.d(TAG, "当前为条目" + count + " 赋值设备联网状态 onDeviceStatusChanged: funDevice.devSn==" + funDevice.devSn + "  funDevice.devStatus==" + funDevice.devStatus.getSatusId());
                                    if (count == feebiCameraDevices.size()) {
                                        getGWBell();
                                        Log.d(TAG, "invokeDeviceListToRn: json==" + mGson.toJson(rnDeviceItemList));
                                        callback.invoke("", mGson.toJson(rnDeviceItemList));
                                    }
                                }
                            }
                        }
                    }
                });
                FunSupport.getInstance().requestDeviceStatusBySn(feebiDevice.getSerialNum());

            }
            // Every item ends with the server's deviceNo, replacing the serial number set above.
            // jumpToCameraNative and getGWBell match on this value.
            item.setDeviceNo(feebiDevice.getDeviceNo());
            count++;
            Log.d(TAG, "rnDeviceItemList: " + feebiDevice.getSerialNum());

            rnDeviceItemList.add(item);

            // The loop counts each added item, so the list is sent right after the last item is
            // added, without waiting for status replies. getGWBell runs first so that "999" items
            // carry their P2P state.
            if (count == feebiCameraDevices.size()) {
                Log.d(TAG, "invokeDeviceListToRn: json==" + mGson.toJson(rnDeviceItemList));
                getGWBell();
                callback.invoke("", mGson.toJson(rnDeviceItemList));
                return;
            }


        }
        //没有设备
        if (rnDeviceItemList.size() == 0) {
            // An empty server list is answered with "[]".
            callback.invoke("", mGson.toJson(rnDeviceItemList));
        }
    }


    /**
     * 判断是否超时
     * @param startTime
     * @param second
     * @return
     */
    public boolean isTimeOut(long startTime, int second) {
         // Compares elapsed wall-clock time with second × 1000 ms. For example, started 3500 ms
         // ago with second 3 gives true, and exactly 3000 ms gives false because the test is
         // strictly greater.
         long minSec =second *1000;
        if (System.currentTimeMillis() - startTime > minSec) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills the state of "999" items over P2P. It collects their deviceNo values, asks P2PHandler
     * for their statuses, and spins on the calling thread until P2PSettingCallback reports them or
     * three seconds pass. Each matched status 0 becomes -1, and any other status is copied as it
     * is.
     */
    public void getGWBell(){
        // This local count shadows the field count and only sizes the array. Example: item types
        // "999", "1", "999" give an array of the two "999" deviceNo values.
        int count = 0;
        for (RNDeviceItem rnDeviceItem : rnDeviceItemList){
            if (rnDeviceItem.getDeviceType().equals("999")){
                count ++;
            }
        }
        String[] username_devs = new String[count];
        int index = 0;
        for (RNDeviceItem rnDeviceItem : rnDeviceItemList){
            if (rnDeviceItem.getDeviceType().equals("999")){
                username_devs[index] = rnDeviceItem.getDeviceNo();
                index ++;
            }
        }
        if (index > 0) {
            // The shared static results are reset before the query, so a reply left over from an
            // earlier query is not read as this one.
            P2PSettingCallback.friendsLoaded = false;
            P2PSettingCallback.friendStatuses = null;
            P2PSettingCallback.friendNames = null;
            P2PHandler.getInstance().getFriendStatus(username_devs,1);
            long startTime = System.currentTimeMillis();
            // 最多等待3秒，直到门铃在线状态返回
            while (!P2PSettingCallback.friendsLoaded && !isTimeOut(startTime,3)) {}
            // friendNames stays null when no reply arrives in time, and then the items keep their
            // current state. friendNames and friendStatuses are read as parallel arrays by index.
            if (P2PSettingCallback.friendNames != null) {
                for (RNDeviceItem rnDeviceItem : rnDeviceItemList){
                    for (int subIndex = 0; subIndex < P2PSettingCallback.friendNames.length; subIndex++){
                        if (rnDeviceItem.getDeviceNo() != null && rnDeviceItem.getDeviceNo().equals(P2PSettingCallback.friendNames[subIndex])){
                            if (P2PSettingCallback.friendStatuses[subIndex] == 0){
                                rnDeviceItem.setnNetState(-1);
                            } else {
                                rnDeviceItem.setnNetState(P2PSettingCallback.friendStatuses[subIndex]);
                            }
                            break;
                        }
                    }

                }
            }


        }
    }

    /**
     * Maps the SDK status to the list codes: online gives 1, offline gives -1, and unknown also
     * gives 1. Any other status leaves the item's value unchanged.
     */
    private void syncStatus(FunDevice funDevice, RNDeviceItem rnDeviceItem) {
        if (funDevice.devStatus.getSatusId() == FunDevStatus.STATUS_ONLINE.getSatusId()) { //在线

            rnDeviceItem.setnNetState(1);
        } else if (funDevice.devStatus.getSatusId() == FunDevStatus.STATUS_OFFLINE.getSatusId()) {   //离线
            rnDeviceItem.setnNetState(-1);
        } else if (funDevice.devStatus.getSatusId() == FunDevStatus.STATUS_UNKNOWN.getSatusId()) {  //未知
            rnDeviceItem.setnNetState(1);
        }
    }





    /**
     * Registers a listener and then broadcasts the phone's current Wi-Fi to unconfigured cameras.
     * If the Wi-Fi info, the SSID or the matching scan result is missing, it shows a toast and
     * returns without calling back. Exceptions are printed and swallowed.
     */
    public void startQuickSetting(final boolean isFeebi, String wifiPwd, final Callback callback) {

        Log.v(TAG, "startQuickSetting callback =" + callback);

        OnFunDeviceWiFiConfigListener listener = new OnFunDeviceWiFiConfigListener() {
            @Override
            public void onDeviceWiFiConfigSetted(final FunDevice funDevice) {
                stopQuickSetting();
                Log.d(TAG, "onDeviceWiFiConfigSetted: funDevice.devSn==" + funDevice.devSn);
                if (mFunDevice == null) {
                    mFunDevice = funDevice;
                    //向SDK注册设备监听
                    FunSupport.getInstance().registerOnFunDeviceListener(new DeviceAddListener() {
                        @Override
                        public void onDeviceAddedSuccess() {
                            Log.d(TAG, "onDeviceAddedSuccess: ");
                            afterFindDevice(isFeebi, callback);

                        }

                        @Override
                        public void onDeviceAddedFailed(Integer errCode) {
                            Log.d(TAG, "onDeviceAddedFailed: errCode" + FunError.getErrorStr(errCode));
                            if (errCode == -604101) {
                                afterFindDevice(isFeebi, callback);
                            } else {
                                invokeError(callback);
                            }

                        }
                    });

                    //请求添加设备，收到设备通知
                    FunSupport.getInstance().requestDeviceAdd(mFunDevice);

                }
            }
        };
        //向SDK注册设备监听
        FunSupport.getInstance().registerOnFunDeviceWiFiConfigListener(listener);

        try {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            if (null == wifiInfo) {
                CommonUtil.showToastResId(mContext, R.string.device_opt_set_wifi_info_error);
                return;
            }
            // Android reports the SSID wrapped in double quotes, so the quotes are stripped before
            // the name is used.
            String wifiName = wifiInfo.getSSID().replace("\"", "");
            if (StringUtils.isStringNULL(wifiName)) {
                CommonUtil.showToastResId(mContext, R.string.device_opt_set_wifi_info_error);
                return;
            }
            ScanResult scanResult = DeviceWifiManager.getInstance(mContext).getCurScanResult(wifiName);
            if (null == scanResult) {
                CommonUtil.showToastResId(mContext, R.string.device_opt_set_wifi_info_error);
                return;
            }
            int type = MyUtils.getEncrypPasswordType(scanResult.capabilities);

            StringBuffer sb = new StringBuffer();
            // Example: SSID "Home", password "abc" and encryption type 3 give "S:HomeP:abcT:3".
            sb.append("S:").append(wifiName).append("P:").append(wifiPwd).append("T:").append(type);

            // A zero netmask from DHCP is replaced by 255.255.255.0.
            String submask = dhcpInfo.netmask == 0 ? "255.255.255.0" : MyUtils.formatIpAddress(dhcpInfo.netmask);

            String mac = wifiInfo.getMacAddress();
            StringBuffer sb2 = new StringBuffer();
            sb2.append("gateway:").append(MyUtils.formatIpAddress(dhcpInfo.gateway))
                    .append(" ip:").append(MyUtils.formatIpAddress(dhcpInfo.ipAddress))
                    .append(" submask:").append(submask)
                    .append(" dns1:").append(MyUtils.formatIpAddress(dhcpInfo.dns1))
                    .append(" dns2:").append(MyUtils.formatIpAddress(dhcpInfo.dns2))
                    .append(" mac:").append(mac)
                    .append(" ");

            FunSupport.getInstance().startWiFiQuickConfig(wifiName,sb.toString(), sb2.toString(), MyUtils.formatIpAddress(dhcpInfo.gateway), type, 0, mac, -1);

            // The password is saved under the SSID only after the quick configuration has been
            // started.
            FunWifiPassword.getInstance().saveWifiPassword(wifiName, wifiPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void afterFindDevice(final boolean isFeebi, final Callback callback) {
        // isFeebi true binds through cleverService (bindDevice), and false binds through
        // mFeebiApiService (bindFeebiDevice). The bind result is what answers JavaScript.
        if (isFeebi) {
            bindDevice(callback);
        } else {
            bindFeebiDevice(callback);
        }
        //向SDK注册设备监听
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceLoginListener() {
            @Override
            public void onDeviceLoginSuccess(FunDevice funDevice) {
                Log.d(TAG, "快速配置wifi登录设备 onDeviceLoginSuccess: ");

            }

            @Override
            public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) {
                Log.d(TAG, "快速配置wifi登录设备 onDeviceLoginFailed: = " + FunError.getErrorStr(errCode));

            }
        });
        // Logs into the new device with an empty local password for "admin" and then requests
        // SystemInfo. The login listener only logs the outcome.
        FunSDK.DevSetLocalPwd(mFunDevice.devSn, "admin", "");
        FunSupport.getInstance().requestDeviceLogin(mFunDevice);

        FunSupport.getInstance().requestDeviceConfig(mFunDevice, "SystemInfo");


    }


    /**
     * Builds the bind request from mFunDevice and the stored xid, unit id and room code, with the
     * device type index as a string. On success it answers {"sn": ..., "name": ...} and resets the
     * device's local admin password to empty.
     */
    public void bindDevice(final Callback callback) {
        BindDeviceRequest bindDeviceRequest = new BindDeviceRequest();
        bindDeviceRequest.setXid(mDataManager.getXid());
        bindDeviceRequest.setDeviceId(mFunDevice.getSerialNo());
        bindDeviceRequest.setUnitId(mDataManager.getUnitId());
        bindDeviceRequest.setRoomCode(mDataManager.getUnitUserName());
        bindDeviceRequest.setDeviceName(mFunDevice.getDevName());
        bindDeviceRequest.setPwd(mFunDevice.loginPsw);
        bindDeviceRequest.setSerialNum(mFunDevice.getSerialNo());
        bindDeviceRequest.setDeviceType(mFunDevice.devType.getDevIndex() + "");

        cleverService.bindDevice(bindDeviceRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(mContext) {

                    public void handleFailure(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                        Log.d(TAG, "bindDevice  onFailedCall: ==" + baseResponse.getCode() + baseResponse.getDesc());
                        callback.invoke(baseResponse.toJson(), "");
                    }

                    public void handleSuccess(BaseResponse baseResponse) {
                        Log.d(TAG, "bindDevice  onSuccessedCall: ");
                        callback.invoke("", "{\"sn\": \"" + mFunDevice.devSn + "\",\"name\": \"" + mFunDevice.devName + "\"}");
                        Log.d(TAG, "  初始化本地密码: ");
                        FunSDK.DevSetLocalPwd(mFunDevice.getSerialNo(), "admin", "");

                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);

                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }
                }, new ThrowableAction(mContext) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d(TAG, "bindDevice  onError: ");
                        invokeError(callback);
                    }
                });
    }

    /**
     * Same flow as bindDevice, posted to mFeebiApiService.addDevice. The serial is sent as
     * deviceNo instead of deviceId, together with a fixed device type name and gatewayFlag false.
     */
    public void bindFeebiDevice(final Callback callback) {
        BindDeviceRequest bindDeviceRequest = new BindDeviceRequest();
        bindDeviceRequest.setXid(mDataManager.getXid());
        bindDeviceRequest.setDeviceNo(mFunDevice.getSerialNo());
        bindDeviceRequest.setUnitId(mDataManager.getUnitId());
        bindDeviceRequest.setRoomCode(mDataManager.getUnitUserName());
        bindDeviceRequest.setDeviceName(mFunDevice.getDevName());
        bindDeviceRequest.setPwd(mFunDevice.loginPsw);
        bindDeviceRequest.setSerialNum(mFunDevice.getSerialNo());
        bindDeviceRequest.setDeviceTypeName("智能摄像头");
        bindDeviceRequest.setGatewayFlag(false);
        bindDeviceRequest.setDeviceType(mFunDevice.devType.getDevIndex() + "");

        mFeebiApiService.addDevice(bindDeviceRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(mContext) {

                    public void handleFailure(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                        Log.d(TAG, "bindDevice  onFailedCall: ==" + baseResponse.getCode() + baseResponse.getDesc());
                        callback.invoke(baseResponse.toJson(), "");
                    }

                    public void handleSuccess(BaseResponse baseResponse) {
                        Log.d(TAG, "bindDevice  onSuccessedCall: ");
                        callback.invoke("", "{\"sn\": \"" + mFunDevice.devSn + "\",\"name\": \"" + mFunDevice.devName + "\"}");
                        Log.d(TAG, "  初始化本地密码: ");
                        FunSDK.DevSetLocalPwd(mFunDevice.getSerialNo(), "admin", "");

                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);

                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }
                }, new ThrowableAction(mContext) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d(TAG, "bindDevice  onError: ");
                        invokeError(callback);
                    }
                });
    }


    /**
     * Changes the password on the device first. Only after the device confirms ModifyPassword are
     * the new local password stored and the server updated. An unknown device clears isSetPwd and
     * answers the generic error. Replies for other config names leave the flag untouched.
     */
    public void setDevicePassword(String xid, final String oldPsw, final String newPsw, final Callback callback) {
        Log.d(TAG, "setDevicePassword: ");
        final ModifyPassword modifyPsw = new ModifyPassword();
        modifyPsw.PassWord = oldPsw;
        modifyPsw.NewPassWord = newPsw;
        final FunDevice funDev = FunSupport.getInstance().findDeviceBySn(xid);
        if (null == funDev) {

            invokeError(callback);
            isSetPwd = false;
            return;
        }
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceConfigListener() {
            @Override
            public void onDeviceSetConfigSuccess(FunDevice funDev, String jsonName) {
                if ("ModifyPassword".equals(jsonName)) {
                    Log.d(TAG, "初次设置密码成功: ");
                    // The new password is stored locally before the server call so that later SDK
                    // logins to this device use it, whatever the server returns.
                    FunSDK.DevSetLocalPwd(funDev.getDevSn(), "admin", newPsw);
                    updateDevicePassword(funDev.devSn, newPsw, callback);
                }
            }

            @Override
            public void onDeviceSetConfigFailed(FunDevice funDev, String jsonName, Integer errCode) {
                if ("ModifyPassword".equals(jsonName)) {
                    Log.d(TAG, "初次设置密码失败: ==" + errCode + " FunError.getErrorStr(errCode)==" + FunError.getErrorStr(errCode));
                    callback.invoke("{\"desc\": \"" + FunError.getErrorStr(errCode) + "\"}", "");
                    isSetPwd = false;
                }
            }
        });
        FunSupport.getInstance().requestDeviceSetConfig(funDev, modifyPsw);
    }

    /**
     * Sends the new password to cleverService (type 2). Success, server failure and transport
     * error each answer JavaScript and clear isSetPwd, and success also shows a toast.
     */
    private void updateDevicePassword(String devSN, String newPsw, final Callback callback) {
        cleverService.updateDevicePassword(devSN, newPsw, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(mContext) {

                    public void handleFailure(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                        Log.d(TAG, "updateDevicePassword  onFailedCall: ");
                        callback.invoke(baseResponse.toJson(), "");
                        isSetPwd = false;
                    }

                    public void handleSuccess(BaseResponse baseResponse) {
                        Log.d(TAG, "updateDevicePassword  onSuccessedCall: ");
                        callback.invoke("", "success");
                        CommonUtil.showToastResId(mContext, R.string.set_password_succes);
                        isSetPwd = false;
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);

                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }
                }, new ThrowableAction(mContext) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d(TAG, "updateDevicePassword  onError: ");
                        invokeError(callback);
                        isSetPwd = false;
                    }
                });
    }

    /**
     * Generic failure reply: a BaseResponse carrying a fixed network-error message, placed in the
     * error slot of the callback.
     */
    private void invokeError(Callback callback) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setDesc("网络异常，请重试~");
        callback.invoke(baseResponse.toJson(), "");
    }

    /**
     * Success reply used by formatCard, with the JSON in the result slot.
     */
    private void invokeSucces(Callback callback) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setDesc("设置成功");
        callback.invoke("",baseResponse.toJson());

    }

    /**
     * Failure reply used by formatCard's set-config failure, with the JSON in the error slot.
     */
    private void invokeFail(Callback callback) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setDesc("设置失败");
        callback.invoke(baseResponse.toJson(),"");

    }

    /**
     * Renames the device through the SDK first, then updates the matching server record. isFeebi
     * true goes to renameDevice and false goes to renameFeebiDevice. A failed device rename is
     * only logged, so JavaScript gets no callback in that case.
     */
    public void updateDeviceName(final boolean isFeebi, final String mSroomCode, final String mSunitId, final String xid, final String newDeviceName, final Callback callback) {
        final FunDevice funDev = FunSupport.getInstance().findDeviceBySn(xid);
        if (null == funDev) {

            invokeError(callback);
            return;
        }
        FunSupport.getInstance().registerOnFunDeviceOptListener(new DeviceInfoChangeListener() {
            @Override
            public void onDeviceChangeInfoSuccess(FunDevice funDevice) {
                Log.d(TAG, "onDeviceChangeInfoSuccess: 重命名成功");
                if (isFeebi) {
                    renameDevice(funDevice.devSn, newDeviceName, callback);
                } else {
                    renameFeebiDevice(mSroomCode, mSunitId, funDevice.devSn, newDeviceName, callback);
                }
            }

            @Override
            public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode) {
                Log.d(TAG, "onDeviceChangeInfoFailed:  重命名失败 ==" + FunError.getErrorStr(errCode));
            }

        });

        FunSupport.getInstance().requestDeviceRename(funDev, newDeviceName);
    }

    /**
     * Renames the record at cleverService (type 2). Success answers the literal "succes".
     */
    private void renameDevice(String devSN, String newDeviceName, final Callback callback) {
        Log.d(TAG, "renameDevice: newDeviceName==" + newDeviceName);
        cleverService.renameDevice(devSN, newDeviceName, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(mContext) {

                    public void handleFailure(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                        Log.d(TAG, "renameDevice  onFailedCall: ");
                        callback.invoke(baseResponse.toJson(), "");
                    }

                    public void handleSuccess(BaseResponse baseResponse) {
                        Log.d(TAG, "renameDevice  onSuccessedCall: ");
                        callback.invoke("", "succes");
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);

                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }
                }, new ThrowableAction(mContext) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d(TAG, "renameDevice  onError: ");
                        invokeError(callback);
                    }
                });
    }

    /**
     * Renames the record at mFeebiApiService with the stored xid and the room code and unit id
     * passed in by JavaScript. Success answers "succes".
     */
    private void renameFeebiDevice(String mSroomCode, String mSunitId, String devNo, String newDeviceName, final Callback callback) {
        Log.d(TAG, "renameDevice: newDeviceName==" + newDeviceName);
        String xid = mDataManager.getXid();
        mFeebiApiService.updateDevice(mSroomCode, mSunitId, xid, devNo, false, newDeviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(mContext) {

                    public void handleFailure(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                        Log.d(TAG, "renameDevice  onFailedCall: ");
                        callback.invoke(baseResponse.toJson(), "");
                    }

                    public void handleSuccess(BaseResponse baseResponse) {
                        Log.d(TAG, "renameDevice  onSuccessedCall: ");
                        callback.invoke("", "succes");
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);

                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }
                }, new ThrowableAction(mContext) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d(TAG, "renameDevice  onError: ");
                        invokeError(callback);
                    }
                });
    }

    /**
     * Deletes the record at cleverService for this xid (type 2). On success the cached list is
     * cleared, so jumps and request 2 find nothing until the list is fetched again.
     */
    private void deleteDeviceByDevsn(String devSN, final Callback callback) {
        cleverService.deleteDevice(devSN, mDataManager.getXid(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(mContext) {
                    public void handleFailure(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                        Log.d(TAG, "deleteDevice  onFailedCall: ");
                        callback.invoke(baseResponse.toJson(), "");
                    }

                    public void handleSuccess(BaseResponse baseResponse) {
                        Log.d(TAG, "deleteDevice  onSuccessedCall: ");
                        callback.invoke("", "succes");
                        rnDeviceItemList.clear();

                    }


                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);

                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }
                }, new ThrowableAction(mContext) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        Log.d(TAG, "deleteDevice  onError: ");
                        invokeError(callback);
                    }
                });
    }

    /**
     * Deletes the record at mFeebiApiService with the stored xid, room code and unit id. As in
     * deleteDeviceByDevsn, success clears the cached list.
     */
    private void deleteFeebiDeviceByDevsn(String devSN, String mSroomCode, String mSunitId, final Callback callback) {

        mFeebiApiService.deleteDevice(mDataManager.getXid(), devSN, false, mSroomCode, mSunitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(mContext) {

                    public void handleFailure(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                        Log.d(TAG, "deleteDevice  onFailedCall: ");
                        callback.invoke(baseResponse.toJson(), "");
                    }

                    public void handleSuccess(BaseResponse baseResponse) {
                        Log.d(TAG, "deleteDevice  onSuccessedCall: ");
                        callback.invoke("", "succes");
                        rnDeviceItemList.clear();

                    }


                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);

                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }
                }, new ThrowableAction(mContext) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        Log.d(TAG, "deleteDevice  onError: ");
                        invokeError(callback);
                    }
                });
    }

    /**
     * 添加设备到本地列表
     * @param parameters
     * @param sCallback
     */
    public void addDeviceToLocal(ReadableMap parameters, Callback sCallback) {
        //添加一个设备到 都有的设备列表
        if (parameters == null){
            return;
        }else {
          // Parses the "device" JSON into an RNDeviceItem. If the cache already holds an item with
          // the same id and the same type ignoring case, only the name is copied onto it;
          // otherwise the parsed item is appended. Parse errors are printed, and the callback is
          // not invoked.
          try {
                String device = parameters.getString("device");
              RNDeviceItem item = mGson.fromJson(device, RNDeviceItem.class);

              // searchItem follows every non-null item visited, and the loop breaks on the first
              // id and type match, so searchItem is the match whenever isContains is true.
              boolean isContains = false;
              RNDeviceItem searchItem = null;
              for (RNDeviceItem local : rnDeviceItemList){
                  if (local != null){
                      searchItem = local;
                      if (local.getId() == item.getId()){
                          if (local.getDeviceType()!=null && item.getDeviceType()!=null){
                              isContains = local.getDeviceType().equalsIgnoreCase(item.getDeviceType()) ? true : false;
                              if (isContains){
                                  break;
                              }
                          }
                      }
                  }
              }

              //当前设备 在列表内则修改 不在则添加
              if (isContains){
                  if (searchItem != null){

                      searchItem.setDeviceName(item.getDeviceName());
                      Log.d("addDeviceToLocal","update");
                  }

              }else {
                  rnDeviceItemList.add(item);
                  Log.d("addDeviceToLocal","add");
              }
          } catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * 如果设备在 本地列表中 则修改
     * @param parameters
     * @param sCallback
     */
    public void updateLocalDevice(ReadableMap parameters, Callback sCallback) {
        // Same id and type search as addDeviceToLocal, but a match only receives the new name. A
        // device not in the cache is logged and not added, and the callback is not invoked.
        if (parameters == null){
            return;
        }else {
           try {
                String device = parameters.getString("device");
               RNDeviceItem item = mGson.fromJson(device, RNDeviceItem.class);

               boolean isContains = false;
               RNDeviceItem searchItem = null;
               for (RNDeviceItem local : rnDeviceItemList){
                   if (local != null){
                       searchItem = local;
                       if (local.getId() == item.getId()){
                           if (local.getDeviceType()!=null && item.getDeviceType()!=null){
                               isContains = local.getDeviceType().equalsIgnoreCase(item.getDeviceType()) ? true : false;
                               if (isContains){
                                   break;
                               }
                           }
                       }
                   }
               }


               if (isContains){
                   if (searchItem != null){

                       searchItem.setDeviceName(item.getDeviceName());
                       Log.d("updateLocalDevice","update");
                   }

               }else {

                   Log.d("updateLocalDevice","add");
               }
            } catch (Exception ex){
               ex.printStackTrace();

            }
        }


    }

    /**
     * 从本地列表中删除
     * @param parameters
     * @param sCallback
     */
    public void deleteLocalDevice(ReadableMap parameters, Callback sCallback) {
        // Removes the cached item that matches the parsed device by id and by type ignoring case.
        // Nothing changes when there is no match, and the callback is not invoked.
        if (parameters == null){
            return;
        }else {
            try {
                String device = parameters.getString("device");
                RNDeviceItem item = mGson.fromJson(device, RNDeviceItem.class);
                boolean isContains = false;
                RNDeviceItem searchItem = null;
                for (RNDeviceItem local : rnDeviceItemList){
                    if (local != null){
                        searchItem = local;
                        if (local.getId() == item.getId()){
                            if (local.getDeviceType()!=null && item.getDeviceType()!=null){
                                isContains = local.getDeviceType().equalsIgnoreCase(item.getDeviceType()) ? true : false;
                                if (isContains){
                                    break;
                                }
                            }
                        }
                    }
                }

                if (isContains){
                    if (searchItem != null){
                        rnDeviceItemList.remove(searchItem);
                        Log.d("deleteLocalDevice","remove");
                    }

                }
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }


    }

    /**
     * JavaScript reaches this module as NativeModules.CameraXMManager, so renaming this string
     * breaks every JavaScript caller.
     */
    @Override
    public String getName() {
        return "CameraXMManager";
    }
}
