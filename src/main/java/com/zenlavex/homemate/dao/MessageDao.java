/*
 * Table of Message rows keyed by messageId.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.Message;

public class MessageDao extends BaseDao<Message> {
    public MessageDao() {
        super(Message.class, Message::getMessageId);
    }

    public boolean isMessageExist(String messageId) {
        // A row hidden by delFlag counts as absent.
        return selectById(messageId) != null;
    }

    public void delMessagesByUserIdAndDeviceId(final String userId, final String deviceId) {
        // A null userId matches any user; a null deviceId removes nothing.
        delete(message -> deviceId != null && deviceId.equals(message.getDeviceId())
                && (userId == null || userId.equals(message.getUserId())));
    }
}
