/*
 * Runs posted tasks one at a time on the caller's thread: post appends the task, and runNext at
 * once removes and runs the head, so each task has finished before post returns.
 */
package com.torsano.cwidget.core;

import android.os.Handler;

import java.util.LinkedList;

public class TaskQueue {

    public interface Task2 {
        public void run();
    }

    private LinkedList<Task2> tasks = new LinkedList<Task2>();
    private Handler handler = new Handler();
    private long lastTime = 0L;

    public void post(Task2 task) {
        tasks.add(task);
        runNext();
    }

    private void runNext() {
        Task2 task = tasks.remove(0);
        task.run();
    }

}
