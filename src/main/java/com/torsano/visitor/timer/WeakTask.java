/*
 * Runnable that calls execute only while its weakly held target is alive (for an activity, not
 * finishing), printing any exception instead of throwing it; execute does nothing by default.
 */
package com.torsano.visitor.timer;

import com.torsano.visitor.base.WeakHolder;

/**
 * 弱引用定时任务
 * <p>
 */
public class WeakTask<T> extends WeakHolder implements Runnable {

    public WeakTask(Object o) {
        super(o);
    }

    @Override
    public void run() {
        if (!isAlive()) {
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行任务
     */
    public void execute() {
        //do nothing
    }
}
