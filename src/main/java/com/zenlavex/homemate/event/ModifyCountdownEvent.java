/*
 * Carries the reply to modifying a countdown, holding the updated Countdown alongside the cmd,
 * serial and result inherited from BaseEvent.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Countdown;

public class ModifyCountdownEvent extends BaseEvent {
    private Countdown countdown;

    public ModifyCountdownEvent(int cmd, long serial, int result, Countdown countdown) {
        super(cmd, serial, result);
        this.countdown = countdown;
    }

    public Countdown getCountdown() {
        return countdown;
    }
}
