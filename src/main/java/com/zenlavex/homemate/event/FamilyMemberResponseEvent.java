/*
 * Carries only cmd, serial and result for a family member response reply.
 */
package com.zenlavex.homemate.event;

public class FamilyMemberResponseEvent extends BaseEvent {

    public FamilyMemberResponseEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
