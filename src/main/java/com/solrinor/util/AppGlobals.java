package com.solrinor.util;

import android.app.Application;

import com.torsano.oeshop.App;

/**
 * The running application, for paths that are built before any context is handed in.
 */
public class AppGlobals {
    public static Application getApplication() {
        return App.getApp();
    }
}
