// Stand-in for linphone's call helpers (liblinphone Android wrapper, not served).
package org.linphone;

import android.app.Activity;
import android.view.KeyEvent;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

import java.util.Arrays;
import java.util.List;

public final class LinphoneUtils {
    private LinphoneUtils() {
    }

    public static boolean isCallEstablished(LinphoneCall call) {
        if (call == null) {
            return false;
        }
        LinphoneCall.State state = call.getState();
        return state == LinphoneCall.State.Connected || state == LinphoneCall.State.StreamsRunning
                || state == LinphoneCall.State.Paused || state == LinphoneCall.State.PausedByRemote
                || state == LinphoneCall.State.CallUpdatedByRemote || state == LinphoneCall.State.CallUpdating;
    }

    public static List<LinphoneCall> getLinphoneCalls(LinphoneCore lc) {
        return Arrays.asList(lc.getCalls());
    }

    /** Volume keys are left to the system: there is no call audio stream to adjust. */
    public static boolean onKeyVolumeAdjust(int keyCode) {
        return false;
    }

    public static boolean onKeyBackGoHome(Activity activity, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        activity.moveTaskToBack(true);
        return true;
    }
}
