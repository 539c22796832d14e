package example.com.smarthome.device;

import example.com.smarthome.support.ZenlavexDeviceControl;

/**
 * A smart-home module's devices. For the Zigbee gateway every part (gateway, timers, tasks,
 * scene switches) is reached through one controller; for the Zenlavex home, getSceneManager
 * runs its scenes. A part the module does not have is null.
 */
public class DeviceSupport {
    private final ZllController controller;
    private final ZenlavexDeviceControl sceneManager;

    public DeviceSupport(ZllController controller, ZenlavexDeviceControl sceneManager) {
        this.controller = controller;
        this.sceneManager = sceneManager;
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

    public ZenlavexDeviceControl getSceneManager() {
        return sceneManager;
    }
}
