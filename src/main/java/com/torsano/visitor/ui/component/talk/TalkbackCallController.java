/*
 * Runs the visitor side of an outgoing intercom call on top of the Linphone core and the
 * TalkBackApi wrapper. startCall registers a weakly held call-state listener, shows the video
 * panel and starts a one-second tick on a main-looper handler. That tick counts down secondsLeft
 * and retryCountdown, redials the owner or room device through callAgain while callCount stays
 * below 4, and sets callTimedOut when secondsLeft runs out; handleCallFailure then falls back to
 * ringing the owner's phone or to transferToCallPhone. Core callbacks are reposted onto the main
 * thread by dispatchCallState and routed to one method per call state, though dtmfReceived also
 * writes answered and audio routing straight from its own callback. DTMF digits from the answering
 * side accept the call, open the door and upload a visit record, or offer a switch from video to
 * audio, and video-panel snapshots are uploaded and attached to visit records.
 */
package com.torsano.visitor.ui.component.talk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.R;
import com.torsano.visitor.VisitorApp;
import com.torsano.visitor.base.BaseDialog;
import com.torsano.visitor.base.WeakHandler;
import com.torsano.visitor.model.api.action.RecordUploader;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.model.bean.ClientInfo;
import com.torsano.visitor.model.bean.LinphoneServerInfo;
import com.torsano.visitor.model.bean.OwnerInfo;
import com.torsano.visitor.model.bean.VoipRoom2;
import com.torsano.visitor.model.bean.VoipRoomVisitor;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.torsano.visitor.timer.WeakTask;
import com.torsano.visitor.ui.dialog.NoticeDialog;
import com.torsano.visitor.util.ImageUploader;
import com.torsano.visitor.util.LocalBroadcasts;
import com.torsano.visitor.util.VisitorUtils;
import com.talleno.talkback.api.TalkBackApi;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import org.linphone.LinphoneManager;
import org.linphone.LinphonePreferences;
import org.linphone.LinphoneUtils;
import org.linphone.core.LinphoneAuthInfo;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.mediastream.Log;

/**
 * 对讲界面通话控制逻辑
 */

public class TalkbackCallController extends CallStateHandler implements View.OnClickListener {

    private static final String TAG = "CallingState";

    /**
     * The audio-only view and the video panel both come from the activity; the layout helpers
     * below toggle them so that one is shown and the other hidden.
     */
    private AudioTalkView audioView;
    private VideoPanel videoPanel;
    /**
     * Optional container for the call controls; every use is null-checked, so the visibility
     * helpers do nothing while it is null.
     */
    private ViewGroup callLayout;

    /**
     * Found by id in bindCallButtons on OutgoingInit, with this controller as their click
     * listener; enableCallButtons enables both once media is running.
     */
    private Button micButton;
    private Button speakerButton;
    /**
     * Speaker routing is forced on at OutgoingInit and StreamsRunning; micMuted mirrors the core's
     * mute state as read at StreamsRunning.
     */
    private boolean speakerOn = true;
    private boolean micMuted = false;


    /**
     * Loaded from SpfUtils in the constructor and never left null there; clientName and ownerName
     * are copied from them, and ownerName is the number handed to callOwner, callInRoomDevice and
     * notifyCallingRequest.
     */
    private ClientInfo clientInfo;
    private OwnerInfo ownerInfo;
    private LinphoneServerInfo serverInfo;
    /**
     * Bound device, possibly null; its unit id keys the client lookup and it feeds the record key
     * used as roomCode.
     */
    DeviceInfo2 deviceInfo;

    /**
     * When set, the tick stops driving redials; resetCountdown with the phone branch off, the full
     * reset in hangUp and CallReleased all clear it.
     */
    private boolean oldManCall;
    /**
     * True from startCall, callAgain or transferToCallPhone until onConnected; redial and fallback
     * logic only run while it is set.
     */
    private volatile boolean callingInProgress = false;
    /**
     * Attempt counter read in ranges: 1..4 means a redial cycle is still pending, so hangUp and
     * CallReleased keep their state; 3..9 lets handleCallFailure fall back to the phone; 255 lies
     * outside both. For example, a rejected dial sets it to 4, which is inside both ranges.
     */
    private volatile int callCount = 0;
    /**
     * Set by handleCallFailure once the owner's phone is being rung; it stops further redials in
     * the tick and changes how onConnected treats the answer.
     */
    public boolean callPhone = false;
    /**
     * True when the owner has a pad number; it selects callInRoomDevice over callOwner and decides
     * on timeout between hanging up at once and transferring to a phone later. transferToCallPhone
     * clears it.
     */
    private volatile boolean padFlag = false;
    /**
     * Ticks left before callTimedOut is set: 20 while ringing, 25 or 30 after connection, 30
     * during the phone fallback.
     */
    private volatile int secondsLeft = 0;
    /**
     * Guard that lets hangUp run once; paths that expect another hangUp (callAgain, onError,
     * onConnected, timeouts, transfers) clear it first, and CallReleased sets it again.
     */
    boolean hangUpFlag = false;
    /**
     * Set by reset after teardown; it makes a second reset return early and stops the handler and
     * handleCallFailure from acting. startCall clears it.
     */
    private boolean destroyed;

    String clientName;
    private String ownerName;
    String padNo;
    /**
     * Set once startCall passes the service and provisioning checks; reset clears it.
     */
    private boolean active;
    /**
     * True only when the client account name is exactly callManager; cleared on CallReleased.
     */
    private boolean callManager = false;
    /**
     * While set, hangUp skips its counter reset and CallEnd posts transferMsg instead of closing
     * the activity; startCall and onNoActiveCalls clear it.
     */
    public boolean transferFlag = false;
    private String displayName;

    /**
     * Room argument and display name for outgoing calls, chosen in startCall from the owner's
     * server room number or the bound device's formatted record key.
     */
    String roomCode = null;
    /**
     * Ticks until the next redial. Starting at 9 and checked before each decrement, the first
     * redial fires on the tenth tick; callAgain then sets 6 or 5 for later rounds, and
     * CallReleased restores 9.
     */
    private volatile int retryCountdown = 9;
    /**
     * Handler message codes: 2000 and 2001 are what-values, not delays. The tick reposts itself
     * every 1000 ms, and the timeout is posted with its own delay.
     */
    final private int tickMsg = 2000;
    /**
     * Set by onError so the next redial tick counts the attempt without calling hangUp; consumed
     * there and cleared on CallReleased.
     */
    private volatile boolean callErrored = false;
    /**
     * Set when secondsLeft reaches zero on a tick or when timeoutMsg fires; with padFlag it makes
     * hangUp keep its state and lets CallReleased transfer to the phone.
     */
    private boolean callTimedOut = false;
    private final int timeoutMsg = 2001;
    /**
     * Public so other code can post them; stopCameraMsg is only logged, transferMsg shows a
     * transfer toast.
     */
    public final int stopCameraMsg = 2003;
    public final int transferMsg = 2004;
    /**
     * Set at StreamsRunning and read at CallReleased to tell a call that carried media from one
     * that never did.
     */
    private boolean streamsRunning = false;
    /**
     * Set in onConnected and cleared by hangUp.
     */
    public boolean callConnected = false;
    /**
     * Two answer flags set along different paths: onConnected sets callPhoneAnswered outside the
     * phone fallback and answered inside it, and DTMF '0' sets answered. Either one stops the
     * tick; both together allow the low-network dialog.
     */
    private boolean callPhoneAnswered = false;
    private boolean answered = false;

    /**
     * Core captured in startCall when the manager is alive; coreListener is the weak wrapper
     * attached to it and detached in reset and onPauseHook.
     */
    private LinphoneCore linphoneCore;
    private LinphoneCoreListenerBase coreListener;

    boolean initiativeHangUp = false;

    /**
     * Wires the snapshot upload, then loads bound device, client, server and owner data from
     * SpfUtils and derives padFlag; the Linphone core is not touched here.
     */
    public TalkbackCallController(TalkbackActivity activity, CallListener listener) {
        super(activity, listener);
        state = 2;
        audioView = activity.getAudioView();
        videoPanel = activity.getVideoView();

        // Each snapshot marks captureStatusCode so uploadCapturedImage accepts it, and is uploaded
        // right away; exceptions are caught and printed inside the callback.
        videoPanel.setSnapshotListener(new VideoPanel.SnapshotListener() {
            @Override
            public void onSnapshotTaken(String filepath) {
                try {
                    Logger.d("setmCapturePreviewListener == 000");
                    // A snapshot arriving after the activity is gone is dropped.
                    if (getActivity() == null) return;
                    captureStatusCode = 1;
                    uploadCapturedImage(filepath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        deviceInfo = SpfUtils.getBindedDevice();
        clientInfo = SpfUtils.getClientInfo(deviceInfo == null ? "" : deviceInfo.getUnitId());
        serverInfo = SpfUtils.getBindedLinphoneServerInfo();
        ownerInfo = SpfUtils.getBindedOwnerInfo();
        // Missing stored data is replaced by new objects with fixed values, so clientName and
        // ownerName below are read from non-null objects.
        if (clientInfo == null) {
            clientInfo = new ClientInfo();
            clientInfo.setName(SpfUtils.getClientAccount());
            clientInfo.setUnitId("2203");
        }
        if (ownerInfo == null) {
            ownerInfo = new OwnerInfo();
            ownerInfo.setName("10000000000");
        }
        if (serverInfo == null) {
            serverInfo = new LinphoneServerInfo();
        }
        callCount = 0;
        clientName = clientInfo.getName();
        ownerName = ownerInfo.getName();
        padNo = ownerInfo.getPadNo();
        Logger.d(TAG, "onCreateView curPhone:" + ownerName + " curRoom:" + clientName + " curPadNum" + padNo);
        // A pad number that is empty or the literal text null in any case means no room device, so
        // calls go to callOwner; anything else routes to callInRoomDevice.
        if (TextUtils.isEmpty(padNo) || padNo.equalsIgnoreCase("null")) {
            padFlag = false;
        } else {
            padFlag = true;
        }
    }

    @Override
    public void startCall() {
        // Cleared first so a controller reused after reset handles messages and failures again.
        destroyed = false;
        // Without a running Linphone manager the work is handed to an InitingState handler
        // instead.
        if (!LinphoneManager.isInstanciated()) {
            Logger.e("No service running: avoid crash by starting the launcher", getClass().getName());
            switchToIniting();
            return;
        }
        // With the provisioning login view enabled, an activity request is made with request code
        // 102 and the login domain as extra, and the call is not set up.
        if (LinphonePreferences.instance().isProvisioningLoginViewEnabled()) {
            Activity a = getActivity();
            if (a == null) return;
            Intent wizard = new Intent();
            wizard.putExtra("Domain", LinphoneManager.getInstance().wizardLoginViewDomain);
            a.startActivityForResult(wizard, 102);
            return;
        }
        active = true;


        Context c = getActivity().getApplicationContext();

        // Saves the client account under the configured server domain before any call-state
        // listener is attached.
        TalkBackApi.getInstance(c).saveCreatedAccount(clientName, clientName, serverInfo.getDomain(), 2);


        // Kept in a field so reset and onPauseHook can remove the same listener instance.
        coreListener = new WeakCallStateListener<>(this);
        linphoneCore = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (linphoneCore != null) {
            // Registration is retried back to back, with no pause, until TalkBackApi accepts it or
            // 3000 ms pass; listenerRegistered is set afterwards whatever the outcome.
            if (!listenerRegistered) {
                boolean flag = (TalkBackApi.getInstance(c).addVisualIntercomListener(coreListener));
                long time = System.currentTimeMillis();
                while (!flag && System.currentTimeMillis() - time <=3000) {
                    flag = (TalkBackApi.getInstance(c).addVisualIntercomListener(coreListener));
                }

            }
            listenerRegistered = true;

            // roomCode prefers the owner's server room number and falls back to the bound device's
            // record key.
            if (ownerInfo != null) {
                if (TextUtils.isEmpty(ownerInfo.getServerRoomNo())) {
                    roomCode = VisitorUtils.formatRecordKey(deviceInfo);
                } else {
                    roomCode = ownerInfo.getServerRoomNo();
                }
            } else {
                roomCode = VisitorUtils.formatRecordKey(deviceInfo);
            }
            if (!TextUtils.isEmpty(clientName)) {
                if ("callManager".equals(clientName)) {
                    callManager = true;
                } else {
                    callManager = false;
                }
            } else {
                callManager = false;
            }
            // 初始化视频界面
            LinphonePreferences prefs = LinphonePreferences.instance();
            // Marks the redial cycle as running, allows video in both directions and sets
            // secondsLeft to 20 before the panel is shown.
            callingInProgress = true;
            LinphoneManager.getLc().setVideoPolicy(true, true);
            resetCountdown(true);

            videoPanel.show();

            // On a fresh controller callCount goes from 0 to 1, inside the 1..4 range that hangUp
            // and CallReleased treat as retries still pending; the first tick is queued one second
            // out.
            callCount++;
            displayName = roomCode;
            handler.sendEmptyMessageDelayed(tickMsg, 1000);
            Logger.d(TAG, "onResume transferFalg:" + transferFlag + " mCurDisplayName:" + displayName);
            if (transferFlag) {
                transferFlag = false;
            }
            // The call starts with the mic muted and the speaker on; the mic is unmuted only on
            // DTMF '0' or on a connection with oldManCall set.
            LinphoneManager.getLc().muteMic(true);
            LinphoneManager.getLc().enableSpeaker(true);
        }

    }

    /**
     * 设置倒计时
     */
    private void resetCountdown(boolean showPhone) {
        // Both branches give 20 seconds; only the else branch, taken when showPhone is false or
        // there is no pad, also clears oldManCall and callPhone.
        if (padFlag && showPhone) {
            secondsLeft = 20;
        } else {
            secondsLeft = 20;
            oldManCall = false;
            callPhone = false;
        }
    }

    /**
     * Dials ownerName with roomCode through TalkBackApi. A rejected request zeroes secondsLeft and
     * sets callCount to 4, inside handleCallFailure's 3..9 window, so the fallback starts at once
     * instead of after further redials.
     */
    private void callOwner() {
        if (!(TalkBackApi.getInstance(getActivity().getApplicationContext()).visualIntercomCall(ownerName, roomCode))) {
            secondsLeft = 0;
            callCount = 4;
            handleCallFailure();
        }
    }

    /**
     * Asks TalkBackApi to ring the owner's phone number; a rejected request is reported to the
     * listener as event 8 with the current state, and no local flags change.
     */
    private void notifyCallingRequest() {
        if (!(TalkBackApi.getInstance(getActivity().getApplicationContext()).visualIntercomCallPhone(ownerName))) {
            if (listener != null) listener.onCallEvent(8, state, null);
        }

    }

    /**
     * call the room device.
     */
    private void callInRoomDevice() {
        // Makes account 1 the default and gives it roomCode as display name before dialing;
        // failure handling matches callOwner.
        LinphonePreferences prefs = LinphonePreferences.instance();
        prefs.setDefaultAccount(1);
        Logger.d(TAG, "onResume callInRoomDevice displayName:" + roomCode);
        prefs.setAccountDisplayName(1, roomCode);
        if (!(TalkBackApi.getInstance(getActivity().getApplicationContext()).visualIntercomCall(ownerName, roomCode))) {
            secondsLeft = 0;
            callCount = 4;
            handleCallFailure();
        }
    }

    @Override
    public void reset() {
        super.reset();
        handler.removeCallbacksAndMessages(null);
        if ((Activity) getActivity() == null) return;
        active = false;
        if (destroyed) return;
        TalkBackApi.getInstance(getActivity().getApplicationContext()).removeVisualIntercomListener(coreListener);
        this.answered = false;
        this.callPhoneAnswered = false;
        hangUp();
        destroyed = true;
        System.gc();
    }


    /**
     * Hands the call to a new InitingState handler and starts it immediately.
     */
    private void switchToIniting() {
        currentHandler = new InitingState(getActivity(), listener);
        currentHandler.startCall();
    }

    @Override
    public CallStateHandler createNextHandler() {
        return new IdleState(getActivity(), listener);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (isVideoCall(LinphoneManager.getLc().getCurrentCall())) {
            ensureControlsVisible();
        }
    }

    @Override
    public void onResumeHook() {
        if (pausedFlag && !LinphoneManager.getInstance().getStreamsRunningFlag() && !destroyed) {
            if (getActivity() != null) {
                getActivity().hangup2();
            }
            return;
        }
        pausedFlag = false;

        // Re-attaches the listener detached in onPauseHook; this needs coreListener from startCall
        // and gives up with a log when it is null.
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null && !listenerRegistered) {
            if (coreListener == null) {
                Logger.e(TAG, "onActivityResume() mListener is null.");
                return;
            }
            lc.addListener(coreListener);
            listenerRegistered = true;
        }
        // The tick is removed before being reposted so resuming never leaves two ticks queued,
        // which would count down twice a second.
        if (handler != null) {
            if (handler.hasMessages(2000)) {
                handler.removeMessages(2000);
            }
            handler.sendEmptyMessageDelayed(tickMsg, 1000);
        }
    }

    @Override
    public void onPauseHook() {
        // Stops the tick and detaches the listener; pausedFlag lets onResumeHook decide whether
        // the call may continue.
        pausedFlag = true;
        if (handler != null)
            handler.removeMessages(tickMsg);


        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.removeListener(coreListener);
            listenerRegistered = false;
        }
        if (micButton == null) return;
    }


    /**
     * Reads video from a copy of the call's current params; no call counts as audio.
     */
    private boolean isVideoCall(LinphoneCall currentCall) {
        if (currentCall != null) {
            return currentCall.getCurrentParamsCopy().getVideoEnabled();
        }
        return false;
    }

    /**
     * Binds the activity's mic and speaker buttons to this controller; runs on each OutgoingInit.
     */
    private void bindCallButtons() {
        Logger.e("devtrace", "answer come in 7777\n");
        Activity activity = getActivity();
        micButton = activity.findViewById(R.id.talk_btn_micro);
        micButton.setOnClickListener(this);
        speakerButton = activity.findViewById(R.id.talk_btn_speaker);
        speakerButton.setOnClickListener(this);
        speakerButton.setEnabled(true);
    }

    /**
     * Shows the controls container only when it exists and is not already visible.
     */
    public void ensureControlsVisible() {
        if (callLayout != null && callLayout.getVisibility() != View.VISIBLE) {
            callLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after every dispatched call state; it only logs the speaker state, and a
     * NullPointerException while doing so is caught and logged.
     */
    private void refreshInCallActions() {
        try {
            Logger.d("refreshInCallActions come in,result=%d" + speakerOn);
            if (speakerButton != null) {
                if (speakerOn) {
                    Logger.d("refreshInCallActions come in on");
                } else {
                    Logger.d("refreshInCallActions come in off");
                }
            }
        } catch (NullPointerException npe) {
            Logger.e(
                    "Bluetooth: Audio routes menu disabled on tablets for now (4)");
        }
        if (micButton != null) {

        }
    }

    /**
     * Brings the screen in line with flag, but only for a call that has not ended or been
     * released. False always switches to the audio view; true opens the video panel only when the
     * remote side has low bandwidth off and the panel is not already showing.
     */
    private void refreshVideoLayout(boolean flag) {

        LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
        if (currentCall == null) return;
        if (currentCall.getState() == LinphoneCall.State.CallEnd || currentCall.getState() == LinphoneCall.State.CallReleased) {
            return;
        }
        if (!flag) {
            showAudioOnly();
            return;
        }

        if (!currentCall.getRemoteParams().isLowBandwidthEnabled() && (videoPanel == null || !videoPanel.isShowing())) {
            showVideoPanel();
        }
    }

    public void forceControlsVisible() {
        if (callLayout != null) callLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides video, shows the audio view, then forces the controls container visible.
     */
    private void showAudioOnly() {
        TalkbackActivity activity = getActivity();
        if (activity == null) return;
        hideVideoAndShowAudio();
        forceControlsVisible();
    }

    private void hideVideoAndShowAudio() {
        TalkbackActivity activity = getActivity();
        if (activity == null) return;
        videoPanel.hide();
        audioView.show();
    }

    /**
     * Needs video in the remote params, otherwise it logs and leaves the layout alone; it adds
     * video to the call and enables the camera before switching views.
     */
    private void showVideoPanel() {
        TalkbackActivity activity = getActivity();
        if (activity == null) return;
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        if (call == null) return;
        if (!call.getRemoteParams().getVideoEnabled()) {
            Logger.d(TAG, "showVideoFragment isAnswered:" + answered + " isCallPhone:" + callPhone);
            return;
        }
        LinphoneManager.getInstance().addVideo();
        LinphoneManager.getLc().getCurrentCall().enableCamera(true);
        Logger.d(TAG, "showVideoFragment out");
        // switchToVideoView hides the controls container and the next call shows it again, so it
        // ends up visible.
        switchToVideoView();
        ensureControlsVisible();
    }

    private void switchToVideoView() {
        TalkbackActivity activity = getActivity();
        if (activity == null) return;
        if (callLayout != null) {
            callLayout.setVisibility(View.GONE);
        }
        videoPanel.show();
        audioView.hide();
    }

    private boolean pausedFlag;

    /**
     * Ends whatever the core holds: the current call, else the conference, else all calls.
     */
    private void hangUp() {
        // Repeat calls are no-ops until a path clears hangUpFlag.
        if (hangUpFlag == true) {
            return;
        }
        this.callConnected = false;
        hangUpFlag = true;
        callPhoneAnswered = false;
        answered = false;
        LinphoneCore lc = LinphoneManager.getLc();
        LinphoneCall currentCall = lc.getCurrentCall();
        if (currentCall != null) {
            Random ran = new Random();
            int number = ran.nextInt(10);
            Logger.e("devtrace", "hangUp");
            lc.terminateCall(currentCall);
        } else if (lc.isInConference()) {
            lc.terminateConference();
        } else {
            lc.terminateAllCalls();
        }
        // While a transfer is pending none of the counters are reset.
        if (!transferFlag) {
            Logger.d(TAG, "hangUp mCallingFlag:" + callingInProgress + " mCallCount:" + callCount);
            // During a redial cycle (callCount 1..4, not oldManCall, not busy) the counters stay
            // so the tick can dial again. For example, after the first redial callCount is 2 and
            // this returns early, whereas a Busy here error sets callBusy and forces the reset
            // below.
            if (callingInProgress && (callCount > 0 && callCount <= 4) && !oldManCall && !callBusy) {
                return;
            }
            // A timed-out pad call also keeps its flags, which CallReleased needs to transfer to
            // the phone.
            if (callTimedOut && padFlag) return;
            callPhone = false;
            callBusy = false;
            callTimedOut = false;
            oldManCall = false;
            Logger.d(TAG, "hangUp displayMain");
            callCount = 0;

        }
    }

    /**
     * Tells the current call media is in progress when video is enabled in preferences, enables
     * whichever buttons are bound, then refreshes the actions.
     */
    private void enableCallButtons() {
        LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
        if (currentCall != null && LinphonePreferences.instance().isVideoEnabled()) {
            LinphoneManager.getLc().getCurrentCall().mediaInProgress();
        }
        if (micButton != null) micButton.setEnabled(true);
        if (speakerButton != null) speakerButton.setEnabled(true);
        refreshInCallActions();
    }

    private CountDownTimer videoRequestTimer;
    NoticeDialog videoUpdateDialog;

    /**
     * Answers a remote call update with or without video.
     */
    public void acceptCallUpdate(boolean acceptVideo) {
        // Cancels the 30 s auto-decline timer so it cannot answer the same update again.
        if (videoRequestTimer != null) videoRequestTimer.cancel();
        LinphoneCall inCall = LinphoneManager.getLc().getCurrentCall();
        if (inCall == null) {
            return;
        }
        // Works on a params copy that reaches the call only through acceptCallUpdate below; the
        // activity's accepted flag, the core's video setting and the layout are updated first.
        LinphoneCallParams params = inCall.getCurrentParamsCopy();
        boolean wasAccepted = getActivity().isCallAccepted();
        if (acceptVideo) {
            getActivity().setCallAccepted(true);
            params.setVideoEnabled(true);
            LinphoneManager.getLc().enableVideo(true, true);
            refreshVideoLayout(true);
        } else {
            getActivity().setCallAccepted(false);
            params.setVideoEnabled(false);
            LinphoneManager.getLc().enableVideo(false, false);
            refreshVideoLayout(false);
        }

        // If the core throws, the activity flag is restored to its earlier value and the layout is
        // redrawn from whether the call actually has video.
        try {
            LinphoneManager.getLc().acceptCallUpdate(inCall, params);
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().setCallAccepted(wasAccepted);
            refreshVideoLayout(isVideoCall(inCall));
        }

    }

    /**
     * Only one request dialog is shown at a time. Its onShow callback accepts video right away,
     * and onConfirm answers again without video.
     */
    private void showVideoRequestDialog() {
        TalkbackActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.getSupportFragmentManager();
        if (videoUpdateDialog != null && videoUpdateDialog.isShowing()) return;
        videoUpdateDialog = (NoticeDialog) NoticeDialog.show(getActivity(), 2, R.string.notice_warm, new BaseDialog.DialogListener() {
            @Override
            public void onShow(Dialog dialog) {
                acceptCallUpdate(true);
            }

            @Override
            public void onConfirm(Dialog dialog) {
                acceptCallUpdate(false);
            }

            @Override
            public void onDismiss2(Dialog dialog) {

            }
        });
        videoUpdateDialog.setMessage(R.string.talkback_accept_call_update_to_video_warm)
                .setSureText(R.string.sure)
                .setCancelText(R.string.cancel)
                .show();
    }


    //再次呼叫业主
    private void callAgain() {
        // Dials the room device when there is a pad number, else the owner, and clears hangUpFlag
        // so the next hangUp can run. Example: the redial that raised callCount to 2 sets
        // retryCountdown to 6, the one that raised it to 3 sets 5; other counts keep the current
        // value.
        Logger.d(TAG, "callAgain in curPhone:" + ownerName + " curPadName:" + padNo + " mCurDisplayName:" + displayName);

        callingInProgress = true;
        if (padFlag) {
            callInRoomDevice();
        } else {
            callOwner();
        }
        hangUpFlag = false;
        if (callCount == 2) {
            retryCountdown = 6;
        } else if (callCount == 3) {
            retryCountdown = 5;
        }
        Logger.d(TAG, "callAgain out");
    }

    //呼叫业主手机
    private void transferToCallPhone(String phoneNumStr) {
        // A non-null argument replaces ownerName as the number to use; an empty number or the text
        // 403 Forbidden ends the call instead, with callCount 255 so hangUp does not treat it as a
        // retry in progress.
        Logger.d(TAG, "transferToCallPhone in phoneNumStr:" + phoneNumStr);
        if (phoneNumStr != null) ownerName = phoneNumStr;
        if (ownerName == null || "".equals(ownerName)) {
            hangUpFlag = false;
            callCount = 255;
            hangUp();
            return;
        }
        if ("403 Forbidden".equals(ownerName)) {
            callCount = 255;
            hangUpFlag = false;
            hangUp();
            return;
        }
        Logger.d(TAG, "transferToCallPhone in curPhone:" + ownerName);
        // Restarts the cycle for the phone: tick requeued, a 20-second countdown with oldManCall
        // and callPhone cleared, and a 60 s timeout replacing any pending one.
        LinphonePreferences prefs = LinphonePreferences.instance();
        callingInProgress = true;
        callCount++;
        callPhoneAnswered = false;
        answered = false;
        handler.removeMessages(tickMsg);
        handler.sendEmptyMessageDelayed(tickMsg, 1000);
        resetCountdown(false);
        if (handler.hasMessages(timeoutMsg)) {
            handler.removeMessages(timeoutMsg);
        }
        handler.sendEmptyMessageDelayed(timeoutMsg, 60000);
        displayName = roomCode;
        // callCount is then forced to 0 and raised to 1, inside the retry window, and the tick is
        // requeued once more; padFlag is cleared so a later timeout hangs up through the activity
        // instead of waiting for CallReleased.
        callCount = 0;
        if (this.handler.hasMessages(tickMsg)) {
            this.handler.removeMessages(tickMsg);
        }
        this.handler.sendEmptyMessageDelayed(tickMsg, 1000);
        callCount++;
        padFlag = false;
        // Mic muted and speaker on, as at the start of a call.
        LinphoneManager.getLc().muteMic(true);
        LinphoneManager.getLc().enableSpeaker(true);
        hangUpFlag = false;
        Logger.d(TAG, "transferToCallPhone transferFalg:" + transferFlag + " mCurDisplayName:" + displayName);

    }



    /*
     *============================================== 通话过程中回调处理 ==============================================
     * */

    private void notifyCallAnswered() {
        // 发送通话连接消息
        if (handler.hasMessages(tickMsg)) {
            // Removing the tick means no redial or countdown runs after the answer; the timeout is
            // removed next for the same reason.
            handler.removeMessages(tickMsg);
        }
        if (handler.hasMessages(timeoutMsg)) {
            handler.removeMessages(timeoutMsg);
        }
        // Reports the answer to the listener as event 7 with state 3.
        if (listener != null) {
            listener.onCallEvent(7, 3, null);
        }
    }

    /**
     * doorOpened is set once the door command goes out and is copied into later snapshot records;
     * imageUrl holds the last uploaded snapshot URL and is attached to the door record.
     */
    boolean doorOpened;
    String imageUrl;

    /**
     * Runs on the main thread after DTMF '#': stores a time-limited Auth, reports event 10 with
     * state 5, broadcasts the Auth locally, sends the operator door command, then uploads a visit
     * record marked open with the last snapshot URL.
     */
    private void openDoorByOperator() {
        // 发送开门指令
        DeviceInfo2 deviceInfo2 = SpfUtils.getBindedDevice();
        Auth auth = new Auth();
        auth.setDeviceId(deviceInfo2.getDeviceId());
        // Expiry is now plus 10 * 60 * 1000 = 600000 ms, that is ten minutes.
        auth.setExpireTime(System.currentTimeMillis() + 10 * 60 * 1000L);
        auth.setAuthCode(deviceInfo2.getAuthCode());
        SpfUtils.saveAuth(auth);


        if (listener != null) {
            listener.onCallEvent(10, 5, null);
        }
        // Local broadcast carrying the Auth under extra_auth_obj for receivers inside the app.
        Intent intent = new Intent("com.torsano.visitor.auth.chg_01_community");
        intent.putExtra("extra_auth_obj", auth);
        LocalBroadcasts.sendLocalBroadcast(intent);
        doorOpened = true;//开门标识
        AccessControlHelper.getInstance(getActivity()).sendOperatorDoor(SpfUtils.getBindedDevice(),SpfUtils.getServerUrl());
        uploadRecord(null, doorOpened, imageUrl);
    }

    /**
     * Sends a visit record; without a bound device nothing is sent. A null record is built from
     * stored client and owner data, with the same fixed owner name as the constructor when none is
     * stored.
     */
    private void uploadRecord(VoipRoomVisitor record, boolean opened, String image) {
        DeviceInfo2 device = SpfUtils.getBindedDevice();
        if (device == null) {
            return;
        }

        if (record == null) {
            ClientInfo clientInfo = SpfUtils.getClientInfo(device.getUnitId());
            OwnerInfo ownerInfo = SpfUtils.getBindedOwnerInfo();
            if (clientInfo == null) {
                clientInfo = new ClientInfo();
                clientInfo.setName(SpfUtils.getClientAccount());
            }
            if (ownerInfo == null) {
                ownerInfo = new OwnerInfo();
                ownerInfo.setName("10000000000");
            }

            record = new VoipRoomVisitor();
            record.setUnitId(device.getUnitId());
            record.setDeviceId(clientInfo.getName());
            record.setDoorCode("" + device.getDoorCode());
            record.setIsOpen(opened ? "1" : "0");
            record.setOsType("1");
            record.setRoomCode(VisitorUtils.formatTimeSlot(device));
            record.setTelephone(ownerInfo.getName());
        }

        // A null image becomes an empty string and underscores are stripped from the room code, so
        // a code like 1_2 is sent as 12. The upload result is only logged.
        record.setImage(image == null ? "" : image);
        record.setRoomCode(record.getRoomCode().replaceAll("_", ""));

        RecordUploader.uploadRecord(VisitorApp.getContext(), record, new RecordUploader.UploadListener() {
            @Override
            public void onResult(int code, String message) {
                Logger.d("uploadRecord code = " + code);
            }
        });

    }

    /**
     * Ends the ringing phase: no more redials, connected flag set, busy cleared and 25 s on the
     * clock.
     */
    private void onConnected(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        Logger.d(TAG, "call Connected isCallPhone:" + callPhone);
        hangUpFlag = false;
        callingInProgress = false;
        this.callConnected = true;
        callBusy = false;
        secondsLeft = 25;
        // In the phone fallback the answer is final: answered is set and notifyCallAnswered stops
        // tick and timeout; with oldManCall the mic is also unmuted.
        if (callPhone) {
            Logger.d(TAG, "call Connected isCallOldMan:" + oldManCall);
            if (oldManCall) {
                lc.muteMic(false);
                lc.enableSpeaker(true);
            }
            answered = true;
            notifyCallAnswered();
        } else {
            // Otherwise callPhoneAnswered is set, which stops the tick at its next run, and a
            // fresh 30 s timeout replaces the old one; if answered is not set by DTMF '0' within
            // that time, timeoutMsg treats the call as timed out.
            Logger.e(TAG, "call phone Connected");
            callPhoneAnswered = true;
            callCount++;
            secondsLeft = 30;
            handler.removeMessages(timeoutMsg);
            handler.sendEmptyMessageDelayed(timeoutMsg, 30 * 1000);
            LinphoneManager.getLc().enableSpeaker(true);
        }

    }

    /**
     * Set by a Busy here error; it makes hangUp skip the retry-window early return and is cleared
     * on connection and on CallReleased.
     */
    private boolean callBusy;//通话忙状态标识

    /**
     * Media is flowing: the layout follows the call's video state, the speaker is forced on, the
     * mic state sampled and the buttons enabled; streamsRunning lets CallReleased tell this call
     * from one that never carried media.
     */
    private void onStreamsRunning(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        Logger.e("devtrace", "StreamsRunning come in=" + message);
        refreshVideoLayout(this.isVideoCall(call));
        if (LinphonePreferences.instance().isVideoEnabled()) {
            call.mediaInProgress();
        }
        speakerOn = true;
        LinphoneManager.getLc().enableSpeaker(speakerOn);
        micMuted = LinphoneManager.getLc().isMicMuted();
        enableCallButtons();

        Logger.e(TAG, "call phone StreamsRunning showVideoFragment in isCallOldMan:" + oldManCall);
        streamsRunning = true;

        Logger.e(TAG, "call phone StreamsRunning showVideoFragment out");
    }

    /**
     * Shows the video panel again only when video is enabled in preferences and in the call.
     */
    private void onResuming(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        if (LinphonePreferences.instance().isVideoEnabled() && call.getCurrentParamsCopy().getVideoEnabled()) {
            showVideoPanel();
        }
    }

    /**
     * Paused calls are not kept: pausing, paused and paused-by-remote all terminate the call.
     */
    private void onPausing(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        LinphoneManager.getLc().terminateCall(call);
    }

    private void onPaused(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        LinphoneManager.getLc().terminateCall(call);
    }

    private void onPausedByRemote(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        LinphoneManager.getLc().terminateCall(call);
    }

    /**
     * callErrored tells the next redial tick to skip hangUp, and hangUpFlag is cleared so a later
     * hangUp still runs. Only Busy here changes anything more, by setting callBusy; the other
     * listed messages leave state as it is.
     */
    private void onError(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        callErrored = true;
        hangUpFlag = false;
        if (message != null && message.equals("Call declined.")) {

        } else if (message != null && message.equals("Not Found")) {

        } else if (message != null && message.equals("Unsupported media type")) {

        } else if (message != null && message.equals("Busy here")) {
            //对方忙被拒绝
            callBusy = true;

        } else if (message != null) {
            LinphoneCall.State errorState = LinphoneCall.State.Error;
        }
    }

    /**
     * Declines video at once when preferences disable it.
     */
    private void onCallUpdatedByRemote(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        if (!LinphonePreferences.instance().isVideoEnabled()) {
            // Video not enabled, no need to ask
            acceptCallUpdate(false);
            return;
        }
        // The user is asked only when the remote offers video the call does not have yet,
        // automatic acceptance is off and there is no conference; in every other case nothing is
        // answered here.
        boolean isVideoCall = call.getRemoteParams().getVideoEnabled();
        boolean alreadyAcceptedMedia = call.getCurrentParamsCopy().getVideoEnabled();

        boolean isAutoAccept = LinphonePreferences.instance().shouldAutomaticallyAcceptVideoRequests();

        if (isVideoCall && !alreadyAcceptedMedia && !isAutoAccept && !LinphoneManager.getLc().isInConference()) {
            Logger.e("devtrace", "CallUpdatedByRemote come in 10002\n");
            showVideoRequestDialog();
            // Gives the user 30 s; onFinish declines unless the controller is no longer alive.
            // acceptCallUpdate cancels whatever timer videoRequestTimer holds.
            videoRequestTimer = new CountDownTimer(30000L, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if (!isAlive()) return;
                    acceptCallUpdate(false);
                }
            };
            videoRequestTimer.start();
        }
    }

    private void onCallEnd(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
    }

    private void onOutgoingEarlyMedia(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
    }

    private void onOutgoingRinging(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
    }

    private void onOutgoingProgress(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {

    }

    /**
     * At call setup the speaker is forced on and the buttons bound; they are enabled right away
     * only if the core's first call is already established.
     */
    private void onOutgoingInit(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        speakerOn = true;
        LinphoneManager.getLc().enableSpeaker(speakerOn);
        bindCallButtons();
        if (LinphoneManager.getLc().getCallsNb() > 0 && LinphoneUtils.isCallEstablished(LinphoneManager.getLc().getCalls()[0])) {
            enableCallButtons();
        }
        if (isVideoCall(LinphoneManager.getLc().getCurrentCall())) {
            speakerOn = true;
        }
    }


    private void onRefered(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
    }


    /**
     * Core listener that reaches its target through a WeakReference; get returns null once the
     * target is collected, and registration events are dropped from then on.
     */
    class WeakCallStateListener<T> extends LinphoneCoreListenerBase {

        private WeakReference<T> ref;

        public T get() {
            return ref == null ? null : ref.get();
        }

        public WeakCallStateListener(T t) {
            ref = new WeakReference<T>(t);
        }

        @Override
        public void registrationState(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String message) {
            if (get() == null) return;
            if (state == LinphoneCore.RegistrationState.RegistrationNone) {
                onRegistrationNone(lc, cfg, state, message);
            } else if (state == LinphoneCore.RegistrationState.RegistrationProgress) {
                onRegistrationProgress(lc, cfg, state, message);
            } else if (state == LinphoneCore.RegistrationState.RegistrationOk) {
                onRegistrationOk(lc, cfg, state, message);
            } else if (state == LinphoneCore.RegistrationState.RegistrationCleared) {
                onRegistrationCleared(lc, cfg, state, message);
            } else if (state == LinphoneCore.RegistrationState.RegistrationFailed) {
                onRegistrationFailed(lc, cfg, state, message);
            }
        }

        @Override
        public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
            // Every call-state change is forwarded to dispatchCallState, which replays it on the
            // main looper.
            dispatchCallState(lc, call, state, message);
            if (lc == null && state == null && call == null) {
                Log.d("callState stata = " + state.toString() + "; message = " + message);
                if (get() != null && state != null && isAlive()) {
                    if ((Activity) getActivity() == null) return;
                    if (LinphoneManager.getLc().getCallsNb() == 0) {
                        onNoActiveCalls(lc, call, state, message);
                        return;
                    }
                    Log.d("callState stata 22222 = " + state.toString() + "; message = " + message);
                    if (state == LinphoneCall.State.Idle) {
                        onIdle(lc, call, state, message);
                    } else if (state == LinphoneCall.State.IncomingReceived) {
                        onIncomingReceived(lc, call, state, message);
                    } else if (state == LinphoneCall.State.OutgoingInit) {
                        onOutgoingInit(lc, call, state, message);
                    } else if (state == LinphoneCall.State.OutgoingProgress) {
                        onOutgoingProgress(lc, call, state, message);
                    } else if (state == LinphoneCall.State.OutgoingRinging) {
                        onOutgoingRinging(lc, call, state, message);
                    } else if (state == LinphoneCall.State.OutgoingEarlyMedia) {
                        onOutgoingEarlyMedia(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Connected) {
                        onConnected(lc, call, state, message);
                    } else if (state == LinphoneCall.State.StreamsRunning) {
                        onStreamsRunning(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Pausing) {
                        onPausing(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Paused) {
                        onPaused(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Resuming) {
                        onResuming(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Refered) {
                        onRefered(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Error) {
                        onError(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallEnd) {
                        onCallEnd(lc, call, state, message);
                    } else if (state == LinphoneCall.State.PausedByRemote) {
                        onPausedByRemote(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallUpdatedByRemote) {
                        onCallUpdatedByRemote(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallIncomingEarlyMedia) {
                        onCallIncomingEarlyMedia(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallUpdating) {
                        onCallUpdating(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallReleased) {
                        onCallReleased(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallEarlyUpdatedByRemote) {
                        onCallEarlyUpdatedByRemote(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallEarlyUpdating) {
                        onCallEarlyUpdating(lc, call, state, message);
                    }
                    refreshInCallActions();
                }
            }
        }

        /**
         * Digits from the far end drive the call: '0' answers, '#' opens the door, '*' and 'a' or
         * 'A' offer the low-network switch; UI work is posted as WeakTasks to the main-looper
         * handler.
         */
        @Override
        public void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf) {
            android.util.Log.e(TAG, "dtmf = " + dtmf);
            // '0' is handled once, since a second one finds answered set; mic and speaker are
            // changed directly in this callback, before notifyCallAnswered runs on the handler.
            if (dtmf == '0') {
                // 接听
                if (answered) return;
                answered = true;
                lc.muteMic(false);
                lc.enableSpeaker(true);
                boolean userOperate = oldManCall;
                handler.post(new WeakTask<TalkbackCallController>(TalkbackCallController.this) {
                    @Override
                    public void execute() {
                        notifyCallAnswered();
                    }
                });

            } else if (dtmf == '#') {
                // 开门
                handler.post(new WeakTask<TalkbackCallController>(TalkbackCallController.this) {
                    @Override
                    public void execute() {
                        openDoorByOperator();
                    }
                });
            } else if (dtmf == '*') {
                // 切换网络模式
                Logger.d(TAG, "dtmf '*' in");
                // Only the '*' branch checks that the core is non-null before posting.
                if (lc != null) {
                    Logger.d(TAG, "setVideoBps in");
                    Logger.d(TAG, "setVideoBps out");
                    // 切换低网速模式
                    handler.post(new WeakTask<TalkbackCallController>(TalkbackCallController.this) {
                        @Override
                        public void execute() {
                            showLowNetDialog();
                        }
                    });

                }
                Logger.d(TAG, "dtmf '*' out");

            } else if (dtmf == 'a' || dtmf == 'A') {
                Logger.d(TAG, "dtmf 'a' in");
                handler.post(new WeakTask<TalkbackCallController>(TalkbackCallController.this) {

                    @Override
                    public void execute() {
                        showLowNetDialog();
                    }
                });
                Logger.d(TAG, "dtmf 'a' out");
            }

        }
    }

    public void release() {

    }

    /*
     *================================================= 回调处理 ============================================
     */

    private void onRegistrationNone(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String message) {

    }

    /**
     * Removes the auth info the core holds for this proxy's identity, realm and domain, if there
     * is one.
     */
    private void onRegistrationFailed(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String message) {
        if (lc != null) {
            LinphoneAuthInfo authInfo = lc.findAuthInfo(cfg.getIdentity(), cfg.getRealm(), cfg.getDomain());
            if (authInfo != null) {
                lc.removeAuthInfo(authInfo);
            }
        }
    }

    private void onCallEarlyUpdating(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {

    }

    private void onCallEarlyUpdatedByRemote(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {

    }

    private void onCallReleased(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {

    }

    /**
     * Falls back from the visual intercom to a phone call. It acts only while calling, with
     * callCount from 3 to 9 and no phone fallback yet, and removes the tick first; a rejected
     * dial's callCount of 4 qualifies, 10 or 255 do not.
     */
    public void handleCallFailure() {
        if (destroyed) return;
        if (callingInProgress && (callCount >= 3 && callCount < 10) && !callPhone) {
            handler.removeMessages(tickMsg);
            // Without a pad number the owner's phone is rung directly: callCount goes up, 30 s go
            // on the clock with a matching timeout, and callPhone is set. With a pad number the
            // transfer path is taken.
            if (!padFlag) {
                notifyCallingRequest();
                callCount++;
                secondsLeft = 30;
                handler.removeMessages(timeoutMsg);
                handler.sendEmptyMessageDelayed(timeoutMsg, 30 * 1000);
                callPhone = true;
                hangUpFlag = false;
                getActivity().showToastRes2(R.string.visalintercom_change_to_phone);
            } else {
                transferToCallPhone(null);
            }
        }
    }


    /**
     * Whether coreListener is attached; onPauseHook clears it and onResumeHook re-adds only when
     * it is cleared, so the listener is not added twice.
     */
    private boolean listenerRegistered = false;

    /**
     * Handles any state that arrives while the core has no calls. handleCallFailure runs first, so
     * a failed dial can move to the phone fallback before the end states are handled.
     */
    private void onNoActiveCalls(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        if (destroyed) return;

        handleCallFailure();

        if (state == LinphoneCall.State.CallEnd) {
            // transferFlag is captured and cleared; a pending transfer posts transferMsg,
            // otherwise a call with either answer flag closes through the activity's hangup2.
            boolean pendingTransfer = transferFlag;
            if (transferFlag) {
                transferFlag = false;
            }
            String transPhoneNumber = null;
            Logger.d(TAG, "LinphoneCoreListenerBase CallEnd transPhoneNumber:" + transPhoneNumber);

            Logger.d(TAG, "LinphoneCoreListenerBase CallEnd transferFalg:" + transferFlag);
            if (pendingTransfer) {
                Logger.d(TAG, "do transfer!!!");
                handler.sendEmptyMessage(transferMsg);
            }
            Logger.d(TAG, "LinphoneCoreListenerBase CallEnd out");
            try {
                if ((this.callPhoneAnswered || this.answered)&&!pendingTransfer) {
                    getActivity().hangup2();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // CallReleased resets per-call flags. Inside the retry window the rest is skipped so the
        // next tick can redial; otherwise the counters return to callCount 0 and retryCountdown 9.
        if (state == LinphoneCall.State.CallReleased) {
            Logger.d(TAG, "LinphoneCoreListenerBase  CallReleased in");
            callErrored = false;
            callManager = false;
            oldManCall = false;
            Logger.d(TAG, "LinphoneCoreListenerBase CallReleased transferFalg:" + transferFlag + " mCallCount:" + callCount);
            if (!transferFlag) {
                if (callingInProgress && (callCount > 0 && callCount <= 4)) {
                    callBusy = false;
                    return;
                }
                callCount = 0;
                retryCountdown = 9;
                Logger.d(TAG, "LinphoneCoreListenerBase CallReleased isCallBusy:" + callBusy);
                if (callBusy) {
                    callBusy = false;
                }
                Logger.d(TAG, "LinphoneCoreListenerBase CallReleased isCallStreamsRunning:" + streamsRunning + " isCallTimeOut:" + callTimedOut + " isAnswered:" + answered);
                // A pad call that had media, was not answered and timed out is transferred to the
                // phone; callTimedOut is cleared first so the transfer happens once.
                if (streamsRunning) {
                    if (!answered) {
                        Logger.d(TAG, "LinphoneCoreListenerBase CallReleased mCallPadFlag:" + padFlag + " mIsHangupFlag:" + hangUpFlag + " mInitiativeHangUp:" + initiativeHangUp + " isCallTimeOut:" + callTimedOut);
                        if (!callPhone && callTimedOut && padFlag) {
                            Logger.d(TAG,"LinphoneCoreListenerBase isCallTimeOut transferToCallPhone");
                            callTimedOut = false;
                            initiativeHangUp = false;
                            transferToCallPhone(null);
                            return;
                        }
                        callPhone = false;
                        if (initiativeHangUp) {
                            initiativeHangUp = false;
                        }
                    }
                    initiativeHangUp = false;
                    callPhone = false;
                    streamsRunning = false;
                }
                initiativeHangUp = false;
                callPhone = false;
                callBusy = false;
                callTimedOut = false;
                // hangUpFlag is set so a late hangUp does nothing until a new dial clears it.
                hangUpFlag = true;
            } else {
                // A transfer that reaches release only clears its flag.
                transferFlag = false;
            }
            initiativeHangUp = false;
            Logger.d(TAG, "LinphoneCoreListenerBase  CallReleased out");
        }

    }

    private void onCallIncomingEarlyMedia(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {

    }

    private void onRegistrationCleared(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String message) {

    }

    private void onRegistrationOk(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String message) {
    }

    private void onRegistrationProgress(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String message) {

    }

    private void onCallUpdating(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {

    }

    private void onIncomingReceived(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
    }

    private void onIdle(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
    }

    // 在主线程分发通话状态
    private void dispatchCallState(final LinphoneCore lc, final LinphoneCall call, final LinphoneCall.State state, final String message) {
        // Each event is wrapped in a WeakTask on the main-looper handler and dropped when the
        // controller is gone or no longer alive, the state is null or the activity is missing.
        handler.post(new WeakTask<TalkbackCallController>(TalkbackCallController.this) {
            @Override
            public void execute() {
                Log.d("callState stata = " + state.toString() + "; message = " + message);
                if (this.get() != null && state != null && isAlive()) {
                    if ((Activity) TalkbackCallController.this.getActivity() == null) return;
                    // When the core has no calls left, the state goes to onNoActiveCalls instead
                    // of its per-state method.
                    if (LinphoneManager.getLc().getCallsNb() == 0) {
                        onNoActiveCalls(lc, call, state, message);
                        return;
                    }
                    Log.d("callState stata 22222 = " + state.toString() + "; message = " + message);
                    if (state == LinphoneCall.State.Idle) {
                        onIdle(lc, call, state, message);
                    } else if (state == LinphoneCall.State.IncomingReceived) {
                        onIncomingReceived(lc, call, state, message);
                    } else if (state == LinphoneCall.State.OutgoingInit) {
                        onOutgoingInit(lc, call, state, message);
                    } else if (state == LinphoneCall.State.OutgoingProgress) {
                        onOutgoingProgress(lc, call, state, message);
                    } else if (state == LinphoneCall.State.OutgoingRinging) {
                        onOutgoingRinging(lc, call, state, message);
                    } else if (state == LinphoneCall.State.OutgoingEarlyMedia) {
                        onOutgoingEarlyMedia(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Connected) {
                        onConnected(lc, call, state, message);
                    } else if (state == LinphoneCall.State.StreamsRunning) {
                        onStreamsRunning(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Pausing) {
                        onPausing(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Paused) {
                        onPaused(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Resuming) {
                        onResuming(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Refered) {
                        onRefered(lc, call, state, message);
                    } else if (state == LinphoneCall.State.Error) {
                        onError(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallEnd) {
                        onCallEnd(lc, call, state, message);
                    } else if (state == LinphoneCall.State.PausedByRemote) {
                        onPausedByRemote(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallUpdatedByRemote) {
                        onCallUpdatedByRemote(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallIncomingEarlyMedia) {
                        onCallIncomingEarlyMedia(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallUpdating) {
                        onCallUpdating(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallReleased) {
                        onCallReleased(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallEarlyUpdatedByRemote) {
                        onCallEarlyUpdatedByRemote(lc, call, state, message);
                    } else if (state == LinphoneCall.State.CallEarlyUpdating) {
                        onCallEarlyUpdating(lc, call, state, message);
                    }
                    // Every dispatched state ends with refreshInCallActions.
                    refreshInCallActions();
                }
            }
        });
    }

    /**
     * Uploads only after the panel has reported a snapshot (captureStatusCode non-zero) and only
     * an existing, non-empty regular file.
     */
    private void uploadCapturedImage(final String path) {
        Logger.d("uploadCaptureImg path = " + path + ";captureStatusCode = " + captureStatusCode);
        if (captureStatusCode == 0 || TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            return;
        }

        if (file.length() < 1) return;

        ImageUploader imageToQnUtils = new ImageUploader(VisitorApp.getContext());
        DeviceInfo2 deviceInfo2 = SpfUtils.getBindedDevice();
        // The record is built before the upload and doorOpened is copied into finalDoorOpened, so
        // it carries the door state at capture time, not at upload completion.
        VoipRoomVisitor record = new VoipRoomVisitor();
        record.setUnitId(deviceInfo2.getUnitId());
        record.setDeviceId(clientInfo.getName());
        record.setDoorCode(""+deviceInfo2.getDoorCode());
        record.setIsOpen(doorOpened?"1":"0");
        record.setOsType("1");
        record.setRoomCode(VisitorUtils.formatTimeSlot(deviceInfo2));
        record.setTelephone(ownerInfo.getName());
        record.setImage(imageUrl ==null ? "" : imageUrl);

        VoipRoom2 voipRoom2 = new VoipRoom2();
        voipRoom2.setRoom(clientName);
        boolean finalDoorOpened = doorOpened;
        imageToQnUtils.uploadFile("common",file,"");
        imageToQnUtils.setCallback(new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(List<String> pics, String domain) {
                Logger.d("InCallActivity onHandleIntent onSuccessedcallBack domain:\" + domain + \" mAutoShotFlag:\" + mAutoShotFlag");

                // The URL is the domain, or nothing when empty, followed by the first returned
                // path; the record is sent with it and imageUrl keeps it for a later door record.
                if (pics != null && pics.size() > 0) {
                    // 回传图片记录
                    String updatedUrl = (TextUtils.isEmpty(domain) ? "" : domain) + pics.get(0);
                    uploadRecord(record, finalDoorOpened, updatedUrl);
                    try {
                        imageUrl = updatedUrl;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The local snapshot file is deleted after success as well as after failure.
                if (path != null) {
                    Logger.d(TAG, "InCallActivity imageToQnUtils  setPicCallback onSuccessedcallBack path:" + path);
                    File file = new File(path);
                    if (file.exists()) {
                        Logger.d(TAG, "InCallActivity imageToQnUtils  setPicCallback onSuccessedcallBack delete file");
                        file.delete();
                    }
                }

            }

            @Override
            public void onFailure() {
                if (path != null) {
                    Logger.d(TAG, "InCallActivity imageToQnUtils  setPicCallback onFailedcallBack path:" + path);
                    File file = new File(path);
                    if (file.exists()) {
                        Logger.d(TAG, "InCallActivity imageToQnUtils  setPicCallback onFailedcallBack delete file");
                        file.delete();
                    }
                }
            }
        });
    }

    /**
     * Zero until the panel delivers a snapshot; uploadCapturedImage refuses to upload while it is
     * zero.
     */
    private int captureStatusCode = 0;

    /**
     * Main-looper handler holding the controller weakly; messages are ignored once the controller
     * is not alive or has been destroyed.
     */
    public Handler handler = new WeakHandler<TalkbackCallController>(this, Looper.getMainLooper()) {

        @Override
        public void onMessage(Message msg) {
            if (!TalkbackCallController.this.isAlive()) return;
            if (destroyed) return;
            switch (msg.what) {
                // Once either answer flag is set the tick returns without requeuing, so the
                // countdown stops until something posts it again.
                case tickMsg:
                    // 计时器
                    if (answered || callPhoneAnswered) return;
                    Logger.d(TAG, "cursec = " + secondsLeft);
                    // While time remains one second is used and the redial logic runs; with
                    // secondsLeft at 0 the tick sets callTimedOut and is not requeued.
                    if (secondsLeft > 0) {
                        secondsLeft--;
                        Logger.d(TAG, "MSG_REF isCallOldMan:" + oldManCall);
                        if (!oldManCall) {
                            // Redials apply only while calling the intercom with fewer than 4
                            // attempts. Example from a fresh start: ticks 1 to 9 only count
                            // retryCountdown down, tick 10 finds 0, raises callCount from 1 to 2,
                            // hangs up and calls callAgain, which sets 6.
                            if (callingInProgress && !callPhone && callCount < 4) {
                                //被叫业主失败，重新进行被叫业主
                                if (retryCountdown <= 0) {
                                    // 未被接听重新呼叫业主
                                    if (!callErrored) {
                                        callCount++;
                                        hangUp();
                                    } else {
                                        // After an error the attempt still counts, but hangUp is
                                        // skipped and callErrored consumed.
                                        callErrored = false;
                                        callCount++;
                                    }
                                    // The increment that reaches 4 ends redialing without another
                                    // dial.
                                    if (callCount < 4) {
                                        callAgain();
                                    }
                                }
                                retryCountdown--;
                            } else {
                                // Outside a redial cycle callCount is set to 9, still inside
                                // handleCallFailure's 3..9 window.
                                callCount = 9;
                            }
                        }

                        // Removing before reposting keeps exactly one tick queued.
                        if (handler.hasMessages(tickMsg)) {
                            handler.removeMessages(tickMsg);
                        }
                        handler.sendEmptyMessageDelayed(tickMsg, 1000);
                        break;
                    }
                    callTimedOut = true;
                    break;
                case timeoutMsg:
                    //呼叫对方超时
                    if (answered) return;
                    // A timeout is ignored once answered; otherwise callTimedOut is set, and
                    // without a pad the call ends through the activity with callCount 255 so
                    // hangUp does not keep retry state. With a pad, CallReleased later uses
                    // callTimedOut to transfer to the phone.
                    Logger.d(TAG, "MSG_CALL_TIMEOUT mCallPadFlag:" + padFlag + " isCallManager:" + callManager);
                    callTimedOut = true;

                    if (!padFlag) {
                        boolean isCallManager = callManager;
                        callCount = 255;
                        hangUpFlag = false;
                        TalkbackCallController.this.getActivity().hangup2();
                    }

                    break;
                case stopCameraMsg:
                    Logger.d(TAG, "MSG_STOP_CAMERA");
                    break;
                // Shows a toast saying the call is being transferred.
                case transferMsg:
                    TalkbackCallController.this.getActivity().showToast2("正在为你转接...");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Held so a second low-network dialog is not opened while one is showing.
     */
    NoticeDialog lowNetDialog;//lowNetDialog 低网络对话框标识
    /**
     * show low net dialog
     */
    public void showLowNetDialog() {
        // The audio switch is offered only when the activity exists, the call is not already
        // accepted, the phone fallback is not active and both answer flags are set.
        if (getActivity() == null) {
            return;
        }
        if(getActivity().isCallAccepted()){
            return ;
        }
        if(this.callPhone==true){
            return ;
        }
        if (this.callPhoneAnswered == true && answered == true) {
            if (lowNetDialog != null && lowNetDialog.isShowing()) return;
            lowNetDialog = (NoticeDialog) NoticeDialog.show(getActivity(), 2, R.string.notice_warm, new BaseDialog.DialogListener() {
                @Override
                public void onShow(Dialog dialog) {
                    // The switch starts as soon as the dialog shows: a silent attempt now, and a
                    // retry after 2000 ms that shows a toast if it fails.
                    switchVideoToAudio(false);
                    handler.postDelayed(new WeakTask<TalkbackCallController>(TalkbackCallController.this) {
                        @Override
                        public void execute() {
                            if (get() == null) return;
                            switchVideoToAudio(true);
                        }
                    }, 2000);
                }

                @Override
                public void onConfirm(Dialog dialog) {

                }

                @Override
                public void onDismiss2(Dialog dialog) {

                }
            });

            lowNetDialog.setMessage(R.string.talkback_low_net_changetovoice)
                    .setSureText(R.string.sure)
                    .setCancelText(R.string.cancel)
                    .show();
        }
    }

    /**
     * Marks the call accepted, then asks the core to drop video from the current call if it has
     * any; a negative updateCall result is a failure. Only with logFlag set does a failure undo
     * the accepted flag and show a toast, and the layout is then redrawn from the call's video
     * state.
     */
    private void switchVideoToAudio(boolean logFlag) {
        getActivity().setCallAccepted(true);
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        if (call == null) return;
        LinphoneCallParams currentParamsCopy = call.getCurrentParamsCopy();
        if (currentParamsCopy.getVideoEnabled()) {
            currentParamsCopy.setVideoEnabled(false);
            int result = LinphoneManager.getLc().updateCall(call, currentParamsCopy);
            Logger.d("updateCall flag = " + result);
            if (logFlag && result < 0) {
                getActivity().setCallAccepted(false);
                getActivity().showToastRes2(R.string.talkback_to_audio_fail);
            }
        }
        refreshVideoLayout(isVideoCall(call));
    }
}
