// Stand-in for XM FunSupport (FunSDK device/account wrapper, not served): keeps in memory the accounts registered through it, the devices added (listed, renamed, removed) and the configs of each device (those a new camera reports, then as set), and answers logins, device logins and config gets from them through the listeners; one camera in pairing mode answers the Wi-Fi quick config; nothing goes over the network, no video is decoded and no camera records, so record lists are empty.
package com.lib.funsdk.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lib.funsdk.support.models.FunDevRecordFile;
import com.lib.funsdk.support.config.CameraParam;
import com.lib.funsdk.support.config.GeneralGeneral;
import com.lib.funsdk.support.config.RecordParam;
import com.lib.funsdk.support.config.SimplifyEncode;
import com.lib.funsdk.support.config.StorageInfo;
import com.lib.funsdk.support.models.FunDevStatus;
import com.lib.funsdk.support.models.FunDevType;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunLoginType;
import com.lib.funsdk.support.utils.DeviceWifiManager;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.lib.sdk.struct.SDK_SearchByTime;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunSupport {
    private static FunSupport instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<FunDevice> devices = new ArrayList<>();
    /** Configs set per device: serial number -> config name -> config object or JSON text. */
    private final Map<String, Map<String, Object>> configs = new HashMap<>();
    private final List<OnFunDeviceOptListener> optListeners = new ArrayList<>();
    private final List<OnFunDeviceListener> deviceListeners = new ArrayList<>();
    private final List<OnFunLoginListener> loginListeners = new ArrayList<>();
    private final List<OnFunRegisterListener> registerListeners = new ArrayList<>();
    private final List<OnFunDeviceRecordListener> recordListeners = new ArrayList<>();
    private final List<OnFunDeviceWiFiConfigListener> wifiConfigListeners = new ArrayList<>();
    private Context context;
    private FunLoginType loginType = FunLoginType.LOGIN_BY_INTENTT;
    /** Accounts registered through registerByPhone: user name -> password. */
    private static final Map<String, String> accounts = new HashMap<>();
    private boolean loggedIn;

    public static synchronized FunSupport getInstance() {
        if (instance == null) {
            instance = new FunSupport();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void mpsInit(String url) {
    }

    public void setLoginType(FunLoginType loginType) {
        this.loginType = loginType;
    }

    public boolean hasLogin() {
        return loggedIn;
    }

    /** The password an account was registered with, or null for an account never registered here. */
    public static synchronized String getRegisteredPassword(String userName) {
        return userName == null ? null : accounts.get(userName);
    }

    /** Succeeds for an account registered here with the same password; others fail. */
    public boolean login(String userName, String password) {
        String registered = getRegisteredPassword(userName);
        final boolean ok = registered != null && registered.equals(password);
        loggedIn = ok;
        handler.post(() -> {
            for (OnFunLoginListener l : new ArrayList<>(loginListeners)) {
                if (ok) {
                    l.onLoginSuccess();
                } else {
                    l.onLoginFailed(FunError.EE_NOT_LOGIN);
                }
            }
        });
        return true;
    }

    /** Keeps the account; a user name already registered fails with -604012 (user exists). */
    public boolean registerByPhone(String userName, String password, String code, String phone) {
        final boolean ok;
        synchronized (FunSupport.class) {
            ok = userName != null && !userName.isEmpty() && !accounts.containsKey(userName);
            if (ok) {
                accounts.put(userName, password);
            }
        }
        handler.post(() -> {
            for (OnFunRegisterListener l : new ArrayList<>(registerListeners)) {
                if (ok) {
                    l.onRegisterNewUserSuccess();
                } else {
                    l.onRegisterNewUserFailed(ERR_USER_EXISTS);
                }
            }
        });
        return true;
    }

    private static final int ERR_USER_EXISTS = -604012;

    public DeviceWifiManager getDeviceWifiManager() {
        return DeviceWifiManager.getInstance(context);
    }

    public List<FunDevice> getDeviceList() {
        return devices;
    }

    public FunDevice findDeviceBySn(String devSn) {
        for (FunDevice device : devices) {
            if (device.devSn != null && device.devSn.equals(devSn)) {
                return device;
            }
        }
        return null;
    }

    /** A device is the account's when one with its serial number was added. */
    private boolean holds(FunDevice device) {
        return device != null && findDeviceBySn(device.devSn) != null;
    }

    public void registerOnFunDeviceOptListener(OnFunDeviceOptListener l) {
        if (!optListeners.contains(l)) optListeners.add(l);
    }

    public void removeOnFunDeviceOptListener(OnFunDeviceOptListener l) {
        optListeners.remove(l);
    }

    public void registerOnFunDeviceListener(OnFunDeviceListener l) {
        if (!deviceListeners.contains(l)) deviceListeners.add(l);
    }

    public void removeOnFunDeviceListener(OnFunDeviceListener l) {
        deviceListeners.remove(l);
    }

    public void registerOnFunLoginListener(OnFunLoginListener l) {
        if (!loginListeners.contains(l)) loginListeners.add(l);
    }

    public void removeOnFunLoginListener(OnFunLoginListener l) {
        loginListeners.remove(l);
    }

    public void registerOnFunRegisterListener(OnFunRegisterListener l) {
        if (!registerListeners.contains(l)) registerListeners.add(l);
    }

    public void removeOnFunRegisterListener(OnFunRegisterListener l) {
        registerListeners.remove(l);
    }

    public void registerOnFunDeviceRecordListener(OnFunDeviceRecordListener l) {
        if (!recordListeners.contains(l)) recordListeners.add(l);
    }

    public void removeOnFunDeviceRecordListener(OnFunDeviceRecordListener l) {
        recordListeners.remove(l);
    }

    public void registerOnFunDeviceWiFiConfigListener(OnFunDeviceWiFiConfigListener l) {
        if (!wifiConfigListeners.contains(l)) wifiConfigListeners.add(l);
    }

    public void removeOnFunDeviceWiFiConfigListener(OnFunDeviceWiFiConfigListener l) {
        wifiConfigListeners.remove(l);
    }

    public void removeAllListeners() {
        optListeners.clear();
        deviceListeners.clear();
        loginListeners.clear();
        registerListeners.clear();
        recordListeners.clear();
        wifiConfigListeners.clear();
    }

    /** Adds the device to the list. */
    public void requestDeviceAdd(FunDevice device) {
        if (findDeviceBySn(device.devSn) == null) {
            devices.add(device);
        }
        handler.post(() -> {
            for (OnFunDeviceListener l : new ArrayList<>(deviceListeners)) {
                l.onDeviceAddedSuccess();
                l.onDeviceListChanged();
            }
        });
    }

    public int requestDeleteDevice(FunDevice device) {
        devices.remove(device);
        if (device != null) {
            configs.remove(device.devSn);
        }
        handler.post(() -> {
            for (OnFunDeviceListener l : new ArrayList<>(deviceListeners)) {
                l.onDeviceRemovedSuccess();
                l.onDeviceListChanged();
            }
        });
        return 0;
    }

    public void requestDeviceStatusBySn(String devSn) {
        FunDevice device = findDeviceBySn(devSn);
        if (device != null) {
            device.devStatus = FunDevStatus.STATUS_ONLINE;
            handler.post(() -> {
                for (OnFunDeviceListener l : new ArrayList<>(deviceListeners)) {
                    l.onDeviceStatusChanged(device);
                }
            });
        }
    }

    public void requestAllDeviceStatus() {
        for (FunDevice device : new ArrayList<>(devices)) {
            requestDeviceStatusBySn(device.devSn);
        }
    }

    /** A device in the list logs in; others are not connected. */
    public void requestDeviceLogin(FunDevice device) {
        final boolean ok = holds(device);
        if (ok) {
            device.setLogin(true);
            device.setConnected(true);
        }
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                if (ok) {
                    l.onDeviceLoginSuccess(device);
                } else {
                    l.onDeviceLoginFailed(device, FunError.EE_DEV_NOT_CONNECTED);
                }
            }
        });
    }

    public void requestDeviceLogout(FunDevice device) {
        if (device != null) {
            device.setLogin(false);
            device.setConnected(false);
        }
    }

    public void requestDevWakeUp(FunDevice device) {
    }

    /** No channel names were ever set on a stand-in device, so there are none to get. */
    public void requestGetDevChnName(FunDevice device) {
        getConfig(device, "ChannelTitle", 0);
    }

    public void requestDeviceConfig(FunDevice device, String configName) {
        getConfig(device, configName, 0);
    }

    public void requestDeviceConfig(FunDevice device, String configName, int channel) {
        getConfig(device, configName, channel);
    }

    /**
     * Answers with the config last set for the device under that name: it is put on the device and
     * reported by name (a config set as JSON text is reported as its text). A config never set fails.
     */
    private void getConfig(FunDevice device, String configName, int channel) {
        Map<String, Object> stored = holds(device) ? configsOf(device) : null;
        final Object config = stored == null ? null : stored.get(configName);
        if (config != null) {
            device.setConfig(configName, config);
        }
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                if (config == null) {
                    l.onDeviceGetConfigFailed(device, FunError.EE_DEV_NOT_CONNECTED);
                } else {
                    l.onDeviceGetConfigSuccess(device, config instanceof String ? (String) config : configName, channel);
                }
            }
        });
    }

    /**
     * The configs a device holds: at first those a new camera reports (encoding, recording, an SD card of 16 GB with a
     * video and a picture partition, overwrite when full, picture as is), then as set.
     */
    private Map<String, Object> configsOf(FunDevice device) {
        Map<String, Object> stored = configs.get(device.devSn);
        if (stored == null) {
            stored = new HashMap<>();
            SimplifyEncode encode = new SimplifyEncode();
            encode.mainFormat.AudioEnable = true;
            encode.mainFormat.video.Resolution = "1080P";
            encode.mainFormat.video.Quality = 4;
            encode.mainFormat.video.FPS = 25;
            stored.put(SimplifyEncode.CONFIG_NAME, encode);
            RecordParam record = new RecordParam();
            record.setRecordMode("ConfigRecord");
            record.setPacketLength(60);
            record.setPreRecordTime(5);
            stored.put(RecordParam.CONFIG_NAME, record);
            StorageInfo storage = new StorageInfo();
            storage.PartNumber = 2;
            storage.getPartitions().add(partition(0, "0x3700", "0x3700"));
            storage.getPartitions().add(partition(4, "0x400", "0x400"));
            stored.put(StorageInfo.CONFIG_NAME, storage);
            stored.put(GeneralGeneral.CONFIG_NAME, new GeneralGeneral());
            stored.put(CameraParam.CONFIG_NAME, new CameraParam());
            configs.put(device.devSn, stored);
        }
        return stored;
    }

    /** A partition of the SD card; sizes in MB as hex. */
    private static StorageInfo.Partition partition(int driverType, String total, String remain) {
        StorageInfo.Partition partition = new StorageInfo.Partition();
        partition.IsCurrent = true;
        partition.DirverType = driverType;
        partition.TotalSpace = total;
        partition.RemainSpace = remain;
        return partition;
    }

    /** The name a config is kept under: its CONFIG_NAME, or the "Name" of its JSON text. */
    private static String configNameOf(Object config) {
        if (config instanceof String) {
            try {
                return new JSONObject((String) config).optString("Name", null);
            } catch (JSONException e) {
                return null;
            }
        }
        try {
            return (String) config.getClass().getMethod("getConfigName").invoke(config);
        } catch (Exception e) {
            return null;
        }
    }

    /** config is a config object of com.lib.funsdk.support.config or its JSON text; it is kept for the device by name. */
    public boolean requestDeviceSetConfig(FunDevice device, Object config) {
        final String configName = config == null ? null : configNameOf(config);
        final boolean ok = holds(device) && configName != null;
        if (ok) {
            configsOf(device).put(configName, config);
            device.setConfig(configName, config);
        }
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                if (ok) {
                    l.onDeviceSetConfigSuccess(device, configName);
                } else {
                    l.onDeviceSetConfigFailed(device, configName, FunError.EE_DEV_NOT_CONNECTED);
                }
            }
        });
        return true;
    }

    public void requestDeviceRename(FunDevice device, String newName) {
        final boolean ok = holds(device);
        if (ok) {
            device.devName = newName;
        }
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                if (ok) {
                    l.onDeviceChangeInfoSuccess(device);
                } else {
                    l.onDeviceChangeInfoFailed(device, FunError.EE_DEV_NOT_CONNECTED);
                }
            }
        });
        if (ok) {
            handler.post(() -> {
                for (OnFunDeviceListener l : new ArrayList<>(deviceListeners)) {
                    l.onDeviceListChanged();
                }
            });
        }
    }

    public void requestDevicePTZControl(FunDevice device, int command, boolean stop, int channel) {
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                l.onDeviceOptionFailed(device, "OPPTZControl", FunError.EE_DEV_NOT_CONNECTED);
            }
        });
    }

    /**
     * A device of the account answers with the recordings on its storage: a stand-in camera records nothing, so the list
     * is empty. Other devices are not connected.
     */
    public void requestDeviceFileListByTime(FunDevice device, SDK_SearchByTime search) {
        final boolean ok = holds(device);
        final H264_DVR_FILE_DATA[] files = new H264_DVR_FILE_DATA[0];
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                if (ok) {
                    l.onDeviceFileListChanged(device, files);
                } else {
                    l.onDeviceFileListGetFailed(device);
                }
            }
            for (OnFunDeviceRecordListener l : new ArrayList<>(recordListeners)) {
                if (ok) {
                    l.onRequestRecordListSuccess(new ArrayList<FunDevRecordFile>());
                } else {
                    l.onRequestRecordListFailed(FunError.EE_DEV_NOT_CONNECTED);
                }
            }
        });
    }

    /**
     * The one camera in pairing mode hears the Wi-Fi data, joins the network and answers with its serial number; once
     * it has joined, later quick configs find none.
     */
    public boolean startWiFiQuickConfig(String ssid, String data, String info, String gateway,
                                        int type, int isBroad, String mac, int timeout) {
        if (pairingCameraJoined) {
            return true;
        }
        pairingCameraJoined = true;
        final FunDevice camera = new FunDevice();
        camera.devSn = PAIRING_CAMERA_SN;
        camera.devName = PAIRING_CAMERA_SN;
        camera.devType = FunDevType.EE_DEV_NORMAL_MONITOR;
        camera.devStatus = FunDevStatus.STATUS_ONLINE;
        handler.post(() -> {
            for (OnFunDeviceWiFiConfigListener l : new ArrayList<>(wifiConfigListeners)) {
                l.onDeviceWiFiConfigSetted(camera);
            }
        });
        return true;
    }

    private static final String PAIRING_CAMERA_SN = "3e7c1a9b5d2f4086";
    private boolean pairingCameraJoined;

    public void stopWiFiQuickConfig() {
    }

    public void mpsLinkDevice(FunDevice device) {
    }

    public void mpsUnLinkDevice(String devSn) {
    }
}
