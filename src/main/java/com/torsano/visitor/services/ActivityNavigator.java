/*
 * Resolves and launches the home screen activity. Before returning an activity class, each class
 * getter stores the given context's application in VisitorApp if none is stored yet, so that
 * application is set by the time the screen starts.
 */
package com.torsano.visitor.services;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.torsano.visitor.VisitorApp;
import com.torsano.visitor.ui.component.home.HomeActivity;
import com.torsano.visitor.ui.component.pass.OpenDoorAnimActivity;

public class ActivityNavigator {

    public static void startHome(Context context) {
        // A null context is ignored and nothing is started.
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, getHomeActivityClass(context)));
    }

    public static Class getHomeActivityClass(Context context) {
        if (VisitorApp.getApplication() == null) {
            VisitorApp.setApplication((Application) context.getApplicationContext());
        }
        return HomeActivity.class;
    }

    public static Class getOpenDoorAnimActivityClass(Context context) {
        if (VisitorApp.getApplication() == null) {
            VisitorApp.setApplication((Application) context.getApplicationContext());
        }
        return OpenDoorAnimActivity.class;
    }
}
