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
     * Held softly, so the garbage collector may clear it under memory pressure. The next call then
     * builds a new component.
     */
    private static SoftReference<CommerceComponent> instance;

    public static CommerceComponent getComponent(Context context) {
        if (instance == null || instance.get() == null) {
            synchronized (AppComponent.class) {
                if (instance == null || instance.get() == null) {
                    // The application context must implement ComponentProvider, and its two
                    // provide methods must return an AppModule and a NetworkModule, or the casts
                    // throw ClassCastException.
                    ComponentProvider applicationProvider = (ComponentProvider) context.getApplicationContext();

                    CommerceComponent component = DaggerCommerceComponent.builder()
                            .appModule((AppModule) applicationProvider.provideApplication())
                            .networkModule((NetworkModule) applicationProvider.provideContext())
                            .commerceModule(new CommerceModule())
                            .build();
                    instance = new SoftReference<>(component);
                }
            }
        }

        return instance.get();
    }
}
