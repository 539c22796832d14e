/*
 * Task2 type for the scan stage; execute starts its work.
 */
package com.torsano.accesscontrol.task;

/** 扫描阶段的动作 */
public interface ScanAction extends Task2 {
    void execute();
}
