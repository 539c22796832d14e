/*
 * Carries the reply to cancelling a channel collection, keeping the id of the collection concerned
 * beside the inherited cmd, serial and result.
 */
package com.zenlavex.homemate.event;

public class CancelCollectChannelEvent extends BaseEvent {
    private String channelCollectionId;

    public CancelCollectChannelEvent(int cmd, long serial, int result, String channelCollectionId) {
        super(cmd, serial, result);
        this.channelCollectionId = channelCollectionId;
    }

    public String getChannelCollectionId() {
        return channelCollectionId;
    }
}
