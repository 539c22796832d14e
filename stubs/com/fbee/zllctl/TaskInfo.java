// Stand-in for the Feibee Zigbee gateway SDK (not served): a link task.
package com.fbee.zllctl;

import java.io.Serializable;

public class TaskInfo implements Serializable {
    private short taskId;
    private String taskName;
    private byte taskType;

    public short getTaskId() {
        return taskId;
    }

    public void setTaskId(short taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(byte taskType) {
        this.taskType = taskType;
    }
}
