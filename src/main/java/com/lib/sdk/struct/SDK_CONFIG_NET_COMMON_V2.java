package com.lib.sdk.struct;

public class SDK_CONFIG_NET_COMMON_V2 {
}
