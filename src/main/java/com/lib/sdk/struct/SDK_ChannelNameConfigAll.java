package com.lib.sdk.struct;

public class SDK_ChannelNameConfigAll {
}
