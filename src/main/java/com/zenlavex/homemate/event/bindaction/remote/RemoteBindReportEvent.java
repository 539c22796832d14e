/*
 * Carries raw success and failure lists with uid, cmd, serial and result. Each list is stored as
 * passed, and its elements come back as Object.
 */
package com.zenlavex.homemate.event.bindaction.remote;

import java.util.List;

import com.zenlavex.homemate.event.BaseEvent;

public class RemoteBindReportEvent extends BaseEvent {
    private List successList;
    private List failList;

    public RemoteBindReportEvent(String uid, int cmd, long serial, int result, List successList, List failList) {
        super(cmd, serial, uid, result);
        this.successList = successList;
        this.failList = failList;
    }

    public List getSuccessList() {
        return successList;
    }

    public List getFailList() {
        return failList;
    }
}
