/*
 * Carries the reply to removing a family member, keeping the userToken passed in with cmd, serial
 * and result.
 */
package com.zenlavex.homemate.event;

public class DeleteFamilyMemberEvent extends BaseEvent {
    private String userToken;

    public DeleteFamilyMemberEvent(int cmd, long serial, int result, String userToken) {
        super(cmd, serial, result);
        this.userToken = userToken;
    }

    public String getUserToken() {
        return userToken;
    }
}
