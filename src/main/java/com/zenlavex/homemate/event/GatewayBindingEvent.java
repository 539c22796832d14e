/*
 * Carries the reply to binding a gateway for a uid, holding the Gateway and the UserGatewayBind
 * record. Its constructor takes result before uid, while BaseEvent expects uid first.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Gateway;
import com.zenlavex.homemate.bo.UserGatewayBind;

public class GatewayBindingEvent extends BaseEvent {
    private Gateway gateway;
    private UserGatewayBind userGatewayBind;

    public GatewayBindingEvent(int cmd, long serial, int result, String uid, Gateway gateway, UserGatewayBind userGatewayBind) {
        super(cmd, serial, uid, result);
        this.gateway = gateway;
        this.userGatewayBind = userGatewayBind;
    }

    public Gateway getGateway() {
        return gateway;
    }

    public UserGatewayBind getUserGatewayBind() {
        return userGatewayBind;
    }
}
