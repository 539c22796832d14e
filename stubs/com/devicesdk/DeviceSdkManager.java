// Stand-in for the XM device SDK's manager (com.devicesdk, not served; native): init keeps the context, nothing is loaded.
package com.devicesdk;

import android.content.Context;

public class DeviceSdkManager {
    private static DeviceSdkManager instance;
    private Context context;

    public static synchronized DeviceSdkManager getInstance() {
        if (instance == null) {
            instance = new DeviceSdkManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
