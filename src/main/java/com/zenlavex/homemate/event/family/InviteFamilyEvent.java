/*
 * Built from an existing BaseEvent, and adds a userName and a nickname. Both are String
 * parameters, so swapping them at a call site still compiles.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.event.BaseEvent;

public class InviteFamilyEvent extends BaseEvent {
    private String userName;
    private String nickname;

    public InviteFamilyEvent(BaseEvent baseEvent, String userName, String nickname) {
        super(baseEvent);
        this.userName = userName;
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }
}
