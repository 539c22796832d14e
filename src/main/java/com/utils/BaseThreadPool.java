/*
 * Lazily created singleton holding two static executors: a two-thread scheduled pool for repeating
 * tasks and a single-thread executor that runs queued jobs one after another. getInstance must be
 * called before doTaskBySinglePool, because only it creates the single-thread executor. The
 * scheduled pool is rebuilt on demand by doTask after cancelTask has shut it down.
 */
package com.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BaseThreadPool {

    private static BaseThreadPool instance;

    private static ScheduledExecutorService scheduledPool;

    private static ExecutorService singleThreadPool;

    private static int length = 2;

    private BaseThreadPool() {
    }

    public static BaseThreadPool getInstance() {
        if (instance == null) {
            instance = new BaseThreadPool();
        }
        if (scheduledPool == null) {
            scheduledPool = Executors.newScheduledThreadPool(length);
        }

        if (singleThreadPool == null) {
            singleThreadPool = Executors.newSingleThreadExecutor();
        }
        return instance;
    }

    /**
     * 取消任务
     */
    public void cancelTask() {
        if (scheduledPool != null) {
            // Shutting down cancels the periodic runs scheduled by doTask; setting the field to
            // null lets the next doTask build a fresh pool.
            scheduledPool.shutdown();
            scheduledPool = null;
        }
    }

    public void doTask(Runnable runnable, long initialDelay, long delay) {
        if (scheduledPool == null) {
            scheduledPool = Executors.newScheduledThreadPool(length);
        }
        // Runs at a fixed rate with both delays in seconds: initialDelay 0 and delay 5 give runs
        // at 0 s, 5 s, 10 s and so on; a run that throws stops all later runs of that task.
        scheduledPool.scheduleAtFixedRate(runnable, initialDelay, delay, TimeUnit.SECONDS);
    }

    public void doTaskBySinglePool(Thread thread) {
        doTaskBySinglePool(thread, 5);
    }

    public void doTaskBySinglePool(Thread thread, int priorit) {
        if (priorit > 10 || priorit < 1) {
            priorit = 5;
        }
        thread.setPriority(priorit);
        final Thread task = thread;
        final int taskPriority = priorit;
        // The Thread is never started: its run method executes on the pool's worker, whose
        // priority is set for the task and restored in finally.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Thread current = Thread.currentThread();
                int oldPriority = current.getPriority();
                current.setPriority(taskPriority);
                try {
                    task.run();
                } finally {
                    current.setPriority(oldPriority);
                }
            }
        });
    }
}
