// Stand-in for linphone's core exception (native liblinphone, not served).
package org.linphone.core;

public class LinphoneCoreException extends Exception {
    public LinphoneCoreException(String message) {
        super(message);
    }
}
