/*
 * Bridges a LAN video doorbell SDK to React Native under the module name DoorBellManager. JS calls
 * request with a numeric requestId, which dispatches to device search, local add, server bind,
 * volume, settings reads and alarm-id deletion. Search results fill gWellDevices, which addDevice
 * later looks up by id, so a search has to run before an add. Adding is multi-step: addDevice
 * calls bindDevice, saves the device id, customId, macAddr and a fresh visitor password in fields,
 * and parks the JS callback under 104; the broadcast receiver then sends that visitor password,
 * starts the master bind through HttpSend, and on result "0" answers the callback. Settings reads
 * park a callback under 108 until a doorbell broadcast carries the value, and most replies are
 * BaseResponse JSON, in the second callback argument on success or the first on failure.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.belvilix.activity.DoorbellControlActivity;
import com.belvilix.bean.GWellDevice;
import com.belvilix.common.BroadcastActions;
import com.belvilix.model.DeviceParam;
import com.belvilix.p2p.lan.bean.DeviceInfo;
import com.belvilix.p2p.lan.listener.DeviceListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.cydara.entity.DeviceBindMasterResult;
import com.cydara.entity.DeviceSync;
import com.cydara.request.MasterDeviceSync;
import com.cydara.subscribers.SubscriberListener;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.DeviceBindApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.request.BindDeviceRequest;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class GWellManager extends ReactContextBaseJavaModule {

    ReactApplicationContext mReactContext;
    /**
     * Client for LAN search, device bind and visitor updates, used by getDevices, addDevice and
     * both add-completion paths.
     */
    com.belvilix.p2p.function.DoorbellClient mGwellDeviceFunction;
    /**
     * Client for per-device calls: setVideoVolume and getNpcSettings.
     */
    com.belvilix.p2p.function.DoorbellVideoClient mGwellVedioFunction;
    /**
     * Not assigned in the constructor; bindGwellDevice relies on
     * App.getAppComponent().inject(this) having filled it.
     */
    DeviceBindApi mFeebiApiService;
    /**
     * Supplies the xid and unit id sent with the server bind request.
     */
    com.torsano.oeshop.data.AppPreferences mDataManager;

    /**
     * customId and macAddr keep the values from the last addDevice call and are read later by
     * deviceBindMaster; a missing or empty value in a later call leaves the earlier one in place.
     */
    private int customId;
    private String macAddr;
    /**
     * Id of the device being added; the receiver and both master-bind paths look the device up by
     * it, so a second addDevice before the first finishes points them all at the newer device.
     */
    private String mContactId;

    /**
     * Raw search results, used to tell repeat ids from new ones within one search.
     */
    private List<DeviceInfo> devices = new ArrayList<>();
    /**
     * Devices handed back to JS and searched by getDeviceById; cleared at the start of each
     * search, so devices from an earlier search can no longer be found by id.
     */
    private List<GWellDevice> gWellDevices = new ArrayList<>();

    private Gson mGson = new Gson();

    /**
     * Pending JS callbacks keyed by request id: 104 for addDevice, 108 for getNpcSettings. Putting
     * a key again replaces the older callback, which is then never invoked.
     */
    HashMap<Integer, Callback> callbackHashMap = new HashMap<>();

    // Drawn anew for each device added: set on the device, then sent with the master bind.
    private String visitorUserPwd;

    /**
     * mReceiver is a field initializer, so it already exists when the body registers it. One
     * receiver is registered for five actions, but onReceive acts on only three and ignores the
     * two ACK actions; RECEIVER_NOT_EXPORTED means other apps cannot deliver to it.
     */
    public GWellManager(ReactApplicationContext reactContext) {
        super(reactContext);

        App.getAppComponent().inject(this);
        mDataManager = new AppPreferences(reactContext);
        mReactContext = reactContext;
        mGwellDeviceFunction = new com.belvilix.p2p.function.DoorbellClient(mReactContext);
        mGwellVedioFunction = new com.belvilix.p2p.function.DoorbellVideoClient(mReactContext);

        if (mReactContext != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BroadcastActions.ACTION_DOORBELL);
            filter.addAction("com.torsano.oeshop.RET_SET_INIT_PASSWORD");
            filter.addAction("com.torsano.oeshop.ACK_RET_CHECK_PASSWORD");
            filter.addAction("com.torsano.oeshop.RET_SET_VISITOR_DEVICE_PASSWORD");
            filter.addAction("com.torsano.oeshop.ACK_RET_SET_VISITOR_DEVICE_PASSWORD");
            ContextCompat.registerReceiver(mReactContext, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Undoes the constructor's registration so the receiver does not outlive the React
        // instance; the same null guard keeps registration and removal in step.
        super.onCatalystInstanceDestroy();
        if (mReactContext != null) {
            mReactContext.unregisterReceiver(mReceiver);
        }
    }

    @Override
    public String getName() {
        // JS reaches this module by this name, not by the class name.
        return "DoorBellManager";
    }

    @ReactMethod
    public void jumpToDoorBellNative(ReadableMap callBack) {
        String deviceNo = null;
        String pwd = null;
        if (callBack.hasKey("deviceNo")) {
            deviceNo = callBack.getString("deviceNo");
        }
        if (callBack.hasKey("pwd")) {
            pwd = callBack.getString("pwd");
        }

        Intent doorBellIntent = new Intent();
        doorBellIntent.setClass(mReactContext, DoorbellControlActivity.class);
        doorBellIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        doorBellIntent.putExtra("deviceId", deviceNo);
        doorBellIntent.putExtra("pwd", pwd);
        mReactContext.startActivity(doorBellIntent);
    }

    @ReactMethod
    public void getFriendStatus(ReadableMap options) {
        ReadableArray deviceIds = options.getArray("deviceIds");
        String[] ids = new String[deviceIds.size()];
        for (int i = 0; i < deviceIds.size(); i++) {
            ids[i] = deviceIds.getString(i);
        }
        P2PHandler.getInstance().getFriendStatus(ids, 2);
    }

    @ReactMethod
    public void request(ReadableMap options, Callback callback) {
        int requestId = Integer.parseInt(options.getString("requestId"));
        ReadableMap parameters = options.getMap("parameters");
        options.getString("callBackKey");

        switch (requestId) {
            case 102:
            case 109:
                getDevices(options, callback);
                break;
            case 110:
                bindGwellDevice(parameters, callback);
                break;
            case 108:
                getNpcSettings(parameters, callback);
                break;
            case 107:
                setVideoVolume(parameters, callback);
                break;
            case 112:
                deleteAlarmCallListener(parameters);
                break;
            case 104:
                addDevice(parameters, callback);
                break;
        }
    }

    /**
     * onDevice is called once per sighting: a new id is added to both lists, while a repeat id
     * only refreshes IP and flag on its GWellDevice. Example: sightings A, B, A give two entries,
     * A holding its latest IP.
     */
    private void getDevices(ReadableMap options, Callback callback) {
        devices.clear();
        gWellDevices.clear();

        mGwellDeviceFunction.searchDevices(5000, new DeviceListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDevice(DeviceInfo deviceInfo) {
                boolean contains = false;
                if (devices != null && devices.size() > 0) {
                    for (DeviceInfo item : devices) {
                        if (item.getId().equals(deviceInfo.getId())) {
                            contains = true;
                            break;
                        }
                    }
                }

                if (!contains) {
                    devices.add(deviceInfo);

                    GWellDevice device = new GWellDevice();
                    device.setId(deviceInfo.getId());
                    device.setIP(deviceInfo.getIp());
                    // Every found device gets the same fixed display name and type name; only the
                    // SDK fields differ between devices.
                    device.setName("智能可视门铃");
                    device.setDeviceTypeName("可视门铃");
                    device.setSubType(deviceInfo.getSubType());
                    device.setType(deviceInfo.getType());
                    device.setFlag(deviceInfo.getFlag());
                    device.setCustomId(deviceInfo.getCustomId());
                    device.setMacAddress(deviceInfo.getMacAddress());
                    gWellDevices.add(device);
                    // Needs DeviceInfo to be Comparable; only devices is sorted, so gWellDevices
                    // keeps discovery order.
                    Collections.sort(devices);
                } else {
                    for (GWellDevice device : gWellDevices) {
                        if (deviceInfo.getId().equals(device.getId())) {
                            device.setIP(deviceInfo.getIp());
                            device.setFlag(deviceInfo.getFlag());
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                // An empty search is answered as a failure with an empty description, not as an
                // empty list.
                if (gWellDevices != null && gWellDevices.size() > 0) {
                    invokeDefaultSuccess(gWellDevices, callback);
                } else {
                    invokeDefaultFailed("", callback);
                }
            }

            // Search errors are reported to the callback as a failure.
            @Override
            public void onError(Throwable e) {
                invokeDefaultFailed(e.getMessage(), callback);
            }
        });

    }

    /**
     * 统一请求成功回调方法...
     */
    private void invokeDefaultSuccess(Object data, Callback callback) {
        // A null callback makes this and both failure helpers no-ops, which bindMaster relies on
        // when no add is pending. If Gson cannot serialise the data, the reply falls back to a
        // bare code "200" with no data.
        if (callback == null) {
            return;
        }
        BaseResponse BaseResponse = new BaseResponse();
        BaseResponse.setCode("200");
        BaseResponse.setData(data);

        String json;
        try {
            json = mGson.toJson(BaseResponse);
        } catch (Exception e) {
            BaseResponse<String> tokenResponse = new BaseResponse();
            tokenResponse.setCode("200");
            json = mGson.toJson(tokenResponse);
        }
        callback.invoke("", json);
    }

    /**
     * 统一请求失败回调方法...
     */
    public void invokeDefaultFailed(String desc, Callback callback) {
        // The mirror of success: JSON with code "201" and desc goes in the first argument, an
        // empty string in the second.
        if (callback == null) {
            return;
        }
        BaseResponse<String> tokenResponse = new BaseResponse();
        tokenResponse.setCode("201");
        tokenResponse.setDesc(desc);
        callback.invoke(mGson.toJson(tokenResponse), "");
    }

    /**
     * Same shape with a caller-chosen code, e.g. 500 becomes code "500".
     */
    public void invokeDefaultFailed(int code, String desc, Callback callback) {
        if (callback == null) {
            return;
        }

        BaseResponse BaseResponse = new BaseResponse();
        BaseResponse.setCode("" + code);
        BaseResponse.setDesc(desc);
        callback.invoke(mGson.toJson(BaseResponse), "");
    }


    /**
     * 添加门铃设备到APP
     */
    public void addDevice(ReadableMap options, Callback callback) {
        // Needs a prior search, since the device is looked up in gWellDevices and an unknown id
        // fails the callback at once. The password goes to bindDevice both plain and through
        // RTSPPwd, and is stored on the device because later steps derive EntryPassword from it.
        if (options.hasKey("deviceId")) {
            mContactId = options.getString("deviceId");
        }

        if (options.hasKey("customId")) {
            String string = options.getString("customId");
            if (!TextUtils.isEmpty(string)) {
                // A non-numeric customId throws NumberFormatException after mContactId has already
                // been updated.
                customId = Integer.parseInt(string);
            }
        }

        if (options.hasKey("macAddr")) {
            macAddr = options.getString("macAddr");
        }

        GWellDevice device = getDeviceById(mContactId);
        if (device == null) {
            invokeDefaultFailed("", callback);
            return;
        }
        String ip = device.getIP();
        String[] split = ip.split("\\.");

        String ip0 = "";
        if (split.length == 4) {
            ip0 = split[3];
        }

        String password = options.getString("password");
        String passwordEntry = P2PHandler.getInstance().RTSPPwd(password);
        mGwellDeviceFunction.bindDevice(mContactId, password, passwordEntry, password, device.getIP());
        device.setPassword(password);
        // 100000 plus a value in 0..899999 gives 100000..999999, so always six digits: 0 gives
        // "100000", 899999 gives "999999".
        visitorUserPwd = String.valueOf(100000 + new SecureRandom().nextInt(900000));

        // Answered later by broadcast type 1, by master bind code "0" or by a failed master bind
        // request, whichever comes first,
        // since the entry is removed on first use.
        callbackHashMap.put(104, callback);
    }

    /**
     * Linear search by id, returning null if absent. id must be non-null whenever the list is
     * non-empty, because equals is called on it.
     */
    public GWellDevice getDeviceById(String id) {
        for (GWellDevice device : gWellDevices) {
            if (id.equals(device.getId())) {
                return device;
            }
        }
        return null;
    }


    /**
     * 通过服务器将可视门铃绑定给用户
     */
    public void bindGwellDevice(ReadableMap options, Callback callback) {
        // Independent of addDevice: it reads only options and preferences, not the fields
        // addDevice sets. The request runs on the io scheduler and its results are delivered on
        // the main thread, so the callback is invoked there.
        BindDeviceRequest params = new BindDeviceRequest();
        String xId = mDataManager.getXid();
        params.setXid(xId);

        String cellId = options.getString("roomCode");
        String serialNum = options.getString("deviceNo");
        String deviceName = options.getString("deviceName");
        // deviceType, deviceTypeSub and srcType arrive as JS numbers and are sent as strings, e.g.
        // 3 becomes "3".
        String deviceType = options.getInt("deviceType") + "";
        String deviceTypeName = options.getString("deviceTypeName");
        options.getString("gatewayFlag");
        String password = options.getString("pwd");
        try {
            password = CommonUtil.encrypt3DES(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String deviceTypeSub = options.getInt("deviceTypeSub") + "";
        String srcType = options.getInt("srcType") + "";

        // The device number is sent twice, as deviceNo and as serialNum.
        params.setDeviceNo(serialNum);
        params.setUnitId(mDataManager.getUnitId());
        params.setRoomCode(cellId);
        params.setDeviceName(deviceName);
        params.setPwd(password);
        params.setSerialNum(serialNum);
        params.setDeviceTypeName(deviceTypeName);
        params.setGatewayFlag(false);
        params.setDeviceType(deviceType);
        params.setDeviceTypeSub(deviceTypeSub);
        params.setSrcType(srcType);

        mFeebiApiService.addDevice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(mReactContext) {
                    @Override
                    public void onFailedCall(BaseResponse baseResponse) {
                        handleFailure(baseResponse);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse baseResponse) {
                        handleSuccess(baseResponse);
                    }

                    public void handleSuccess(BaseResponse response) {
                        // Success carries an empty string as data.
                        invokeDefaultSuccess("", callback);
                    }

                    /**
                     * 处理失败...
                     */
                    public void handleFailure(BaseResponse response) {
                        // The base class handling runs first, then the server response goes back
                        // as JSON in the error slot.
                        super.onFailedCall(response);
                        callback.invoke(response.toJson(), "");
                    }
                }, new ThrowableAction(mReactContext) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Thrown errors go to ThrowableAction and are reported to the callback.
                        super.onError(throwable);
                        invokeDefaultFailed(throwable.getMessage(), callback);
                    }
                });
    }


    /**
     * Set视频音量
     */
    public void setVideoVolume(ReadableMap options, Callback callback) {
        // A missing deviceID returns without invoking the callback; the password is converted with
        // EntryPassword before the volume is sent.
        if (!options.hasKey("deviceID")) {
            return;
        }
        String id = options.getString("deviceID");
        String devicePwd = options.getString("devicePassword");
        if (options.hasKey("isNoEncrypt")) {
            options.getBoolean("isNoEncrypt");
        }
        String devicePwdEncrypted = P2PHandler.getInstance().EntryPassword(devicePwd);

        int volume = options.getInt("volume");
        mGwellVedioFunction.setVolume(id, devicePwdEncrypted, volume);
    }

    /**
     * 获取NPC设置
     */
    public void getNpcSettings(ReadableMap options, Callback callback) {
        // The answer comes later as a doorbell broadcast of type 2, and the callback waits under
        // key 108 until then. A missing deviceID returns without invoking the callback.
        if (!options.hasKey("deviceID")) {
            return;
        }
        String id = options.getString("deviceID");
        String devicePwd = options.getString("devicePassword");
        if (options.hasKey("isNoEncrypt")) {
            options.getBoolean("isNoEncrypt");
        }
        String devicePwdEncrypted = P2PHandler.getInstance().EntryPassword(devicePwd);
        mGwellVedioFunction.getNpcSettings(id, devicePwdEncrypted);

        callbackHashMap.put(108, callback);
    }

    public void deleteAlarmCallListener(ReadableMap options) {
        if (!options.hasKey("deviceID")) {
            return;
        }
        String deviceId = options.getString("deviceID");

        // DeleteDeviceAlarmId is called with a length of 0, and no callback is taken.
        int arrayLength = 0;
        P2PHandler.getInstance().DeleteDeviceAlarmId(deviceId, arrayLength);
    }


    /**
     * Registered without a Handler, so it runs on the main thread. In the add flow it is the
     * middle stage: after the init-password result it sends visitorUserPwd to the device, and
     * after the visitor-password result it starts the master bind. Every branch relies on
     * mContactId and visitorUserPwd from the latest addDevice and on that device still being in
     * gWellDevices.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcastActions.ACTION_DOORBELL)) {
                int type = intent.getIntExtra("type", -1);
                switch (type) {
                    case 1:
                        // Type 1 completes a pending add: it sets the current user as a visitor on
                        // the device, returns the device to JS and clears key 104.
                        Callback callback = callbackHashMap.get(104);
                        if (callback != null) {
                            // userId comes from the "Account" preferences and is null if none is
                            // stored.
                            String userId = mReactContext.getSharedPreferences("Account", Context.MODE_PRIVATE).getString("userId", null);
                            GWellDevice gWellDevice = getDeviceById(mContactId);
                            String entryPassword = P2PHandler.getInstance().EntryPassword(gWellDevice.getPassword());
                            mGwellDeviceFunction.setVisitors(mContactId, entryPassword, 1, new String[]{userId}, gWellDevice.getIP());
                            invokeDefaultSuccess(gWellDevice, callback);
                            callbackHashMap.remove(104);

                        }
                        break;
                    case 2:
                        // Type 2 carries the volume in "value" (0 if absent) and answers a pending
                        // getNpcSettings with a map holding volume; other types are ignored.
                        int volume = intent.getIntExtra("value", 0);

                        Callback callback1 = callbackHashMap.get(108);
                        if (callback1 != null) {
                            HashMap<String, Object> eventParams = new HashMap<>();
                            eventParams.put("volume", volume);

                            invokeDefaultSuccess(eventParams, callback1);
                            callbackHashMap.remove(108);

                        }
                        break;
                }
            } else if (intent.getAction().equals("com.torsano.oeshop.RET_SET_INIT_PASSWORD")) {
                int result = intent.getIntExtra("result", -1);
                // Results 0 and 0x2B both continue the add here; any other result is only logged
                // and the add callback stays pending.
                if (result == 0 || result == 0x2B) {
                    GWellDevice device = getDeviceById(mContactId);
                    String entryPassword = P2PHandler.getInstance().EntryPassword(device.getPassword());

                    /*提交访客认证*/
                    P2PHandler.getInstance().setDeviceVisitorPassword(device.getId(), entryPassword, visitorUserPwd, 0);
                } else {
                    Log.e("test", "onReceive: ");
                }
            } else if (intent.getAction().equals("com.torsano.oeshop.RET_SET_VISITOR_DEVICE_PASSWORD")) {
                // Passes the visitor password made in addDevice, the same one just sent to the
                // device.
                deviceBindMaster(visitorUserPwd);
            }
        }
    };


    /**
     * Builds the master-bind payload from the device found by search and the fields saved by
     * addDevice. If the IP cannot be resolved, the stack trace is printed and ip stays null in the
     * payload. A null DeviceSync returns without answering, so the add callback stays pending.
     */
    private void deviceBindMaster(String visitorPassword) {
        GWellDevice device = getDeviceById(mContactId);
        String pwdEntry = P2PHandler.getInstance().EntryPassword(device.getPassword());
        InetAddress dns = null;
        try {
            dns = InetAddress.getByName(device.getIP());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        DeviceParam param = new DeviceParam();
        String userId = mReactContext.getSharedPreferences("Account", Context.MODE_PRIVATE).getString("userId", null);

        param.deviceId = device.getId();
        param.password = pwdEntry;
        param.ip = dns;
        param.setFlag(device.getFlag());
        param.name = device.getName();
        param.setCustomId(customId);
        param.setMacAddress(macAddr);
        param.setType(271);
        param.userId = userId;
        // Epoch seconds as a string, e.g. 1234567 ms gives "1234".
        param.setTime(String.valueOf(System.currentTimeMillis() / 1000));

        DeviceSync buildSync = com.belvilix.common.SyncHelper.buildSync(param, userId);
        // The visitor password is encrypted together with userId through HTTPEncrypt before it
        // goes into MasterDeviceSync.
        String encrypt = P2PHandler.getInstance().HTTPEncrypt(userId, visitorPassword, 128);
        MasterDeviceSync dataSync = new MasterDeviceSync(encrypt, buildSync, param.getNonce(), param.getUserId());
        if (dataSync.getDeviceSync() == null) {
            return;
        }

        bindMaster(dataSync);
    }

    /**
     * Among result codes, only error code "0" answers the pending addDevice callback. The other
     * codes are only logged, and the callback stays pending. A failed request answers it as failed.
     */
    private void bindMaster(MasterDeviceSync dataSync) {
        HttpSend.getInstance().deviceBindMaster(dataSync, 1, new SubscriberListener<DeviceBindMasterResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(DeviceBindMasterResult result) {
                handleResult(result);

            }

            @Override
            public void onError(String msg, Throwable throwable) {
                Log.e("GWellManager", "绑定设备失败! ");
                // remove returns the pending callback or null when none is left, and null is a
                // no-op in the helper, so a failure reaches JS at most once.
                invokeDefaultFailed(msg, callbackHashMap.remove(104));
            }

            public void handleResult(DeviceBindMasterResult result) {
                switch (result.getError_code()) {
                    case "0":
                        // Mirrors the type 1 broadcast branch step for step, so a change to one
                        // has to be made to the other.
                        Callback callback = callbackHashMap.get(104);
                        if (callback != null) {
                            String userId = mReactContext.getSharedPreferences("Account", Context.MODE_PRIVATE).getString("userId", null);
                            GWellDevice gWellDevice = getDeviceById(mContactId);
                            String entryPassword = P2PHandler.getInstance().EntryPassword(gWellDevice.getPassword());
                            mGwellDeviceFunction.setVisitors(mContactId, entryPassword, 1, new String[]{userId}, gWellDevice.getIP());
                            invokeDefaultSuccess(gWellDevice, callback);
                            callbackHashMap.remove(104);
                        }
                        // This log line is written even when no callback was pending.
                        Log.e("GWellManager", "添加设备成功! ");
                        break;
                    case "10902012":
                        Log.e("GWellManager", "绑定设备失败：回话ID不正确 ");
                        break;
                    case "10905001":
                        Log.e("GWellManager", "绑定设备失败：设备已经被其它用户绑定 ");
                        break;
                    case "10905004":
                        Log.e("GWellManager", "绑定设备失败：设备已经被其它用户锁定 ");
                        break;
                    default:
                        Log.e("GWellManager", "绑定设备失败: "+result.getError_code());
                        break;
                }
            }
        });
    }
}
