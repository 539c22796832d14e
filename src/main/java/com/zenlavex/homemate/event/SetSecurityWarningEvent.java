/*
 * Reports a security warning edit with cmd, serial and result. It holds the warning's id, warning
 * type and updateTime, plus add, modify and delete lists.
 */
package com.zenlavex.homemate.event;

import java.util.List;

public class SetSecurityWarningEvent extends BaseEvent {
    private String secWarningId;
    private int warningType;
    private long updateTime;
    /**
     * The three lists are raw, so elements come back as Object and each reader must cast them.
     * Because the lists share one type, passing them in the wrong order still compiles.
     */
    private List addList;
    private List modifyList;
    private List deleteList;

    public SetSecurityWarningEvent(int cmd, long serial, int result, String secWarningId, int warningType, long updateTime, List addList, List modifyList, List deleteList) {
        super(cmd, serial, result);
        this.secWarningId = secWarningId;
        this.warningType = warningType;
        this.updateTime = updateTime;
        this.addList = addList;
        this.modifyList = modifyList;
        this.deleteList = deleteList;
    }

    public String getSecWarningId() {
        return secWarningId;
    }

    public int getWarningType() {
        return warningType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List getAddList() {
        return addList;
    }

    public List getModifyList() {
        return modifyList;
    }

    public List getDeleteList() {
        return deleteList;
    }
}
