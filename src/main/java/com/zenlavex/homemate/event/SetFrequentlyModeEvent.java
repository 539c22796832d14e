/*
 * Adds an updateTime to the uid, cmd, serial and result passed to BaseEvent; the time is stored
 * unchanged.
 */
package com.zenlavex.homemate.event;

public class SetFrequentlyModeEvent extends BaseEvent {
    private long updateTime;

    public SetFrequentlyModeEvent(String uid, int cmd, long serial, int result, long updateTime) {
        super(cmd, serial, uid, result);
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
