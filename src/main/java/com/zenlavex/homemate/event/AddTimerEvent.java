/*
 * Carries the reply to adding a timer, holding the resulting Timing next to the inherited cmd,
 * serial and result.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Timing;

public class AddTimerEvent extends BaseEvent {
    private Timing timing;

    public AddTimerEvent(int cmd, long serial, int result, Timing timing) {
        super(cmd, serial, result);
        this.timing = timing;
    }

    public Timing getTiming() {
        return timing;
    }
}
