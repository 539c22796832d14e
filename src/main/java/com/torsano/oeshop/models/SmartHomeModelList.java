package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class SmartHomeModelList implements Serializable {
    private int smartHomeMsgShow;
    private List<String> models;

    public int getSmartHomeMsgShow() {
        return smartHomeMsgShow;
    }

    public void setSmartHomeMsgShow(int smartHomeMsgShow) {
        this.smartHomeMsgShow = smartHomeMsgShow;
    }

    public List<String> getModels() {
        return models;
    }

    public void setModels(List<String> models) {
        this.models = models;
    }
}
