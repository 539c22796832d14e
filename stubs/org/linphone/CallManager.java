// Stand-in for linphone's call manager (liblinphone Android wrapper, not served): with no call there is nothing to update.
package org.linphone;

public class CallManager {
    private static final CallManager instance = new CallManager();

    public static CallManager getInstance() {
        return instance;
    }

    public void updateCall() {
    }
}
