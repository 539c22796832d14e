/*
 * Serializable group of cameras: a group name, a list of CameraInfoModelListDTO entries that each
 * hold a camera name and URL, and an expand flag.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class MonitorGroupInfo implements Serializable {
    private String groupName;
    private List<CameraInfoModelListDTO> cameraInfoModelList;
    /**
     * expand is plain mutable state with no link to the list; it starts false and changes only
     * through setExpand.
     */
    private boolean expand;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<CameraInfoModelListDTO> getCameraInfoModelList() {
        return cameraInfoModelList;
    }

    public void setCameraInfoModelList(List<CameraInfoModelListDTO> cameraInfoModelList) {
        this.cameraInfoModelList = cameraInfoModelList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Nested entry type with two strings and no checks; cameraUrl is stored as given.
     */
    public static class CameraInfoModelListDTO implements Serializable {
        private String cameraName;
        private String cameraUrl;

        public String getCameraName() {
            return cameraName;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }

        public String getCameraUrl() {
            return cameraUrl;
        }

        public void setCameraUrl(String cameraUrl) {
            this.cameraUrl = cameraUrl;
        }
    }
}
