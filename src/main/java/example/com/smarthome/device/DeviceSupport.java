package example.com.smarthome.device;

import example.com.smarthome.module.service.ZllApi;

/**
 * The Zigbee gateway of a smart-home module, reached through one controller whatever part of it
 * (gateway, timers, tasks, scene switches) a caller asks for.
 */
public class DeviceSupport {
    private final ZllController controller;

    public DeviceSupport(ZllApi api) {
        controller = new ZllController(api);
    }

    public ZllController getController() {
        return controller;
    }

    public ZllController getGatewayController() {
        return controller;
    }

    public ZllController getGatewayApi() {
        return controller;
    }

    public ZllController getTaskManager() {
        return controller;
    }

    public ZllController getZclManager() {
        return controller;
    }
}
