/*
 * Table of MessageLast rows keyed by messageLastId, using only BaseDao operations.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.MessageLast;

public class MessageLastDao extends BaseDao<MessageLast> {
    public MessageLastDao() {
        super(MessageLast.class, MessageLast::getMessageLastId);
    }
}
