/*
 * Task2 type for the connect stage; execute starts its work.
 */
package com.torsano.accesscontrol.task;

/** 连接阶段的动作 */
public interface ConnectAction extends Task2 {
    void execute();
}
