// Stand-in for XM FunSupport (FunSDK device/account wrapper, not served): keeps the devices and listeners it is given; no account or device can be reached, so every login, request and config reports failure through the listeners.
package com.lib.funsdk.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lib.funsdk.support.models.FunDevStatus;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunLoginType;
import com.lib.funsdk.support.utils.DeviceWifiManager;
import com.lib.sdk.struct.SDK_SearchByTime;

import java.util.ArrayList;
import java.util.List;

public class FunSupport {
    private static FunSupport instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<FunDevice> devices = new ArrayList<>();
    private final List<OnFunDeviceOptListener> optListeners = new ArrayList<>();
    private final List<OnFunDeviceListener> deviceListeners = new ArrayList<>();
    private final List<OnFunLoginListener> loginListeners = new ArrayList<>();
    private final List<OnFunRegisterListener> registerListeners = new ArrayList<>();
    private final List<OnFunDeviceRecordListener> recordListeners = new ArrayList<>();
    private final List<OnFunDeviceWiFiConfigListener> wifiConfigListeners = new ArrayList<>();
    private Context context;
    private FunLoginType loginType = FunLoginType.LOGIN_BY_INTENTT;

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
        return false;
    }

    public boolean login(String userName, String password) {
        handler.post(() -> {
            for (OnFunLoginListener l : new ArrayList<>(loginListeners)) {
                l.onLoginFailed(FunError.EE_DEV_NOT_CONNECTED);
            }
        });
        return true;
    }

    public boolean registerByPhone(String userName, String password, String code, String phone) {
        handler.post(() -> {
            for (OnFunRegisterListener l : new ArrayList<>(registerListeners)) {
                l.onRegisterNewUserFailed(FunError.EE_DEV_NOT_CONNECTED);
            }
        });
        return true;
    }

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

    /** Adds the device to the list; its status stays unknown, as it can't be reached. */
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
            device.devStatus = FunDevStatus.STATUS_OFFLINE;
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

    public void requestDeviceLogin(FunDevice device) {
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                l.onDeviceLoginFailed(device, FunError.EE_DEV_NOT_CONNECTED);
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

    public void requestGetDevChnName(FunDevice device) {
        failGetConfig(device);
    }

    public void requestDeviceConfig(FunDevice device, String configName) {
        failGetConfig(device);
    }

    public void requestDeviceConfig(FunDevice device, String configName, int channel) {
        failGetConfig(device);
    }

    private void failGetConfig(FunDevice device) {
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                l.onDeviceGetConfigFailed(device, FunError.EE_DEV_NOT_CONNECTED);
            }
        });
    }

    /** config is a config object of com.lib.funsdk.support.config or its JSON text. */
    public boolean requestDeviceSetConfig(FunDevice device, Object config) {
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                l.onDeviceSetConfigFailed(device, null, FunError.EE_DEV_NOT_CONNECTED);
            }
        });
        return true;
    }

    public void requestDeviceRename(FunDevice device, String newName) {
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                l.onDeviceChangeInfoFailed(device, FunError.EE_DEV_NOT_CONNECTED);
            }
        });
    }

    public void requestDevicePTZControl(FunDevice device, int command, boolean stop, int channel) {
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                l.onDeviceOptionFailed(device, "OPPTZControl", FunError.EE_DEV_NOT_CONNECTED);
            }
        });
    }

    public void requestDeviceFileListByTime(FunDevice device, SDK_SearchByTime search) {
        handler.post(() -> {
            for (OnFunDeviceOptListener l : new ArrayList<>(optListeners)) {
                l.onDeviceFileListGetFailed(device);
            }
            for (OnFunDeviceRecordListener l : new ArrayList<>(recordListeners)) {
                l.onRequestRecordListFailed(FunError.EE_DEV_NOT_CONNECTED);
            }
        });
    }

    /** No device answers the quick config, so no listener hears of one. */
    public boolean startWiFiQuickConfig(String ssid, String data, String info, String gateway,
                                        int type, int isBroad, String mac, int timeout) {
        return true;
    }

    public void stopWiFiQuickConfig() {
    }

    public void mpsLinkDevice(FunDevice device) {
    }

    public void mpsUnLinkDevice(String devSn) {
    }
}
