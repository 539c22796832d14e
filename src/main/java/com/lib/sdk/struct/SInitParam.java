package com.lib.sdk.struct;

/**
 * SDK start parameters: the app type, and the source name and language as zero-terminated text.
 */
public class SInitParam {
    public int st_0_nAppType;
    public byte[] st_1_nSource = new byte[64];
    public byte[] st_2_language = new byte[64];
}
