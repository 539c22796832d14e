/*
 * Wraps a ReadDataResult. The same object goes to the BaseEvent constructor with a null second
 * argument and is also kept here for getReadDataResult.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.core.load.ReadDataResult;

/**
 * 读表结果
 */
public class QueryDataEvent extends BaseEvent {
    private ReadDataResult readDataResult;

    public QueryDataEvent(ReadDataResult readDataResult) {
        super(readDataResult, null);
        this.readDataResult = readDataResult;
    }

    public ReadDataResult getReadDataResult() {
        return readDataResult;
    }
}
