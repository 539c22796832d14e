/*
 * Carries the reply to adding a countdown, holding the resulting Countdown alongside the cmd,
 * serial and result inherited from BaseEvent.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Countdown;

public class AddCountdownEvent extends BaseEvent {
    private Countdown countdown;

    public AddCountdownEvent(int cmd, long serial, int result, Countdown countdown) {
        super(cmd, serial, result);
        this.countdown = countdown;
    }

    public Countdown getCountdown() {
        return countdown;
    }
}
