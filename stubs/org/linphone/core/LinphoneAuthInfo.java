// Stand-in for linphone's SIP credentials (native liblinphone, not served).
package org.linphone.core;

/**
 * Unlike liblinphone's LinphoneAuthInfo, this holds no password and offers no setters.
 */
public class LinphoneAuthInfo {
    private final String username;
    private final String realm;
    private final String domain;

    public LinphoneAuthInfo(String username, String realm, String domain) {
        this.username = username;
        this.realm = realm;
        this.domain = domain;
    }

    public String getUsername() {
        return username;
    }

    public String getRealm() {
        return realm;
    }

    public String getDomain() {
        return domain;
    }
}
