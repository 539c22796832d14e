/*
 * Carries a DeviceShareBean with cmd, serial and result. The bean is stored by reference and
 * returned unchanged, and no uid reaches BaseEvent.
 */
package com.zenlavex.homemate.event.danale;

import com.zenlavex.homemate.model.danale.DeviceShareBean;

import com.zenlavex.homemate.event.BaseEvent;

public class DanaleQueryShareUsersEvent extends BaseEvent {
    private DeviceShareBean deviceShareBean;

    public DanaleQueryShareUsersEvent(int cmd, long serial, int result, DeviceShareBean deviceShareBean) {
        super(cmd, serial, result);
        this.deviceShareBean = deviceShareBean;
    }

    public DeviceShareBean getDeviceShareBean() {
        return deviceShareBean;
    }
}
