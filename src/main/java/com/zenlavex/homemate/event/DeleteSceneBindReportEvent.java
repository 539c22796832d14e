/*
 * Carries a reported scene-binding deletion for a uid, with a raw success list and a list of
 * BindFail entries. Unlike DeleteSceneBindEvent, it has no scene number.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.BindFail;

import java.util.List;

public class DeleteSceneBindReportEvent extends BaseEvent {
    private List successList;
    private List<BindFail> failList;

    public DeleteSceneBindReportEvent(String uid, int cmd, long serial, int result, List successList, List<BindFail> failList) {
        super(cmd, serial, uid, result);
        this.successList = successList;
        this.failList = failList;
    }

    public List getSuccessList() {
        return successList;
    }

    public List<BindFail> getFailList() {
        return failList;
    }
}
