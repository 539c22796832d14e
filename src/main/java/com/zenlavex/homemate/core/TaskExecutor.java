/*
 * Provides one shared cached thread pool for background work, reached through an eagerly created
 * singleton.
 */
package com.zenlavex.homemate.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK的后台线程池
 */
public class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    /**
     * A cached pool reuses idle threads and creates new ones when all are busy, so tasks are not
     * queued behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
