// Stand-in for the Feibee Zigbee gateway SDK (not served): a group (room) of devices.
package com.fbee.zllctl;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    private short groupId;
    private String groupName;

    public short getGroupId() {
        return groupId;
    }

    public void setGroupId(short groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
