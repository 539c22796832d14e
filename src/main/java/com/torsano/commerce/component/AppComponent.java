/*
 * Builds the commerce dependency component once per process and hands the same instance to every
 * caller. The application object supplies the app and network modules, and a fresh CommerceModule
 * is added. The result is cached behind double-checked locking.
 */
package com.torsano.commerce.component;

import android.content.Context;

import com.torsano.cbase.di.AppModule;
import com.torsano.cbase.di.ComponentProvider;
import com.torsano.cnetwork.injection.NetworkModule;

import java.lang.ref.SoftReference;

/**
 * 使用Dagger，把所有要依赖注入的里初始化
 */
public class AppComponent {

    /**
     * Held softly, and also strongly in {@link #strongInstance}, so the garbage collector never
     * clears it and the component is built only once.
     */
    private static SoftReference<CommerceComponent> instance;

    private static CommerceComponent strongInstance;

    public static CommerceComponent getComponent(Context context) {
        if (instance == null || instance.get() == null) {
            synchronized (AppComponent.class) {
                // Rechecked under the class lock so that two threads which both saw no component
                // don't each build one.
                if (instance == null || instance.get() == null) {
                    // The application context must implement ComponentProvider, and its two
                    // provide methods must return an AppModule and a NetworkModule, or the casts
                    // here and in the builder chain throw ClassCastException.
                    ComponentProvider applicationProvider = (ComponentProvider) context.getApplicationContext();

                    CommerceComponent component = DaggerCommerceComponent.builder()
                            .appModule((AppModule) applicationProvider.provideApplication())
                            .networkModule((NetworkModule) applicationProvider.provideContext())
                            .commerceModule(new CommerceModule())
                            .build();
                    strongInstance = component;
                    instance = new SoftReference<>(component);
                }
            }
        }

        return instance.get();
    }
}
