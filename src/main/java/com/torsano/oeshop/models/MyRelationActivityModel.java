/*
 * Serializable list of MyActivityOtherStatusResult entries, each describing one activity by id,
 * name, create time, cover image and status.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class MyRelationActivityModel implements Serializable {
    /**
     * Public and also behind getActivityList and setActivityList, so the list reference can be
     * changed either way.
     */
    public List<MyRelationActivityModel.MyActivityOtherStatusResult> activityList;

    public List<MyRelationActivityModel.MyActivityOtherStatusResult> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<MyRelationActivityModel.MyActivityOtherStatusResult> activityList) {
        this.activityList = activityList;
    }

    /**
     * Entry fields are public as well as having accessors. activityId and status are ints that
     * default to 0, and createTime is a long that defaults to 0.
     */
    public static class MyActivityOtherStatusResult implements Serializable {
        public int activityId;
        public String activityName;
        public long createTime;
        public String coverImage;
        /**
         * status is stored as a raw int with no mapping to named states here.
         */
        public int status;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
