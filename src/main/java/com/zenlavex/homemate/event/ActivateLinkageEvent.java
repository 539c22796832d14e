/*
 * Carries the outcome of a linkage activation for one uid, adding the linkage id and an update
 * time to the shared cmd, serial and result.
 */
package com.zenlavex.homemate.event;

public class ActivateLinkageEvent extends BaseEvent {
    private String linkageId;
    private int updateTime;

    public ActivateLinkageEvent(int cmd, long serial, int result, String uid, String linkageId, int updateTime) {
        // BaseEvent takes uid before result, the reverse of this constructor's parameter order.
        super(cmd, serial, uid, result);
        this.linkageId = linkageId;
        this.updateTime = updateTime;
    }

    public String getLinkageId() {
        return linkageId;
    }

    public int getUpdateTime() {
        return updateTime;
    }
}
