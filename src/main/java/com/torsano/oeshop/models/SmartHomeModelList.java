/*
 * Serializable wrapper holding an int display value and the list of SmartHomeModel entries.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class SmartHomeModelList implements Serializable {
    /**
     * An int, not a boolean; it is 0 when unset, and the class gives no meaning to any other
     * value.
     */
    private int smartHomeMsgShow;
    private List<SmartHomeModel> models;

    public int getSmartHomeMsgShow() {
        return smartHomeMsgShow;
    }

    public void setSmartHomeMsgShow(int smartHomeMsgShow) {
        this.smartHomeMsgShow = smartHomeMsgShow;
    }

    public List<SmartHomeModel> getModels() {
        return models;
    }

    public void setModels(List<SmartHomeModel> models) {
        this.models = models;
    }
}
