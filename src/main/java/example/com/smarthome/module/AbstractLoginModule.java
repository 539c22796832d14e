package example.com.smarthome.module;

import android.content.Context;

import example.com.smarthome.callback.Callback2;
import example.com.smarthome.model.LoginConfig;
import example.com.smarthome.model.LoginResult2;

/**
 * A smart-home platform that is logged in to with an account and then offers its devices through
 * getDeviceProvider.
 */
public abstract class AbstractLoginModule {
    private final Context mContext;
    private final LoginConfig mLoginConfig;
    private String mAccount;

    public AbstractLoginModule(Context context, LoginConfig loginConfig) {
        mContext = context;
        mLoginConfig = loginConfig;
    }

    public Context getContext() {
        return mContext;
    }

    public LoginConfig getLoginConfig() {
        return mLoginConfig;
    }

    /** Remembers the account; a platform that signs in overrides this and answers the callback. */
    public void login(String account, String password, Callback2<LoginResult2> loginCallback) {
        mAccount = account;
    }

    public String getAccount() {
        return mAccount;
    }

    public abstract DeviceSupport getDeviceProvider();
}
