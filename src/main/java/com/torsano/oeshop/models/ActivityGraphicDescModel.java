/*
 * Wraps a list of text and image entries held in DetailBean items. The list stays null until set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ActivityGraphicDescModel implements Serializable {
    public List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Has public fields only and no accessors, so textExplain and images are read and written
     * directly.
     */
    public static class DetailBean implements Serializable {
        public String textExplain;
        public String images;
    }
}
