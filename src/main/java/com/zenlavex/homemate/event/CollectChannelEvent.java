/*
 * Carries the reply to collecting a channel, holding the ChannelCollection object alongside the
 * cmd, serial and result inherited from BaseEvent.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.ChannelCollection;

public class CollectChannelEvent extends BaseEvent {
    private ChannelCollection channelCollection;

    public CollectChannelEvent(int cmd, long serial, int result, ChannelCollection channelCollection) {
        super(cmd, serial, result);
        this.channelCollection = channelCollection;
    }

    public ChannelCollection getChannelCollection() {
        return channelCollection;
    }
}
