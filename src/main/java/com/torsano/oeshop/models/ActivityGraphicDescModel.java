package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ActivityGraphicDescModel implements Serializable {
    public List detail;

    public List getDetail() {
        return detail;
    }

    public void setDetail(List detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable {
    }
}
