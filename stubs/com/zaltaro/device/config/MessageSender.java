// Stand-in for the XM device SDK's message sender (not served).
package com.zaltaro.device.config;

public class MessageSender {
}
