/*
 * Reports a group membership change as four lists: members added and members deleted successfully,
 * and failed adds and failed deletes. Success lists hold GroupMember entries and failure lists
 * hold SetGroupMemberFail entries. All four are stored as passed.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.GroupMember;
import com.zenlavex.homemate.bo.SetGroupMemberFail;

import java.util.List;

public class SetGroupMemberReportEvent extends BaseEvent {
    private List<GroupMember> addSuccessList;
    private List<GroupMember> deleteSuccessList;
    private List<SetGroupMemberFail> addFailList;
    private List<SetGroupMemberFail> deleteFailList;

    /**
     * The two success lists share one type, and so do the two failure lists. Swapping
     * addSuccessList and deleteSuccessList, or the two fail lists, at a call site still compiles
     * but reports the wrong outcome.
     */
    public SetGroupMemberReportEvent(int cmd, long serial, String uid, int result, List<GroupMember> addSuccessList, List<GroupMember> deleteSuccessList, List<SetGroupMemberFail> addFailList, List<SetGroupMemberFail> deleteFailList) {
        super(cmd, serial, uid, result);
        this.addSuccessList = addSuccessList;
        this.deleteSuccessList = deleteSuccessList;
        this.addFailList = addFailList;
        this.deleteFailList = deleteFailList;
    }

    public List<GroupMember> getAddSuccessList() {
        return addSuccessList;
    }

    public List<GroupMember> getDeleteSuccessList() {
        return deleteSuccessList;
    }

    public List<SetGroupMemberFail> getAddFailList() {
        return addFailList;
    }

    public List<SetGroupMemberFail> getDeleteFailList() {
        return deleteFailList;
    }
}
