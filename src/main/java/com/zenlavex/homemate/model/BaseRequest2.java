/*
 * Tracks the serials of commands this object sent so its EventBus handlers act only on replies to
 * its own commands. doRequestAsync records the serial before registering and sending, so
 * needProcess already recognizes a fast reply; handlers then forget it with stopRequest(serial),
 * and stopRequest() forgets all.
 */
package com.zenlavex.homemate.model;

import android.content.Context;

import com.zenlavex.homemate.api.listener.EventDataListener;
import com.zenlavex.homemate.application.ViHomeApplication;
import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.homemate.model.base.BaseAppToGatewayOrServer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 记录已发出请求的serial,只处理属于自己的回复
 */
public abstract class BaseRequest2 extends BaseAppToGatewayOrServer {
    protected EventDataListener eventDataListener;
    /**
     * Copy-on-write set because serials are added on the caller's thread and removed by
     * main-thread event handlers.
     */
    protected final Set<Long> mSerials = new CopyOnWriteArraySet<>();

    protected BaseRequest2() {
        // mContext is static and shared by all subclasses; it is taken from the application only
        // while still null.
        if (mContext == null) {
            mContext = ViHomeApplication.getContext();
        }
    }

    public void setEventDataListener(EventDataListener eventDataListener) {
        this.eventDataListener = eventDataListener;
    }

    /**
     * 注册subscriber接收回复事件后发送命令
     */
    protected void doRequestAsync(Context context, Object subscriber, CommandInfo commandInfo) {
        mSerials.add(commandInfo.getSerial());
        registerEvent(subscriber);
        doRequestAsync(commandInfo);
    }

    protected boolean needProcess(long serial) {
        return mSerials.contains(serial);
    }

    /**
     * 回复表示数据已更新、正在重新读表时返回true,这时不处理该回复
     */
    protected boolean isUpdateData(long serial, int result) {
        return result == 41;
    }

    protected void stopRequest(long serial) {
        mSerials.remove(serial);
    }

    public void stopRequest() {
        mSerials.clear();
    }
}
