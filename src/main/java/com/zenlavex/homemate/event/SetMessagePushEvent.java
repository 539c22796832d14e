/*
 * Carries an int type and a MessagePush with cmd, serial and result; the type is stored as given
 * and not checked against the push object.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.MessagePush;

public class SetMessagePushEvent extends BaseEvent {
    private int type;
    private MessagePush messagePush;

    public SetMessagePushEvent(int cmd, long serial, int result, int type, MessagePush messagePush) {
        super(cmd, serial, result);
        this.type = type;
        this.messagePush = messagePush;
    }

    public int getType() {
        return type;
    }

    public MessagePush getMessagePush() {
        return messagePush;
    }
}
