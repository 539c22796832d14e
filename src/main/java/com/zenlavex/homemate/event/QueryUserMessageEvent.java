/*
 * Holds security messages or common messages for a cmd, serial and result. Both lists start null
 * and are filled only through their setters, so a reader must check which one was set.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.MessageCommon;
import com.zenlavex.homemate.bo.MessageSecurity;

import java.util.List;

/**
 * 查询用户的安防消息或普通消息
 */
public class QueryUserMessageEvent extends BaseEvent {
    /**
     * Remains null unless setMessageSecurityList is called after construction.
     */
    private List<MessageSecurity> messageSecurityList;
    /**
     * Remains null unless setMessageCommonList is called after construction.
     */
    private List<MessageCommon> messageCommonList;

    public QueryUserMessageEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }

    public List<MessageSecurity> getMessageSecurityList() {
        return messageSecurityList;
    }

    public void setMessageSecurityList(List<MessageSecurity> messageSecurityList) {
        this.messageSecurityList = messageSecurityList;
    }

    public List<MessageCommon> getMessageCommonList() {
        return messageCommonList;
    }

    public void setMessageCommonList(List<MessageCommon> messageCommonList) {
        this.messageCommonList = messageCommonList;
    }
}
