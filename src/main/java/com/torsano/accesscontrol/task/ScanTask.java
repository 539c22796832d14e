/*
 * Runnable base holding one untyped payload that a subclass can read through getPayload when it
 * runs.
 */
package com.torsano.accesscontrol.task;

/**
 * 投递到 BaseTask 工作线程执行的动作，可带一个参数
 */
public abstract class ScanTask implements Runnable {
    private Object payload;

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
