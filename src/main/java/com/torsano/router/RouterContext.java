/*
 * Holds one process-wide Context taken from the Application. getContext returns null until
 * setContext has run, so PreferenceReader and ZoneInfoStore rely on setContext being called first.
 */
package com.torsano.router;

import android.app.Application;
import android.content.Context;

public class RouterContext {

    private static Context appContext;

    /**
     * 首先需要设置调用方的context
     * @param application 调用方的application
     */
    public static void setContext(Application application){
        appContext = (Context) application;
    }
    /**
     * 获取初始化时候设置的context对象
     * @return Context对象
     */
    public static Context getContext(){
        return appContext;
    }
}
