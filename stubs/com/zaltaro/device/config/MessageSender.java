// Stand-in for the XM device SDK's message sender (com.zaltaro.device.config, not served): the callback it reports sent messages through.
package com.zaltaro.device.config;

public class MessageSender {
    public interface OnSendMsgListener {
        void onSendMsg(int msgId);
    }
}
