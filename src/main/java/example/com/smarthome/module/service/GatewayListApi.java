/*
 * Interface of list reads and updates for camera gateways, keyed by gateway id and terminal
 * serial, each answering an untyped Object through its callback.
 */
package example.com.smarthome.module.service;

import example.com.smarthome.callback.Callback2;

/**
 * Reads a camera gateway's lists (gateways, terminals, alarms, devices, status); answers go to the callback.
 */
public interface GatewayListApi {

    void loadGateways(Callback2<Object> callback);

    void refreshGateway(String gatewayId, Callback2<Object> callback);

    void removeGateway(String gatewayId, Callback2<Object> callback);

    void loadTerminals(String gatewayId, Callback2<Object> callback);

    void removeTerminal(String gatewayId, String sn, Callback2<Object> callback);

    void updateTerminal(String gatewayId, String sn, Callback2<Object> callback);

    void loadAlarms(String gatewayId, Callback2<Object> callback);

    void loadDevices(String gatewayId, Callback2<Object> callback);

    void loadStatus(String gatewayId, Callback2<Object> callback);

    /**
     * The only method without a callback; it reports nothing.
     */
    void release();
}
