package com.torsano.accesscontrol.door;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 门禁后台线程的 Handler，所有调用共用一个线程
 */
public class DeviceHandler {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("DeviceHandler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
