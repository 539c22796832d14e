package com.lib;

import android.os.Message;

/**
 * Receives the messages FunSDK sends back to a registered user.
 */
public interface IFunSDKResult {
    int OnFunSDKResult(Message msg, MsgContent ex);
}
