/*
 * Wraps an existing event, copying its base fields and payload reference, and adds an untyped list
 * of distribution box cache data.
 */
package com.zenlavex.homemate.event;

import java.util.List;

public class DistributionBoxCacheDataEvent extends BaseEvent {
    private List cacheDataList;

    public DistributionBoxCacheDataEvent(BaseEvent baseEvent, List cacheDataList) {
        super(baseEvent);
        this.cacheDataList = cacheDataList;
    }

    public List getCacheDataList() {
        return cacheDataList;
    }
}
