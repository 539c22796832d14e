/*
 * Pairs a name with a list of ModuleAd entries; both are read-only through getters, and either may
 * be null.
 */
package com.torsano.commerce.models;

import java.io.Serializable;
import java.util.List;
import com.torsano.router.model.bean.ModuleAd;

/**
 * 生活家列表: 一个分类名和它的广告位
 */
public class LivingHomeListResponse implements Serializable {
    private String basicName;
    private List<ModuleAd> list;

    public String getBasicName() {
        return basicName;
    }

    public List<ModuleAd> getList() {
        return list;
    }
}
