/*
 * Wraps one login module and fetches its device provider lazily on first use. control() builds a
 * GatewayControl over the provider's device service and caches it. query() asks the same provider
 * for its group service on every call.
 */
package example.com.smarthome;

import example.com.smarthome.module.AbstractLoginModule;
import example.com.smarthome.module.DeviceSupport;
import example.com.smarthome.module.service.GatewayListApi;

/**
 * One logged-in smart-home platform: control() changes its gateways, query() reads them.
 */
public class ModuleClient {
    private final AbstractLoginModule module;
    private DeviceSupport provider;
    private GatewayControl control;

    public ModuleClient(AbstractLoginModule module) {
        this.module = module;
    }

    public AbstractLoginModule getModule() {
        return module;
    }

    private DeviceSupport provider() {
        if (provider == null) {
            provider = module.getDeviceProvider();
        }
        return provider;
    }

    public GatewayControl control() {
        if (control == null) {
            // Created only on the first call, so every later call shares one GatewayControl and
            // one service.
            control = new GatewayControl(provider().getDeviceService());
        }
        return control;
    }

    public GatewayListApi query() {
        return provider().getGroupService();
    }
}
