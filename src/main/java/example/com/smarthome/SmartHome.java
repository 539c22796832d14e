package example.com.smarthome;

import android.content.Context;

import com.zenlavex.homemate.api.UserApi;
import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.event.BaseEvent;

import example.com.smarthome.callback.Callback2;
import example.com.smarthome.model.LoginResult2;
import example.com.smarthome.support.DeviceSupport;

/**
 * Entry to the Zenlavex smart home (type 1): its login and its device support. setType picks the
 * platform the chained calls apply to; clear() drops what is held for it, e.g. on log-out.
 */
public class SmartHome {
    public static final int TYPE_ZENLAVEX = 1;

    private static SmartHome sInstance;
    private final Context mContext;
    private DeviceSupport mSupport;
    private int mType = TYPE_ZENLAVEX;

    private SmartHome(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SmartHome getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SmartHome(context);
        }
        return sInstance;
    }

    /** The device support of the given platform type, or null for a type this entry does not serve. */
    public synchronized DeviceSupport getSupport(int type) {
        if (type != TYPE_ZENLAVEX) {
            return null;
        }
        if (mSupport == null) {
            mSupport = new DeviceSupport(mContext);
        }
        return mSupport;
    }

    public void login(int type, String account, String password, final Callback2<LoginResult2> callback) {
        if (type != TYPE_ZENLAVEX) {
            callback.onError(1, "");
            return;
        }
        UserApi.login(account, password, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess(new LoginResult2(1));
                } else {
                    callback.onError(baseEvent.getResult(), "");
                }
            }
        });
    }

    public SmartHome setType(int type) {
        mType = type;
        return this;
    }

    public synchronized SmartHome clear() {
        if (mType == TYPE_ZENLAVEX) {
            mSupport = null;
        }
        return this;
    }

    /** Nothing is kept apart from memory, so there is nothing more to write. */
    public void sync() {
    }
}
