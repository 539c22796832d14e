/*
 * Keeps track of live activities in three ways: a global stack filled by push and pop calls, named
 * path stacks for multi-screen flows opened by beginActivityPath and closed by endActivityPath,
 * and a started counter for the foreground check. Lookups and finishes by name match the fully
 * qualified class name, and iteration runs from the earliest pushed entry. finishActivity,
 * finishActivitys and both popOtherActivity methods call finish without removing entries, so the
 * global stack loses entries only through popActivity or popAllActivity.
 */
package com.zenlavex.homemate.util;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

/**
 * Activity管理器
 */

public class ActivityManager {

    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static volatile ActivityManager instance;

    /**
     * Activity 堆栈
     */
    private volatile Stack<Activity> activityStack = new Stack<Activity>();
    /**
     * Maps a path name to its own stack, separate from activityStack, so one activity can be in
     * both.
     */
    private volatile Map<String, Stack<Activity>> pathActivityStackMap = new HashMap<String, Stack<Activity>>();
    /**
     * Counts onStart calls minus onStop calls; the app counts as foreground while it is positive.
     */
    private volatile int activityStartedCount = 0;

    private ActivityManager() {
    }

    /**
     * 单一实例
     */
    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * Restarting a known path clears its stack without finishing the activities in it; a null
     * currentActivity leaves the path stack empty but still registered.
     */
    public void beginActivityPath(String pathName, Activity currentActivity) {
        MyLogger.aLog().d("beginActivityPath: pathName:" + pathName + " activity:" + currentActivity);
        Stack<Activity> activityStack = pathActivityStackMap.get(pathName);
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
            pathActivityStackMap.put(pathName, activityStack);
        } else {
            activityStack.clear();
        }
        if (currentActivity != null) {
            activityStack.add(currentActivity);
        }
    }

    /**
     * The map entry is kept after clearing, so pushActivityInPath still works for this name; an
     * unknown name does nothing.
     */
    public void endActivityPath(String pathName) {
        MyLogger.aLog().d("endActivityPath pathName:" + pathName);
        Stack<Activity> activityStack = pathActivityStackMap.get(pathName);
        if (activityStack != null) {
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity pathActivity = iterator.next();
                MyLogger.aLog().d("endActivityPath activity:" + pathActivity);
                pathActivity.finish();
            }
            activityStack.clear();
        }
    }

    /**
     * Only the earliest pushed instance of the class is finished; a null or empty name does
     * nothing.
     */
    public void finishActivity(String activityName) {
        if (!TextUtils.isEmpty(activityName)) {
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity.getClass().getName().equals(activityName)) {
                    MyLogger.kLog().w("Finish " + activity);
                    activity.finish();
                    break;
                }
            }
        }
    }

    /**
     * Unlike finishActivity, every instance matching any of the names is finished; a null array
     * does nothing.
     */
    public void finishActivitys(String... activityNames) {
        if (activityNames != null) {
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                for (String activityName : activityNames) {
                    if (activity.getClass().getName().equals(activityName)) {
                        MyLogger.kLog().w("Finish " + activity);
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Returns the earliest pushed instance of the class, or null if none matches or the name is
     * empty.
     */
    public Activity getActivity(String activityName) {
        if (!TextUtils.isEmpty(activityName)) {
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity.getClass().getName().equals(activityName)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * A null name never matches, so the result is false.
     */
    public boolean isActivityRunning(String activityName) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            MyLogger.aLog().d("isActivityRunning activity:" + activity.getClass().getName());
            if (activity.getClass().getName().equals(activityName)) {
                return true;
            }
        }
        return false;
    }

    // 程序是否在前台运行
    public boolean isAppOnForeground() {
        return activityStartedCount > 0;
    }

    public void onStart() {
        ++activityStartedCount;
    }

    public void onStop() {
        --activityStartedCount;
    }

    /**
     * Removes only the first entry equal to the activity.
     */
    public void popActivity(Activity activity) {
        MyLogger.aLog().d("popActivity:" + activity);
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public void popActivityFromPath(String pathName, Activity activity) {
        MyLogger.aLog().d("popActivityFromPath:" + activity);
        if (activity != null) {
            Stack<Activity> activityStack = pathActivityStackMap.get(pathName);
            if (activityStack != null) {
                activityStack.remove(activity);
            }
        }
    }

    /**
     * Path stacks are left as they are; only the global stack is finished and emptied.
     */
    public void popAllActivity() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            MyLogger.aLog().d("popAllActivity activity:" + activity);
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Compares by reference, so other instances of the same class as currentActivity are finished
     * too.
     */
    public void popOtherActivity(Activity currentActivity) {
        MyLogger.aLog().d("currentActivity:" + currentActivity);
        if (currentActivity == null) {
            return;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            MyLogger.aLog().d("popOtherActivity activity:" + activity);
            if (activity != null && activity != currentActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Keeps every instance of the named class, not just one.
     */
    public void popOtherActivity(String activityName) {
        MyLogger.aLog().d("activityName:" + activityName);
        if (activityName == null) {
            return;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.getClass().getName().equals(activityName)) {
                MyLogger.kLog().w("Finish " + activity);
                activity.finish();
            }
        }
    }

    public void pushActivity(Activity activity) {
        MyLogger.aLog().d("pushActivity:" + activity);
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    /**
     * Adds only to a path already opened by beginActivityPath; for any other name the activity is
     * dropped silently.
     */
    public void pushActivityInPath(String pathName, Activity activity) {
        MyLogger.aLog().d("pushActivityInPath:" + activity);
        if (activity != null) {
            Stack<Activity> activityStack = pathActivityStackMap.get(pathName);
            if (activityStack != null) {
                activityStack.add(activity);
            }
        }
    }
}
