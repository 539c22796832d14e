/*
 * Callback with no arguments for signalling that a task has ended.
 */
package com.torsano.accesscontrol.task;

/**
 * 任务结束回调
 */
public interface OnFinishListener {
    void onFinish();
}
