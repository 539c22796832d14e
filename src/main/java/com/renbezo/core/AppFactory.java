/*
 * A Function0 that returns the Application from Ktx.Companion.getApp. invoke only forwards to
 * create, so AppProvider's lazy value obtains the Application through it.
 */
package com.renbezo.core;

import android.app.Application;

import com.ex.videosdk.base.Ktx;

public final class AppFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public AppFactory() {
    	super(0);
    }
    public static final AppFactory INSTANCE = new AppFactory();

    public final Application create() {
        return Ktx.Companion.getApp();
    }

    @Override
    public Object invoke() {
        return this.create();
    }
}
