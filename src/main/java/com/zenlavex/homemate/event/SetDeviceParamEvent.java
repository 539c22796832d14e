/*
 * Carries a DeviceSetting with uid, cmd, serial and result. The constructor takes uid and the
 * setting first, then the values for BaseEvent.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.DeviceSetting;

public class SetDeviceParamEvent extends BaseEvent {
    private DeviceSetting deviceSetting;

    public SetDeviceParamEvent(String uid, DeviceSetting deviceSetting, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
        this.deviceSetting = deviceSetting;
    }

    public DeviceSetting getDeviceSetting() {
        return deviceSetting;
    }
}
