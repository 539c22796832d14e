/*
 * Forces an Activity into portrait or landscape and later hands the orientation back to the
 * sensor. Locked activities are tracked by hash code in a shared map. unlock removes the caller
 * and restores sensor orientation only once no locked activity remains. When a lock asks for
 * auto-rotate and the system auto-rotate setting is on, a delayed task restores sensor orientation
 * after two seconds, replacing any earlier pending task.
 */
package com.zaltaro;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.provider.Settings;

import java.util.HashMap;

public class OrientationLocker {

    /**
     * These two fields hold the single pending restore. unlock clears the handler and the task
     * together, and each scheduleRestore call replaces both.
     */
    private Handler handler;
    private Runnable restoreTask;

    /**
     * Returns the system accelerometer-rotation setting. It returns 0 when the activity is null or
     * the setting is missing.
     */
    public static int isAutoRotateOn(Activity context) {
        if (context==null){
            return 0;
        }
        int isOpen = 0;
        try {
            isOpen = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isOpen;

    }

    private static OrientationLocker instance;

    private OrientationLocker() {
    }

    public static synchronized OrientationLocker getInstance() {
        if (instance == null) {
            instance = new OrientationLocker();
        }
        return instance;
    }

    public void lockPortrait(Activity activity, boolean isAutoRotate) {
        try {
            synchronized (lockedActivities) {
                // Entries are keyed by hashCode, so locking the same activity twice leaves one
                // entry, and a single unlock clears it.
                lockedActivities.put(activity.hashCode(), true);
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (isAutoRotate) {
                // The restore is only scheduled when the caller asks for auto-rotate. Otherwise
                // the orientation stays fixed until unlock.
                scheduleRestore(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解锁方向
     */
    public void unlock(Activity activity) {
        try {
            synchronized (lockedActivities) {
                if (lockedActivities.containsKey(activity.hashCode())) {
                    lockedActivities.remove(activity.hashCode());
                }
                // The pending restore is cancelled, and sensor orientation set, only when the last
                // locked activity is unlocked. While other activities remain locked, nothing
                // changes.
                if (lockedActivities.isEmpty()) {
                    if (restoreTask != null && handler != null) {
                        handler.removeCallbacks(restoreTask);
                        restoreTask = null;
                        handler = null;
                    }
                    if (activity != null) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void lockLandscape(Activity activity, boolean isAutoRotate) {
        try {
            synchronized (lockedActivities) {
                lockedActivities.put(activity.hashCode(), true);
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (isAutoRotate) {
                scheduleRestore(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleRestore(final Activity activity) {
        try {
            int autoRotateOn = isAutoRotateOn(activity);
            // Only a setting of exactly 1 schedules a restore. Any other value leaves the lock in
            // place.
            if (autoRotateOn == 1) {
                if (restoreTask != null && handler != null) {
                    handler.removeCallbacks(restoreTask);
                }
                restoreTask = new Runnable() {
                    @Override
                    public void run() {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        handler.removeCallbacks(restoreTask);
                    }
                };
                // new Handler() binds to the calling thread's Looper, so scheduling needs a thread
                // that has one, such as the main thread. Any failure is printed by the catch
                // below.
                handler = new Handler();
                handler.postDelayed(restoreTask, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the set of locked activities, keyed by hash code. The Boolean value is never read.
     */
    private HashMap<Integer, Boolean> lockedActivities = new HashMap<Integer, Boolean>();
}
