/*
 * Handles guide-dialog requests from one shared instance. Both a methods return at once for a null
 * listener; otherwise they pass a Runnable to g_2.a().execute, using c_2 for the plain form and
 * e_2 for the form that takes a delay. The delayed form first checks m.a against the time of the
 * last accepted call and answers 1002 when it is refused. access$5600 holds the checks both
 * runnables make before sending a request, returning 0 or an error code.
 */
package com.vivo.push.d;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.vivo.push.IPushActionListener;
import com.vivo.push.m;
import com.vivo.push.util.t;

/**
 * 通知引导弹窗的展示管理
 */
public final class b_2 {
    //上次调用显示dialog的时间
    private long a;

    /**
     * Private so that the holder's object is the only instance; a is 0 until a delayed call is
     * accepted.
     */
    private b_2() {
        a = 0;
    }

    /**
     * SingletonHolder
     */
    private static final class a_2 {
        /**
         * 单例对象实例
         */
        private static final b_2 a = new b_2();
    }

    /**
     * 获取单例实例
     */
    public static b_2 a() {
        // The holder class is initialised on first use, and JVM class initialisation creates the
        // instance once.
        return a_2.a;
    }

    /**
     * 显示弹窗引导
     *
     * @param activity          需要显示弹窗的页面上下文
     * @param iPushActionListener 结果监听，用以应用侧感知结果
     */
    public final void a(Activity activity, IPushActionListener iPushActionListener) {
        // A null listener drops the request without any callback.
        if (iPushActionListener == null) {
            return;
        }
        com.vivo.push.util.g_2.a().execute(new c_2(this, activity, iPushActionListener));
    }

    /**
     * 显示弹窗引导，调用过于频繁时直接回调1002
     *
     * @param activity          需要显示弹窗的页面上下文
     * @param iPushActionListener 结果监听，用以应用侧感知结果
     */
    public final void a(Activity activity, IPushActionListener iPushActionListener, long delayDuration) {
        if (iPushActionListener == null) {
            return;
        }
        m.a();
        // m.a receives the elapsedRealtime of the last accepted call, or 0 before any. When it
        // returns false the listener gets 1002, nothing is queued and a stays unchanged.
        if (!m.a(a)) {
            t.c("NotifyGuideDialogManage", "tryShowGuideDialog: isCallingTooQuick, return");
            iPushActionListener.onStateChanged(1002);
            return;
        }
        // The time is recorded before the work runs, so a call that later fails validation still
        // counts for the next check.
        a = SystemClock.elapsedRealtime();
        com.vivo.push.util.g_2.a().execute(new e_2(this, activity, iPushActionListener, delayDuration));
    }

    /**
     * 检查是否可以显示弹窗，可以时返回0，否则返回错误码
     */
    static int access$5600(Activity activity) {
        // Checks run in order and the first failure wins: 8105 for a null or finishing activity or
        // a window that is missing or not visible, then 8106, then 8107.
        if (activity == null || activity.isFinishing() || activity.getWindow() == null
                || activity.getWindow().getDecorView() == null
                || activity.getWindow().getDecorView().getVisibility() != View.VISIBLE) {
            return 8105;
        }
        if (!com.vivo.push.restructure.a_2.a().g().a(16384)) {
            return 8106;
        }
        if (com.vivo.push.restructure.a_2.a().f().b(activity)) {
            return 8107;
        }
        return 0;
    }
}
