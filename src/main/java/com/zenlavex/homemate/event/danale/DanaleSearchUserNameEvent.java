/*
 * Carries a raw list of user names with cmd, serial and result; its elements come back as Object
 * and must be cast.
 */
package com.zenlavex.homemate.event.danale;

import java.util.List;

import com.zenlavex.homemate.event.BaseEvent;

public class DanaleSearchUserNameEvent extends BaseEvent {
    private List userNames;

    public DanaleSearchUserNameEvent(int cmd, long serial, int result, List userNames) {
        super(cmd, serial, result);
        this.userNames = userNames;
    }

    public List getUserNames() {
        return userNames;
    }
}
