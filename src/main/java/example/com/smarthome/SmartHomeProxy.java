package example.com.smarthome;

import android.content.Context;

import example.com.smarthome.callback.Callback2;
import example.com.smarthome.model.LoginConfig;
import example.com.smarthome.model.LoginResult2;
import example.com.smarthome.provider.SolrinorCameraModule;

/**
 * Entry to the camera gateway platform (type 0, Solrinor). The platform's SDK needs an Activity,
 * so the proxy keeps the context it was first asked with.
 */
public class SmartHomeProxy {
    public static final int TYPE_SOLRINOR = 0;

    private static SmartHomeProxy sInstance;
    private final ModuleClient solrinorClient;

    private SmartHomeProxy(Context context) {
        solrinorClient = new ModuleClient(new SolrinorCameraModule(context, new LoginConfig()));
    }

    public static synchronized SmartHomeProxy getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SmartHomeProxy(context);
        }
        return sInstance;
    }

    /** The client of the given platform type, or null for a type this proxy does not serve. */
    public ModuleClient getClient(int type) {
        return type == TYPE_SOLRINOR ? solrinorClient : null;
    }

    public void login(int type, String account, String password, Callback2<LoginResult2> callback) {
        ModuleClient client = getClient(type);
        if (client == null) {
            callback.onError(1, "");
            return;
        }
        client.getModule().login(account, password, callback);
    }
}
