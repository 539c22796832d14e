/*
 * Builds Intents whose extras come from key/value pairs through ActivityStarterKtKt.putExtras,
 * then starts activities from a Context, Fragment or FragmentActivity; the target can be a Java
 * Class or a Kotlin KClass. The startActivityForResult variants do not start the activity
 * directly. They hand the Intent to a new GhostFragment, which is added to the host's
 * FragmentManager with a request code and a ResultCallback that gives the result to the caller's
 * function and then removes that fragment. Request codes come from the static requestCount, which
 * each such launch increments.
 */
package com.renbezo.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ex.videosdk.util.GhostFragment;

/**
 * Activity 启动辅助类
 */
public final class ActivityLauncher {
    public static final ActivityLauncher INSTANCE = new ActivityLauncher();

    /**
     * Last request code given to a GhostFragment, shared by every launch; it starts at 0, so the
     * first launch gets 1.
     */
    public static int requestCount = 0;

    /**
     * The launcher argument is ignored and the static field is read directly.
     */
    public static final int getRequestCount(ActivityLauncher launcher) {
        return requestCount;
    }

    public static final void updateRequestCount(ActivityLauncher launcher, int count) {
        launcher.setRequestCount(count);
    }

    /**
     * 设置请求计数，达到 Integer.MAX_VALUE 时重置为 1
     */
    public final void setRequestCount(int count) {
        // The wrap stops the next increment from overflowing: from Integer.MAX_VALUE - 1,
        // requestCount + 1 reaches Integer.MAX_VALUE and is stored as 1.
        requestCount = count >= Integer.MAX_VALUE ? 1 : count;
    }

    /**
     * 跳转 Activity
     */
    public final <TARGET extends Activity> void startActivity(Context starter, Class<TARGET> target, kotlin.Pair<String, ?>... params){
        Intent i = ActivityStarterKtKt.putExtras(new Intent(starter, target), params);
        starter.startActivity(i);
    }

    /**
     * 跳转 Activity
     */
    public final <TARGET extends Activity> void startActivity(Fragment starter, Class<TARGET> target, kotlin.Pair<String, ?>... params){
        Intent i = ActivityStarterKtKt.putExtras(new Intent(starter.getContext(), target), params);
        starter.startActivity(i);
    }

    /**
     * 设置返回值并结束当前 Activity
     */
    public final void setResultAndFinish(Activity src, kotlin.Pair<String, ?>... params) {
        // The result is always RESULT_OK, and finish follows so the result is delivered when this
        // Activity closes.
        src.setResult(Activity.RESULT_OK, ActivityStarterKtKt.putExtras(new Intent(), params));
        src.finish();
    }

    /**
     * 设置返回值并结束 Fragment 所在的 Activity，Fragment 未关联 Activity 时返回 null
     */
    public final kotlin.Unit finishWithResult(Fragment src, kotlin.Pair<String, ?>... params) {
        FragmentActivity activity = src.getActivity();
        kotlin.Unit result;
        // A Fragment with no Activity has nothing to finish, so the method returns null instead of
        // Unit to signal that nothing happened.
        if (activity != null) {
            INSTANCE.setResultAndFinish(activity, params);
            result = kotlin.Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * 跳转 Activity
     */
    public final <TARGET extends Activity> void startActivity(FragmentActivity starter, Class<TARGET> target, kotlin.Pair<String, ?>... params){
        Intent i = ActivityStarterKtKt.putExtras( new Intent(starter, target), params);
        starter.startActivity(i);
    }

    /**
     * 跳转 Activity
     */
    public final void startActivity(Context starter, kotlin.reflect.KClass<? extends Activity> target, kotlin.Pair<String, ?>... params) {
        // Converts the Kotlin class to its Java Class, which the Intent needs.
        Intent i = ActivityStarterKtKt.putExtras(new Intent(starter, kotlin.jvm.JvmClassMappingKt.getJavaClass(target)), params);
        starter.startActivity(i);
    }

    /**
     * 跳转 Activity
     */
    public final void startActivity(Fragment starter, kotlin.reflect.KClass<? extends Activity> target, kotlin.Pair<String, ?>... params) {
        Intent i = ActivityStarterKtKt.putExtras(new Intent(starter.getContext(), kotlin.jvm.JvmClassMappingKt.getJavaClass(target)), params);
        starter.startActivity(i);
    }
    /**
     * 跳转 Activity
     */
    public final void startActivity(FragmentActivity starter, kotlin.reflect.KClass<? extends Activity> target, kotlin.Pair<String, ?>... params) {
        Intent i = ActivityStarterKtKt.putExtras(new Intent(starter, kotlin.jvm.JvmClassMappingKt.getJavaClass(target)), params);
        starter.startActivity(i);
    }
    /**
     * 跳转 Activity 并设置回调监听
     */
    public final <TARGET extends Activity> void startActivityForResult(
            Fragment starter, Class<TARGET> target, kotlin.Pair<String, ?>[] params, kotlin.jvm.functions.Function1<? super Intent, kotlin.Unit> callback) {
        FragmentActivity activity = starter.getActivity();
        // A detached fragment is skipped silently: no request code is used and the callback never
        // runs.
        if (activity != null) {
            Intent i = ActivityStarterKtKt.putExtras(new Intent(activity, target), params);
            FragmentManager fm = activity.getSupportFragmentManager();
            GhostFragment fragment = new GhostFragment();
            // Incremented before init so this launch gets a fresh code, which wraps to 1 at
            // Integer.MAX_VALUE.
            setRequestCount(requestCount + 1);
            // ResultCallback keeps the manager and the fragment so it can remove that fragment
            // after delivering the result.
            fragment.init(requestCount, i, new ResultCallback(callback, fm, fragment));
            // The fragment is added under its class name with no container view.
            // commitAllowingStateLoss avoids an exception when the host's state is already saved,
            // at the cost of losing the transaction on restore.
            fm.beginTransaction().add(fragment, GhostFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    public final void startActivityForResult(FragmentActivity activity, kotlin.reflect.KClass<? extends Activity> target, kotlin.Pair<String, ?>[] params, kotlin.jvm.functions.Function1<? super Intent, kotlin.Unit> callback) {
        // A null activity means nothing is launched and the callback is never called.
        if (activity != null) {
            Intent i = ActivityStarterKtKt.putExtras(new Intent(activity, kotlin.jvm.JvmClassMappingKt.getJavaClass(target)), params);
            FragmentManager fm = activity.getSupportFragmentManager();
            GhostFragment fragment = new GhostFragment();
            setRequestCount(requestCount + 1);
            fragment.init(requestCount, i, new ResultCallback(callback, fm, fragment));
            fm.beginTransaction().add(fragment, GhostFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }
    /**
     * 跳转 Activity 并设置回调监听
     */
    public final <TARGET extends Activity> void startActivityForResult(FragmentActivity starter, Class<TARGET> target, kotlin.Pair<String, ?>[] params, kotlin.jvm.functions.Function1<? super Intent, kotlin.Unit> callback) {
        // Unlike the other variants, this one has no null check, so starter must be non-null.
        Intent i = ActivityStarterKtKt.putExtras(new Intent(starter, target), params);
        FragmentManager fm = starter.getSupportFragmentManager();
        GhostFragment fragment = new GhostFragment();
        setRequestCount(requestCount + 1);
        fragment.init(requestCount, i, new ResultCallback(callback, fm, fragment));
        fm.beginTransaction().add(fragment, GhostFragment.class.getSimpleName()).commitAllowingStateLoss();
    }
    /**
     * 跳转 Activity 并设置回调监听
     */
    public final void startActivityForResult(FragmentActivity starter, Intent i, kotlin.jvm.functions.Function1<? super Intent, kotlin.Unit> callback) {
        // The caller supplies a ready Intent, so its extras and flags are used as given.
        if (starter != null) {
            FragmentManager fm = starter.getSupportFragmentManager();
            GhostFragment fragment = new GhostFragment();
            setRequestCount(requestCount + 1);
            fragment.init(requestCount, i, new ResultCallback(callback, fm, fragment));
            fm.beginTransaction().add(fragment, GhostFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }
}
