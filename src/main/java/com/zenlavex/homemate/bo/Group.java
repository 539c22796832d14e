/*
 * Describes a device group within a family: an id, a name and the family id. Its members are
 * GroupMember rows that point back through groupId, not a list held here.
 */
package com.zenlavex.homemate.bo;

/**
 * 群组
 */
public class Group extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String groupId;
    private String groupName;
    private String familyId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
}
