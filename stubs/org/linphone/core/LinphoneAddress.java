// Stand-in for linphone's SIP address (native liblinphone, not served): a parsed sip:user@domain:port.
package org.linphone.core;

public class LinphoneAddress {

    /**
     * Only UDP and TCP in this stub; the real transport enum also has TLS.
     */
    public enum TransportType {
        LinphoneTransportUdp, LinphoneTransportTcp
    }

    private final String userName;
    private final String domain;
    private final int port;
    private final String displayName;

    public LinphoneAddress(String displayName, String userName, String domain, int port) {
        this.displayName = displayName;
        this.userName = userName;
        this.domain = domain;
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public String getDomain() {
        return domain;
    }

    public int getPort() {
        return port;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String asStringUriOnly() {
        return "sip:" + userName + "@" + domain + (port > 0 ? ":" + port : "");
    }
}
