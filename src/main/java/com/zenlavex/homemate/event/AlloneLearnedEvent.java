/*
 * Carries only the cmd, serial and result fields, adding no payload of its own.
 */
package com.zenlavex.homemate.event;

public class AlloneLearnedEvent extends BaseEvent {

    public AlloneLearnedEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
