// Stand-in for linphone's preferences (liblinphone Android wrapper, not served): accounts and flags kept in memory;
// saving an account hands it to the stand-in core, which reports registration failed.
package org.linphone;

import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneAuthInfo;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneProxyConfig;

import java.util.ArrayList;
import java.util.List;

public class LinphonePreferences {
    private static LinphonePreferences instance;

    private static class Account {
        String username;
        String password;
        String domain;
        String displayName;
        LinphoneAddress.TransportType transport;
    }

    private final List<Account> accounts = new ArrayList<>();
    private int defaultAccount;
    private boolean echoCancellation;
    private boolean initiateVideoCall;
    private boolean autoAcceptVideo;
    private String preferredVideoSize;

    public static synchronized LinphonePreferences instance() {
        if (instance == null) {
            instance = new LinphonePreferences();
        }
        return instance;
    }

    /**
     * Fixed to true in this stub; the real preferences read the video setting from the saved
     * configuration.
     */
    public boolean isVideoEnabled() {
        return true;
    }

    /**
     * Only stored here and never passed to the core, while the real setter switches echo
     * cancellation on the core.
     */
    public void setEchoCancellation(boolean enable) {
        echoCancellation = enable;
    }

    public boolean isProvisioningLoginViewEnabled() {
        return false;
    }

    public boolean shouldAutomaticallyAcceptVideoRequests() {
        return autoAcceptVideo;
    }

    public void setAutomaticallyAcceptVideoRequests(boolean accept) {
        autoAcceptVideo = accept;
    }

    public void setInitiateVideoCall(boolean initiate) {
        initiateVideoCall = initiate;
    }

    public void setPreferredVideoSize(String size) {
        preferredVideoSize = size;
    }

    public String getPushNotificationRegistrationID() {
        return null;
    }

    public boolean isPushNotificationEnabled() {
        return false;
    }

    public synchronized int getAccountCount() {
        return accounts.size();
    }

    /**
     * Only the in-memory entry is removed; the real preferences also remove the account's proxy
     * and credentials from the core.
     */
    public synchronized void deleteAccount(int n) {
        if (n >= 0 && n < accounts.size()) {
            accounts.remove(n);
        }
    }

    public synchronized String getAccountDomain(int n) {
        return accounts.get(n).domain;
    }

    public synchronized String getAccountUsername(int n) {
        return accounts.get(n).username;
    }

    public synchronized String getAccountTransport(int n) {
        LinphoneAddress.TransportType t = accounts.get(n).transport;
        return t == null ? null : t.name();
    }

    public synchronized void setDefaultAccount(int n) {
        defaultAccount = n;
    }

    public synchronized void setAccountDisplayName(int n, String displayName) {
        if (n >= 0 && n < accounts.size()) {
            accounts.get(n).displayName = displayName;
        }
    }

    public static class AccountBuilder {
        private final LinphoneCore lc;
        private final Account account = new Account();
        private String expires;
        private String contactParameters;

        public AccountBuilder(LinphoneCore lc) {
            this.lc = lc;
        }

        public AccountBuilder setUsername(String username) {
            account.username = username;
            return this;
        }

        public AccountBuilder setDomain(String domain) {
            account.domain = domain;
            return this;
        }

        public AccountBuilder setPassword(String password) {
            account.password = password;
            return this;
        }

        public AccountBuilder setTransport(LinphoneAddress.TransportType transport) {
            account.transport = transport;
            return this;
        }

        public AccountBuilder setExpires(String expires) {
            this.expires = expires;
            return this;
        }

        public AccountBuilder setContactParameters(String contactParameters) {
            this.contactParameters = contactParameters;
            return this;
        }

        public void saveNewAccount() throws LinphoneCoreException {
            if (account.username == null || account.domain == null) {
                throw new LinphoneCoreException("Skipping account save: username or domain not provided");
            }
            LinphonePreferences prefs = instance();
            synchronized (prefs) {
                prefs.accounts.add(account);
            }
            if (lc != null) {
                // The password is not passed on: the real credentials carry it, but this stub's
                // credentials hold only user, realm and domain.
                lc.addAuthInfo(new LinphoneAuthInfo(account.username, account.domain, account.domain));
                lc.register(new LinphoneProxyConfig("sip:" + account.username + "@" + account.domain, account.domain));
            }
        }
    }
}
