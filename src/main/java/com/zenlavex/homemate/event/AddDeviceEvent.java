/*
 * Carries the reply to adding a device, holding the Device object next to the inherited cmd,
 * serial and result.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Device;

public class AddDeviceEvent extends BaseEvent {
    private Device device;

    public AddDeviceEvent(int cmd, long serial, int result, Device device) {
        super(cmd, serial, result);
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
