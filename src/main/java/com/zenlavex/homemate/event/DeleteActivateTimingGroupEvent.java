/*
 * Carries a timing-group reply that keeps the timingGroupId alongside the inherited cmd, serial
 * and result fields.
 */
package com.zenlavex.homemate.event;

public class DeleteActivateTimingGroupEvent extends BaseEvent {
    private String timingGroupId;

    public DeleteActivateTimingGroupEvent(int cmd, long serial, int result, String timingGroupId) {
        super(cmd, serial, result);
        this.timingGroupId = timingGroupId;
    }

    public String getTimingGroupId() {
        return timingGroupId;
    }
}
