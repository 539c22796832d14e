/*
 * Tracks created activities through weak references so the list never keeps one alive, and keeps
 * the first application context it sees.
 */
package com.torsano.cbase.common;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录已创建的页面.
 */
public class ActivityHelper {
    private static Context appContext;
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void init(Activity activity) {
        // Only the first init sets the context; later calls leave it unchanged.
        if (appContext == null) {
            appContext = activity.getApplicationContext();
        }
    }

    /**
     * 加入记录, 同时清掉已回收或已结束的页面.
     */
    public static synchronized void attach(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Removing the same activity before adding it again keeps one entry per activity even
            // when attach is called twice.
            if (a == null || a.isFinishing() || a == activity) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
