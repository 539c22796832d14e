/*
 * Serializable pair of ModuleAd lists, one under top and one under bottom. Each list is stored and
 * returned as the same reference passed to its setter.
 */
package com.torsano.oeshop.models;

import com.torsano.router.model.bean.ModuleAd;
import java.io.Serializable;
import java.util.List;

public class MainAdvertBean implements Serializable {
    private List<ModuleAd> bottom;
    private List<ModuleAd> top;

    public List<ModuleAd> getBottom() {
        return bottom;
    }

    public void setBottom(List<ModuleAd> bottom) {
        this.bottom = bottom;
    }

    public List<ModuleAd> getTop() {
        return top;
    }

    public void setTop(List<ModuleAd> top) {
        this.top = top;
    }
}
