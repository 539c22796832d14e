/*
 * Result callbacks for API calls: the base form carries only the event, and the nested variants
 * add one result object or an array of them.
 */
package com.zenlavex.homemate.api.listener;

import com.zenlavex.homemate.event.BaseEvent;

/**
 * 接口调用结果回调
 */
public interface BaseResultListener {
    void onResultReturn(BaseEvent baseEvent);

    /**
     * 带一个结果对象的回调
     */
    interface DataListener {
        void onResultReturn(BaseEvent baseEvent, Object data);
    }

    /**
     * 带多个结果对象的回调
     */
    interface DataListListener {
        void onResultReturn(BaseEvent baseEvent, Object[] datas);
    }
}
