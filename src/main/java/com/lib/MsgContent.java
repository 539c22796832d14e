package com.lib;

/**
 * The extra content of a FunSDK message: the request's seq, the sender, text and raw data.
 */
public class MsgContent {
    public int sender;
    public int seq;
    public int arg3;
    public String str;
    public byte[] pData;
}
