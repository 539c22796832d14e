/*
 * Lazily builds one PushComponent per process and returns it. The component is held only through a
 * soft reference, so the garbage collector may drop it, and the next get then builds a new one.
 */
package com.talleno.pushlib.di;

import android.content.Context;

import com.torsano.cbase.di.AppModule;
import com.torsano.cbase.di.ComponentProvider;
import com.torsano.cnetwork.injection.NetworkModule;

import java.lang.ref.SoftReference;

public class PushComponentHolder {
    private static SoftReference<PushComponent> instance;

    public static PushComponent get(Context context) {
        // The field is read once into a local so that the null check and ref.get act on the same
        // reference.
        SoftReference<PushComponent> ref = instance;
        PushComponent result = ref == null ? null : ref.get();
        if (result == null) {
            synchronized (PushComponentHolder.class) {
                // Reread under the lock so that two threads that both saw null do not each build a
                // component.
                ref = instance;
                result = ref == null ? null : ref.get();
                if (result == null) {
                    // The application context must implement ComponentProvider; otherwise this
                    // cast throws a ClassCastException.
                    ComponentProvider provider = (ComponentProvider) context.getApplicationContext();
                    PushComponent component = DaggerPushComponent.builder()
                            .pushModule(new PushModule())
                            .cbaseModule((AppModule) provider.provideApplication())
                            .networkModule((NetworkModule) provider.provideContext())
                            .build();
                    instance = new SoftReference<>(component);
                    result = component;
                }
            }
        }
        return result;
    }

}
