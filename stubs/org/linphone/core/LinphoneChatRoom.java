// Stand-in for linphone's SIP chat room (native liblinphone, not served): messages go nowhere.
package org.linphone.core;

public class LinphoneChatRoom {

    /** No SIP stack here, so nothing is sent. */
    public void sendMessage(String message) {
    }
}
