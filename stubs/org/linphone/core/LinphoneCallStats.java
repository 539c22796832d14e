// Stand-in for linphone's call statistics (native liblinphone, not served): no media, so all zero.
package org.linphone.core;

public class LinphoneCallStats {
}
