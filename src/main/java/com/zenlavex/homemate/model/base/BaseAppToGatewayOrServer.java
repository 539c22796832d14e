/*
 * Base for classes that send CommandInfo objects through MinaSocket and receive answers as
 * EventBus events. registerEvent and unregisterEvent check the current registration first, so a
 * repeated call does not register twice or unregister an absent subscriber. doRequestAsync returns
 * at once; the send runs on TaskExecutor, and only a non-zero send result reaches
 * onAsyncException.
 */
package com.zenlavex.homemate.model.base;

import android.content.Context;

import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.homemate.core.TaskExecutor;
import com.zenlavex.homemate.socket.MinaSocket;
import com.zenlavex.homemate.util.MyLogger;

import de.greenrobot.event.EventBus;

/**
 * 向主机或服务器发送命令;回复以事件的形式在EventBus上返回
 */
public abstract class BaseAppToGatewayOrServer {
    /**
     * Static: one Context shared by every instance of every subclass, so each subclass constructor
     * that assigns it replaces it for all.
     */
    protected static Context mContext;

    protected void registerEvent(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    protected void unregisterEvent(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 在后台线程发送,发送失败时回调onAsyncException
     */
    protected void doRequestAsync(final CommandInfo commandInfo) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int result = MinaSocket.send(commandInfo);
                // 0 means sent; any other value is logged and passed on as the error code, on this
                // executor thread.
                if (result != 0) {
                    MyLogger.commLog().w("doRequestAsync()-send fail:" + result + "," + commandInfo);
                    onAsyncException(commandInfo.getUid(), commandInfo.getSerial(), result);
                }
            }
        });
    }

    /**
     * 命令发送失败
     */
    protected void onAsyncException(String uid, long serial, int errorCode) {
    }
}
