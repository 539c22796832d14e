/*
 * Task2 type for the operate stage; execute starts its work.
 */
package com.torsano.accesscontrol.task;

/** 操作阶段的动作 */
public interface OperateAction extends Task2 {
    void execute();
}
