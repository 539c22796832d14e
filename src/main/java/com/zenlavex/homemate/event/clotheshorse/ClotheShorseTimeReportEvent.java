/*
 * Wraps one ClotheShorseCountdown with cmd, serial and result. The payload comes first in the
 * constructor, and no uid is passed to BaseEvent.
 */
package com.zenlavex.homemate.event.clotheshorse;

import com.zenlavex.homemate.bo.clotheshorse.ClotheShorseCountdown;

import com.zenlavex.homemate.event.BaseEvent;

public class ClotheShorseTimeReportEvent extends BaseEvent {
    private ClotheShorseCountdown countdown;

    public ClotheShorseTimeReportEvent(ClotheShorseCountdown countdown, int cmd, long serial, int result) {
        super(cmd, serial, result);
        this.countdown = countdown;
    }

    public ClotheShorseCountdown getCountdown() {
        return countdown;
    }
}
