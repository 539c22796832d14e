/*
 * Carries the reply to deleting a linkage for a uid. It holds the linkage id plus two raw lists,
 * one of successes and one of failures, whose element types this class leaves open.
 */
package com.zenlavex.homemate.event;

import java.util.List;

public class DeleteLinkageEvent extends BaseEvent {
    private String linkageId;
    private List successList;
    private List failList;

    public DeleteLinkageEvent(String uid, String linkageId, int cmd, long serial, int result, List successList, List failList) {
        super(cmd, serial, uid, result);
        this.linkageId = linkageId;
        this.successList = successList;
        this.failList = failList;
    }

    public String getLinkageId() {
        return linkageId;
    }

    public List getSuccessList() {
        return successList;
    }

    public List getFailList() {
        return failList;
    }
}
