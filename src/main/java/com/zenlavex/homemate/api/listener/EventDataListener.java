/*
 * Single-method callback that hands back the event a request produced.
 */
package com.zenlavex.homemate.api.listener;

import com.zenlavex.homemate.event.BaseEvent;

/**
 * 请求返回的原始事件
 */
public interface EventDataListener {
    void onResultReturn(BaseEvent baseEvent);
}
