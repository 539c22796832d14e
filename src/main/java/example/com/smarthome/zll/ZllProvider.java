/*
 * Exposes a lazily created ZllApiImpl as the only service it yields; the device, group and scene
 * getters return null, so callers must check for null before using them.
 */
package example.com.smarthome.zll;

import android.content.Context;

import example.com.smarthome.module.service.DeviceService2;
import example.com.smarthome.module.service.GatewayListApi;
import example.com.smarthome.module.service.HubContract;
import example.com.smarthome.module.service.ZllApi;
import example.com.smarthome.module.BaseModule2;
import example.com.smarthome.zll.api.ZllApiImpl;

public class ZllProvider extends BaseModule2 {

    public ZllProvider(Context context) {
        super(context);
    }

    private ZllApiImpl zllApi;

    @Override
    public ZllApi getZllApi() {
        // There is one ZllApiImpl per provider. Because every ZllApiImpl call goes through the
        // SerialManager singleton, a second provider would still drive the same Serial.
        if (zllApi==null) {
            zllApi = new ZllApiImpl(getContext());
        }
        return zllApi;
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
