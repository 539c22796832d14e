// Stand-in for linphone's call-decline reasons (native liblinphone, not served).
package org.linphone.core;

public enum Reason {
    None, Busy, Declined
}
