/*
 * Holds the Application and hands it out both as an Application and as a Context. With the
 * no-argument constructor it stays null, so both providers throw when asked.
 */
package com.torsano.cbase.di;

import android.app.Application;
import android.content.Context;

import com.torsano.cbase.http.BaseModule;

public class AppModule extends BaseModule{
    private Application application;

    public AppModule() {
    }

    public AppModule(Application application) {
        this.application = application;
    }

    Application getApplication() {
        return application;
    }

    Context getContext() {
        // The Context handed out is the same Application object.
        return application;
    }

}
