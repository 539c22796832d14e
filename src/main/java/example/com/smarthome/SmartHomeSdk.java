package example.com.smarthome;

import android.content.Context;

import example.com.smarthome.device.DeviceSupport;
import example.com.smarthome.model.LoginConfig;
import example.com.smarthome.zll.ZllModule;

/**
 * Entry to the smart-home modules of the app. Type 2 is the Zigbee (Feibee) gateway.
 */
public class SmartHomeSdk {
    public static final int TYPE_ZLL = 2;

    private static SmartHomeSdk sInstance;
    private final Context mContext;
    private DeviceSupport mZllSupport;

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
        if (type != TYPE_ZLL) {
            return null;
        }
        if (mZllSupport == null) {
            ZllModule module = new ZllModule(mContext, new LoginConfig());
            mZllSupport = new DeviceSupport(module.getDeviceProvider().getZllApi());
        }
        return mZllSupport;
    }
}
