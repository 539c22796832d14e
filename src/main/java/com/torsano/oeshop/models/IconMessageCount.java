package com.torsano.oeshop.models;

import java.io.Serializable;

public class IconMessageCount implements Serializable {
    private String lawPropagandaCount;

    public String getLawPropagandaCount() {
        return lawPropagandaCount;
    }

    public void setLawPropagandaCount(String lawPropagandaCount) {
        this.lawPropagandaCount = lawPropagandaCount;
    }
}
