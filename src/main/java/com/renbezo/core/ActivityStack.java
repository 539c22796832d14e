/*
 * Keeps live activities in one shared ordered list, oldest first and newest last, with the last
 * entry treated as the top and null returned when the list is empty.
 */
package com.renbezo.core;

import android.app.Activity;

import java.util.LinkedList;
import java.util.Objects;

public final class ActivityStack {
    public static final ActivityStack instance;
    public static final LinkedList<Activity> activities;

    static {
        ActivityStack activityStack = new ActivityStack();
        instance = activityStack;
        activities = new LinkedList<>();
    }

    public final Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    public final void pushActivity(Activity activity) {
        LinkedList<Activity> linkedList = activities;
        // An activity already present is moved to the end unless it is already last, so the list
        // never holds duplicates; for example, pushing A onto [A, B, C] gives [B, C, A].
        if (linkedList.contains(activity)) {
            if (!Objects.equals(linkedList.getLast(), activity)) {
                linkedList.remove(activity);
                linkedList.add(activity);
                return;
            }
            return;
        }
        linkedList.add(activity);
    }

    public final void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
