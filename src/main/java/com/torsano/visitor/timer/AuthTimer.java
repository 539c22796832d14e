/*
 * Process-wide countdown for the current authorization: a Timer thread compares the auth's expiry
 * time with the clock once per second and sends a local broadcast. Each broadcast carries either
 * the formatted remaining time or, at expiry, a timeout with the auth, after which the countdown
 * stops. updateAuth swaps in a new auth and restarts the timer. startTimer, updateAuth and each
 * tick hold the instance lock while they read or replace the task, timer and auth.
 */
package com.torsano.visitor.timer;

import android.content.Context;
import android.content.Intent;

import com.torsano.visitor.VisitorApp;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.util.CountdownFormatter;
import com.torsano.visitor.util.LocalBroadcasts;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 授权倒计时
 *
 */
public class AuthTimer {

    static AuthTimer instance;

    public static AuthTimer getInstance() {
        if (instance == null) {
            synchronized (AuthTimer.class) {
                if (instance == null) {
                    instance = new AuthTimer();
                }
            }
        }
        return instance;
    }

    private AuthTimer() {
    }

    Timer timer;
    TimerTask task;

    AtomicBoolean stopped = new AtomicBoolean(false);

    Auth auth;

    WeakReference<Context> contextRef;

    {
        // The application context is held weakly; a tick cancels the timer once it has been
        // collected.
        contextRef = new WeakReference<>(VisitorApp.getApplication());
    }

    public synchronized void updateAuth(Auth newAuth) {
        if (newAuth == null)
            return;
        // A restart happens only when nothing is tracked yet, the countdown was stopped, or the
        // device id or expiry time differs; passing the same auth again keeps the running
        // countdown.
        if (auth == null || stopped.get() || !auth.getDeviceId().equals(newAuth.getDeviceId()) || auth.getExpireTime() != newAuth.getExpireTime()) {
            cancelTimer();
            auth = newAuth;
            stopped.set(false);
            startTimer();
        }
    }

    public synchronized void startTimer() {
        cancelTimer();
        // A cancelled java.util.Timer cannot accept new tasks, so a fresh Timer is built on every
        // start.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                synchronized (AuthTimer.this) {
                    // A task replaced by a later start may still fire once; it does nothing
                    // because it is no longer the current task.
                    if (task == this) {
                        tick();
                    }
                }
            }

            private void tick() {
                if (instance == null) {
                    return;
                }
                if (stopped.get()) {
                    cancelTimer();
                    return;
                }
                if (contextRef == null || contextRef.get() == null) {
                    cancelTimer();
                    return;
                }
                if (auth == null) {
                    cancelTimer();
                    return;
                }

                // Example: an expiry 90,000 ms ahead gives a positive remainder and a
                // remaining-time broadcast; at or past expiry the timer is stopped first, then the
                // timeout broadcast is sent.
                long expireIn = auth.getExpireTime() - System.currentTimeMillis();
                if (expireIn <= 0) {
                    stop();
                    //auth expired , 授权过期
                    Intent intent = new Intent();
                    intent.setAction("com.torsano.visitor.auth.timeout_01_community");
                    intent.putExtra("extra_auth_obj", auth);
                    LocalBroadcasts.sendLocalBroadcast(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.torsano.visitor.compute.auth.time_01_community");
                    intent.putExtra("extra_compute_auth_time", CountdownFormatter.formatRemainingTime(auth.getExpireTime()));
                    intent.putExtra("extra_auth_obj", auth);
                    LocalBroadcasts.sendLocalBroadcast(intent);
                }
            }
        };
        // The first tick runs at once, then one runs every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    public void stop() {
        stopped.set(true);
        cancelTimer();
    }

    public void cancelTimer() {
        if (task != null)
            task.cancel();
        if (timer != null)
            timer.cancel();
    }
}
