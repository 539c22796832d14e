// Stand-in for the linphone SIP call (native liblinphone, not served): a call object that the stand-in core never creates.
package org.linphone.core;

public class LinphoneCall {

    public static class State {
        public static final State Idle = new State("Idle");
        public static final State IncomingReceived = new State("IncomingReceived");
        public static final State OutgoingInit = new State("OutgoingInit");
        public static final State OutgoingProgress = new State("OutgoingProgress");
        public static final State OutgoingRinging = new State("OutgoingRinging");
        public static final State OutgoingEarlyMedia = new State("OutgoingEarlyMedia");
        public static final State Connected = new State("Connected");
        public static final State StreamsRunning = new State("StreamsRunning");
        public static final State Pausing = new State("Pausing");
        public static final State Paused = new State("Paused");
        public static final State Resuming = new State("Resuming");
        public static final State Refered = new State("Refered");
        public static final State Error = new State("Error");
        public static final State CallEnd = new State("CallEnd");
        public static final State PausedByRemote = new State("PausedByRemote");
        public static final State CallUpdatedByRemote = new State("CallUpdatedByRemote");
        public static final State CallIncomingEarlyMedia = new State("CallIncomingEarlyMedia");
        public static final State CallUpdating = new State("CallUpdating");
        public static final State CallReleased = new State("CallReleased");
        public static final State CallEarlyUpdatedByRemote = new State("CallEarlyUpdatedByRemote");
        public static final State CallEarlyUpdating = new State("CallEarlyUpdating");

        private final String name;

        private State(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Never changes from Idle in this stub, whereas a real call moves through the states listed
     * above as it rings, connects and ends.
     */
    private State state = State.Idle;
    private final LinphoneAddress remoteAddress;
    private final LinphoneCallParams params = new LinphoneCallParams();

    public LinphoneCall(LinphoneAddress remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public State getState() {
        return state;
    }

    public LinphoneAddress getRemoteAddress() {
        return remoteAddress;
    }

    public LinphoneCallParams getCurrentParamsCopy() {
        return params.copy();
    }

    /**
     * Gives a copy of this call's own parameters, not the ones the peer sent as the real call
     * does.
     */
    public LinphoneCallParams getRemoteParams() {
        return params.copy();
    }

    /**
     * Always 0 here; the real call reports a live quality rating while media flows.
     */
    public float getCurrentQuality() {
        return 0;
    }

    public LinphoneCallStats getAudioStats() {
        return new LinphoneCallStats();
    }

    public LinphoneCallStats getVideoStats() {
        return new LinphoneCallStats();
    }

    public boolean isInConference() {
        return false;
    }

    public void enableCamera(boolean enabled) {
    }

    /** No video stream here, so no snapshot file is written. */
    public void takeSnapshot(String path) {
    }

    public boolean mediaInProgress() {
        return false;
    }
}
