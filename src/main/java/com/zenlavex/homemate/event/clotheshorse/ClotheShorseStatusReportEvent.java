/*
 * Wraps a single ClotheShorseAllStatus with cmd, serial and result. The status comes first in the
 * constructor, and no uid is set.
 */
package com.zenlavex.homemate.event.clotheshorse;

import com.zenlavex.homemate.bo.clotheshorse.ClotheShorseAllStatus;

import com.zenlavex.homemate.event.BaseEvent;

public class ClotheShorseStatusReportEvent extends BaseEvent {
    private ClotheShorseAllStatus status;

    public ClotheShorseStatusReportEvent(ClotheShorseAllStatus status, int cmd, long serial, int result) {
        super(cmd, serial, result);
        this.status = status;
    }

    public ClotheShorseAllStatus getStatus() {
        return status;
    }
}
