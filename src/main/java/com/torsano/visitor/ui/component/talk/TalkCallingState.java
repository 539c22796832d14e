/*
 * Runs the outgoing-call phase of the talkback screen. It registers a Linphone core listener,
 * ticks a one-second countdown on a main-thread handler, and when the countdown expires unanswered
 * it either dials a phone number through callPhone or hangs up. Linphone call-state callbacks
 * reach the nested WeakCallListener and are re-posted to uiHandler by dispatchCallState, which
 * routes each LinphoneCall.State to its own handler. DTMF digits from the remote side answer the
 * call, open the door, or prompt a switch to voice. Connect, shutdown and finish notices go to the
 * server as RxJava URL fetches on the io scheduler, observed on the main thread. Shared flags
 * carry state between the handler, the listener and the dialog callbacks; startCall arms the
 * listener and timers, and reset clears them.
 */
package com.torsano.visitor.ui.component.talk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torsano.config.AppConfig;
import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.R;
import com.torsano.visitor.VisitorApp;
import com.torsano.visitor.base.BaseDialog;
import com.torsano.visitor.base.WeakHandler;
import com.torsano.visitor.model.api.ApiFactory;
import com.torsano.visitor.model.api.action.CallManager2;
import com.torsano.visitor.model.api.action.RecordUploader;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.model.bean.BaseActionVisitor;
import com.torsano.visitor.model.bean.ClientInfo;
import com.torsano.visitor.model.bean.LinphoneServerInfo;
import com.torsano.visitor.model.bean.OwnerInfo;
import com.torsano.visitor.model.bean.VoipRoom2;
import com.torsano.visitor.model.bean.VoipRoomVisitor;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.torsano.visitor.ui.dialog.NoticeDialog;
import com.torsano.visitor.util.CameraUtils;
import com.torsano.visitor.util.ErrorHandler;
import com.torsano.visitor.util.ImageUploader;
import com.torsano.visitor.util.LocalBroadcasts;
import com.torsano.visitor.util.VisitorUtils;
import com.torsano.visitor.timer.WeakTask;
import com.talleno.talkback.api.TalkBackApi;
import com.talleno.talkback.util.TalkbackRegister;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.linphone.LinphoneManager;
import org.linphone.LinphonePreferences;
import org.linphone.LinphoneUtils;
import org.linphone.core.LinphoneAuthInfo;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.core.Reason;

/**
 * 正在呼叫的状态处理
 */
public class TalkCallingState extends CallStateHandler implements View.OnClickListener, TalkEventListener {
    /**
     * Message codes switched on in uiHandler.onMessage; their values only need to be distinct from
     * each other.
     */
    private final int msgRefresh = 2000;//刷新
    private final int msgCallTimeout = 2001;//超时
    private final int msgStopCamera = 2003;//停止相机
    private final int msgChangeToPhone = 2004;//转换为手机
    private final int msgOpenDoor = 2005;//开门

    /**
     * Set by onPauseHook and cleared by onResumeHook. A resume after a pause while streams are not
     * running and the state is not stopped closes the activity instead of resuming.
     */
    private boolean activityPaused = false;
    /**
     * Cleared by startCall and set by reset after hanging up. While true, uiHandler drops every
     * message and onNoCalls does nothing.
     */
    private boolean stopped;//任务是否终止
    /**
     * Guards against adding listener2 to the core twice; onPauseHook clears it when it removes the
     * listener, so onResumeHook can add it again.
     */
    private boolean listenerAdded;
    private String displayName;
    //相机截图状态
    private int captureStatusCode = 0;
    private AudioTalkView callView;//语音通话View
    private VideoPanel videoHelper;
    private Button micButton, speakerButton;//mic button,免提button
    private ViewGroup videoLayout;//包含小窗口的Layout
    /**
     * Forced back to true by the outgoing-init and streams-running handlers, which then pass it to
     * enableSpeaker.
     */
    private boolean speakerOn = true;
    private boolean micMuted = false;
    private CountDownTimer countDownTimer;

    private boolean callConnected = false;//通话是否已连接
    /**
     * The msgCallTimeout branch closes the activity only while this is false; it is volatile so
     * other threads can read it.
     */
    private volatile boolean callPadFlag = false;//通话输入密码标志

    /**
     * Seconds loaded into countdown by onTalkStarted.
     */
    private int callingTimeout = 30;//呼叫30秒后超时
    /**
     * Seconds left before the expiry branch of msgRefresh runs; decremented once per 1000 ms tick.
     * startCall sets it to 20, callPhone to 30, and onTalkStarted to callingTimeout.
     */
    private volatile int countdown = 0;
    /**
     * Set by onTalkStarted. When the countdown expires unanswered, true means hang up and close;
     * false means fall back to callPhone.
     */
    private boolean newCallingFlag = false;//是否正在呼叫
    /**
     * Set by onRemoteMessage when its call id matches. While set, an incoming call whose user name
     * differs from openDoorAccount is declined as Busy.
     */
    private boolean newOpenDoorFlag = false;//是否正在开门
    /**
     * Once true, hangUp returns at once. It is set by the all-hangup path or by a server shutdown
     * reply containing "200". It is cleared by call errors, the "403 Forbidden" path and
     * callPhone, so a later hangUp runs in full.
     */
    private boolean hangupFlag = false;//是否已挂断
    /**
     * Makes notifyServiceConnect send at most one request; onNoCalls clears it when the last call
     * is released.
     */
    private boolean notifyConnectFlag = false;//是否已通知服务器接通

    /**
     * True only when curRoom equals "callManager" exactly; the timeout branch only logs it.
     */
    private boolean isCallManager = false;//是否是Manager
    private boolean transferFlag = false;
    /**
     * Record key formatted from the bound device in startCall; sent as the callAccount parameter
     * of the finish notice.
     */
    private String callAccount = null;
    private boolean callActive = false;
    /**
     * Set when the call connects or on DTMF '0'. It makes the countdown expiry hang up instead of
     * redialing, makes msgCallTimeout a no-op, and ignores repeated '0' presses.
     */
    private boolean answered = false;//是否已接听
    /**
     * Set by onAuthed2; reported as isOpen "1" in open-door records.
     */
    private boolean authPassed;//通话期间是否已开门

    private String curRoom;//当前绑定房间
    private String curPhone;
    private ClientInfo curClientInfo;//当前绑定的房间信息
    private LinphoneServerInfo serverInfo;
    private boolean callingPhone = false;

    private String captureImageUrl;

    private NoticeDialog acceptUpdateDialog;//接受Update Dialog
    private NoticeDialog lowNetDialog;//网络信号较差提示Dialog


    /**
     * Static, so it is shared by every instance; startCall sets it from TalkbackRegister. Incoming
     * display names and remote open-door messages are compared with it, and it is appended to the
     * shutdown, finish and connect URLs.
     */
    private static volatile String callId;//当前通话id
    /**
     * Static account taken from a matching remote open-door message; incoming calls from other
     * user names are declined while newOpenDoorFlag is set.
     */
    private static volatile String openDoorAccount;//当前开锁的账号
    private DeviceInfo2 bindHouse;//当前绑定的设备信息
    private LinphoneCoreListenerBase listener2;

    /**
     * 构造
     *
     * @param _activity 上下文
     * @param callback  回调
     */
    public TalkCallingState(TalkbackActivity _activity, CallListener callback) {
        super(_activity, callback);
        state = 6;
        this.callView = _activity.getAudioView();
        this.videoHelper = _activity.getVideoView();
        // The snapshot callback does nothing once the activity is gone. Otherwise it marks a
        // capture as present so uploadCaptureImg2 will proceed, and any exception is only printed.
        this.videoHelper.setSnapshotListener(new VideoPanel.SnapshotListener() {
            @Override
            public void onSnapshotTaken(String path) {
                try {
                    Logger.log("NewCallingState", "setmCapturePreviewListener() enter.");
                    if (getActivity() == null) {
                        return;
                    }
                    captureStatusCode = 1;
                    uploadCaptureImg2(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // When no device is bound, the client info is looked up with an empty unit id. The
        // resulting name becomes curRoom, which startCall rejects when empty.
        bindHouse = SpfUtils.getBindedDevice();
        curClientInfo = SpfUtils.getClientInfo(bindHouse == null ? "" : bindHouse.getUnitId());
        serverInfo = SpfUtils.getBindedLinphoneServerInfo();
        curRoom = curClientInfo.getName();
        curPhone = SpfUtils.getCurrentPhoneNumber();
        Logger.log("NewCallingState", "NewCallingState() curPhone = " + curPhone + ", curRoom = " + curRoom);
    }

    @Override
    public void startCall() {
        Logger.log("NewCallingState", "start() enter.");
        // Re-enables uiHandler message processing, which reset turned off.
        stopped = false;
        // Without a running Linphone service, control passes to InitingState and no core calls are
        // made here.
        if (!LinphoneManager.isInstanciated()) {
            Logger.warn("NewCallingState", "start(), No service running: avoid crash by starting the launcher.");
            startLauncher();
            return;
        }
        // When the provisioning login view is enabled, a login activity is started for result 102
        // with the wizard domain as an extra, and the call does not proceed.
        if (LinphonePreferences.instance().isProvisioningLoginViewEnabled()) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("Domain", LinphoneManager.getInstance().wizardLoginViewDomain);
            activity.startActivityForResult(intent, 102);
            return;
        }

        // An empty room goes through hangUp(false), which also asks the server to shut down the
        // call id.
        if (TextUtils.isEmpty(curRoom)) {
            Logger.warn("NewCallingState", "start() curRoom is empty.");
            hangUp(false);
            return;
        }

        TalkBackApi talkBackApi = TalkBackApi.getInstance(getActivity().getApplicationContext());
        // Passes the room name twice and the bound server's domain to the talkback API before the
        // core is touched.
        talkBackApi.saveCreatedAccount(curRoom, curRoom, serverInfo.getDomain(), 2);
        // A new listener object is made on every startCall, but it is added to the core only when
        // listenerAdded is false.
        listener2 = new WeakCallListener<>(this);
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        // All remaining setup needs a live core; without one no countdown is started, so nothing
        // times out.
        if (lc != null) {
            callId = TalkbackRegister.getCallId(getActivity());
            Logger.log("NewCallingState", "start() mCurCallId = " + callId + ", addedListener: " + listenerAdded);
            if (!listenerAdded) {
                lc.addListener(listener2);
                Logger.log("NewCallingState", "start() addListener.");
            }
            listenerAdded = true;

            callAccount = VisitorUtils.formatRecordKey(bindHouse);

            //判断是否是Manager
            if (!TextUtils.isEmpty(curRoom) && "callManager".equals(curRoom)) {
                isCallManager = true;
            } else {
                isCallManager = false;
            }

            //设置enable视频
            LinphoneManager.getLc().setVideoPolicy(true, true);
            //显示摄像头预览
            videoHelper.show();

            displayName = callAccount;

            //初始化Camera
            new CameraUtils(getActivity());

            // The first tick comes after 1000 ms and each tick decrements once, so the tick at
            // about 21 s finds 0. For example, at 1 s the count goes 20 to 19, at 20 s it goes 1
            // to 0, and at 21 s the expiry branch runs.
            countdown = 20;
            newOpenDoorFlag = false;
            uiHandler.sendEmptyMessageDelayed(msgRefresh, 1000);
            Logger.log("NewCallingState", "start() transferFalg = " + transferFlag + " mCurDisplayName = " + displayName);
            if (transferFlag) {
                transferFlag = false;
            }

            // The mic stays muted and the speaker stays on until the call connects; onConnected2
            // or DTMF '0' unmutes the mic.
            LinphoneManager.getLc().muteMic(true);
            LinphoneManager.getLc().enableSpeaker(true);
        }
    }

    @Override
    public void reset() {
        Logger.log("NewCallingState", "stop() enter.");
        super.reset();
        // Pending ticks and timeouts are removed before the activity and stopped checks, so they
        // are cleared even when reset returns early.
        if (uiHandler.hasMessages(msgRefresh)) {
            uiHandler.removeMessages(msgRefresh);
        }
        if (uiHandler.hasMessages(msgCallTimeout)) {
            uiHandler.removeMessages(msgCallTimeout);
        }
        Activity activity = (Activity) getActivity();
        if (activity == null) {
            return;
        }
        // Makes reset run its hangup once; a second call only clears messages.
        if (stopped) {
            return;
        }
        callActive = false;
        answered = false;
        // hangUp(false) asks the server to shut down the call id and terminates all calls on the
        // core.
        hangUp(false);
        stopped = true;
        System.gc();
    }

    /**
     * 切换到初始化状态
     */
    private void startLauncher() {
        // Replaces the active handler with InitingState and starts it, leaving this state unused.
        currentHandler = new InitingState(getActivity(), listener);
        currentHandler.startCall();
    }

    public void release() {

    }

    @Override
    public CallStateHandler createNextHandler() {
        return new IdleState(getActivity(), listener);
    }

    @Override
    public void onClick(View v) {
        v.getId();
        // A click on either the mic or the speaker button only reveals the video layout, and only
        // when the current call's negotiated params include video.
        if (isVideoCall(LinphoneManager.getLc().getCurrentCall())) {
            showVideoLayout();
        }
    }

    /**
     * 界面恢复时的处理
     */
    @Override
    public void onResumeHook() {
        // After a pause, if media streams never started and the state is not stopped, the activity
        // is closed and the listener and timer are not restored.
        if (activityPaused && !LinphoneManager.getInstance().getStreamsRunningFlag() && !stopped) {
            if (getActivity() != null) {
                getActivity().hangup2();
            }
            return;
        }
        activityPaused = false;
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        // Re-adds the listener that onPauseHook removed. If startCall never created one, it
        // returns before restarting the ticks.
        if (lc != null && !listenerAdded) {
            Logger.log("NewCallingState", "onActivityResume() addListener.");
            if (listener2 == null) {
                Logger.warn("NewCallingState", "onActivityResume() mListener is null.");
                return;
            }
            lc.addListener(listener2);
            listenerAdded = true;
        }

        // Clearing before sending prevents two tick chains; the countdown resumes from its frozen
        // value.
        if (uiHandler != null) {
            if (uiHandler.hasMessages(msgRefresh)) {
                uiHandler.removeMessages(msgRefresh);
            }
            uiHandler.sendEmptyMessageDelayed(msgRefresh, 1000);
        }
    }

    @Override
    public void onPauseHook() {
        Logger.log("NewCallingState", "onActivityPause() enter.");
        activityPaused = true;
        // Stops the tick chain so the countdown freezes while the screen is paused.
        if (uiHandler != null) {
            uiHandler.removeMessages(msgRefresh);
        }

        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            Logger.log("NewCallingState", "onActivityPause() removeListener.");
            // While paused, the core delivers no call-state or DTMF callbacks to this state.
            lc.removeListener(listener2);
            listenerAdded = false;
        }
        if (micButton == null) {

        }
    }

    /**
     * 判断是否是视频通话
     *
     * @param call
     * @return
     */
    private boolean isVideoCall(LinphoneCall call) {
        // Reads a copy of the current params, so it reflects the negotiated video state rather
        // than what was requested; a null call counts as audio.
        if (call != null) {
            return call.getCurrentParamsCopy().getVideoEnabled();
        } else {
            return false;
        }
    }

    /**
     * 初始化按钮
     */
    private void initUI2() {
        Logger.warn("NewCallingState", "initUI() enter.");
        Activity activity = (Activity) getActivity();

        // Both buttons route clicks to onClick; this runs on every outgoing-init callback.
        micButton = (Button) activity.findViewById(R.id.talk_btn_micro);
        micButton.setOnClickListener(this);
        speakerButton = (Button) activity.findViewById(R.id.talk_btn_speaker);
        speakerButton.setOnClickListener(this);
        speakerButton.setEnabled(true);
    }

    /**
     * 显示小窗口View
     */
    public void showVideoLayout() {
        // Changes visibility only when the layout exists and is not already visible.
        if (videoLayout != null && videoLayout.getVisibility() != View.VISIBLE) {
            videoLayout.setVisibility(View.VISIBLE);
        }
    }

    private void refreshInCallActions2() {

        // Only logs the speaker state; a NullPointerException is caught and logged rather than
        // propagated.
        try {
            Logger.log("NewCallingState", "refreshInCallActions() come in,result=%d = " + speakerOn);
            if (speakerButton != null) {
                if (speakerOn) {
                    Logger.log("NewCallingState", "refreshInCallActions() come in on");
                } else {
                    Logger.log("NewCallingState", "refreshInCallActions() come in off");
                }
            }
        } catch (NullPointerException e) {
            Logger.warn("NewCallingState", "Bluetooth: Audio routes menu disabled on tablets for now (4)");
        }
        if (micButton != null) {

        }
    }

    /**
     * 根据是否视频切换界面
     *
     * @param isVideoRequestedOrAcceptedNow
     */
    private void applyCallMode(boolean isVideoRequestedOrAcceptedNow) {
        // Does nothing without a current call or once that call has ended or been released.
        LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
        if (currentCall == null) {
            return;
        }
        if (currentCall.getState() != LinphoneCall.State.CallEnd && currentCall.getState() != LinphoneCall.State.CallReleased) {
            // Audio mode hides the video panel and shows the audio view. Video mode shows video
            // only when the remote side has not enabled low bandwidth and the panel is not already
            // showing; low bandwidth leaves the views as they are.
            if (!isVideoRequestedOrAcceptedNow) {
                hideVideoView();
            } else {
                if (!currentCall.getRemoteParams().isLowBandwidthEnabled()) {
                    if (videoHelper != null) {
                        if (!videoHelper.isShowing()) {
                            showVideoView2();
                        }
                    } else {
                        showVideoView2();
                    }
                }
            }
        }
    }

    /**
     * 显示小窗口View
     */
    public void showVideoContainer() {
        if (videoLayout != null) {
            videoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏video view
     */
    private void hideVideoView() {
        TalkbackActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Swaps the video panel for the audio talk view and makes the small-window container
        // visible.
        videoHelper.hide();
        callView.show();
        showVideoContainer();
    }

    /**
     * 显示视频界面
     */
    private void showVideoView2() {
        Logger.log("NewCallingState", "showVideoView() enter.");
        TalkbackActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        if (call == null) {
            Logger.warn("NewCallingState", "showVideoView() call is null.");
            return;
        }
        // When the remote side has no video, this only logs. Otherwise it adds video to the call,
        // enables the camera, and shows the video panel with the audio view hidden.
        if (!call.getRemoteParams().getVideoEnabled()) {
            Logger.log("NewCallingState", "showVideoView() isAnswered = " + answered + " isCallPhone = " + callingPhone);
        } else {
            LinphoneManager.getInstance().addVideo();
            LinphoneManager.getLc().getCurrentCall().enableCamera(true);
            hideVideoContainer();
            showVideoLayout();
        }
    }

    /**
     * 隐藏小窗口View，显示视频
     */
    private void hideVideoContainer() {
        TalkbackActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The small container is hidden before the video panel is shown and the audio view hidden.
        if (videoLayout != null) {
            videoLayout.setVisibility(View.GONE);
        }
        videoHelper.show();
        callView.hide();
    }

    /**
     * 挂断
     *
     * @param isAllHangupFlag 是否执行全部挂断
     */
    private void hangUp(boolean isAllHangupFlag) {
        // Once hangupFlag is set, repeated hangups do nothing, including the core terminate below.
        if (hangupFlag) {
            return;
        }
        callActive = false;
        answered = false;
        Logger.log("NewCallingState", "doHangUp() isAllHangupFlag = " + isAllHangupFlag);
        callConnected = false;

        // The all-hangup path marks itself done immediately and makes no server request. The
        // single-line path clears the phone-call mode and leaves hangupFlag to the server's reply.
        if (isAllHangupFlag) {
            hangupFlag = true;
            newCallingFlag = false;
        } else {//执行单个路线挂断
            if (callingPhone) {
                callingPhone = false;
            }
            requestHangup();
        }

        // Every call on the core is terminated in both paths, whatever the server later answers.
        LinphoneCore lc = LinphoneManager.getLc();
        if (lc != null) {
            lc.terminateAllCalls();
        }
    }

    private void requestHangup() {
        // callId is appended to the query as-is; a null static id becomes the text "null".
        String hangupUrlStr = AppConfig.getBaseUrl()
                + "/sample-api/outapi/switchapi/app/visibletalk/call/shutdown?callId=" + callId;
        Logger.log("NewCallingState", "startNewHangup() hangupUrlStr = " + hangupUrlStr);
        ApiFactory.getUrlApi()
                .fetchTextByUrl(hangupUrlStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActionVisitor<String>(getActivity()) {
                    @Override
                    public void onSuccessedCall(String response) {
                        Logger.log("NewCallingState", "startNewHangup() response = " + response);
                        // A reply containing "200" anywhere counts as success and blocks later
                        // hangUp calls. Any other reply clears hangupFlag, so the next hangUp
                        // tries again.
                        if (response.contains("200")) {
                            Logger.log("NewCallingState", "startNewHangup() response OK.");
                            hangupFlag = true;
                            newCallingFlag = false;
                        } else {
                            Logger.log("NewCallingState", "startNewHangup() response FAILED.");
                            hangupFlag = false;
                        }
                    }

                    @Override
                    public void onFailedCall(String response) {
                        Logger.warn("NewCallingState", "startNewHangup() onFailedCall, response = " + response);
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onCompletedCall(String response) {
                        Logger.log("NewCallingState", "startNewHangup() onCompletedCall, response = " + response);
                        super.onCompletedCall(response);
                    }

                }, new ErrorHandler(getActivity()) {
                    @Override
                    public void showError(Throwable e) {
                        Logger.warn("NewCallingState", "startNewHangup() onError.");
                        super.showError(e);
                    }
                });
    }

    /**
     * 在主线程按通话状态分发处理
     *
     * @param state
     */
    private void dispatchCallState(final LinphoneCore core, final LinphoneCall call, final LinphoneCall.State state, final String message) {
        // Core callbacks are moved to the main thread. The WeakTask, state, isAlive and activity
        // checks make the post a no-op once this state is gone.
        uiHandler.post(new WeakTask<TalkCallingState>(this) {
            @Override
            public void execute() {
                Logger.log("NewCallingState", "doNewCallStateOnUiThread() stata = " + state.toString()
                        + ", message = " + message);
                if (get() == null) return;
                if (state == null) return;
                if (!isAlive()) {
                    return;
                }
                Activity activity = (Activity) TalkCallingState.this.getActivity();
                if (activity == null) {
                    return;
                }
                // The call count is read when the task runs, not when the callback fired. With no
                // calls left, every state goes to onNoCalls, which is how the final CallReleased
                // is handled.
                if (LinphoneManager.getLc().getCallsNb() == 0) {
                    onNoCalls(core, call, state, message);
                    return;
                }
                if (state == LinphoneCall.State.Idle) {
                    onIdle(core, call, state, message);
                } else if (state == LinphoneCall.State.IncomingReceived) {
                    onIncomingReceived2(core, call, state, message);
                } else if (state == LinphoneCall.State.OutgoingInit) {
                    onOutgoingInit2(core, call, state, message);
                } else if (state == LinphoneCall.State.OutgoingProgress) {
                    onOutgoingProgress(core, call, state, message);
                } else if (state == LinphoneCall.State.OutgoingRinging) {
                    onOutgoingRinging(core, call, state, message);
                } else if (state == LinphoneCall.State.OutgoingEarlyMedia) {
                    onOutgoingEarlyMedia(core, call, state, message);
                } else if (state == LinphoneCall.State.Connected) {
                    onConnected2(core, call, state, message);
                } else if (state == LinphoneCall.State.StreamsRunning) {
                    onStreamsRunning2(core, call, state, message);
                } else if (state == LinphoneCall.State.Pausing) {
                    onPausing(core, call, state, message);
                } else if (state == LinphoneCall.State.Paused) {
                    onPaused(core, call, state, message);
                } else if (state == LinphoneCall.State.Resuming) {
                    onResuming(core, call, state, message);
                } else if (state == LinphoneCall.State.Refered) {
                    onRefered(core, call, state, message);
                } else if (state == LinphoneCall.State.Error) {
                    onCallError(core, call, state, message);
                } else if (state == LinphoneCall.State.CallEnd) {
                    onCallEnd(core, call, state, message);
                } else if (state == LinphoneCall.State.PausedByRemote) {
                    onPausedByRemote(core, call, state, message);
                } else if (state == LinphoneCall.State.CallUpdatedByRemote) {
                    onCallUpdatedByRemote2(core, call, state, message);
                } else if (state == LinphoneCall.State.CallIncomingEarlyMedia) {
                    onCallIncomingEarlyMedia(core, call, state, message);
                } else if (state == LinphoneCall.State.CallUpdating) {
                    onCallUpdating(core, call, state, message);
                } else if (state == LinphoneCall.State.CallReleased) {
                    onCallReleased(core, call, state, message);
                } else if (state == LinphoneCall.State.CallEarlyUpdatedByRemote) {
                    onCallEarlyUpdatedByRemote(core, call, state, message);
                } else if (state == LinphoneCall.State.CallEarlyUpdating) {
                    onCallEarlyUpdating(core, call, state, message);
                }
                // Runs after every state that reached the routing chain, not after the onNoCalls
                // branch.
                refreshInCallActions2();
            }
        });
    }

    private void onRegistrationNone(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String smessage) {
    }

    private void onRegistrationProgress(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String smessage) {
    }

    private void onRegistrationOk(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String smessage) {
    }

    private void onIdle(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {

    }

    private void onRegistrationFailed(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String smessage) {
        // Removes stored credentials that match the proxy config's identity, realm and domain
        // after a failed registration; if none match, nothing is removed.
        if (lc != null) { // 注册失败后移除认证信息
            LinphoneAuthInfo authInfo = lc.findAuthInfo(cfg.getIdentity(), cfg.getRealm(), cfg.getDomain());
            if (authInfo != null)
                lc.removeAuthInfo(authInfo);
        }
    }

    private void onRegistrationCleared(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String smessage) {
    }

    private void onIncomingReceived2(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
        String incomingAccount = call.getRemoteAddress().getDisplayName();
        String userNameStr = call.getRemoteAddress().getUserName();
        Logger.log("NewCallingState", "onIncomingReceived() displayNameStr = " + incomingAccount
                + ", userNameStr = " + userNameStr
                + ", mNewOpenDoorFlag = " + newOpenDoorFlag
                + ", mCurOpenDoorAccout = " + openDoorAccount
                + ", isCallConnect = " + callConnected);
        // Checks run in order. A display name that differs from callId is declined. A matching
        // name is declined when an open-door is pending for a different user name, or when a call
        // is already connected. With no display name, CallManager2.isCanAcceptCall2 decides on the
        // user name.
        if (incomingAccount != null) {
            if (!incomingAccount.equals(callId)) {
                Logger.log("NewCallingState", "onIncomingReceived() declineCall 111");
                lc.declineCall(call, Reason.Busy);
                return;
            } else if (newOpenDoorFlag && openDoorAccount != null && !openDoorAccount.equals(userNameStr)) {
                Logger.log("NewCallingState", "onIncomingReceived() declineCall 222");
                lc.declineCall(call, Reason.Busy);
                return;
            } else if (callConnected) {
                Logger.log("NewCallingState", "onIncomingReceived() declineCall 333");
                lc.declineCall(call, Reason.Busy);
                return;
            }
        } else {
            Logger.log("NewCallingState", "onIncomingReceived() displayNameStr is empty.");
            if (!CallManager2.isCanAcceptCall2(userNameStr)) {
                Logger.log("NewCallingState", "onIncomingReceived() declineCall 444");
                lc.declineCall(call, Reason.Busy);
                return;
            }
        }

        // Auto-answers only when this is the sole call. It scans for the call in IncomingReceived
        // state instead of using the argument, and accepts with video-enabled params built from
        // the current call.
        if (lc.getCallsNb() == 1) {
            Logger.log("NewCallingState", "onIncomingReceived() IncomingReceived.");
            LinphoneCall currentCall = null;
            if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
                for (LinphoneCall call2 : LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc())) {
                    if (LinphoneCall.State.IncomingReceived == call2.getState()) {
                        currentCall = call2;
                        break;
                    }
                }
            }
            if (currentCall == null) {
                Logger.warn("NewCallingState", "onIncomingReceived() Couldn't find incoming call.");
                return;
            }
            LinphoneCallParams params = LinphoneManager.getLc().createCallParams(LinphoneManager.getLc().getCurrentCall());
            params.setVideoEnabled(true);
            Logger.log("NewCallingState", "onIncomingReceived() acceptCallWithParams.");
            LinphoneManager.getInstance().acceptCallWithParams(currentCall, params);
        } else {
            Logger.warn("NewCallingState", "onIncomingReceived() lc.getCallsNb() != 1.");
        }
    }

    private void onOutgoingInit2(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
        Logger.log("NewCallingState", "onOutgoingInit() enter.");
        // Forces the speaker on and binds the buttons. The buttons are enabled now only if the
        // first call is already established.
        speakerOn = true;
        LinphoneManager.getLc().enableSpeaker(speakerOn);
        initUI2();
        if (LinphoneManager.getLc().getCallsNb() > 0) {
            LinphoneCall activeCall = LinphoneManager.getLc().getCalls()[0];
            if (LinphoneUtils.isCallEstablished(activeCall))
                enableAndRefreshInCallActions2();
        }
        if (isVideoCall(LinphoneManager.getLc().getCurrentCall())) {
            speakerOn = true;
        }
    }

    private void enableAndRefreshInCallActions2() {
        Logger.log("NewCallingState", "enableAndRefreshInCallActions() enter.");
        // Signals media in progress on the current call when video is enabled in preferences, then
        // enables both buttons.
        if (LinphoneManager.getLc().getCurrentCall() != null && LinphonePreferences.instance().isVideoEnabled()) {
            LinphoneManager.getLc().getCurrentCall().mediaInProgress();
        }
        if (micButton != null) {
            micButton.setEnabled(true);
        }
        if (speakerButton != null) {
            speakerButton.setEnabled(true);
        }
        refreshInCallActions2();
    }

    private void onOutgoingProgress(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
    }

    private void onOutgoingRinging(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
    }

    private void onOutgoingEarlyMedia(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
    }

    private void onAnswer2() {
        Logger.log("NewCallingState", "onAnswer() enter.");
        // Stops the countdown and the call timeout so an answered call is neither redialed nor
        // closed, then reports event codes 7 and 3 to the listener.
        if (uiHandler.hasMessages(msgRefresh)) {
            uiHandler.removeMessages(msgRefresh);
        }
        if (uiHandler.hasMessages(msgCallTimeout)) {
            uiHandler.removeMessages(msgCallTimeout);
        }
        if (listener != null) {
            listener.onCallEvent(7, 3, null);
        }
    }

    private void onAuthed2() {
        Logger.log("NewCallingState", "onAuthed() enter.");
        // Expects a bound device. The auth expires 10 * 60 * 1000 = 600000 ms from now; for
        // example, a current time of 1000000 gives 1600000.
        DeviceInfo2 cur = SpfUtils.getBindedDevice();
        Auth authInfo = new Auth();
        authInfo.setDeviceId(cur.getDeviceId());
        authInfo.setExpireTime(System.currentTimeMillis() + 10 * 60 * 1000);
        authInfo.setAuthCode(cur.getAuthCode());
        SpfUtils.saveAuth(authInfo);
        if (listener != null) {
            listener.onCallEvent(10, 5, null);
        }
        // The auth object is broadcast locally; the door command is sent, and a record is reported
        // with the last uploaded snapshot URL, if any.
        Intent authIntent = new Intent("com.torsano.visitor.auth.chg_01_community");
        authIntent.putExtra("extra_auth_obj", authInfo);
        LocalBroadcasts.sendLocalBroadcast(authIntent);
        authPassed = true;
        AccessControlHelper.getInstance(getActivity()).sendOperatorDoor(SpfUtils.getBindedDevice(), SpfUtils.getServerUrl());
        reportOpenRecord2(null, authPassed, captureImageUrl);
    }

    /**
     * 上报开门记录
     *
     * @param capturedInfo  记录内容
     * @param openSuccessed 通话期间是否已经开门成功
     * @param imgUrl        上报的开门时抓拍的图片
     */
    private void reportOpenRecord2(VoipRoomVisitor capturedInfo, boolean openSuccessed, String imgUrl) {
        Logger.log("NewCallingState", "reportOpenRecord() enter, imgUrl = " + imgUrl);
        DeviceInfo2 cur = SpfUtils.getBindedDevice();
        if (cur == null) {
            return;
        }
        VoipRoomVisitor recordInfo;
        // A null record is built from stored device, client and owner data. When no client info
        // exists, a new one named after the stored client account is used.
        if (capturedInfo == null) {
            ClientInfo client = SpfUtils.getClientInfo(cur.getUnitId());
            OwnerInfo ownerInfo = SpfUtils.getBindedOwnerInfo();
            if (client == null) {
                client = new ClientInfo();
                client.setName(SpfUtils.getClientAccount());
            }
            recordInfo = new VoipRoomVisitor();
            recordInfo.setUnitId(cur.getUnitId());
            recordInfo.setDeviceId(client.getName());
            recordInfo.setDoorCode(String.valueOf(cur.getDoorCode()));
            recordInfo.setIsOpen(openSuccessed ? "1" : "0");
            recordInfo.setOsType("1");
            recordInfo.setRoomCode(VisitorUtils.formatTimeSlot(cur));
            recordInfo.setTelephone(ownerInfo.getName());
        } else {
            recordInfo = capturedInfo;
        }
        final VoipRoomVisitor recordCopy = recordInfo;
        // A null image URL is sent as an empty string.
        recordCopy.setImage(imgUrl == null ? "" : imgUrl);
        // Every underscore is stripped from the room code, so "A_01_2" becomes "A012".
        recordCopy.setRoomCode(recordCopy.getRoomCode().replaceAll("_", ""));
        // The upload result code is only logged; failures do not change any state.
        RecordUploader.uploadRecord(VisitorApp.getContext(), recordCopy, new RecordUploader.UploadListener() {
            @Override
            public void onResult(int i, String s) {
                Logger.log("uploadRecord code = " + i);
            }
        });
    }

    private void onConnected2(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
        Logger.log("NewCallingState", "onConnected() enter, message = " + smessage);
        // The server connect notice is sent once per call, then the mic is unmuted and onAnswer2
        // stops the timers.
        notifyServiceConnect(call.getRemoteAddress().getUserName());
        callConnected = true;
        answered = true;
        lc.muteMic(false);//发话开启
        lc.enableSpeaker(true);
        onAnswer2();
    }

    private void onStreamsRunning2(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
        Logger.log("NewCallingState", "onStreamsRunning() enter, message = " + smessage);
        // Switches views by the negotiated video state, keeps the speaker on, and records the
        // current mic mute state before enabling the buttons.
        applyCallMode(isVideoCall(call));
        if (LinphonePreferences.instance().isVideoEnabled()) {
            call.mediaInProgress();
        }
        speakerOn = true;
        LinphoneManager.getLc().enableSpeaker(speakerOn);
        micMuted = LinphoneManager.getLc().isMicMuted();
        enableAndRefreshInCallActions2();
        Logger.warn("NewCallingState", "call phone StreamsRunning" + " showVideoFragment out");
    }

    private void onPausing(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
        // Any pause, local or remote, terminates the call instead of holding it.
        LinphoneManager.getLc().terminateCall(call);
    }

    private void onPaused(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
        LinphoneManager.getLc().terminateCall(call);
    }

    private void onResuming(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
        // Video is shown again on resume only when it is enabled both in preferences and in the
        // call's current params.
        if (LinphonePreferences.instance().isVideoEnabled()) {
            if (call.getCurrentParamsCopy().getVideoEnabled()) {
                showVideoView2();
            }
        }
    }

    private void onPausedByRemote(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
        LinphoneManager.getLc().terminateCall(call);
    }

    private void onRefered(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {

    }

    private void onCallError(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
        // Clears hangupFlag so the next hangUp runs in full; the message checks below only choose
        // a log line.
        hangupFlag = false;
        if (smessage != null && smessage.equals("Call declined.")) {
            Logger.warn("NewCallingState", "onError Call declined.");
        } else if (smessage != null && smessage.equals("Not Found")) {
            Logger.warn("NewCallingState", "onError Not Found.");
        } else if (smessage != null && smessage.equals("Unsupported media type")) {
            Logger.warn("NewCallingState", "onError Unsupported media type.");
        } else if (smessage != null && smessage.equals("Busy here")) {
            Logger.warn("NewCallingState", "onError Busy here.");
        } else if (smessage != null && state == LinphoneCall.State.Error) {
            Logger.warn("NewCallingState", "onError State.Error.");
        }
    }

    private void onCallEnd(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {

    }

    private void onCallUpdatedByRemote2(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
        // With video disabled in preferences, any remote update is answered with video off.
        if (!LinphonePreferences.instance().isVideoEnabled()) {
            acceptVideoUpdate(false);
            return;
        }

        boolean remoteVideo = call.getRemoteParams().getVideoEnabled();
        boolean localVideo = call.getCurrentParamsCopy().getVideoEnabled();
        boolean autoAcceptCameraPolicy = LinphonePreferences.instance()
                .shouldAutomaticallyAcceptVideoRequests();

        // A dialog is shown only when the remote side asks for video the call does not yet have,
        // auto-accept is off and no conference is active. Any other update gets no answer here.
        if (remoteVideo && !localVideo && !autoAcceptCameraPolicy && !LinphoneManager.getLc().isInConference()) {
            Logger.warn("NewCallingState", "onCallUpdatedByRemote() come in 10002.");
            showAcceptCallUpdateDialog2();

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // A 30000 ms timer ticking every 1000 ms rejects the video request if the user has not
            // answered; any earlier timer is cancelled first so only one runs.
            countDownTimer = new CountDownTimer(30000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (!isAlive()) {
                        return;
                    }
                    acceptVideoUpdate(false);
                }
            }.start();
        }
    }

    /**
     * 接受视频更新
     *
     * @param acceptVideo
     */
    public void acceptVideoUpdate(boolean acceptVideo) {
        Logger.log("NewCallingState", "acceptCallUpdate() enter.");
        // Cancels the pending auto-reject timer, so a user decision is not overridden 30 s later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        if (call == null) {
            Logger.warn("NewCallingState", "acceptCallUpdate() call is null.");
            return;
        }
        // Changes a copy of the current params, records the choice on the activity, switches the
        // core's video on or off in both directions, and updates the views before replying.
        LinphoneCallParams params = call.getCurrentParamsCopy();
        if (acceptVideo) {
            getActivity().setCallAccepted(true);
            //明确接受请求
            params.setVideoEnabled(true);
            LinphoneManager.getLc().enableVideo(true, true);
            applyCallMode(true);
        } else {
            getActivity().setCallAccepted(false);
            //拒绝视频请求
            params.setVideoEnabled(false);
            LinphoneManager.getLc().enableVideo(false, false);
            applyCallMode(false);
        }
        try {
            // A failed reply to the update is only logged.
            LinphoneManager.getLc().acceptCallUpdate(call, params);
        } catch (Exception e) {
            Logger.warn("NewCallingState", "acceptCallUpdate() Exception occured.");
        }
    }


    private void showAcceptCallUpdateDialog2() {
        Logger.log("NewCallingState", "showAcceptCallUpdateDialog() enter.");
        TalkbackActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.getSupportFragmentManager();
        // At most one accept dialog is shown at a time.
        if (acceptUpdateDialog != null && acceptUpdateDialog.isShowing()) {
            return;
        }
        // The dialog's onShow callback accepts the video request, and onConfirm rejects it.
        acceptUpdateDialog = (NoticeDialog) NoticeDialog.show(getActivity(), 2, R.string.notice_warm, new BaseDialog.DialogListener() {
            @Override
            public void onShow(Dialog dialog) {
                Logger.log("NewCallingState", "showAcceptCallUpdateDialog() onSure.");
                acceptVideoUpdate(true);
            }

            @Override
            public void onConfirm(Dialog dialog) {
                Logger.log("NewCallingState", "showAcceptCallUpdateDialog() onCancel.");
                acceptVideoUpdate(false);
            }

            @Override
            public void onDismiss2(Dialog dialog) {
                Logger.log("NewCallingState", "showAcceptCallUpdateDialog() onDismiss.");
            }
        });
        acceptUpdateDialog.setMessage(R.string.talkback_accept_call_update_to_video_warm).setSureText(R.string.sure).setCancelText(R.string.cancel).show();
    }

    private void onCallIncomingEarlyMedia(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {

    }

    private void onCallUpdating(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {

    }

    private void onCallReleased(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {

    }

    private void onCallEarlyUpdatedByRemote(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {

    }

    private void onCallEarlyUpdating(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {

    }

    private void onNoCalls(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String smessage) {
        // Once stopped, the last-call events are ignored.
        if (stopped) {
            return;
        }
        if (state == LinphoneCall.State.CallEnd) {
            Logger.log("NewCallingState", "onNbEqual0() State.CallEnd.");
        }
        // Only CallReleased acts. It clears the connected and notice flags so a later call can
        // notify again, sends the finish notice, and closes the activity; CallEnd is only logged.
        if (state == LinphoneCall.State.CallReleased) {
            Logger.log("NewCallingState", "onNbEqual0() State.CallReleased.");
            callConnected = false;
            notifyConnectFlag = false;
            // 通知服务端呼叫结束
            NotifyServiceCallFinish();
            newCallingFlag = false;
            getActivity().hangup2();
        }
    }

    /**
     * 上传抓拍图片，成功后上报开门记录并删除本地文件
     *
     * @param path 抓拍图片路径
     */
    private void uploadCaptureImg2(final String path) {
        Logger.log("NewCallingState", "uploadCaptureImg() path = " + path + ", captureStatusCode = " + captureStatusCode);
        // Uploads only after a snapshot was signalled and the path names an existing regular file
        // of at least 1 byte.
        if (captureStatusCode != 0 && !TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && !file.isDirectory() && file.length() >= 1L) {
                ImageUploader uploader = new ImageUploader(VisitorApp.getContext());
                DeviceInfo2 cur = SpfUtils.getBindedDevice();
                // The record is built before the upload, so its isOpen reflects authPassed at
                // snapshot time; reportOpenRecord2 keeps this record except for the image and room
                // code.
                final VoipRoomVisitor recordInfo = new VoipRoomVisitor();
                recordInfo.setUnitId(cur.getUnitId());
                recordInfo.setDeviceId(curClientInfo.getName());
                recordInfo.setDoorCode(String.valueOf(cur.getDoorCode()));
                recordInfo.setIsOpen(authPassed ? "1" : "0");
                recordInfo.setOsType("1");
                recordInfo.setRoomCode(VisitorUtils.formatTimeSlot(cur));
                recordInfo.setTelephone(curPhone);
                recordInfo.setImage(captureImageUrl == null ? "" : captureImageUrl);
                new VoipRoom2().setRoom(curRoom);
                final boolean openSuccessed = authPassed;
                // The upload is started under "common" and the callback is attached right after.
                uploader.uploadFile("common", file, "");
                uploader.setCallback(new ImageUploader.UploadCallback() {
                    @Override
                    public void onSuccess(List<String> urls, String domain) {
                        Logger.log("NewCallingState", "uploadCaptureImg() onSuccessedcallBack domain = " + domain);
                        if (urls != null && urls.size() > 0) {
                            // The URL is the domain, or an empty string, followed by the first
                            // returned path; for example, domain "d/" and path "p.jpg" give
                            // "d/p.jpg".
                            String imgUrl = (TextUtils.isEmpty(domain) ? "" : domain) + urls.get(0);
                            reportOpenRecord2(recordInfo, openSuccessed, imgUrl);
                            try {
                                // Stored so that a later onAuthed2 reports the door opening with
                                // this image.
                                captureImageUrl = imgUrl;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The local snapshot file is deleted after both success and failure.
                        if (path != null) {
                            Logger.log("NewCallingState", "uploadCaptureImg() setPicCallback onSuccessedcallBack path = " + path);
                            File captured = new File(path);
                            if (captured.exists()) {
                                Logger.log("NewCallingState", "uploadCaptureImg() setPicCallback onSuccessedcallBack delete file");
                                captured.delete();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (path != null) {
                            Logger.log("NewCallingState", "uploadCaptureImg() setPicCallback onFailedcallBack path = " + path);
                            File captured = new File(path);
                            if (captured.exists()) {
                                Logger.log("NewCallingState", "uploadCaptureImg() setPicCallback onFailedcallBack delete file");
                                captured.delete();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 通知服务器通话结束
     */
    private void NotifyServiceCallFinish() {
        Logger.log("NewCallingState", "NotifyServiceCallFinish() enter displayName = " + callAccount);

        // Sends the TalkbackRegister image host plus path, the call id and the record key as query
        // values without encoding.
        String noticeUrlStr = AppConfig.getBaseUrl()
                + "/sample-api/outapi/switchapi/app/visibletalk/call/finish?imageUrl="
                + TalkbackRegister.getImageHost(getActivity())+TalkbackRegister.getImagePath(getActivity())
                + "&callId="
                + callId
                + "&callAccount="
                + callAccount;
        Logger.log("NewCallingState", "NotifyServiceCallFinish() noticeUrlStr = " + noticeUrlStr);
        ApiFactory.getUrlApi()
                .fetchTextByUrl(noticeUrlStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActionVisitor<String>(getActivity()) {
                    @Override
                    public void onSuccessedCall(String response) {
                        Logger.log("NewCallingState", "NotifyServiceCallFinish(), response = " + response);
                        if (response != null) {
                            // Replies are classified by substring only for logging: "200" success,
                            // "440" unknown call id, anything else failure; a null reply is
                            // ignored.
                            if (response.contains("200")) {
                                Logger.log("NewCallingState", "NotifyServiceCallFinish() notice success");
                            } else if (response.contains("440")) {
                                Logger.log("NewCallingState", "NotifyServiceCallFinish() notice callid is not exist");
                            } else {
                                Logger.log("NewCallingState", "NotifyServiceCallFinish() notice fail");
                            }
                        }
                    }

                    @Override
                    public void onFailedCall(String response) {
                        Logger.warn("NewCallingState", "NotifyServiceCallFinish() onFailedCall, response = " + response);
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onCompletedCall(String response) {
                        Logger.log("NewCallingState", "NotifyServiceCallFinish() onCompletedCall, response = " + response);
                        super.onCompletedCall(response);
                    }
                }, new ErrorHandler(getActivity()) {
                    @Override
                    public void showError(Throwable e) {
                        Logger.warn("NewCallingState", "NotifyServiceCallFinish() onError.");
                        super.showError(e);
                    }
                });
    }

    /**
     * 通知服务器连接被接通
     */
    private void notifyServiceConnect(String account) {
        Logger.log("NewCallingState", "NotifyServiceConnect() in mAccount = " + account + ", mNotifyServiceConnectFlag = " + notifyConnectFlag);
        // The flag is set before the request, so a failed notice is not retried during this call.
        if (notifyConnectFlag) {
            return;
        }
        notifyConnectFlag = true;
        String noticeUrlStr = AppConfig.getBaseUrl()
                + "/sample-api/outapi/switchapi/app/visibletalk/call/notice?imageUrl="
                + TalkbackRegister.getImageHost(getActivity())+TalkbackRegister.getImagePath(getActivity())
                + "&callId="
                + callId
                + "&telephone="
                + account;
        Logger.log("NewCallingState", "NotifyServiceConnect() noticeUrlStr = " + noticeUrlStr);
        ApiFactory.getUrlApi()
                .fetchTextByUrl(noticeUrlStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActionVisitor<String>(getActivity()) {
                    @Override
                    public void onSuccessedCall(String response) {
                        Logger.log("NewCallingState", "NotifyServiceConnect() response = " + response);
                        if (response != null) {
                            // "432" is logged as an unknown call id; none of these branches
                            // changes state.
                            if (response.contains("200")) {
                                Logger.log("NewCallingState", "NotifyServiceConnect() notice success.");
                            } else if (response.contains("432")) {
                                Logger.log("NewCallingState", "NotifyServiceConnect() notice callid is not exist.");
                            } else {
                                Logger.log("NewCallingState", "NotifyServiceConnect() notice failed.");
                            }
                        }
                    }

                    @Override
                    public void onFailedCall(String response) {
                        Logger.warn("NewCallingState", "NotifyServiceConnect() onFailedCall, response = " + response);
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onCompletedCall(String response) {
                        Logger.log("NewCallingState", "NotifyServiceConnect() onCompletedCall, response = " + response);
                        super.onCompletedCall(response);
                    }
                }, new ErrorHandler(getActivity()) {
                    @Override
                    public void showError(Throwable e) {
                        Logger.warn("NewCallingState", "NotifyServiceConnect() onError.");
                        super.showError(e);
                    }
                });
    }

    /**
     * Holds its owner weakly. Only registrationState checks the owner; callState always forwards,
     * and dispatchCallState's WeakTask does its own check.
     */
    class WeakCallListener<T> extends LinphoneCoreListenerBase {
        private WeakReference<T> owner;

        public T getOwner() {
            return owner == null ? null : owner.get();
        }

        public WeakCallListener(T _owner) {
            owner = new WeakReference<>(_owner);
        }

        @Override // 注册状态变化
        public void registrationState(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String smessage) {
            if (getOwner() == null) {
                return;
            }
            String stateString = state.toString();
            Logger.log("NewCallingState", "registrationState() stateString = " + stateString);
            // States are matched by their string forms; an unrecognised state is only logged.
            if (stateString.equals(LinphoneCore.RegistrationState.RegistrationNone.toString())) {
                onRegistrationNone(lc, cfg, state, smessage);
            } else if (stateString.equals(LinphoneCore.RegistrationState.RegistrationProgress.toString())) {
                onRegistrationProgress(lc, cfg, state, smessage);
            } else if (stateString.equals(LinphoneCore.RegistrationState.RegistrationOk.toString())) {
                onRegistrationOk(lc, cfg, state, smessage);
            } else if (stateString.equals(LinphoneCore.RegistrationState.RegistrationCleared.toString())) {
                onRegistrationCleared(lc, cfg, state, smessage);
            } else if (stateString.equals(LinphoneCore.RegistrationState.RegistrationFailed.toString())) {
                onRegistrationFailed(lc, cfg, state, smessage);
            } else {
                Logger.warn("NewCallingState", "registrationState() invalid state.");
            }
        }

        @Override // 通话状态变化
        public void callState(LinphoneCore core, final LinphoneCall call, LinphoneCall.State state, final String message) {
            // Forwards on the core's callback thread; all routing happens later on the main
            // thread.
            dispatchCallState(core, call, state, message);
        }

        @Override
        public void dtmfReceived(LinphoneCore lc, final LinphoneCall call, int dtmf) {
            Logger.warn("NewCallingState", "dtmfReceived() dtmf = " + dtmf);
            // 48 is the character code of '0'. Only the first press answers; the mic and speaker
            // change here, and the timer cleanup in onAnswer2 is posted to the main thread.
            if (dtmf == 48) {//按下0 电话接听
                if (answered) {
                    return;//如果已经接听过，则不再处理此button事件
                } else {
                    answered = true;
                }
                lc.muteMic(false);//发话开启
                lc.enableSpeaker(true);
                uiHandler.post(new WeakTask<TalkCallingState>(TalkCallingState.this) {
                    @Override
                    public void execute() {
                        onAnswer2();
                    }
                });
            } else if (dtmf == 35) {//按下'#' 开门
                uiHandler.post(new WeakTask<TalkCallingState>(TalkCallingState.this) {
                    @Override
                    public void execute() {
                        onAuthed2();
                    }
                });
            } else if (dtmf == 42) {//按下'*' 提示切换为语音
                Logger.log("NewCallingState", "dtmfReceived() '*' in");
                if (lc != null) {
                    Logger.log("NewCallingState", "dtmfReceived() setVideoBps in");
                    Logger.log("NewCallingState", "dtmfReceived() setVideoBps out");
                    uiHandler.post(new WeakTask<TalkCallingState>(TalkCallingState.this) {
                        @Override
                        public void execute() {
                            promptLowNetChangeToVoice();
                        }
                    });
                }
                Logger.log("NewCallingState", "dtmfReceived() dtmf '*' out");
            } else if (dtmf == 'a' || dtmf == 'A') {//按下'a' 视频变语音
                Logger.log("NewCallingState", "dtmfReceived() dtmf 'a' in");
                uiHandler.post(new WeakTask<TalkCallingState>(TalkCallingState.this) {
                    @Override
                    public void execute() {
                        promptLowNetChangeToVoice();
                    }
                });
                Logger.log("NewCallingState", "dtmfReceived() dtmf 'a' out");
            }
        }
    }

    public void promptLowNetChangeToVoice() {
        // Skipped without an activity, after a video choice was already recorded, or during a
        // phone-number call; shown only while the call is active and answered.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isCallAccepted()) {
            return;
        }
        if (callingPhone) {
            return;
        }
        if (callActive && answered) {
            if (lowNetDialog != null && lowNetDialog.isShowing()) {
                return;
            }
            // The same message is shown as a single dialog instance; repeated requests while it is
            // showing are ignored.
            lowNetDialog = (NoticeDialog) NoticeDialog.show(getActivity(), 2, R.string.notice_warm, new BaseDialog.DialogListener() {
                @Override
                public void onShow(Dialog dialog) {
                    // Recording acceptance here makes later prompts return early; video is turned
                    // off only if the current params still have it, and the views are reapplied.
                    getActivity().setCallAccepted(true);
                    LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
                    if (call == null) {
                        return;
                    }
                    LinphoneCallParams params = call.getCurrentParamsCopy();
                    //关闭视频，转为语音
                    if (params.getVideoEnabled()) {
                        params.setVideoEnabled(false);
                        LinphoneManager.getLc().updateCall(call, params);
                    }
                    applyCallMode(isVideoCall(call));
                }

                @Override
                public void onConfirm(Dialog dialog) {

                }

                @Override
                public void onDismiss2(Dialog dialog) {

                }
            });
            lowNetDialog.setMessage(R.string.talkback_low_net_changetovoice).setSureText(R.string.sure).setCancelText(R.string.cancel).show();
        }
    }

    /**
     * 打电话
     *
     * @param phoneNum .
     */
    private void callPhone(String phoneNum) {
        Logger.log("NewCallingState", "callphone() phoneNum = " + phoneNum);
        // An empty or "NULL" number shows a no-answer toast and closes the activity.
        if (TextUtils.isEmpty(phoneNum) || "NULL".equals(phoneNum)) {//拨打电话呼叫失败
            getActivity().showToastRes2(R.string.visalintercom_no_answer);
            getActivity().hangup2();
            return;
        }
        curPhone = phoneNum;
        // A "403 Forbidden" value clears hangupFlag so that hangUp(false) below is not skipped.
        if ("403 Forbidden".equals(phoneNum)) {
            hangupFlag = false;
            hangUp(false);
            return;
        }

        // replace swaps every 'w', not only the leading one, so "w12w" becomes "1121".
        if (curPhone.startsWith("w")) {
            curPhone = curPhone.replace("w", "1");
        }

        String dialPhone;
        // A leading 0 gets one more zero, anything else gets "00"; for example, "0571" dials
        // "00571" and "139" dials "00139". curPhone keeps the unprefixed number, so redials do not
        // stack prefixes.
        if (curPhone.startsWith("0")) {
            dialPhone = "0" + curPhone;
        } else {
            dialPhone = "00" + curPhone;
        }
        Logger.log("NewCallingState", "callphone() curPhone = " + dialPhone);
        // When accounts exist, the first one is made the default before dialing.
        if (LinphonePreferences.instance() != null && LinphonePreferences.instance().getAccountCount() > 0) {
            LinphonePreferences.instance().setDefaultAccount(0);
        }
        LinphoneManager.getInstance().newOutgoingCallPhone(dialPhone, dialPhone);
        // The phone attempt gets a 30 s countdown, and hangupFlag is cleared so this line can be
        // hung up later.
        countdown = 30;
        callingPhone = true;
        hangupFlag = false;
        getActivity().showToastRes2(R.string.visalintercom_change_to_phone);
        if (uiHandler.hasMessages(msgCallTimeout)) {
            uiHandler.removeMessages(msgCallTimeout);
        }
        // Each dial restarts both the 50000 ms call timeout and the one-second tick chain.
        uiHandler.sendEmptyMessageDelayed(msgCallTimeout, 50 * 1000);
        displayName = callAccount;
        if (uiHandler.hasMessages(msgRefresh)) {
            uiHandler.removeMessages(msgRefresh);
        }
        uiHandler.sendEmptyMessageDelayed(msgRefresh, 1000);
        LinphoneManager.getLc().muteMic(true);
        LinphoneManager.getLc().enableSpeaker(true);
        hangupFlag = false;
    }

    @Override
    public void onTalkStarted() {
        Logger.log("NewCallingState", "isCalling() enter.");
        // After this, countdown expiry hangs up instead of dialing a phone number.
        newCallingFlag = true;
        countdown = callingTimeout;
    }

    /**
     * 全部挂断后结束
     */
    @Override
    public void onTalkStopped() {
        Logger.log("NewCallingState", "isAllHangup() enter.");
        if (getActivity() == null) {
            return;
        }
        // hangup2 is posted to the activity's UI thread, so this may be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getActivity().hangup2();
            }
        });
    }

    @Override
    public void onRemoteMessage(String callId, String callAccount) {
        // Both values must be non-empty; only a call id equal to the static current one triggers
        // the open-door path.
        if (TextUtils.isEmpty(callId)) {
            Logger.warn("NewCallingState", "isOpenDoor() callId is null.");
            return;
        }
        if (TextUtils.isEmpty(callAccount)) {
            Logger.warn("NewCallingState", "isOpenDoor() callAccount is null.");
            return;
        }
        Logger.log("NewCallingState", "isOpenDoor(), callId = " + callId
                + ", callAccount = " + callAccount
                + ", mCurCallId = " + TalkCallingState.callId);
        if (callId.equals(TalkCallingState.callId)) {
            openDoorAccount = callAccount;
            newOpenDoorFlag = true;
            // msgOpenDoor sends the connect notice for openDoorAccount and then runs onAuthed2 on
            // the main thread.
            uiHandler.sendEmptyMessage(msgOpenDoor);
        }
    }

    /**
     * Bound to the main looper and created during construction, so every message body below runs
     * on the UI thread.
     */
    private Handler uiHandler = new WeakHandler<TalkCallingState>(this, Looper.getMainLooper()) {
        @Override
        public void onMessage(Message msg) {
            // Messages are dropped once this state is no longer alive or has been stopped, so
            // stale ticks cannot redial.
            if (!TalkCallingState.this.isAlive()) {
                return;
            }
            if (stopped) {//任务已经停止
                return;
            }
            switch (msg.what) {
                case msgRefresh: {
                    Logger.log("NewCallingState", "MSG_REF cursec = " + countdown + ", mNewCallingFlag = " + newCallingFlag);
                    // Each tick reschedules itself 1000 ms later until the count reaches 0; no
                    // tick is scheduled at 0, which ends the chain.
                    if (countdown > 0) {
                        countdown--;
                        uiHandler.sendEmptyMessageDelayed(msgRefresh, 1000);
                    } else {//时间到，挂断当前线路，切换线路
                        // Unanswered with no new talk started, the call falls back to dialing
                        // curPhone. Unanswered after onTalkStarted, it hangs up and closes. If
                        // answered, it clears answered and hangs up.
                        if (!answered) {
                            if (!newCallingFlag) {
                                Logger.log("NewCallingState", "MSG_REF curPhone = " + curPhone);
                                callPhone(curPhone);
                            } else {//没有新通话到来才打电话，否则直接结束
                                newCallingFlag = false;
                                hangUp(false);
                                getActivity().hangup2();
                            }
                        } else {
                            //已经呼叫成功，结束呼叫，终止任务
                            answered = false;
                            hangUp(false);
                        }
                    }
                }
                break;
                case msgCallTimeout: {
                    // An answered call ignores the timeout. Otherwise, while callPadFlag is false,
                    // hangupFlag is cleared and the activity closes; the manager check only
                    // changes the log line.
                    if (answered) {
                        return;
                    }
                    Logger.log("NewCallingState", "MSG_CALL_TIMEOUT mCallPadFlag = " + callPadFlag + ", isCallManager = " + isCallManager);
                    if (!callPadFlag) {
                        if (!isCallManager) {//当前通话不是Manager
                            Logger.log("NewCallingState", "MSG_CALL_TIMEOUT isCallManager false.");
                        } else {
                            Logger.log("NewCallingState", "MSG_CALL_TIMEOUT isCallManager true.");
                        }
                        hangupFlag = false;
                        getActivity().hangup2();
                    }
                }
                break;
                case msgStopCamera: {
                    Logger.log("NewCallingState", "MSG_STOP_CAMERA.");

                }
                break;
                case msgChangeToPhone: {
                    getActivity().showToastRes2(R.string.visalintercom_change_to_phone);
                }
                break;
                // Runs the connect notice and the door-open report for a matching remote open-door
                // message.
                case msgOpenDoor: {
                    Logger.log("NewCallingState", "MSG_CALL_OPENDOOR.");
                    notifyServiceConnect(openDoorAccount);
                    onAuthed2();
                }
                break;
                default: {

                }
            }
        }
    };
}
