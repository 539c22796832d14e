/*
 * Wraps one InfoPushMsg and uses the no-argument BaseEvent constructor. So cmd, serial and result
 * stay zero, uid stays null, and isSuccess returns true.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.model.push.InfoPushMsg;

public class InfoPushEvent extends BaseEvent {
    private InfoPushMsg infoPushMsg;

    public InfoPushEvent(InfoPushMsg infoPushMsg) {
        this.infoPushMsg = infoPushMsg;
    }

    public InfoPushMsg getInfoPushMsg() {
        return infoPushMsg;
    }
}
