package com.torsano.accesscontrol.task;

/**
 * Main task owned by a BaseTask. When it is done, the host calls stop() and then finishes.
 */
public interface Task2 {
    /** 绑定宿主 */
    void attach(TaskHost host);

    /** 结束 */
    void stop();

    /** 取消 */
    void cancel();

    /** 是否已完成 */
    boolean isDone();
}
