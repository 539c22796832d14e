/*
 * Holds one shared list of pending push messages for the whole process; dispatch appends each
 * message in arrival order, keeping duplicates and nulls.
 */
package com.zenlavex.homemate.dispatch;

import com.zenlavex.homemate.model.push.InfoPushMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存App不在前台时需要在进入App后显示的推送消息,由界面取出显示
 */
public class InfoPushDispatcher {
    private static final InfoPushDispatcher instance = new InfoPushDispatcher();
    private final List<InfoPushMsg> pendingMessages = new ArrayList<>();

    public static InfoPushDispatcher getInstance() {
        return instance;
    }

    /**
     * Synchronized on the instance so that concurrent appends to the ArrayList, which is not
     * thread-safe, cannot corrupt it.
     */
    public synchronized void dispatch(InfoPushMsg infoPushMsg) {
        pendingMessages.add(infoPushMsg);
    }
}
