package example.com.smarthome;

import android.content.Context;

import example.com.smarthome.device.DeviceSupport;
import example.com.smarthome.device.ZllController;
import example.com.smarthome.model.LoginConfig;
import example.com.smarthome.zll.ZllModule;

/**
 * Entry to the device support of the app's smart-home modules: type 1 is the Zenlavex home,
 * type 2 the Zigbee (Feibee) gateway.
 */
public class SmartHomeSdk {
    public static final int TYPE_ZENLAVEX = 1;
    public static final int TYPE_ZLL = 2;

    private static SmartHomeSdk sInstance;
    private final Context mContext;
    private DeviceSupport mZllSupport;
    private DeviceSupport mZenlavexSupport;

    private SmartHomeSdk(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SmartHomeSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SmartHomeSdk(context);
        }
        return sInstance;
    }

    /** The device support of the given module type, or null for a type that has none. */
    public synchronized DeviceSupport getDeviceSupport(int type) {
        if (type == TYPE_ZENLAVEX) {
            if (mZenlavexSupport == null) {
                mZenlavexSupport = new DeviceSupport(null, SmartHome.getInstance(mContext).getSupport(type).device());
            }
            return mZenlavexSupport;
        }
        if (type != TYPE_ZLL) {
            return null;
        }
        if (mZllSupport == null) {
            ZllModule module = new ZllModule(mContext, new LoginConfig());
            mZllSupport = new DeviceSupport(new ZllController(module.getDeviceProvider().getZllApi()), null);
        }
        return mZllSupport;
    }
}
