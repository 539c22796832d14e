/*
 * Event with no payload. It takes uid first and passes it to BaseEvent after serial.
 */
package com.zenlavex.homemate.event;

public class StopLearningEvent extends BaseEvent {

    public StopLearningEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }
}
