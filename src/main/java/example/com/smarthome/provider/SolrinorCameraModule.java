/*
 * Logs in to a camera platform by starting its SDK with the account name. The SDK's asynchronous
 * status code then becomes either a success or an error on the caller's callback. The steps run in
 * order: the superclass login, then SpUtil is configured with the context, then the SDK is
 * created, initialised and given its status listener. Device access goes through a DeviceProvider.
 */
package example.com.smarthome.provider;

import android.app.Activity;
import android.content.Context;

import com.solrinor.camera.control.ITHKInitSDK;
import com.solrinor.camera.control.ITHKStatusListener;
import com.solrinor.util.SpUtil;

import example.com.smarthome.R;
import example.com.smarthome.model.LoginConfig;
import example.com.smarthome.model.LoginResult2;
import example.com.smarthome.callback.Callback2;
import example.com.smarthome.util.AppLogger;
import example.com.smarthome.module.AbstractLoginModule;
import example.com.smarthome.module.DeviceSupport;

/**
 * ithink平台
 */
public class SolrinorCameraModule extends AbstractLoginModule {


    public SolrinorCameraModule(Context context, LoginConfig loginConfig) {
        super(context, loginConfig);
    }

    @Override
    public void login(final String account, final String password, final Callback2<LoginResult2> loginCallback) {
        super.login(account, password, loginCallback);
        SpUtil.config(getContext());
        // getContext() must be an Activity here, because any other Context makes this cast throw a
        // ClassCastException.
        ITHKInitSDK ithkInitSDK = new ITHKInitSDK((Activity) getContext());
        ithkInitSDK.initSDKWithUsername(account, "ITHK_APP_KEY");
        ithkInitSDK.setITHKInitSDKListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int status) {
                AppLogger.log("SolriNor init " + status);
                String errorHint;
                // Status 0 gives LoginResult2(1). Status 2 and every other non-zero status both
                // call onError with code 2 and differ only in the message resource, so callers
                // cannot tell them apart by the code.
                if (status == 0) {//success
                    loginCallback.onSuccess(new LoginResult2(1));
                } else if (status == 2) {
                    errorHint = getString2(R.string.error_sdk_init_error_code);
                    reportError(loginCallback, errorHint);
                } else {
                    errorHint = getString2(R.string.error_sdk_init_error);
                    reportError(loginCallback, errorHint);
                }
            }
        });
    }


    /**
     * Resolves a string resource id through the module's context; the argument is a resource id,
     * not an error code.
     */
    public String getString2(int code) {
        return getContext().getString(code);
    }

    private void reportError(Callback2<LoginResult2> loginCallback, String errorHint) {
        loginCallback.onError(2, errorHint);
    }

    DeviceProvider deviceProvider=null;

    @Override
    public DeviceSupport getDeviceProvider() {
        // Each call builds a new DeviceProvider and overwrites the one held in deviceProvider,
        // rather than reusing it.
        return deviceProvider = new DeviceProvider(getContext());
    }

}
