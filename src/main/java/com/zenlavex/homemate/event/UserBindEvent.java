/*
 * Event with no payload; cmd, serial and result go to BaseEvent without a uid.
 */
package com.zenlavex.homemate.event;

public class UserBindEvent extends BaseEvent {

    public UserBindEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
