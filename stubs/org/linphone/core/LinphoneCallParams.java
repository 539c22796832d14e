// Stand-in for linphone's call parameters (native liblinphone, not served): holds the flags set on it.
package org.linphone.core;

public class LinphoneCallParams {
    private boolean videoEnabled;
    private boolean lowBandwidth;

    public boolean getVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public boolean isLowBandwidthEnabled() {
        return lowBandwidth;
    }

    /** No video flows here: nothing is sent or received. */
    public VideoSize getSentVideoSize() {
        return new VideoSize();
    }

    public VideoSize getReceivedVideoSize() {
        return new VideoSize();
    }

    LinphoneCallParams copy() {
        LinphoneCallParams p = new LinphoneCallParams();
        p.videoEnabled = videoEnabled;
        p.lowBandwidth = lowBandwidth;
        return p;
    }
}
