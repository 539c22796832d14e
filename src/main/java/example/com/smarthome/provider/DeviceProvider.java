/*
 * Supplies the device service and the gateway-list service for a module. Each is created on its
 * first request and registered, so later requests get the same object back.
 */
package example.com.smarthome.provider;

import android.content.Context;

import example.com.smarthome.module.service.DeviceService2;
import example.com.smarthome.module.service.GatewayListApi;
import example.com.smarthome.module.BaseModule2;
import example.com.smarthome.gateway.impl.GatewayPresenter;
import example.com.smarthome.gateway.impl.GatewayListPresenter;

public class DeviceProvider extends BaseModule2 {

    public DeviceProvider(Context context) {
        super(context);
    }

    @Override
    public DeviceService2 getDeviceService() {
        // findService returns null until registerService has stored an instance under
        // DeviceService2.class. The first call builds a GatewayPresenter and stores it, and every
        // later call returns that stored object.
        DeviceService2 deviceService = findService(DeviceService2.class);
        if (deviceService == null) {
            deviceService = new GatewayPresenter(getContext());
            registerService(DeviceService2.class, deviceService);
        }
        return deviceService;
    }

    @Override
    public GatewayListApi getGroupService() {
        // Same lazy pattern as getDeviceService, keyed on GatewayListApi.class and backed by a
        // GatewayListPresenter.
        GatewayListApi groupService = findService(GatewayListApi.class);
        if (groupService == null) {
            groupService = new GatewayListPresenter(getContext());
            registerService(GatewayListApi.class, groupService);
        }
        return groupService;
    }

}
