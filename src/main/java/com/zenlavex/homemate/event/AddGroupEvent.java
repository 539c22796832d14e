/*
 * Carries the reply to adding a group for a uid. The constructor takes uid and group first, then
 * cmd, serial and result.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Group;

public class AddGroupEvent extends BaseEvent {
    private Group group;

    public AddGroupEvent(String uid, Group group, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
        this.group = group;
    }

    public Group getGroup() {
        return group;
    }
}
