/*
 * Joins one device to one group by holding both ids along with its own row id, so a device in
 * several groups appears in several rows. Each row also carries BaseBo's shared columns.
 */
package com.zenlavex.homemate.bo;

/**
 * 群组成员
 */
public class GroupMember extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String groupMemberId;
    private String groupId;
    private String deviceId;

    public String getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(String groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
