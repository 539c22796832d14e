package example.com.smarthome.support;

import android.content.Context;

import example.com.smarthome.gateway.HomeApiPresenter;

/**
 * The Zenlavex home of the logged-in account: device() for its hubs and devices, family() for
 * its families.
 */
public class DeviceSupport {
    private final ZenlavexDeviceControl device;
    private final FamilyControl family;

    public DeviceSupport(Context context) {
        device = new ZenlavexDeviceControl(new HomeApiPresenter(context));
        family = new FamilyControl(context);
    }

    public ZenlavexDeviceControl device() {
        return device;
    }

    public FamilyControl family() {
        return family;
    }
}
