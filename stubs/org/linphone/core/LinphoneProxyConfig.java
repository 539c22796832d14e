// Stand-in for linphone's SIP account (proxy) config (native liblinphone, not served).
package org.linphone.core;

public class LinphoneProxyConfig {
    private final String identity;
    private final String domain;

    public LinphoneProxyConfig(String identity, String domain) {
        this.identity = identity;
        this.domain = domain;
    }

    public String getIdentity() {
        return identity;
    }

    public String getRealm() {
        return domain;
    }

    public String getDomain() {
        return domain;
    }
}
