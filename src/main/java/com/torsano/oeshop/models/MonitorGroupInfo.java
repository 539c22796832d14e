package com.torsano.oeshop.models;

import java.io.Serializable;

public class MonitorGroupInfo implements Serializable {
    private String groupName;
    private String cameraInfoModelList;
    private boolean expand;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCameraInfoModelList() {
        return cameraInfoModelList;
    }

    public void setCameraInfoModelList(String cameraInfoModelList) {
        this.cameraInfoModelList = cameraInfoModelList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public static class CameraInfoModelListDTO implements Serializable {
        private String cameraName;

        public String getCameraName() {
            return cameraName;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }
    }
}
