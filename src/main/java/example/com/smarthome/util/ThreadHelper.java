package example.com.smarthome.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread on which smart-home requests are dispatched.
 */
public class ThreadHelper {
    private static Handler sHandler;

    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("smarthome");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }
}
