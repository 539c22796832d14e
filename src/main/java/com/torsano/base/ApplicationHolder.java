/*
 * Keeps the Application passed to init in a static field; a later init replaces it.
 */
package com.torsano.base;

import android.app.Application;

/**
 * 保存应用的Application实例.
 */
public class ApplicationHolder {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
