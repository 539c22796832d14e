/*
 * Base class for device providers that holds a context and a type-to-object map of services, and
 * answers null for every service getter until a subclass overrides it. Subclasses can store a
 * service once with registerService and look it up later with findService.
 */
package example.com.smarthome.module;

import android.content.Context;

import example.com.smarthome.module.service.DeviceService2;
import example.com.smarthome.module.service.GatewayListApi;
import example.com.smarthome.module.service.HubContract;
import example.com.smarthome.module.service.ZllApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the device providers: keeps the services made so far, one per service type, and offers
 * none until a provider overrides its getter.
 */
public class BaseModule2 implements DeviceSupport {
    private final Context mContext;
    /**
     * Keyed by the Class given at registration; registering the same type again replaces the
     * earlier service.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public BaseModule2(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    protected <T> T findService(Class<T> type) {
        // Returns null when nothing is registered for the type, since cast lets null through.
        return type.cast(mServices.get(type));
    }

    protected <T> void registerService(Class<T> type, T service) {
        mServices.put(type, service);
    }

    @Override
    public ZllApi getZllApi() {
        return null;
    }

    @Override
    public DeviceService2 getDeviceService() {
        return null;
    }

    @Override
    public GatewayListApi getGroupService() {
        return null;
    }

    @Override
    public HubContract getSceneService() {
        return null;
    }
}
