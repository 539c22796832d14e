package com.zaltaro.cache;

import com.lib.sdk.bean.SystemInfoBean;
import com.zaltaro.config.DeviceConfigManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The devices and the configs read from them, kept in memory by device id; the attached listener
 * is asked for configs the cache lacks.
 */
public class DeviceCache {
    public interface DeviceCacheListener {
        void requestConfig(String deviceID, DeviceConfigManager.ResultCallback callback, String configName,
                           String... fieldNames);
    }

    private static DeviceCache instance;
    private final Map<String, DeviceInfo> devices = new HashMap<>();
    private final Map<String, Map<Class<?>, Object>> configs = new HashMap<>();
    private DeviceCacheListener listener;
    private int loginOemType;

    public static synchronized DeviceCache getInstance() {
        if (instance == null) {
            instance = new DeviceCache();
        }
        return instance;
    }

    public static DeviceCache attach(DeviceCacheListener listener) {
        DeviceCache cache = getInstance();
        cache.listener = listener;
        return cache;
    }

    public void setLoginOemType(int loginOemType) {
        this.loginOemType = loginOemType;
    }

    public void addDevice(DeviceInfo deviceInfo) {
        devices.put(deviceInfo.getDevSn(), deviceInfo);
    }

    public DeviceInfo getDevice(String devId) {
        return devices.get(devId);
    }

    public DeviceInfo getDevInfo(String devId) {
        return getDevice(devId);
    }

    public void saveConfig(String devId, Object config) {
        if (config == null) {
            return;
        }
        Map<Class<?>, Object> map = configs.get(devId);
        if (map == null) {
            map = new HashMap<>();
            configs.put(devId, map);
        }
        map.put(config.getClass(), config);
    }

    @SuppressWarnings("unchecked")
    public <T> T getConfig(String devId, Class<T> cls) {
        Map<Class<?>, Object> map = configs.get(devId);
        return map == null ? null : (T) map.get(cls);
    }

    /**
     * The device's hardware name from its SystemInfo; null when not read yet, in which case a
     * given callback gets it through a SystemInfo request.
     */
    public String getPrimaryValue(String devId, DeviceConfigManager.ResultCallback callback) {
        SystemInfoBean info = getConfig(devId, SystemInfoBean.class);
        if (info != null) {
            return info.getHardWare();
        }
        if (callback != null && listener != null) {
            listener.requestConfig(devId, callback, "SystemInfo", "HardWare");
        }
        return null;
    }

    /**
     * The device's software version from its SystemInfo; null when not read yet, in which case a
     * given callback gets it through a SystemInfo request.
     */
    public String getSecondaryValue(String devId, DeviceConfigManager.ResultCallback callback) {
        SystemInfoBean info = getConfig(devId, SystemInfoBean.class);
        if (info != null) {
            return info.getSoftWareVersion();
        }
        if (callback != null && listener != null) {
            listener.requestConfig(devId, callback, "SystemInfo", "SoftWareVersion");
        }
        return null;
    }
}
