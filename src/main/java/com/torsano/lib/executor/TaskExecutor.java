/*
 * Process-wide singleton that wraps one scheduled thread pool of four threads and runs tasks
 * either at once or after a delay.
 */
package com.torsano.lib.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 后台任务线程池.
 */
public class TaskExecutor {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile TaskExecutor instance;
    /**
     * At most four tasks run at the same time; further tasks wait in the pool's queue.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4);

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * The delay is in milliseconds, and the returned future can cancel the task before it starts.
     */
    public ScheduledFuture<?> schedule(Runnable task, long delayMillis) {
        return executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
