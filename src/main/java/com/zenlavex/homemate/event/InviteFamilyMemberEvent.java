/*
 * Carries the reply to inviting a family member, holding the invite id and the invited token, both
 * stored as given, beside cmd, serial and result.
 */
package com.zenlavex.homemate.event;

public class InviteFamilyMemberEvent extends BaseEvent {
    private String inviteId;
    private String invitedToken;

    public InviteFamilyMemberEvent(int cmd, long serial, int result, String inviteId, String invitedToken) {
        super(cmd, serial, result);
        this.inviteId = inviteId;
        this.invitedToken = invitedToken;
    }

    public String getInviteId() {
        return inviteId;
    }

    public String getInvitedToken() {
        return invitedToken;
    }
}
