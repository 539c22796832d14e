/*
 * Singleton table of Gateway rows keyed by uid.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.Gateway;

public class GatewayDao extends BaseDao<Gateway> {
    private static final GatewayDao instance = new GatewayDao();

    private GatewayDao() {
        super(Gateway.class, Gateway::getUid);
    }

    public static GatewayDao getInstance() {
        return instance;
    }

    public Gateway getGateway(String uid) {
        return selectById(uid);
    }

    public void updGatewayLocalIp(String uid, String ip) {
        Gateway gateway = getGateway(uid);
        // Changes the stored gateway in place. A missing or delFlag-hidden gateway is left
        // untouched, and no row is created.
        if (gateway != null) {
            gateway.setLocalStaticIP(ip);
        }
    }
}
