/*
 * Starts with only cmd, serial and result. The message list stays null until setMessageList is
 * called, so readers must check for null.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.MessageLast;

import java.util.List;

/**
 * 查询家庭的最新消息
 */
public class QueryLastMessageEvent extends BaseEvent {
    private List<MessageLast> messageList;

    public QueryLastMessageEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }

    public List<MessageLast> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageLast> messageList) {
        this.messageList = messageList;
    }
}
