package com.talleno.pushlib.connection;

import android.app.Application;

import com.torsano.backend.Backend;
import com.torsano.cbase.di.AppModule;
import com.torsano.cbase.di.ComponentProvider;
import com.torsano.cnetwork.injection.NetworkModule;
import com.torsano.config.service.ServiceUrls;

/**
 * The push library builds its component from the application's modules, as App hands them out;
 * the app's addresses point at the back-end stand-in.
 */
public class PushTestApp extends Application implements ComponentProvider {
    @Override
    public void onCreate() {
        super.onCreate();
        System.setProperty(ServiceUrls.SERVER_URL_PROPERTY, "http://127.0.0.1:" + Backend.start(0));
    }

    @Override
    public Object provideApplication() {
        return new AppModule(this);
    }

    @Override
    public Object provideContext() {
        return new NetworkModule();
    }
}
