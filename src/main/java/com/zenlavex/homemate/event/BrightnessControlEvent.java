/*
 * Carries only cmd, serial, uid and result for a brightness control reply.
 */
package com.zenlavex.homemate.event;

public class BrightnessControlEvent extends BaseEvent {

    public BrightnessControlEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
