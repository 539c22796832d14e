// Stand-in for linphone's call statistics (native liblinphone, not served): no media, so all zero.
package org.linphone.core;

public class LinphoneCallStats {

    public enum IceState {
        NotActivated
    }

    public float getDownloadBandwidth() {
        return 0;
    }

    public float getUploadBandwidth() {
        return 0;
    }

    public float getRoundTripDelay() {
        return 0;
    }

    public float getLocalLossRate() {
        return 0;
    }

    public IceState getIceState() {
        return IceState.NotActivated;
    }
}
