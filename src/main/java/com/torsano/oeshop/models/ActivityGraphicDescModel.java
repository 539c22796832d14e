package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ActivityGraphicDescModel implements Serializable {
    public String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable {
    }
}
