/*
 * A login module whose device access goes to a lazily created ZllProvider; its login override does
 * not use its arguments and does not call the callback.
 */
package example.com.smarthome.zll;

import android.content.Context;

import example.com.smarthome.model.LoginConfig;
import example.com.smarthome.model.LoginResult2;
import example.com.smarthome.callback.Callback2;
import example.com.smarthome.module.AbstractLoginModule;
import example.com.smarthome.module.DeviceSupport;

public class ZllModule extends AbstractLoginModule {

    public ZllModule(Context context, LoginConfig loginConfig) {
        super(context, loginConfig);
    }

    ZllProvider zllProvider;
    @Override
    public DeviceSupport getDeviceProvider() {
        // The provider is created on first request and reused, so every caller of this module
        // shares one ZllProvider and its ZllApiImpl.
        if (zllProvider == null) zllProvider = new ZllProvider(getContext());
        return zllProvider;
    }

    @Override
    public void login(String account, String password, Callback2<LoginResult2> loginCallback) {
    }
}
