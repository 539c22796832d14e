/*
 * Sends configuration and command requests to devices through FunSDK and routes the asynchronous
 * replies back to callers. A caller asks requestConfig for a config name; the request is kept in
 * pendingRequests under the name followed by the device id, and the device id's hash goes to the
 * SDK as the sequence number. OnFunSDKResult later turns that sequence back into the device id,
 * parses the payload, saves it in DeviceCache and calls the stored callbacks. Renaming a device
 * and syncing its time zone each take two or three SDK round trips, linked by the same pending
 * entry and its submitted flag. Separate listener fields receive device-discovery, connect,
 * channel-list and progress events, and createQRCode builds a QR bitmap from network and token
 * data.
 */
package com.zaltaro.config;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;

import com.zaltaro.base.BaseDeviceManager;
import com.zaltaro.cache.DeviceCache;
import com.zaltaro.cache.DeviceCache.DeviceCacheListener;
import com.zaltaro.cache.DeviceInfo;
import com.zaltaro.config.network.qrcode.token.TokenManager;
import com.player.params.StreamParams;
import com.player.view.SnapshotPlayerView;
import com.zaltaro.config.request.ConfigRequestFactory;
import com.zaltaro.config.request.PendingRequest;
import com.zaltaro.config.support.KnownDeviceList;
import com.basic.G;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.bean.DSTimeBean;
import com.lib.sdk.bean.DayLightTimeBean;
import com.lib.sdk.bean.EncyptChipInfoBean;
import com.lib.sdk.bean.HandleConfigData;
import com.lib.sdk.bean.LocationBean;
import com.lib.funsdk.support.utils.StringUtils;
import com.lib.sdk.bean.SystemFunctionBean;
import com.lib.sdk.bean.SystemInfoBean;
import com.lib.sdk.bean.SystemInfoExBean;
import com.lib.sdk.bean.VideoWidgetBean;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.lib.sdk.struct.SDK_CONFIG_NET_COMMON_V2;
import com.lib.sdk.struct.SDK_ChannelNameConfigAll;
import com.utils.XUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Singleton that is at once the DeviceCache listener and the FunSDK result receiver, so every
 * reply to a request it sends comes back to OnFunSDKResult.
 */
public class DeviceConfigManager extends BaseDeviceManager implements DeviceCacheListener, IFunSDKResult {
    /**
     * Created lazily by the first getInstance call.
     */
    private static DeviceConfigManager instance;

    /**
     * Rebuilt on each message 5126 from the reported entries, and set to null when that message
     * reports a count of zero or less.
     */
    private List<DeviceInfo> channelInfos;

    /**
     * Receives channelInfos after each message 5126 when set; otherwise that result is only
     * stored.
     */
    private ChannelListener channelListener;

    /**
     * Notified on message 5106, with a DeviceInfo and 0 on success, or null and the error code on
     * failure.
     */
    private ConnectListener connectListener;

    /**
     * Notified on message 5127: onDeviceInfo when arg1 is 244, onResultCode for any other arg1.
     */
    private ConfigListener configListener;

    /**
     * Receives the progress values carried by messages 5119, 5120 and 5125.
     */
    private ProgressListener progressListener;

    /**
     * Timeout in milliseconds passed to every FunSDK request this class sends.
     */
    private int timeoutMs = 5000;

    /**
     * Shared cache that stores each parsed config bean by device id and supplies the values
     * checked by isInKnownList.
     */
    private DeviceCache deviceCache;

    /**
     * SDK handle from FunSDK.GetId, passed first to every request so replies reach OnFunSDKResult.
     * registerSdkId refreshes it with the previous value.
     */
    private int funId;

    // Request sequence number (device id hash) -> device id
    private HashMap<Integer, String> seqToDevice;

    // Key is the config name followed by the device id
    private HashMap<String, PendingRequest> pendingRequests;

    /**
     * Attaches to DeviceCache and registers with FunSDK before the two maps exist, so the maps are
     * only ready once the constructor returns.
     */
    private DeviceConfigManager() {
        deviceCache = DeviceCache.attach(this);
        this.funId = FunSDK.GetId(this.funId, this);
        seqToDevice = new HashMap<>();
        pendingRequests = new HashMap<>();
    }

    /**
     * Every manager call goes through this one shared instance, so all pending requests live in a
     * single pair of maps.
     */
    public static DeviceConfigManager getInstance() {
        if (instance == null) {
            instance = new DeviceConfigManager();
        }
        return instance;
    }

    /**
     * Walks every field path stored in the pending request and gives each its own callback, so one
     * parsed bean can serve several callers asking for different fields. A NoSuchMethodException
     * from one getter path ends the walk, because the catch sits outside the loop. Nothing is
     * reported when the request or the parsed object is null.
     */
    private void dispatchResult(String deviceID, PendingRequest data, Object obj) {
        if (data != null && obj != null) {
            Class<?> objCls = obj.getClass();
            try {
                for (String[] fieldName : data.getFieldNames()) {
                    ResultCallback result = data.getCallbackFor(fieldName);
                    if (fieldName != null && result != null) {
                        dispatchField(deviceID, obj, fieldName, objCls, result);
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int OnFunSDKResult(Message message, MsgContent msgContent) {
        // The sequence is the device id hash given as the last argument of each request, so
        // seqToDevice maps it back to the device id. An unknown sequence gives null, and keys are
        // then built with "null" as the id.
        int hashCode = msgContent.seq;
        String seq2ID = this.seqToDevice.get(hashCode);
        switch (message.what) {
            // On success arg1 is written into nChnCount, so arg1 4 gives a count of 4. The result
            // is also stored on the cached device's SDB info when one exists. On failure the entry
            // stays in pendingRequests.
            case 5100: {
                SDBDeviceInfo deviceInfo;
                PendingRequest data = this.pendingRequests.get("DevGetChannelInfo" + seq2ID);
                if (data != null) {
                    if (message.arg1 >= 0) {
                        SDK_ChannelNameConfigAll channelNameConfigAll = new SDK_ChannelNameConfigAll();
                        G.BytesToObj(channelNameConfigAll, msgContent.pData);
                        channelNameConfigAll.nChnCount = message.arg1;
                        DeviceInfo cachedDevice = DeviceCache.getInstance().getDevice(seq2ID);
                        // The assignment inside the condition reads the SDB info only once the
                        // cached device is known to be non-null.
                        if (cachedDevice != null && (deviceInfo = cachedDevice.getSdbDeviceInfo()) != null) {
                            deviceInfo.setChannel(channelNameConfigAll);
                        }
                        data.getCallback().onSuccess(seq2ID, 1, channelNameConfigAll);
                        this.pendingRequests.remove("DevGetChannelInfo" + seq2ID);
                    } else {
                        data.getCallback().onFailed(seq2ID, message.what, "DevGetChannelInfo", message.arg1);
                    }
                }
                break;
            }
            // On success the AP configuration is stopped on a new thread, so this callback returns
            // without waiting for the SDK stop call.
            case 5106: {
                if (message.arg1 >= 0) {
                    SDK_CONFIG_NET_COMMON_V2 sdk_config_net_common_v2 = new SDK_CONFIG_NET_COMMON_V2();
                    G.BytesToObj(sdk_config_net_common_v2, msgContent.pData);
                    DeviceInfo deviceInfo = new DeviceInfo();
                    deviceInfo.setNetCommon(sdk_config_net_common_v2);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            stopApConfig();
                        }
                    }).start();
                    if (this.connectListener != null) {
                        this.connectListener.onConnected(deviceInfo, 0);
                    }
                } else if (this.connectListener != null) {
                    this.connectListener.onConnected(null, message.arg1);
                }
                break;
            }
            case 5131: {
                // Final stages of a rename: the channel title list arrives here after the video
                // widget step in message 5128 has sent a title fetch.
                if (StringUtils.contrast(msgContent.str, "ChannelTitle") && this.pendingRequests.containsKey("ModifyDevName" + seq2ID)) {
                    PendingRequest data = this.pendingRequests.get("ModifyDevName" + seq2ID);
                    if (message.arg1 >= 0 && msgContent.pData != null && data != null) {
                        // The first ChannelTitle reply has submitted false and triggers the write.
                        // The reply to that write comes back with submitted true and completes the
                        // rename with what 2 and the new name.
                        if (data.isSubmitted()) {
                            if (data != null) {
                                data.getCallback().onSuccess(seq2ID, 2, data.getData());
                            }
                            this.pendingRequests.remove("ModifyDevName" + seq2ID);
                            break;
                        } else {
                            // Put the new name into the channel title list and send it back
                            data.setSubmitted(true);
                            // Raw HandleConfigData; the payload is parsed as a list of title
                            // strings.
                            HandleConfigData handleConfigData = new HandleConfigData<>();
                            if (handleConfigData.getDataObj(G.ToString(msgContent.pData), String.class)) {
                                List channelTitles = (List) handleConfigData.getObj();
                                if (channelTitles != null) {
                                    // The channel index picks which title to replace. Channel 1 in
                                    // ["CAM1","CAM2"] gives ["CAM1", newName].
                                    channelTitles.set(data.getChannel(), (String) data.getData());
                                    // Sent with the same sequence, so the reply maps to the same
                                    // device and comes back into this branch, now with submitted
                                    // true.
                                    FunSDK.DevCmdGeneral(this.funId, seq2ID, 1048, "ChannelTitle", -1, this.timeoutMs, handleConfigData.getSendData("ChannelTitle", channelTitles).getBytes(), -1, hashCode);
                                    break;
                                }
                            }
                        }
                    }
                    // Reached on a negative arg1, a null payload, a failed parse or a null title
                    // list; each of these ends the rename and drops its entry.
                    if (data != null) {
                        data.getCallback().onFailed(seq2ID, message.what, "ModifyDevName", message.arg1);
                    }
                    this.pendingRequests.remove("ModifyDevName" + seq2ID);
                } else if (StringUtils.contrast(msgContent.str, "EncyptChipInfo")) {
                    PendingRequest data = this.pendingRequests.get("EncyptChipInfo" + seq2ID);
                    if (message.arg1 >= 0) {
                        if (data != null) {
                            HandleConfigData EncyptChipInfoBeanHandleConfigData = new HandleConfigData<>();
                            if (EncyptChipInfoBeanHandleConfigData.getDataObj(G.ToString(msgContent.pData), EncyptChipInfoBean.class)) {
                                EncyptChipInfoBean encyptChipInfoBean = (EncyptChipInfoBean) EncyptChipInfoBeanHandleConfigData.getObj();
                                if (encyptChipInfoBean != null) {
                                    data.getCallback().onSuccess(seq2ID, 1020, encyptChipInfoBean.getoEMID());
                                }
                            }
                        }
                    } else if (data != null) {
                        data.getCallback().onFailed(seq2ID, 1020, "EncyptChipInfo", message.arg1);
                    }
                    this.pendingRequests.remove("EncyptChipInfo" + seq2ID);
                } else if (StringUtils.contrast(msgContent.str, "SystemInfoEx")) {
                    if (message.arg1 >= 0) {
                        HandleConfigData handleConfigData = new HandleConfigData<>();
                        handleConfigData.getDataObj(G.ToString(msgContent.pData), SystemInfoExBean.class);
                        SystemInfoExBean obj = (SystemInfoExBean) handleConfigData.getObj();
                        this.deviceCache.saveConfig(seq2ID, obj);

                        PendingRequest data = this.pendingRequests.get("SystemInfoEx" + seq2ID);
                        this.dispatchResult(seq2ID, data, obj);
                    } else {
                        PendingRequest data = this.pendingRequests.get("SystemInfoEx" + seq2ID);
                        if (data != null) {
                            data.getCallback().onFailed(seq2ID, message.what, "SystemInfoEx", message.arg1);
                        }
                    }
                    this.pendingRequests.remove("SystemInfoEx" + seq2ID);
                } else {
                    PendingRequest data = this.pendingRequests.get(msgContent.str + seq2ID);
                    if (data != null) {
                        if (message.arg1 >= 0) {
                            data.getCallback().onSuccess(seq2ID, 3, 0);
                        } else {
                            data.getCallback().onFailed(seq2ID, message.what, msgContent.str, message.arg1);
                        }
                    }
                    this.pendingRequests.remove(msgContent.str + seq2ID);
                }
                break;
            }
            // The DevLogin entry is not removed here. A later SystemInfo reply in message 5128
            // finds it first and reports the SystemInfoBean to the same callback with what 1.
            case 5139: {
                PendingRequest data = this.pendingRequests.get("DevLogin" + seq2ID);
                if (data != null) {
                    if (message.arg1 >= 0) {
                        data.getCallback().onSuccess(seq2ID, 0, null);
                    } else {
                        data.getCallback().onFailed(seq2ID, message.what, "DevLogin", message.arg1);
                    }
                }
                break;
            }
            case 5119: {
                if (this.progressListener != null) {
                    // Only arg1 is forwarded here, as the type; both progress values are 0.
                    this.progressListener.onProgressDetail(0, 0, message.arg1);
                }
                break;
            }
            case 5120: {
                if (this.progressListener != null) {
                    // arg1 is passed both as the download progress and as the type.
                    this.progressListener.onProgressDetail(message.arg1, message.arg2, message.arg1);
                }
                break;
            }
            case 5125: {
                if (this.progressListener != null) {
                    this.progressListener.onProgress(message.arg1, message.arg2);
                }
                break;
            }
            case 5126: {
                // arg2 carries the entry count. With arg2 3, three structs are allocated and
                // converted from one payload.
                int count = message.arg2;
                if (count > 0) {
                    SDK_CONFIG_NET_COMMON_V2[] sdk_config_net_common_v2s = new SDK_CONFIG_NET_COMMON_V2[count];
                    for (int i = 0; i < count; i++) {
                        sdk_config_net_common_v2s[i] = new SDK_CONFIG_NET_COMMON_V2();
                    }
                    G.BytesToObj(sdk_config_net_common_v2s, msgContent.pData);
                    this.channelInfos = new ArrayList<>();
                    for (int index = 0; index < count; index++) {
                        SDK_CONFIG_NET_COMMON_V2 netCommon = sdk_config_net_common_v2s[index];
                        if (netCommon != null) {
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setNetCommon(netCommon);
                            this.channelInfos.add(deviceInfo);
                            // Each found device is also added to the shared cache, so later
                            // requests by its id can find it there.
                            DeviceCache.getInstance().addDevice(deviceInfo);
                        }
                    }
                } else {
                    this.channelInfos = null;
                }
                if (this.channelListener != null) {
                    this.channelListener.onChannels(this.channelInfos);
                }
                break;
            }
            case 5127: {
                // Only arg1 equal to 244 is treated as a found device and stops AP configuration.
                // Any other value is passed on as a plain result code.
                if (message.arg1 == 244) {
                    SDK_CONFIG_NET_COMMON_V2 sdk_config_net_common_v2 = new SDK_CONFIG_NET_COMMON_V2();
                    G.BytesToObj(sdk_config_net_common_v2, msgContent.pData);
                    DeviceInfo deviceInfo = new DeviceInfo();
                    deviceInfo.setNetCommon(sdk_config_net_common_v2);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            stopApConfig();
                        }
                    }).start();
                    if (this.configListener != null) {
                        this.configListener.onDeviceInfo(deviceInfo);
                    }
                } else if (this.configListener != null) {
                    this.configListener.onResultCode(message.arg1);
                }
                break;
            }
            case 5128: {
                // Holds the same lock as requestConfig, so a callback added to a pending entry
                // cannot slip in between this lookup and its removal.
                synchronized (pendingRequests) {
                    // arg2 is kept on the bean as its net connect mode. A pending DevLogin takes
                    // priority over a plain SystemInfo request for the same device.
                    if (StringUtils.contrast(msgContent.str, "SystemInfo")) {
                        if (message.arg1 >= 0) {
                            HandleConfigData handleConfigData = new HandleConfigData<>();
                            handleConfigData.getDataObj(G.ToString(msgContent.pData), SystemInfoBean.class);
                            SystemInfoBean obj = (SystemInfoBean) handleConfigData.getObj();
                            if (obj != null) {
                                obj.setNetConnectMode(message.arg2);
                            }
                            this.deviceCache.saveConfig(seq2ID, obj);

                            // When a login is pending it alone gets the bean, and any SystemInfo
                            // entry for the device stays until a later reply.
                            PendingRequest data = this.pendingRequests.get("DevLogin" + seq2ID);
                            if (data != null) {
                                data.getCallback().onSuccess(seq2ID, 1, obj);
                                this.pendingRequests.remove("DevLogin" + seq2ID);
                            } else {
                                PendingRequest data2 = this.pendingRequests.get("SystemInfo" + seq2ID);
                                dispatchResult(seq2ID, data2, obj);
                                this.pendingRequests.remove("SystemInfo" + seq2ID);
                            }
                        } else {
                            PendingRequest data2 = this.pendingRequests.get("DevLogin" + seq2ID);
                            if (data2 != null) {
                                data2.getCallback().onFailed(seq2ID, message.what, "SystemInfo", message.arg1);
                                this.pendingRequests.remove("DevLogin" + seq2ID);
                            } else {
                                PendingRequest data3 = this.pendingRequests.get("SystemInfo" + seq2ID);
                                if (data3 != null) {
                                    data3.getCallback().onFailed(seq2ID, message.what, "SystemInfo", message.arg1);
                                }
                                this.pendingRequests.remove("SystemInfo" + seq2ID);
                            }
                        }
                    } else if (StringUtils.contrast(msgContent.str, "SystemFunction")) {
                        if (message.arg1 >= 0) {
                            HandleConfigData handleConfigData = new HandleConfigData<>();
                            handleConfigData.getDataObj(G.ToString(msgContent.pData), SystemFunctionBean.class);
                            SystemFunctionBean obj = (SystemFunctionBean) handleConfigData.getObj();
                            this.deviceCache.saveConfig(seq2ID, obj);

                            PendingRequest data = this.pendingRequests.get("SystemFunction" + seq2ID);
                            dispatchResult(seq2ID, data, obj);
                        } else {
                            PendingRequest data2 = this.pendingRequests.get("SystemFunction" + seq2ID);
                            if (data2 != null) {
                                data2.getCallback().onFailed(seq2ID, message.what, "SystemFunction", message.arg1);
                            }
                        }
                        this.pendingRequests.remove("SystemFunction" + seq2ID);
                    } else if (StringUtils.contrast(msgContent.str, "AVEnc.VideoWidget") && this.pendingRequests.containsKey("ModifyDevName" + seq2ID)) {
                        if (message.arg1 >= 0) {
                            PendingRequest data4 = this.pendingRequests.get("ModifyDevName" + seq2ID);
                            if (data4 != null) {
                                // Write the new name into the video widget, then fetch the channel titles
                                HandleConfigData handleConfigData = new HandleConfigData<>();
                                if (handleConfigData.getDataObj(G.ToString(msgContent.pData), VideoWidgetBean.class)) {
                                    VideoWidgetBean obj = (VideoWidgetBean) handleConfigData.getObj();
                                    if (obj != null) {
                                        obj.getChannelTitle().setName((String) data4.getData());
                                        // The channel name from
                                        // ConfigRequestFactory.getChannelConfigName wraps the
                                        // JSON, while the base name and the channel number go as
                                        // separate arguments.
                                        FunSDK.DevSetConfigByJson(this.funId, seq2ID, msgContent.str, handleConfigData.getSendData(ConfigRequestFactory.getChannelConfigName(msgContent.str, data4.getChannel()), obj), data4.getChannel(), this.timeoutMs, hashCode);
                                        FunSDK.DevCmdGeneral(this.funId, seq2ID, 1048, "ChannelTitle", -1, this.timeoutMs, null, 10, hashCode);
                                        // Leaving here keeps the ModifyDevName entry alive for the
                                        // title stages.
                                        break;
                                    }
                                }
                            }
                        }
                        // Reached on a negative arg1, a failed parse or a null bean; the rename
                        // ends with onFailed.
                        PendingRequest data5 = this.pendingRequests.get("ModifyDevName" + seq2ID);
                        if (data5 != null) {
                            data5.getCallback().onFailed(seq2ID, message.what, "ModifyDevName", message.arg1);
                        }
                        this.pendingRequests.remove("ModifyDevName" + seq2ID);
                    } else if (StringUtils.contrast(msgContent.str, "General.Location") && this.pendingRequests.containsKey("SyncDevTimeZone" + seq2ID)) {
                        PendingRequest data6 = this.pendingRequests.get("SyncDevTimeZone" + seq2ID);
                        data6.setSubmitted(true);
                        if (message.arg1 >= 0) {
                            HandleConfigData handleConfigData = new HandleConfigData<>();
                            if (handleConfigData.getDataObj(G.ToString(msgContent.pData), LocationBean.class)) {
                                LocationBean locationBean = (LocationBean) handleConfigData.getObj();
                                if (locationBean != null) {
                                    // Apply the phone's daylight saving rule to the device location
                                    DayLightTimeBean dayLightTimeBean = XUtils.getDayLightTimeInfo(TimeZone.getDefault());
                                    if (dayLightTimeBean != null) {
                                        if (dayLightTimeBean.useDLT) {
                                            locationBean.setdSTRule("On");
                                            DSTimeBean dstStart = new DSTimeBean();
                                            dstStart.setYear(dayLightTimeBean.year);
                                            dstStart.setMonth(dayLightTimeBean.beginMonth);
                                            dstStart.setDay(dayLightTimeBean.beginDay);
                                            DSTimeBean dstEnd = new DSTimeBean();
                                            // A begin month after the end month means daylight
                                            // saving crosses the new year. Begin 10 and end 4 in
                                            // year Y give a start in Y month 10 and an end in Y+1
                                            // month 4.
                                            if (dayLightTimeBean.beginMonth > dayLightTimeBean.endMonth) {
                                                dstEnd.setYear(dayLightTimeBean.year + 1);
                                            } else {
                                                dstEnd.setYear(dayLightTimeBean.year);
                                            }
                                            dstEnd.setMonth(dayLightTimeBean.endMonth);
                                            dstEnd.setDay(dayLightTimeBean.endDay);
                                            locationBean.setdSTStart(dstStart);
                                            locationBean.setdSTEnd(dstEnd);
                                        } else {
                                            locationBean.setdSTRule("Off");
                                        }
                                    }
                                    // The edited location is written back. Its reply arrives as
                                    // message 5129 with General.Location and completes the sync
                                    // with what 2.
                                    FunSDK.DevSetConfigByJson(this.funId, seq2ID, "General.Location", HandleConfigData.getSendData("General.Location", "0x02", locationBean), -1, this.timeoutMs, hashCode);
                                    break;
                                }
                            }
                        }
                        // Reached when arg1 is negative or the location cannot be parsed.
                        data6.getCallback().onFailed(seq2ID, message.what, "SyncDevTimeZone", message.arg1);
                        this.pendingRequests.remove("SyncDevTimeZone" + seq2ID);
                    } else {
                        PendingRequest data7 = this.pendingRequests.get(msgContent.str + seq2ID);
                        if (data7 != null) {
                            if (message.arg1 >= 0) {
                                data7.getCallback().onSuccess(seq2ID, 1, G.ToString(msgContent.pData));
                            } else {
                                data7.getCallback().onFailed(seq2ID, message.what, msgContent.str, message.arg1);
                            }
                        }
                        this.pendingRequests.remove(msgContent.str + seq2ID);
                    }
                }
                break;
            }
            case 5129:
                if (StringUtils.contrast(msgContent.str, "ModifyPassword")) {
                    // The bundle stored as request data carries the userName and password keys
                    // read below.
                    PendingRequest data = this.pendingRequests.get(msgContent.str + seq2ID);
                    if (data != null) {
                        Bundle bundle = (Bundle) data.getData();
                        if (bundle != null && message.arg1 >= 0) {
                            // The local password is stored from the bundle only when the device reports success.
                            FunSDK.DevSetLocalPwd(seq2ID, bundle.getString("userName"), bundle.getString("password"));
                        }

                        if (message.arg1 >= 0) {
                            data.getCallback().onSuccess(seq2ID, 2, 0);
                        } else {
                            data.getCallback().onFailed(seq2ID, message.what, "ModifyPassword", message.arg1);
                        }
                    }
                    this.pendingRequests.remove("ModifyPassword" + seq2ID);
                } else if (StringUtils.contrast(msgContent.str, "System.TimeZone") && this.pendingRequests.containsKey("SyncDevTimeZone" + seq2ID)) {
                    PendingRequest data = this.pendingRequests.get("SyncDevTimeZone" + seq2ID);
                    if (data != null && data.isSubmitted()) {
                        if (message.arg1 >= 0) {
                            data.getCallback().onSuccess(seq2ID, 2, 0);
                        } else {
                            data.getCallback().onFailed(seq2ID, message.what, "SyncDevTimeZone", message.arg1);
                        }
                        this.pendingRequests.remove("SyncDevTimeZone" + seq2ID);
                    }
                } else if (StringUtils.contrast(msgContent.str, "General.Location") && this.pendingRequests.containsKey("SyncDevTimeZone" + seq2ID)) {
                    PendingRequest data = this.pendingRequests.get("SyncDevTimeZone" + seq2ID);
                    if (data != null && data.isSubmitted()) {
                        if (message.arg1 >= 0) {
                            data.getCallback().onSuccess(seq2ID, 2, 0);
                        } else {
                            data.getCallback().onFailed(seq2ID, message.what, "SyncDevTimeZone", message.arg1);
                        }
                        this.pendingRequests.remove("SyncDevTimeZone" + seq2ID);
                    }
                } else if (StringUtils.contrast(msgContent.str, "OPTimeSetting")) {
                    PendingRequest data = this.pendingRequests.get("OPTimeSetting" + seq2ID);
                    if (data != null) {
                        if (message.arg1 >= 0) {
                            data.getCallback().onSuccess(seq2ID, 2, 0);
                        } else {
                            data.getCallback().onFailed(seq2ID, message.what, "OPTimeSetting", message.arg1);
                        }
                    }
                    this.pendingRequests.remove("OPTimeSetting" + seq2ID);
                } else {
                    PendingRequest data = this.pendingRequests.get(msgContent.str + seq2ID);
                    if (data != null) {
                        if (message.arg1 >= 0) {
                            data.getCallback().onSuccess(seq2ID, 2, 0);
                        } else {
                            data.getCallback().onFailed(seq2ID, message.what, msgContent.str, message.arg1);
                        }
                    }
                    this.pendingRequests.remove(msgContent.str + seq2ID);
                }
                break;

            default:
                break;

        }
        return 0;
    }

    public Bitmap createQRCode(String deviceID, String pass, int encMode, String randomKey, String apMode, ConfigListener successListener) {
        try {
            TokenManager tokenManager = TokenManager.getInstance();
            tokenManager.setListener(successListener);
            String token = tokenManager.getToken();
            // The password is converted only for mode 3 with a length of 10 or 26; any other
            // password goes in unchanged.
            if (encMode == 3 && (pass.length() == 10 || pass.length() == 26)) {
                pass = XUtils.asciiToString(pass);
            }
            // Only the last segment is used: "x.y.z" gives "z", and a string without dots is used
            // whole.
            String[] info = apMode.split("\\.");
            // The text is encoded as UTF-8, then passed through G.ToString with ISO-8859-1 before
            // being drawn as an 800-pixel bitmap.
            return XUtils.createQRCodeBitmap(G.ToString(("S:" + deviceID + "\n" + "P:" + pass + "\n" + "E:" + encMode + "\n" + "M:" + randomKey + "\n" + "I:" + info[info.length - 1] + "\n" + "B:" + token + "\n").getBytes("UTF-8"), "ISO-8859-1"), 800, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new factory bound to the device id is returned on each call.
     */
    public ConfigRequestFactory getDeviceData(String deviceID) {
        return ConfigRequestFactory.create(deviceID);
    }

    @Override
    public void requestConfig(String deviceID, ResultCallback callback, String configName, String... fieldNames) {
        registerSdkId();
        synchronized (pendingRequests) {
            if (pendingRequests.containsKey(configName + deviceID)) {
                PendingRequest request = pendingRequests.get(configName + deviceID);
                if (request != null) {
                    request.addCallback(callback, fieldNames);
                }
            } else if (StringUtils.contrast(configName, "EncyptChipInfo")) {
                pendingRequests.put(configName + deviceID, PendingRequest.create(callback, fieldNames));
                // Every request to one device carries the same sequence, so the config name in the
                // reply, not the sequence, tells requests apart.
                int hashCode = deviceID.hashCode();
                seqToDevice.put(hashCode, deviceID);
                FunSDK.DevCmdGeneral(funId, deviceID, 1020, "EncyptChipInfo", -1, timeoutMs, null, 0, hashCode);
            } else if (StringUtils.contrast(configName, "SystemInfoEx")) {
                pendingRequests.put(configName + deviceID, PendingRequest.create(callback, fieldNames));
                int hashCode = deviceID.hashCode();
                seqToDevice.put(hashCode, deviceID);
                FunSDK.DevCmdGeneral(funId, deviceID, 1020, "SystemInfoEx", -1, timeoutMs, null, 0, hashCode);
            } else {
                // Any other name is fetched with DevGetConfigByJson for channel -1, and the reply
                // is matched in OnFunSDKResult by the same key.
                pendingRequests.put(configName + deviceID, PendingRequest.create(callback, fieldNames));
                int hashCode = deviceID.hashCode();
                seqToDevice.put(hashCode, deviceID);
                FunSDK.DevGetConfigByJson(funId, deviceID, configName, 1024, -1, timeoutMs, hashCode);
            }
        }
    }

    /**
     * Passes the current handle back to GetId before each request; it always returns true.
     */
    public boolean registerSdkId() {
        funId = FunSDK.GetId(funId, this);
        return true;
    }

    /**
     * Returns true when both cached values are non-empty and some entry of KnownDeviceList.devices
     * contains both as substrings. Primary "ABC" and secondary "X1" match the entry "ABC|X1".
     */
    public boolean isInKnownList(String deviceID) {
        String primary = deviceCache.getPrimaryValue(deviceID, null);
        String secondary = deviceCache.getSecondaryValue(deviceID, (ResultCallback) null);
        if (!StringUtils.isStringNULL(primary) && !StringUtils.isStringNULL(secondary)) {
            for (String entry : KnownDeviceList.devices) {
                if (entry.contains(primary) && entry.contains(secondary)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Re-registers the handle before the stop call, since this also runs on the worker threads
     * started in OnFunSDKResult.
     */
    public void stopApConfig() {
        registerSdkId();
        FunSDK.DevStopAPConfig();
    }

    /**
     * Restarts the token task with the token TokenManager currently holds.
     */
    public void startTokenTask() {
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.start(tokenManager.getToken());
    }

    public void stopTokenTask() {
        TokenManager.getInstance().stop();
    }

    /**
     * Builds a new snapshot player view inside the given group for the device's stream.
     */
    public SnapshotPlayerView createView(ViewGroup group, String deviceID) {
        return new SnapshotPlayerView(group, new StreamParams<>(deviceID));
    }

    // Reports the whole result, one boolean field, a getter, or a nested boolean field to the callback
    private void dispatchField(String deviceID, Object obj, String[] fieldName, Class<?> objCls, ResultCallback callback) throws NoSuchMethodException {
        // A one-element path that does not start with "is" or "get" must name a public boolean
        // field, such as "enable". A field of any other type reports nothing.
        if (fieldName.length == 1) {
            if (!fieldName[0].startsWith("is") && !fieldName[0].startsWith("get")) {
                try {
                    Field field = objCls.getField(fieldName[0]);
                    if (field != null && field.getType() == boolean.class) {
                        try {
                            callback.onSuccess(deviceID, 0, (Boolean) field.get(obj));
                            return;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            } else {
                // Getter paths are looked up as public methods with no parameters. A missing
                // method throws NoSuchMethodException out to dispatchResult, and the method's
                // result is passed on as it is, whatever its type.
                Method method = objCls.getMethod(fieldName[0], (Class<?>[]) null);
                if (method != null) {
                    try {
                        callback.onSuccess(deviceID, 0, method.invoke(obj));
                        return;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        return;
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        } else if (fieldName.length > 1) {
            // A two-element path reads a public field, then a public boolean field on its value,
            // such as {"outer","inner"}. Further elements are ignored, and a null outer value
            // reports nothing.
            try {
                Field field = objCls.getField(fieldName[0]);
                if (field.getClass() instanceof Class) {
                    try {
                        Object value = field.get(obj);
                        if (value != null) {
                            Field innerField = value.getClass().getField(fieldName[1]);
                            if (innerField != null && innerField.getType() == boolean.class) {
                                callback.onSuccess(deviceID, 0, innerField.get(value));
                                return;
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        } else {
            // An empty path reports the whole parsed object.
            callback.onSuccess(deviceID, 0, obj);
        }
    }

    /**
     * what holds the stage code used in this class: 0, 1, 2, 3 or 1020. onFailed gets the message
     * type, or 1020 for chip info, the config or operation name, and the SDK error code from arg1.
     */
    public interface ResultCallback<T> {
        void onSuccess(String deviceID, int what, T configData);

        void onFailed(String deviceID, int what, String param, int errId);
    }

    /**
     * Receives AP configuration results from message 5127.
     */
    public interface ConfigListener {
        void onResultCode(int resultCode);

        void onDeviceInfo(DeviceInfo deviceInfo);
    }

    /**
     * connectType is 0 on success and the SDK error code on failure.
     */
    public interface ConnectListener {
        void onConnected(DeviceInfo deviceInfo, int connectType);
    }

    /**
     * The list is null when the device count is zero or less.
     */
    public interface ChannelListener {
        void onChannels(List<DeviceInfo> list);
    }

    /**
     * onProgress gets arg1 and arg2 of message 5125 as progress and maximum.
     */
    public interface ProgressListener {
        void onProgress(int progress, int maxProgress);

        void onProgressDetail(int downloadProgress, int maxProgress, int type);
    }
}
