/*
 * Table of RemoteBind rows keyed by remoteBindId.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.RemoteBind;

public class RemoteBindDao extends BaseDao<RemoteBind> {
    public RemoteBindDao() {
        super(RemoteBind.class, RemoteBind::getRemoteBindId);
    }

    public RemoteBind selRemoteBind(final String deviceId, final int keyNo, final int keyAction) {
        // Matches deviceId, key number and key action together. A null deviceId finds nothing, and
        // the first match in insertion order wins.
        return selectFirst(bind -> deviceId != null && deviceId.equals(bind.getDeviceId()) && bind.getKeyNo() == keyNo
                && bind.getKeyAction() == keyAction);
    }
}
