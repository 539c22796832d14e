/*
 * Carries the reply to a query for unbound devices, holding an ArrayList of DeviceQueryUnbind
 * entries. The list is passed first, before cmd, serial and result.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.DeviceQueryUnbind;

import java.util.ArrayList;

public class DeviceQueryUnbindEvent extends BaseEvent {
    private ArrayList<DeviceQueryUnbind> unbindDevices;

    public DeviceQueryUnbindEvent(ArrayList<DeviceQueryUnbind> unbindDevices, int cmd, long serial, int result) {
        super(cmd, serial, result);
        this.unbindDevices = unbindDevices;
    }

    public ArrayList<DeviceQueryUnbind> getUnbindDevices() {
        return unbindDevices;
    }
}
