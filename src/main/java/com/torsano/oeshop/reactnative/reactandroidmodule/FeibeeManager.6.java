package com.torsano.oeshop.reactnative.reactandroidmodule;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.fbee.ir.bean.IrBrand;
import com.fbee.ir.bean.IrCmdData;
import com.fbee.ir.bean.IrDevice;
import com.fbee.ir.bean.IrKey;
import com.fbee.ir.presenter.GetIrCmdDataPresenter;
import com.fbee.ir.presenter.GetIrKeysFromLocalPresenter;
import com.fbee.ir.presview.GetIrCmdDataPresView;
import com.fbee.ir.presview.GetIrKeysFromLocalPresView;
import com.fbee.ir.utils.StrUtil;
import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GatewayInfo;
import com.fbee.zllctl.SenceInfo;
import com.fbee.zllctl.Serial;
import com.google.gson.Gson;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.reactnative.model.CallBackInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * React Native bridge module for infrared devices, scenes and push tags. Each request is answered
 * through the callback stored in callbackHashMap under its callbackId, and every answer removes
 * that entry.
 */
public class FeibeeManager extends ReactContextBaseJavaModule {

    private static ReactApplicationContext mReactContext;

    CommunityApi mPropertyService;
    /**
     * Holds the uid of the latest getSceneSwitchDetail() call. A second call overwrites it while
     * the first is still waiting.
     */
    int uid;
    HashMap<Integer, CallBackInfo> callbackHashMap = new HashMap<>();
    public ArrayList<SenceInfo> sceneInfos = new ArrayList<>();
    /**
     * Maps a device uid (the key) to a scene id (the value). getSceneSwitchDetail() reads it after
     * clearing it and reloading scenes.
     */
    HashMap<Integer, Integer> senceSwitchMap = new HashMap<>();
    private Gson mGson = new Gson();
    AppPreferences mDataManager;

    private GatewayInfo gatewayInfo;

    public interface SceneCallback {
        void onResult(String preUid, String devID);
        void onCodeReceived(int isResult);
        void onScenesLoaded(List<SenceInfo> sceneInfos);
        void onNotify(String data, String devID);
    }

    /**
     * Every field in irDevice must be present, and codeIndex must be a decimal string. Any failure
     * here answers 201 "参数错误" and skips the network call.
     */
    private void addIrDevice(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String pid = null;
        String deviceId = null;
        String deviceType = null;
        String deviceName = null;
        int codeIndex = -1;
        String cmdData = null;

        try {
            ReadableMap irDevice = readableMap.getMap("irDevice");
            pid = irDevice.getString("pid");
            deviceId = irDevice.getString("deviceId");
            deviceType = irDevice.getString("deviceType");
            deviceName = irDevice.getString("deviceName");
            codeIndex = Integer.parseInt(irDevice.getString("codeIndex"), 10);
            cmdData = irDevice.getString("cmdData");
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
            return;
        }

        mPropertyService.addInfrared(mDataManager.getXid(), pid, deviceName, deviceType, codeIndex, cmdData)
                .b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new AuthHttpAction<BaseResponse<String>>(getCurrentActivity(), false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<String> result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<String> result) {
                        handleFailure(result);
                    }

                    private void handleSuccess(BaseResponse<String> response) {
                        String data = null;
                        if (response != null) {
                            data = response.getData();
                        }

                        invodeSuccess(callbackId, data);
                    }

                    private void handleFailure(BaseResponse<String> response) {
                        // 201 is kept when the response is null or its code is not a decimal
                        // number.
                        int statusCode = 201;
                        String msg = null;
                        if (response != null) {
                            try {
                                statusCode = Integer.parseInt(response.getCode(), 10);
                            } catch (Exception e) {
                            }
                            msg = response.getDesc();
                        }

                        // An empty or missing server description is replaced by the fixed message
                        // below, so the JS side always gets some text.
                        if (TextUtils.isEmpty(msg)) {
                            msg = "添加遥控器失败";
                        }

                        invodeError(callbackId, statusCode, msg);
                    }
                }, new ThrowableAction(getCurrentActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        invodeError(callbackId, 201, App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }

    /**
     * irDevice arrives as a JSON string, not a map, and Gson turns it into an IrDevice. Only its
     * id and deviceName are sent with the update.
     */
    private void updateIrDevice(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String irDeviceJsonStr = null;

        IrDevice irDevice = null;
        try {
            irDeviceJsonStr = readableMap.getString("irDevice");
            irDevice = mGson.fromJson(irDeviceJsonStr, IrDevice.class);
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
            return;
        }

        mPropertyService.updateInfrared(mDataManager.getXid(), irDevice.getId(), 2, irDevice.getDeviceName(), null)
                .b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new AuthHttpAction<BaseResponse<String>>(getCurrentActivity(), false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<String> result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<String> result) {
                        handleFailure(result);
                    }

                    // Success always reports null to the caller, whatever the response holds.
                    private void handleSuccess(BaseResponse<String> response) {
                        String data = null;
                        if (response != null) {
                            data = null;
                        }

                        invodeSuccess(callbackId, data);
                    }

                    private void handleFailure(BaseResponse<String> response) {
                        int statusCode = 201;
                        String msg = null;
                        if (response != null) {
                            try {
                                statusCode = Integer.parseInt(response.getCode(), 10);
                            } catch (Exception e) {
                            }
                            msg = response.getDesc();
                        }

                        if (TextUtils.isEmpty(msg)) {
                            msg = "修改名称失败";
                        }

                        invodeError(callbackId, statusCode, msg);
                    }
                }, new ThrowableAction(getCurrentActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        invodeError(callbackId, 201, App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }

    private void deleteIrDevice(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String irDeviceId = null;
        try {
            irDeviceId = readableMap.getString("irDeviceId");
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
            return;
        }

        mPropertyService.deleteInfrared(mDataManager.getXid(), irDeviceId)
                .b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new AuthHttpAction<BaseResponse<String>>(getCurrentActivity(), false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<String> result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<String> result) {
                        handleFailure(result);
                    }

                    // As in updateIrDevice, success reports null regardless of the response data.
                    private void handleSuccess(BaseResponse<String> response) {
                        String data = null;
                        if (response != null) {
                            data = null;
                        }

                        invodeSuccess(callbackId, data);
                    }

                    private void handleFailure(BaseResponse<String> response) {
                        int statusCode = 201;
                        String msg = null;
                        if (response != null) {
                            try {
                                statusCode = Integer.parseInt(response.getCode(), 10);
                            } catch (Exception e) {
                            }
                            msg = response.getDesc();
                        }

                        if (TextUtils.isEmpty(msg)) {
                            msg = "修改名称失败";
                        }

                        invodeError(callbackId, statusCode, msg);
                    }
                }, new ThrowableAction(getCurrentActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        invodeError(callbackId, 201, App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }

    /**
     * Looks up the pending JS callback by id and fails it at most once. The entry is removed even
     * when no callback was registered, so a later reply with the same id is a no-op.
     */
    private void invodeError(int callbackId, int i, String msg) {
        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
        Callback callback = callBackInfo == null ? null : callBackInfo.callback;
        if (callback != null) {
            invokeDefaultFailed(i, msg, callback);
        }
        callbackHashMap.remove(callbackId);
    }

    /**
     * Same single-use rule as invodeError: the callback fires at most once and the entry is always
     * removed afterwards.
     */
    private void invodeSuccess(int callbackId, Object o) {
        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
        Callback callback = callBackInfo == null ? null : callBackInfo.callback;

        if (callback != null) {
            invokeDefaultSuccess(o, callback);
        }
        callbackHashMap.remove(callbackId);
    }

    private void studyIrCode(ReadableMap readableMap, final int callbackId, final Callback callback) {
        // studyId is parsed outside the try block, so a missing or non-numeric value throws out of
        // this method instead of reaching invodeError.
        int studyId = Integer.parseInt(readableMap.getString("studyId"));
        String deviceType = readableMap.getString("deviceType");
        DeviceInfo deviceInfo;
        try {
            int deviceUid = Integer.parseInt(readableMap.getString("deviceId"), 10);
            deviceInfo = new DeviceInfo();
            deviceInfo.setUId(deviceUid);
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
            return;
        }
        // Only a thrown exception is reported back from here. After a successful send the callback
        // entry stays in callbackHashMap.
        try {
            // The bytes after the "5555" prefix appear twice: once in the frame and once as the
            // input to StrUtil.HexsToInt. Both strings must stay identical or the trailing value
            // will not match the payload.
            String version = Serial.INFRAREDVERSION;
            // "5555" prefix, the payload, then StrUtil.HexsToInt over the payload bytes
            getDeviceSupport().getZclManager()
                    .sendIrCommand(deviceInfo,
                    StrUtil.decodeHex("55550B" + version + "83000" + deviceType + StrUtil.hexToString(studyId)
                    + StrUtil.HexsToInt(StrUtil.decodeHex("0B" + version + "83000" + deviceType + StrUtil.hexToString(studyId)))));
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "学习失败");
        }
    }

    /**
     * A missing key and an empty string are both rejected with 201 before any request is sent.
     */
    private void getIrDevices(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String deviceId = null;

        try {
            deviceId = readableMap.getString("deviceId");
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = null;
        }

        if (TextUtils.isEmpty(deviceId)) {
            invodeError(callbackId, 201, "参数错误");
            return;
        }

        mPropertyService.listInfrareds(mDataManager.getXid(), deviceId)
                .b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new AuthHttpAction<BaseResponse<List<IrDevice>>>(getCurrentActivity(), false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<IrDevice>> result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<IrDevice>> result) {
                        handleFailure(result);
                    }

                    private void handleSuccess(BaseResponse<List<IrDevice>> response) {
                        List<IrDevice> devices = null;
                        if (response != null) {
                            devices = response.getData();
                        }

                        // A null payload becomes an empty list, so a successful call always hands
                        // the JS side a list.
                        if (devices == null) {
                            devices = new ArrayList<>(0);
                        }
                        invodeSuccess(callbackId, devices);
                    }

                    private void handleFailure(BaseResponse<List<IrDevice>> response) {
                        int statusCode = 201;
                        String msg = null;
                        if (response != null) {
                            try {
                                statusCode = Integer.parseInt(response.getCode(), 10);
                            } catch (Exception e) {
                            }
                            msg = response.getDesc();
                        }

                        if (TextUtils.isEmpty(msg)) {
                            msg = "获取遥控器失败";
                        }

                        invodeError(callbackId, statusCode, msg);
                    }
                }, new ThrowableAction(getCurrentActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        invodeError(callbackId, 201, App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }

    private void getIrKeys(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String irDeviceId = null; // 红外设备 id

        try {
            irDeviceId = readableMap.getString("irDeviceId");
        } catch (Exception e) {
            e.printStackTrace();
            irDeviceId = null;
        }

        if (TextUtils.isEmpty(irDeviceId)) {
            invodeError(callbackId, 201, "参数错误");
            return;
        }

        mPropertyService.listInfraredKeys(mDataManager.getXid(), irDeviceId)
                .b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new AuthHttpAction<BaseResponse<List<IrKey>>>(getCurrentActivity(), false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<IrKey>> result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<IrKey>> result) {
                        handleFailure(result);
                    }

                    private void handleSuccess(BaseResponse<List<IrKey>> response) {
                        List<IrKey> irKeys = null;
                        if (response != null) {
                            irKeys = response.getData();
                        }

                        // A null payload becomes an empty list, as in getIrDevices.
                        if (irKeys == null) {
                            irKeys = new ArrayList<>(0);
                        }
                        invodeSuccess(callbackId, irKeys);
                    }

                    private void handleFailure(BaseResponse<List<IrKey>> response) {
                        int statusCode = 201;
                        String msg = null;
                        if (response != null) {
                            try {
                                statusCode = Integer.parseInt(response.getCode(), 10);
                            } catch (Exception e) {
                            }
                            msg = response.getDesc();
                        }

                        if (TextUtils.isEmpty(msg)) {
                            msg = "获取按键信息失败";
                        }

                        invodeError(callbackId, statusCode, msg);
                    }
                }, new ThrowableAction(getCurrentActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        invodeError(callbackId, 201, App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }

    /**
     * irDeviceType must be a decimal string. The presenter answers through the view: only
     * onGetAllIrCmdDataSuccess and onGetIrCmdDataFailure reply, and onGetIrCmdDataSuccess is
     * ignored here.
     */
    private void getAllIrCmdData(ReadableMap readableMap, final int callbackId, final Callback callback) {
        int irDeviceType = -1;
        try {
            irDeviceType = Integer.parseInt(readableMap.getString("irDeviceType"));
            GetIrCmdDataPresenter getIrCmdDataPresenter = new GetIrCmdDataPresenter(this, new GetIrCmdDataPresView() {
                @Override
                public void onGetIrCmdDataSuccess(IrCmdData irCmdData) {
                }

                @Override
                public void onGetAllIrCmdDataSuccess(List<String> cmdList) {
                    invodeSuccess(callbackId, cmdList);
                }

                @Override
                public void onGetIrCmdDataFailure(int errorCode, String errorMsg) {
                    invodeError(callbackId, errorCode, errorMsg);
                }
            });
            getIrCmdDataPresenter.getAllIrCmdData(mReactContext, irDeviceType);
        } catch (Exception e) {
            invodeError(callbackId, 201, "参数错误");
        }
    }

    /**
     * The brand is rebuilt from its name alone, so any other fields of the irBrand map are
     * ignored. modelIndex and irDeviceType must be decimal strings.
     */
    private void getIrCmdData(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String irBrandDesc = null;
        int modelIndex = -1;
        int irDeviceType = -1;
        try {
            irBrandDesc = readableMap.getMap("irBrand").getString("name");

            IrBrand irBrand = new IrBrand();
            irBrand.setName(irBrandDesc);

            modelIndex = Integer.parseInt(readableMap.getString("modelIndex"), 10);

            irDeviceType = Integer.parseInt(readableMap.getString("irDeviceType"));

            // Only onGetIrCmdDataSuccess and the failure callback reply. onGetAllIrCmdDataSuccess
            // is ignored for this request.
            GetIrCmdDataPresenter getIrCmdDataPresenter = new GetIrCmdDataPresenter(this, new GetIrCmdDataPresView() {
                @Override
                public void onGetIrCmdDataSuccess(IrCmdData irCmdData) {
                    invodeSuccess(callbackId, irCmdData);
                }

                @Override
                public void onGetAllIrCmdDataSuccess(List<String> cmdList) {
                }

                @Override
                public void onGetIrCmdDataFailure(int errorCode, String errorMsg) {
                    invodeError(callbackId, errorCode, errorMsg);
                }
            });
            getIrCmdDataPresenter.getIrCmdData(mReactContext, irBrand, modelIndex, irDeviceType);
        } catch (Exception e) {
            invodeError(callbackId, 201, "参数错误");
        }
    }

    private void getIrKeysFromLocal(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String ir_device_id = null;
        int irDeviceType = -1;
        int cmdDataIndex = -1;
        String cmdData = null;
        try {
            ir_device_id = readableMap.getString("irDeviceId");
            irDeviceType = Integer.parseInt(readableMap.getString("irDeviceType"), 10);
            cmdDataIndex = Integer.parseInt(readableMap.getString("cmdDataIndex"), 10);
            cmdData = readableMap.getString("cmdData");

            GetIrKeysFromLocalPresenter getIrKeysFromLocalPresenter = new GetIrKeysFromLocalPresenter(this, new GetIrKeysFromLocalPresView() {
                @Override
                public void onGetIrKeysFromLocalSuccess(List<IrKey> irKeys) {
                    invodeSuccess(callbackId, irKeys);
                }

                @Override
                public void onGetIrKeysFromLocalFailure(int errorCode, String errorMsg) {
                    invodeError(callbackId, errorCode, errorMsg);
                }
            });
            // getKeys returns its result directly, and the view callbacks may also answer.
            // Whichever reply comes first removes the callback entry, so any later invodeSuccess
            // or invodeError finds nothing and does nothing.
            List<IrKey> irKeys = getIrKeysFromLocalPresenter.getKeys(mReactContext, ir_device_id, irDeviceType, cmdDataIndex, cmdData);
            invodeSuccess(callbackId, irKeys);
        } catch (Exception e) {
            invodeError(callbackId, 201, "参数错误");
        }
    }

    /**
     * Fails every pending callback with an empty message, but only while no gateway is known.
     * Entries whose CallBackInfo or callback is null are left in the map.
     */
    public void noDataBack() {
        if (gatewayInfo == null) {
            Iterator<Map.Entry<Integer, CallBackInfo>> it = callbackHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, CallBackInfo> entry = it.next();
                CallBackInfo callBackInfo = entry.getValue();
                if (callBackInfo != null && callBackInfo.callback != null) {
                    invokeDefaultFailed("", callBackInfo.callback);
                    // Removal goes through the iterator because removing from the map directly
                    // during iteration would throw ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }
    //-------------------------------------指令相关--------------------------------

    public void getSceneSwitchDetail(ReadableMap recivedData, final int callbackId) {
        uid = recivedData.getInt("uId");
        // Cleared so a uid-to-scene mapping from an earlier request cannot match this uid.
        senceSwitchMap.clear();
        h.a_2.a(new h.a_2.b_2<SenceInfo>() {
            @Override
            public void call(h.g_2<? super SenceInfo> subscriber) {
                getDeviceSupport().getZclManager().refresh();
                if (sceneInfos != null) {
                    // The list is cleared before getScene() so the wait loop counts only scenes
                    // that arrive for this request, not ones left from an earlier refresh.
                    sceneInfos.clear();
                }
                getScene();
                // wait until every scene has arrived or the request has been dropped
                while (sceneInfos.size() != gatewayInfo.SceneSum && callbackHashMap.get(callbackId) != null) {
                }
                // sceneId stays -1 when senceSwitchMap has no entry for uid. If several entries or
                // scenes match, the last one in iteration order wins.
                int sceneId = -1;
                for (Map.Entry<Integer, Integer> entry : senceSwitchMap.entrySet()) {
                    if (uid == entry.getKey()) {
                        sceneId = entry.getValue();
                    }
                }
                SenceInfo senceInfo = null;
                for (SenceInfo sceneInfo : sceneInfos) {
                    if (sceneInfo.getSenceId() == sceneId) {
                        senceInfo = sceneInfo;
                    }
                }
                // A null result reaches the observer below, which answers the JS side with a
                // failure and an empty message.
                subscriber.a(senceInfo);
                subscriber.a();
            }
        }).b(h.g.d_2.c()).a(h.a.a.a_2.a()).a(new h.b_2<SenceInfo>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {

            }

            // The entry is removed only when a callback was found, matching the single-use rule of
            // invodeSuccess.
            @Override
            public void a(SenceInfo info) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (callBackInfo != null) {
                    callback = callBackInfo.callback;
                }
                if (callback != null) {
                    if (info != null) {
                        invokeDefaultSuccess(info, callback);
                    } else {
                        invokeDefaultFailed("", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * uId and senceId are read as ints from the map, so they must be numbers on the JS side, not
     * strings.
     */
    public void ModifySceneSwitchZCL(ReadableMap recivedData, final int callbackId) {
        final DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setUId(recivedData.getInt("uId"));
        final int senceid = recivedData.getInt("senceId");
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                // senceid is narrowed to a byte, so values above 127 wrap around, e.g. 200 becomes
                // -56.
                int error = getDeviceSupport().getZclManager().setSceneSwitch(deviceInfo, (byte) 0x04, (byte) senceid);
                subscriber.a(error);
                subscriber.a();
            }
        }).b(h.g.d_2.c()).a(h.a.a.a_2.a()).a(new h.b_2<Integer>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {

            }

            // The reply goes out only if the callback is still registered. Otherwise the result is
            // dropped.
            @Override
            public void a(Integer error) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (callBackInfo != null) {
                    callback = callBackInfo.callback;
                }
                if (callback != null) {
                    // Only a positive result counts as success. Zero or a negative value is
                    // reported as a failure with an empty message.
                    if (error > 0) {
                        invokeDefaultSuccess(error, callback);
                    } else {
                        invokeDefaultFailed("", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * 设置极光推送标签
     */
    @ReactMethod
    public void setJpushTag(String tag) {
        Set<String> set = new HashSet<>();
        set.add(tag);
        // The tag is stored under "aiotUserId" before it is registered as a push tag, so the
        // preference is written even if tag registration fails.
        mDataManager.putString("aiotUserId",tag);
        JPushInterface.addTags(getCurrentActivity(), 1, set);
    }

    @ReactMethod
    public void resetFeebiPushServiceEnable(ReadableMap readableMap) {
        int enable = readableMap.getInt("enable");

        String gatewayName = "";
        if (readableMap.hasKey("gatewayName")) {
            gatewayName = readableMap.getString("gatewayName");
        }

        // A missing or empty gatewayName returns without touching any tags.
        if (TextUtils.isEmpty(gatewayName)) {
            return;
        }
        Set<String> set = new HashSet<>();
        set.add(gatewayName);
        // Only enable == 1 adds the tag. Every other value, including 0 and negatives, deletes it.
        if (enable == 1) {
            // 添加 tag
            JPushInterface.addTags(getCurrentActivity(), 1, set);
        } else {
            // 删除 tag
            JPushInterface.deleteTags(getCurrentActivity(), 1, set);
        }
    }
}
