package example.com.smarthome.module;

import example.com.smarthome.module.service.DeviceService2;
import example.com.smarthome.module.service.GatewayListApi;
import example.com.smarthome.module.service.HubContract;
import example.com.smarthome.module.service.ZllApi;

/**
 * The services a smart-home module offers. A module that lacks one returns null for it.
 */
public interface DeviceSupport {

    ZllApi getZllApi();

    DeviceService2 getDeviceService();

    GatewayListApi getGroupService();

    HubContract getSceneService();
}
