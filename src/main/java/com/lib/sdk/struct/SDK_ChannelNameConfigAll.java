package com.lib.sdk.struct;

/**
 * The names of a device's channels and their count.
 */
public class SDK_ChannelNameConfigAll {
    public int nChnCount;
}
