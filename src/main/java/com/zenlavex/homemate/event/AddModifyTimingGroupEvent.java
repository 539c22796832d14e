/*
 * Carries the reply to adding or modifying a timing group: the TimingGroup plus a raw List of
 * timings whose element type this class does not fix.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.TimingGroup;

import java.util.List;

public class AddModifyTimingGroupEvent extends BaseEvent {
    private TimingGroup timingGroup;
    private List timings;

    public AddModifyTimingGroupEvent(int cmd, long serial, int result, TimingGroup timingGroup, List timings) {
        super(cmd, serial, result);
        this.timingGroup = timingGroup;
        this.timings = timings;
    }

    public TimingGroup getTimingGroup() {
        return timingGroup;
    }

    public List getTimings() {
        return timings;
    }
}
