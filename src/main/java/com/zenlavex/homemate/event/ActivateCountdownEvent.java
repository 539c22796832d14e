/*
 * Carries the reply to a countdown activation, adding an updateTimeSec value to the cmd, serial
 * and result kept by BaseEvent.
 */
package com.zenlavex.homemate.event;

public class ActivateCountdownEvent extends BaseEvent {
    private int updateTimeSec;

    public ActivateCountdownEvent(int cmd, long serial, int result, int updateTimeSec) {
        super(cmd, serial, result);
        this.updateTimeSec = updateTimeSec;
    }

    public int getUpdateTimeSec() {
        return updateTimeSec;
    }
}
