/*
 * Built from an existing BaseEvent passed to super(baseEvent). It attaches a RemoteBind, the id of
 * a deleted bind, or both. Whichever one a constructor omits stays null.
 */
package com.zenlavex.homemate.event.bindaction.remote;

import com.zenlavex.homemate.bo.RemoteBind;
import com.zenlavex.homemate.event.BaseEvent;

/**
 * 遥控器绑定的添加(219)、修改(220)、删除(221)上报
 */
public class NRemoteBindEvent extends BaseEvent {
    private RemoteBind remoteBind;
    private String deleteRemoteBindId;

    public NRemoteBindEvent(BaseEvent baseEvent, RemoteBind remoteBind) {
        super(baseEvent);
        this.remoteBind = remoteBind;
    }

    /**
     * A two-argument call with a literal null second argument does not compile, since null matches
     * both this and the RemoteBind form. Cast the null to choose one.
     */
    public NRemoteBindEvent(BaseEvent baseEvent, String deleteRemoteBindId) {
        super(baseEvent);
        this.deleteRemoteBindId = deleteRemoteBindId;
    }

    public NRemoteBindEvent(BaseEvent baseEvent, RemoteBind remoteBind, String deleteRemoteBindId) {
        super(baseEvent);
        this.remoteBind = remoteBind;
        this.deleteRemoteBindId = deleteRemoteBindId;
    }

    public RemoteBind getRemoteBind() {
        return remoteBind;
    }

    public String getDeleteRemoteBindId() {
        return deleteRemoteBindId;
    }
}
