/*
 * Event carrying cmd, serial, uid and result plus a service port and work type. The constructor
 * takes uid first but passes it to BaseEvent in third position.
 */
package com.zenlavex.homemate.event.gateway;

import com.zenlavex.homemate.event.BaseEvent;

public class UdpSearchGatewayEvent extends BaseEvent {
    private int servicePort;
    private String workType;

    public UdpSearchGatewayEvent(String uid, int servicePort, String workType, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
        this.servicePort = servicePort;
        this.workType = workType;
    }

    public int getServicePort() {
        return servicePort;
    }

    public String getWorkType() {
        return workType;
    }
}
