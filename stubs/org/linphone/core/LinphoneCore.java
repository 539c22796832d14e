// Stand-in for the linphone SIP core (native liblinphone, not served): it has no SIP stack, so every account it is
// given reports registration failed, it places no call and holds none; speaker, mic and video flags are kept.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class LinphoneCore {

    public enum RegistrationState {
        RegistrationNone, RegistrationProgress, RegistrationOk, RegistrationCleared, RegistrationFailed
    }

    public enum EcCalibratorStatus {
        InProgress, Done, Failed, DoneNoEcho
    }

    private final List<LinphoneCoreListenerBase> listeners = new ArrayList<>();
    private final List<LinphoneAuthInfo> authInfos = new ArrayList<>();
    private boolean speakerEnabled;
    private boolean micMuted;
    private boolean videoCapture;
    private boolean videoDisplay;
    private int videoDevice;

    public synchronized void addListener(LinphoneCoreListenerBase listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(LinphoneCoreListenerBase listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the account could not register: there is no SIP stack here. */
    public void register(LinphoneProxyConfig cfg) {
        List<LinphoneCoreListenerBase> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (LinphoneCoreListenerBase l : copy) {
            l.registrationState(this, cfg, RegistrationState.RegistrationProgress, "");
            l.registrationState(this, cfg, RegistrationState.RegistrationFailed, "No SIP stack");
        }
    }

    public void addAuthInfo(LinphoneAuthInfo info) {
        authInfos.add(info);
    }

    /**
     * The realm argument is ignored in this stub, unlike the real lookup, which also matches on
     * realm.
     */
    public LinphoneAuthInfo findAuthInfo(String identity, String realm, String domain) {
        for (LinphoneAuthInfo info : authInfos) {
            if (identity != null && identity.contains(String.valueOf(info.getUsername()))
                    && (domain == null || domain.equals(info.getDomain()))) {
                return info;
            }
        }
        return null;
    }

    public void removeAuthInfo(LinphoneAuthInfo info) {
        authInfos.remove(info);
    }

    public LinphoneCall getCurrentCall() {
        return null;
    }

    /**
     * Always empty and getCurrentCall always null in this stub, whereas the real core returns its
     * active calls.
     */
    public LinphoneCall[] getCalls() {
        return new LinphoneCall[0];
    }

    public int getCallsNb() {
        return 0;
    }

    public boolean isInConference() {
        return false;
    }

    public LinphoneCallParams createCallParams(LinphoneCall call) {
        return call != null ? call.getCurrentParamsCopy() : new LinphoneCallParams();
    }

    public void acceptCallUpdate(LinphoneCall call, LinphoneCallParams params) {
    }

    /**
     * Always fails with -1 here; the real core returns 0 when the update is sent.
     */
    public int updateCall(LinphoneCall call, LinphoneCallParams params) {
        return -1;
    }

    public void terminateCall(LinphoneCall call) {
    }

    public void terminateAllCalls() {
    }

    public void terminateConference() {
    }

    public void declineCall(LinphoneCall call, Reason reason) {
    }

    public void sendDtmf(char number) {
    }

    public void enableSpeaker(boolean value) {
        speakerEnabled = value;
    }

    public boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    public void muteMic(boolean isMuted) {
        micMuted = isMuted;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public void enableVideo(boolean capture, boolean display) {
        videoCapture = capture;
        videoDisplay = display;
    }

    public void setVideoPolicy(boolean autoInitiate, boolean autoAccept) {
    }

    public void setVideoWindow(Object window) {
    }

    public void setPreviewWindow(Object window) {
    }

    public int getVideoDevice() {
        return videoDevice;
    }

    public void setVideoDevice(int id) {
        videoDevice = id;
    }

    /**
     * No codecs in this stub, unlike the real core, which lists the codecs it supports.
     */
    public PayloadType[] getAudioCodecs() {
        return new PayloadType[0];
    }

    public PayloadType[] getVideoCodecs() {
        return new PayloadType[0];
    }

    public void enablePayloadType(PayloadType pt, boolean enable) throws LinphoneCoreException {
    }

    public LinphoneChatRoom getOrCreateChatRoom(String to) {
        return new LinphoneChatRoom();
    }
}
