/*
 * Carries only cmd, serial and result for a nickname change reply.
 */
package com.zenlavex.homemate.event;

public class ModifyNicknameEvent extends BaseEvent {

    public ModifyNicknameEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
