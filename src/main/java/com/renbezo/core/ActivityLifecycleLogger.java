/*
 * Mirrors the app's live activities into ActivityStack and writes a debug line for each lifecycle
 * transition. Creation pushes the activity onto the shared stack and destruction removes it, so
 * ActivityStack.getTopActivity follows the most recently created activity that is still alive.
 * Pause, resume, start and stop only log, and saving instance state does nothing.
 */
package com.renbezo.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // The push comes first on creation; an activity already in the stack is moved to the
            // top rather than added twice.
            ActivityStack.instance.pushActivity(activity);
            VideoLog.logDebug("onActivityCreated : " + activity.getLocalClassName(), null, 1, null);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            VideoLog.logDebug("onActivityDestroyed : " + activity.getLocalClassName(), null, 1, null);
            ActivityStack.instance.removeActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            VideoLog.logDebug("onActivityPaused : " + activity.getLocalClassName(), null, 1, null);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            VideoLog.logDebug("onActivityResumed : " + activity.getLocalClassName(), null, 1, null);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            VideoLog.logDebug("onActivityStarted : " + activity.getLocalClassName(), null, 1, null);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            VideoLog.logDebug("onActivityStopped : " + activity.getLocalClassName(), null, 1, null);
        }
}
