// Stand-in for the Solrinor gateway SDK's Wi-Fi smart link (not served; it broadcasts the Wi-Fi data to a gateway in pairing mode): start and stop only keep the state, nothing is sent.
package com.solrinor.smartLink;

public class SmartLinkTask {
    private final String userInfo;
    private boolean running;

    public SmartLinkTask(String userInfo) {
        this.userInfo = userInfo;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
