// Stand-in for linphone's manager (liblinphone Android wrapper, not served): holds the stand-in core while the
// talkback service runs; it places no call, so there are never streams running.
package org.linphone;

import android.content.Context;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneCore;

public class LinphoneManager {
    private static LinphoneManager instance;
    private static boolean destroyed;

    public String wizardLoginViewDomain = null;

    private final Context context;
    private final LinphoneCore lc = new LinphoneCore();

    private LinphoneManager(Context context) {
        this.context = context;
    }

    public static synchronized LinphoneManager createAndStart(Context context) {
        if (instance == null) {
            instance = new LinphoneManager(context.getApplicationContext());
            destroyed = false;
        }
        return instance;
    }

    public static synchronized void destroy() {
        destroyed = true;
        instance = null;
    }

    public static synchronized boolean isInstanciated() {
        return instance != null;
    }

    public static synchronized LinphoneManager getInstance() {
        return instance;
    }

    public static synchronized LinphoneCore getLc() {
        if (instance == null) {
            throw new RuntimeException("Linphone Manager should be created before accessed");
        }
        return instance.lc;
    }

    public static synchronized LinphoneCore getLcIfManagerNotDestroyedOrNull() {
        if (destroyed || instance == null) {
            return null;
        }
        return instance.lc;
    }

    public boolean getStreamsRunningFlag() {
        return false;
    }

    public boolean addVideo() {
        return false;
    }

    public void routeAudioToSpeaker() {
        lc.enableSpeaker(true);
    }

    public void routeAudioToReceiver() {
        lc.enableSpeaker(false);
    }

    public void stopRinging() {
    }

    /** No SIP stack here, so the call is never placed. */
    public boolean newOutgoingCall(String to, String displayName) {
        return false;
    }

    public boolean newOutgoingCallPhone(String to, String displayName) {
        return false;
    }

    /** No call is placed, so there is no chat room. */
    public LinphoneChatRoom getLinphoneChatRoom() {
        return null;
    }

    public boolean acceptCallWithParams(LinphoneCall call, LinphoneCallParams params) {
        return false;
    }
}
