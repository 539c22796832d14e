/*
 * Carries only cmd, serial and result for an IR key modification reply.
 */
package com.zenlavex.homemate.event;

public class ModifyIrKeyEvent extends BaseEvent {

    public ModifyIrKeyEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
