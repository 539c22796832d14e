/*
 * Resolves the signal limit for a scanned device from its AccessConfig. It tries the device's
 * ConnectConfig, then the one stored under a null key, then a fixed default. Per-level time slots
 * override a ConnectConfig's own value. getSignalValue reads the signal field for connect type 2
 * and the threshold field otherwise.
 */
package com.torsano.accesscontrol.cnew.helper;

import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.cnew.model.ConnectConfig;
import com.torsano.accesscontrol.cnew.model.TimeSlot;
import com.torsano.accesscontrol.entity.AccessConfig;

public class SignalHelper {
    public static boolean isSignalAllowed(AccessConfig config, ScanDevice device) {

        // Without a per-device config the device is allowed. A value of -99 or lower blocks it:
        // the threshold for type 1, the signal for type 2. Other connect types are never blocked
        // here.
        ConnectConfig mConfig = config.getConnectConfig(device.getDeviceId());
        if (mConfig == null) {
            return true;
        }
        //阈值
        if (config.getConnectType() == 1 && mConfig.getThreshold() <= -99) {
            return false;
        }
        //信号值
        if (config.getConnectType() == 2 && mConfig.getSignal() <= -99) {
            return false;
        }
        return true;
    }

    //获取信号值,未配置时按连接类型取默认值
    public static int getSignalValue(AccessConfig config, ScanDevice device) {
        int signalValue;

        ConnectConfig mConfig = config.getConnectConfig(device.getDeviceId());
        if (mConfig == null) {
            ConnectConfig baseConfig = config.getConnectConfig(null);
            if (baseConfig == null) {
                // The defaults are -99 for connect type 2 and -78 for any other type.
                signalValue = config.getConnectType() == 2 ? -99 : -78;
            } else {
                signalValue = config.getConnectType() == 2 ? baseConfig.getSignal() : baseConfig.getThreshold();
            }
        } else {
            signalValue = config.getConnectType() == 2 ? getSignalForLevel(mConfig, device.getLevel()) : getThresholdForLevel(mConfig, device.getLevel());
        }
        return signalValue;
    }

    /**
     * A negative level, or no slot with that level, falls back to the config's own value. The
     * first slot with a matching level wins, so level 2 with slots at levels 1 and 2 returns the
     * second slot's signal.
     */
    public static int getSignalForLevel(ConnectConfig config, int level) {
        if (level < 0) {
            return config.getSignal();
        }
        if (config.getSlots() != null) {
            for (TimeSlot slot : config.getSlots()) {
                if (slot.getLevel() == level) {
                    return slot.getSignal();
                }
            }
        }
        return config.getSignal();
    }

    /**
     * Same lookup as getSignalForLevel, reading thresholds instead of signals.
     */
    public static int getThresholdForLevel(ConnectConfig config, int level) {
        if (level < 0) {
            return config.getThreshold();
        }
        if (config.getSlots() != null) {
            for (TimeSlot slot : config.getSlots()) {
                if (slot.getLevel() == level) {
                    return slot.getThreshold();
                }
            }
        }
        return config.getThreshold();
    }
}
