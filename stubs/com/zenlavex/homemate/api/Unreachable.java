// Stand-in for the HomeMate SDK calls that go to gateways and the vendor cloud (not reachable here): every request is answered with Unreachable.RESULT.
package com.zenlavex.homemate.api;

import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.event.BaseEvent;

final class Unreachable {
    /**
     * 请求超时(网关/服务器不可达)
     */
    static final int RESULT = 322;

    private Unreachable() {
    }

    static BaseEvent event() {
        return new BaseEvent(0, 0, RESULT);
    }

    static void answer(BaseResultListener listener) {
        if (listener != null) {
            listener.onResultReturn(event());
        }
    }

    static void answer(BaseResultListener.DataListener listener) {
        if (listener != null) {
            listener.onResultReturn(event(), null);
        }
    }

    static void answer(BaseResultListener.DataListListener listener) {
        if (listener != null) {
            listener.onResultReturn(event(), null);
        }
    }
}
