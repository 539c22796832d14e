/*
 * Carries a device search reply with a familyId, which sits between serial and result among the
 * parameters.
 */
package com.zenlavex.homemate.event;

public class DeviceSearchEvent extends BaseEvent {
    private String familyId;

    public DeviceSearchEvent(int cmd, long serial, String familyId, int result) {
        super(cmd, serial, result);
        this.familyId = familyId;
    }

    public String getFamilyId() {
        return familyId;
    }
}
