/*
 * Holds one process-wide Serial, created with the application context and reached through a
 * synchronized getInstance.
 */
package example.com.smarthome.zll;

import android.content.Context;

import com.fbee.zllctl.Serial;

import java.lang.ref.WeakReference;

public class SerialManager {

    public  Serial serial;

    /**
     * Weak handle to the manager; sInstance keeps it, and its connected Serial, alive so later
     * getInstance calls reuse the same manager.
     */
    private static WeakReference<SerialManager> mInstance;
    private static SerialManager sInstance;
    private Context appContext;

    private SerialManager(Context c){
        this.appContext = c.getApplicationContext();
        initSerial(c);
    }

    /**
     * The Context argument matters only on the first call; later calls return the existing
     * manager. sInstance holds a strong reference that is never cleared, so once set,
     * mInstance.get() stays non-null and the creation branch runs only once.
     */
    public static synchronized SerialManager getInstance(Context c) {
        if (mInstance == null || mInstance.get() == null) {
            SerialManager instance = new SerialManager(c);
            mInstance = new WeakReference<SerialManager>(instance);
            sInstance = instance;
        }
        return mInstance.get();
    }

    /**
     * serial is always null when the constructor calls this, so a new Serial is created and given
     * only the application context.
     */
    private void initSerial(Context c) {
        if (serial == null)
            serial = new Serial();
        serial.setmContext(c.getApplicationContext());
    }

    /**
     * Frees the Serial's resources but keeps both the manager and the Serial referenced, so
     * getInstance afterwards returns this same manager holding the released Serial.
     */
    public void release() {
        if (serial != null) {
            serial.releaseSource();
        }

    }

    public Serial getSerial() {
        return serial;
    }

}
