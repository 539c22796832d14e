/*
 * Runs the screen for a Linphone SIP call from a door unit: it shows remote video with a local
 * preview, and lets the user answer, hang up, open the door with a DTMF tone, switch the speaker,
 * take and upload snapshots, drop to audio only, and pass the call to another resident. onCreate
 * parses the caller's display name into unit, building and room ids, then starts server lookups
 * whose results land on the main thread and feed messageHandler codes 1001 to 1005. A core
 * listener added in onResume and removed in onPause tracks the call state and closes the screen
 * once no calls remain. Public static flags such as isAnswered, autoShot and configLoaded are
 * shared with the snapshot thread and can be read outside the instance.
 */
package com.torsano.oeshop.component.talkback;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.House;
import com.torsano.lib.phone.PhoneCallCallback;
import com.torsano.lib.phone.PhoneCallStateListener;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.CommonService;
import com.torsano.oeshop.api.DataService;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.component.talkback.utils.NetworkUtils;
import com.torsano.oeshop.component.talkback.utils.TransferUser;
import com.torsano.oeshop.component.talkback.utils.TransferUserInfoDialog;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.models.ApprovalBean;
import com.torsano.oeshop.models.GetApprovalResponse;
import com.torsano.oeshop.models.TransferUserInfoStatus;
import com.torsano.oeshop.models.UnitElement;
import com.torsano.oeshop.models.request.GetApproval;
import com.torsano.oeshop.models.request.VoipRoom;
import com.torsano.oeshop.receivers.AlarmReceiver;
import com.torsano.thirdlibs.ads.AdHelper;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.linphone.LinphoneManager;
import org.linphone.LinphonePreferences;
import org.linphone.LinphoneUtils;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.mediastream.video.AndroidVideoWindowImpl;

import xyz.calretra.amps.ad.interstitial.AMPSInterstitialAd;

/**
 * Also receives native phone state through PhoneCallCallback, so a ringing regular phone call can
 * end the intercom call.
 */
public class InCallActivity extends Activity implements View.OnClickListener, PhoneCallCallback {

    /**
     * Guards the transfer click so its branch runs only while false; showTransferDialog puts it
     * back to false in every branch, even before its dialog is shown.
     */
    public static boolean isTransferring = false;
    /**
     * Set from the server flag in loadAutoShotFlag and read by the stream thread to decide on an
     * automatic capture; both upload callbacks clear it, so after one upload later captures count
     * as manual.
     */
    public static boolean autoShot = false;
    /**
     * Volatile because the server callback writes it on the main thread while the stream thread
     * polls it; onDestroy clears it so the next screen waits for a fresh answer.
     */
    public static volatile boolean configLoaded = false;
    /**
     * Static so a new surface-ready callback can interrupt the thread started by an earlier
     * callback before it starts its own.
     */
    public static Thread streamThread = null;
    /**
     * Outcome of the latest snapshot upload: true after a successful upload, false after a failed
     * upload or a missing file.
     */
    public static boolean uploadSucceeded = false;
    /**
     * Volatile since it is written by the core listener, the dialog buttons and hangUp, and is
     * read across threads; it is also seeded from the relaunch intent.
     */
    public static volatile boolean isAnswered = false;
    /**
     * Becomes true only once changeToVoice has sent a call update with video off; it is reset in
     * onCreate and when the call ends or is released.
     */
    public static volatile boolean voiceSwitched = false;
    private static final String TAG = InCallActivity.class.getSimpleName();
    /**
     * Set in onCreate and onResume and cleared in onPause and onStop, so getInstance returns null
     * while the screen is not in front and setMargins does nothing then.
     */
    private static InCallActivity instance;
    /**
     * Last call the listener saw; onResume compares it with the core's current call and treats a
     * change as a new, unanswered call.
     */
    private static LinphoneCall currentCall = null;
    private House currentHouse = null;
    private RelativeLayout titleLayout, backLayout;
    private TextView unitText;
    private TextView buildText;
    private TextView doorNameText;
    private ImageView speakerButton;
    private ImageView audioIcon;
    private ImageView captureButton;
    private ImageView transferButton, hangUpButton;
    private ImageView answerButton, changeToVoiceButton;
    private ImageView callQualityIcon;
    private SurfaceView videoSurface;
    private SurfaceView previewSurface;
    private AndroidVideoWindowImpl videoWindow;
    private LinearLayout transferLayout;
    private LinearLayout openDoorLayout, videoFrame;
    @Inject
    com.torsano.oeshop.data.AppPreferences userSession;
    @Inject
    HouseDao houseRepository;
    @Inject
    RoomApi autoShotApi;
    @Inject
    CommonService unitApi;
    @Inject
    DataService userStatusApi;
    @Inject
    ApprovalApi approvalApi;
    /**
     * Receives native phone state changes; the telephony registration happens at the end of
     * onCreate and is removed in onDestroy.
     */
    PhoneCallStateListener phoneStateListener;
    /**
     * Latest state from the core listener; the stream thread reads it while it waits for the
     * streams to run.
     */
    LinphoneCall.State callState = null;
    private TextView captureText, openText, transferText, speakerText;
    private LinphoneCoreListenerBase coreListener;
    private String roomId = null;
    private String unitId = null, buildId = null;
    private volatile String unitNumber = null, unitName = null;
    private volatile String doorName = null;
    /**
     * Becomes true once message 1003 shows the transfer button for a room owner; answerCall,
     * refreshCallStats and changeToVoice read it to pick the open-door margin.
     */
    private volatile boolean transferViewLoaded = false;
    private int pendingIndex = -1;
    /**
     * Residents that can take a transferred call, built by queryTransferUsers; it is cleared only
     * when a response for the first page (offset 0) arrives.
     */
    private List<TransferUser> transferTargets = new ArrayList<>();
    private boolean isRoomOwner;
    private UnifiedInterstitialAD interstitialAd;
    private AMPSInterstitialAd ampsInterstitialAd;
    /**
     * Set when the core reports OutgoingInit and cleared when the call ends or is released.
     */
    boolean outgoingCall = false;
    boolean answerPending = false;
    private boolean doorOpened = false;
    /**
     * Makes hangUp run only once per screen; onResume also skips its own hang-up while it is set,
     * and onPause posts no notification.
     */
    private boolean terminating = false;
    private boolean isReLoad = false;
    /**
     * Ensures that cancelNotification and finish happen once, whether the hang-up path or the
     * CallReleased path gets there first.
     */
    private boolean finishing = false;
    /**
     * True after the user picks audio only; it makes changeToVoice return early and hides the
     * low-quality toast on a received '*'.
     */
    private boolean voiceOnly = false;
    /**
     * Set by refreshCallStats when the current call has video off; taps on the change-to-voice
     * button are then ignored.
     */
    private boolean videoDisabled = false;
    /**
     * Path of the latest snapshot file; the upload callbacks read it to delete automatic captures.
     */
    private String snapshotPath = null;
    private Handler uiHandler = new Handler();
    AlarmReceiver alarmReceiver = null;
    private boolean speakerEnabled = false;
    /**
     * Together with the synchronized method, it keeps a second capture from starting while one is
     * still being written or uploaded.
     */
    private volatile boolean snapshotting = false;

    /**
     * Returns null between onPause and the next onResume, so callers must handle a missing screen.
     */
    public static InCallActivity getInstance() {
        return instance;
    }

    /**
     * Order matters here: instance is set before anything can call setMargins, injection happens
     * before the repository and APIs are used, and checkRoomOwner fills roomId and unitNumber
     * before the loaders read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display on for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Assigned before super.onCreate so that static helpers can already reach this screen
        // during setup.
        instance = this;
        super.onCreate(savedInstanceState);
        // Fills the injected fields; checkRoomOwner and every loader below depend on them.
        App.getAppComponent().inject(this);

        setContentView(R.layout.talkback_layout_incall);
        // Turns the screen on, shows the window over the lock screen and dismisses the keyguard,
        // so a door call can be seen on a locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        finishing = false;
        voiceOnly = false;
        voiceSwitched = false;
        // Besides the owner check, this parses the caller into roomId, unitId, buildId and
        // unitNumber and turns the speaker on.
        isRoomOwner = checkRoomOwner();
        // Starts the paged approval lookup that fills transferTargets and may reveal the transfer
        // button through message 1003.
        loadApprovals();
        loadAutoShotFlag();
        // unitNumber stays null when the caller's name did not parse, and that null is passed as
        // it is.
        loadUnitName(unitNumber);
        // Both this lookup and the unit lookup post 1005; the title is filled only once both names
        // have arrived.
        loadDoorName();
        backLayout = (RelativeLayout) findViewById(R.id.layout_back);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_incall_title);
        unitText = (TextView) findViewById(R.id.tv_title_unit);
        buildText = (TextView) findViewById(R.id.tv_title_build);
        doorNameText = (TextView) findViewById(R.id.tv_title_door_name);
        speakerButton = (ImageView) findViewById(R.id.speakerBut);
        audioIcon = (ImageView) findViewById(R.id.img_audio);
        captureButton = (ImageView) findViewById(R.id.capBut);
        transferButton = (ImageView) findViewById(R.id.transBut);
        hangUpButton = (ImageView) findViewById(R.id.iv_hang_up);
        answerButton = (ImageView) findViewById(R.id.iv_jieting);
        transferLayout = (LinearLayout) findViewById(R.id.transfer_layout);
        changeToVoiceButton = (ImageView) findViewById(R.id.change_to_voice);
        captureText = (TextView) findViewById(R.id.cap_text);
        openText = (TextView) findViewById(R.id.open_text);
        transferText = (TextView) findViewById(R.id.transfer_text);
        speakerText = (TextView) findViewById(R.id.speaker_text);
        openDoorLayout = (LinearLayout) findViewById(R.id.opendoor_layout);
        videoFrame = (LinearLayout) findViewById(R.id.video_frame);
        callQualityIcon = (ImageView) findViewById(R.id.iv_callQuality);

        backLayout.setOnClickListener(this);
        callQualityIcon.setOnClickListener(this);
        findViewById(R.id.ll_iv_jieting_hangUp).setOnClickListener(this);
        answerButton.setOnClickListener(this);
        hangUpButton.setOnClickListener(this);
        openDoorLayout.setOnClickListener(this);
        findViewById(R.id.cap_layout).setOnClickListener(this);
        findViewById(R.id.speaker_layout).setOnClickListener(this);
        speakerButton.setOnClickListener(this);
        changeToVoiceButton.setOnClickListener(this);

        videoSurface = (SurfaceView) findViewById(R.id.videoSurface);
        previewSurface = (SurfaceView) findViewById(R.id.videoCaptureSurface);
        // The preview surface uses push buffers so the camera feed can be drawn straight into it.
        previewSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Called before the surfaces are handed to the video window, so the preview is stacked
        // above the remote video from the start.
        setSurfaceOrder(videoSurface, previewSurface);

        // Bridges the two surfaces to the core: each ready or destroyed callback attaches or
        // detaches the matching window in LinphoneManager.
        videoWindow = new AndroidVideoWindowImpl(videoSurface, previewSurface, new AndroidVideoWindowImpl.VideoWindowListener() {
            public void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                // Gives the core the remote-video window before the snapshot thread starts, since
                // a capture needs rendered video.
                LinphoneManager.getLc().setVideoWindow(vw);

                videoSurface = surface;

                // A previous wait thread is interrupted; its sleep throws, the catch below ends
                // it, and a single waiter remains.
                if ((streamThread != null) && streamThread.isAlive()) {
                    streamThread.interrupt();
                    streamThread = null;
                }
                // Waits for the auto-shot setting, then waits for the media to run and captures a
                // frame; the thread does nothing when the setting is off or never arrives.
                streamThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // At most 10 waits of 100 ms, so the setting has about one second to
                            // arrive; after that configLoaded stays false and no automatic capture
                            // happens.
                            int retryCount = 10;
                            while (!configLoaded && retryCount > 0) {
                                Thread.sleep(100);
                                retryCount--;
                            }
                            if (!configLoaded) {
                                configLoaded = false;
                            }

                            // The inner loop checks once a second until the manager reports
                            // running streams and the last known state is StreamsRunning (a null
                            // state counts as ready); a further 3 s pause follows before
                            // takeSnapshot.
                            if (configLoaded && autoShot) {
                                // 等待媒体流建立后自动截图
                                while (!LinphoneManager.getInstance().getStreamsRunningFlag() ||
                                        ((callState != null) && (!callState.equals(LinphoneCall.State.StreamsRunning)))) {
                                    Thread.sleep(1000);
                                }
                                Thread.sleep(3000);
                                takeSnapshot();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                streamThread.start();
            }

            // Detaches the window from the core so it no longer draws into a destroyed surface;
            // the null check covers a core that is already gone.
            public void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                LinphoneCore lc = LinphoneManager.getLc();
                if (lc != null) {
                    lc.setVideoWindow(null);
                }
            }

            // Keeps the field on the surface object the callback delivers, then hands it to the
            // core as the camera preview target.
            public void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                previewSurface = surface;
                LinphoneManager.getLc().setPreviewWindow(previewSurface);
            }

            public void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                LinphoneManager.getLc().setPreviewWindow(null);
            }
        });

        // Added to the core in onResume and removed in onPause, so call events reach this screen
        // only while it is in front.
        coreListener = new LinphoneCoreListenerBase() {

            @Override
            public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
                // Stored before any branch so the stream thread and onResume see the newest state
                // and call even when the method returns early.
                callState = state;
                currentCall = lc.getCurrentCall();
                // With no calls left, only CallReleased matters: the flags are reset and message
                // 1004 is posted once, guarded by finishing so it cannot race hangUp into a second
                // finish.
                if (LinphoneManager.getLc().getCallsNb() == 0) {
                    if (state == LinphoneCall.State.CallReleased) {
                        voiceOnly = false;
                        outgoingCall = false;
                        isAnswered = false;
                        voiceSwitched = false;
                        Log.i(TAG, "callState CallReleased finishFlag:" + finishing);
                        if (!finishing) {
                            finishing = true;
                            messageHandler.sendEmptyMessage(1004);
                        }
                    }
                    return;
                }

                // Marks that the core itself placed this call.
                if (state.equals(LinphoneCall.State.OutgoingInit)) {
                    outgoingCall = true;
                }
                // Reaching StreamsRunning counts as answered even when the user did not press
                // answer here.
                if (state.equals(LinphoneCall.State.StreamsRunning)) {
                    isAnswered = true;
                }

                // isAnswered was just set, so this runs on every StreamsRunning: 200 ms later it
                // sends DTMF '0' and turns on the speaker, after the core has had time to settle
                // the streams.
                if (state.equals(LinphoneCall.State.StreamsRunning) && isAnswered) {
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinphoneCore lc = LinphoneManager.getLc();
                            if (lc != null) {
                                lc.sendDtmf('0');
                            }
                            enableSpeaker();
                        }
                    }, 200);
                }

                // Clears the per-call flags as soon as the call ends, before the release that
                // closes the screen.
                if (state.equals(LinphoneCall.State.CallReleased) || state.equals(LinphoneCall.State.CallEnd)) {
                    outgoingCall = false;
                    voiceOnly = false;
                    voiceSwitched = false;
                }
                // When the remote side updates the call and video is off in the Linphone
                // preferences, the user is offered the switch to voice.
                if ((state == LinphoneCall.State.CallUpdatedByRemote)) {
                    boolean videoEnabled = LinphonePreferences.instance().isVideoEnabled();
                    Log.e(TAG, "IncallFragment CallUpdatedByRemote videoEnabled:" + videoEnabled);
                    if (!videoEnabled) {
                        showChangeToVoiceTip();
                    }
                }
            }

            @Override
            public void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf) {
                if (dtmf == '*') {
                    Log.i(TAG, "InCallFragment dtmf '*' in");
                    if (lc != null) {
                        Log.i(TAG, "InCallFragment setVideoBps in");
                        if (!voiceOnly) {
                            Toast.makeText(InCallActivity.this, getResources().getText(R.string.talkback_low_net_quality), Toast.LENGTH_LONG).show();
                        }
                        Log.i(TAG, "InCallFragment setVideoBps out");
                    }
                    Log.i(TAG, "InCallFragment dtmf '*' out");
                }

                if (dtmf == 'a' || dtmf == 'A') {
                    Log.i(TAG, "InCallFragment dtmf 'a' in");
                    showChangeToVoiceTip();
                    Log.i(TAG, "InCallFragment dtmf 'a' out");
                }
            }

            @Override
            public void callEncryptionChanged(LinphoneCore lc, LinphoneCall call, boolean encrypted, String authenticationToken) {
            }
        };

        // These extras come from the notification intent built in showTalkingNotification, which
        // sets isReLoad true so that a reopened screen restores its state instead of setting up
        // video again.
        if (getIntent() != null) {
            isAnswered = getIntent().getBooleanExtra("isAnswered", false);
            doorOpened = getIntent().getBooleanExtra("isOpened", false);
            isReLoad = getIntent().getBooleanExtra("isReLoad", false);
            speakerEnabled = getIntent().getBooleanExtra("isSpeakerEnable", false);

            Log.e(TAG, "isAnswered:" + isAnswered + " isOpened:" + doorOpened + " isReLoad:" + isReLoad + " isSpeakerEnable:" + speakerEnabled);

            updateCallViews();
        }

        // Listens for the action that the repeating alarm from onResume broadcasts; it is
        // unregistered in onDestroy.
        alarmReceiver = new AlarmReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.torsano.oeshop.component.talkback.incall.get.state");
        registerReceiver(alarmReceiver, intentFilter);

        // Nothing below happens when the network is reported unavailable, so no answer dialog
        // appears then.
        if (!NetworkUtils.isNetworkUnavailable(this)) {
            // On a fresh open, video is requested on the call but the surface stays hidden behind
            // the audio icon until the user answers.
            if (!isReLoad) {
                setVideoEnabled(true);
                LinphoneManager.getInstance().addVideo();
                videoSurface.setVisibility(View.GONE);
                audioIcon.setVisibility(View.VISIBLE);
            }
            // An unanswered call shows the modal answer dialog, which is the only way forward
            // except the buttons behind it.
            if (!isAnswered) {
                showAnswerDialog();
            }
        }

        // Cleared so a screen reopened from the notification can hang up again.
        terminating = false;
        // A 30 s timeout: message 1001 hangs up unless answerCall replaces it with a 90 s one
        // first.
        messageHandler.sendEmptyMessageDelayed(1001, 30 * 1000);
        loadAd();

        // 外部电话 电话状态监听
        phoneStateListener = new PhoneCallStateListener();
        // The callback is this activity; onCallRinging hangs up the intercom call when a regular
        // phone call rings.
        phoneStateListener.setCallback(this);
        // Registered for call-state changes only; onDestroy registers LISTEN_NONE to stop them.
        TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // 接受来电状态的改变
        telManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * A dialog the user cannot dismiss, with three exits: answer with video, answer with audio
     * only, or hang up; the video surface and audio icon stay hidden until a choice is made.
     */
    private void showAnswerDialog() {
        videoSurface.setVisibility(View.GONE);
        audioIcon.setVisibility(View.GONE);
        // The neutral audio choice answers, hides video and capture, and then tries to turn video
        // off on the call twice, at 3 s and 5 s, each time only if the current parameters still
        // have video enabled.
        new AlertDialog.Builder(this).setCancelable(false)
                .setTitle(getResources().getString(R.string.talkback_tips_title))
                .setMessage(getResources().getString(R.string.talkback_tips_content))
                .setPositiveButton(getResources().getString(R.string.talkback_answer), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        videoSurface.setVisibility(View.VISIBLE);
                        audioIcon.setVisibility(View.GONE);
                        answerCall();
                    }
                })
                .setNeutralButton(getResources().getString(R.string.talkback_to_audio), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        videoSurface.setVisibility(View.GONE);
                        audioIcon.setVisibility(View.VISIBLE);
                        findViewById(R.id.cap_layout).setVisibility(View.GONE);
                        answerCall();
                        // Set after answerCall, so the audio choice still gets the normal answer
                        // layout before voice mode is marked.
                        voiceOnly = true;
                        // Both delayed checks read the call again at run time and stop quietly
                        // when the call has already gone.
                        messageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
                                if (currentCall == null) {
                                    return;
                                }
                                LinphoneCallParams params = currentCall.getCurrentParamsCopy();
                                if (params.getVideoEnabled()) {
                                    params.setVideoEnabled(false);
                                    LinphoneManager.getLc().updateCall(currentCall, params);
                                }
                            }
                        }, 3000);
                        messageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
                                if (currentCall == null) {
                                    return;
                                }
                                LinphoneCallParams params = currentCall.getCurrentParamsCopy();
                                if (params.getVideoEnabled()) {
                                    params.setVideoEnabled(false);
                                    LinphoneManager.getLc().updateCall(currentCall, params);
                                }
                            }
                        }, 5000);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.talkback_hangup), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Goes through the same single-run hang-up as the button.
                        hangUp(0, null);
                    }
                })
                .show();
    }

    /**
     * Copies the current call parameters, changes only the video flag and pushes them with
     * updateCall; it does nothing without a current call.
     */
    private void setVideoEnabled(boolean enable) {
        LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
        if (currentCall == null) {
            return;
        }
        LinphoneCallParams params = currentCall.getCurrentParamsCopy();
        params.setVideoEnabled(enable);
        LinphoneManager.getLc().updateCall(currentCall, params);
    }

    /**
     * Rebuilds button and icon state from isAnswered, doorOpened and speakerEnabled; it runs from
     * onCreate with the intent extras and again on each resume.
     */
    private void updateCallViews() {
        // An answered call hides the answer button and clears its margins in both branches; only
        // an audio-only call also swaps the video surface for the audio icon. Nothing changes when
        // no current call exists.
        if (isAnswered) {
            findViewById(R.id.speaker_layout).setVisibility(View.VISIBLE);
            LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
            if (currentCall != null) {
                if (!currentCall.getCurrentParamsCopy().getVideoEnabled()) {
                    videoSurface.setVisibility(View.GONE);
                    audioIcon.setVisibility(View.VISIBLE);
                    answerButton.setVisibility(View.GONE);
                    setMargins(answerButton, 0, 0, 0, 0);
                    hangUpButton.setVisibility(View.VISIBLE);
                } else {
                    answerButton.setVisibility(View.GONE);
                    setMargins(answerButton, 0, 0, 0, 0);
                    hangUpButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Unanswered: both buttons are visible and the hang-up button gets a 60 dp right
            // margin to sit beside the answer button.
            answerButton.setVisibility(View.VISIBLE);
            setMargins(hangUpButton, 0, 0, 60, 0);
        }
        // Restores the opened-door icon and text, so a reopened screen does not offer the door
        // again.
        if (doorOpened) {
            ((ImageView) findViewById(R.id.open_image)).setImageResource(R.mipmap.call_btn_suoding_weixuanzhong);
            openText.setText(getResources().getString(R.string.talkback_dooropened));
        }
        // The speaker icon follows the saved flag, not the core's current routing.
        if (speakerEnabled) {
            speakerButton.setImageResource(R.mipmap.call_btn_yangshengqi);
        } else {
            speakerButton.setImageResource(R.mipmap.call_btn_yangshengqi_weixuanzhong);
        }
    }

    /**
     * The remote video is drawn below and the preview is placed above it as a media overlay, so
     * the small camera view stays visible over the picture.
     */
    private void setSurfaceOrder(SurfaceView video, SurfaceView preview) {
        // 视频画面在下，预览画面叠加在其上
        video.setZOrderOnTop(false);
        preview.setZOrderOnTop(true);
        preview.setZOrderMediaOverlay(true);
    }

    /**
     * Routes every registered view here by id; views without a branch are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // 挂断
        if (id == R.id.txt_hang_up || id == R.id.iv_hang_up) {
            hangUp(0, null);
        }
        // 接听
        else if (id == R.id.iv_jieting) {
            answerCall();
        }
        // 开门
        else if (id == R.id.opendoor_layout) {
            openDoor();
        }
        // 扬声器开关
        else if (id == R.id.speaker_layout || id == R.id.speakerBut) {
            // Without a core there is nothing to switch, so the tap is dropped.
            LinphoneCore lc = LinphoneManager.getLc();
            if (lc == null) {
                return;
            }
            // The new state is the opposite of what the core reports, not of the saved field, so
            // the two cannot drift apart through this button.
            speakerEnabled = !lc.isSpeakerEnabled();
            Log.e(TAG, "speaker_layout 111 isSpeakerEnable:" + speakerEnabled);
            // Turning on routes audio to the speaker and enables it in the core; turning off only
            // routes audio back to the receiver.
            if (speakerEnabled) {
                LinphoneManager.getInstance().routeAudioToSpeaker();
                lc.enableSpeaker(speakerEnabled);
                speakerButton.setImageResource(R.mipmap.call_btn_yangshengqi);

            } else {
                LinphoneManager.getInstance().routeAudioToReceiver();
                speakerButton.setImageResource(R.mipmap.call_btn_yangshengqi_weixuanzhong);
            }
        }
        // 截图
        else if (id == R.id.cap_layout || id == R.id.cap_layout) {
            takeSnapshot();
        }
        // 转接
        else if (id == R.id.transfer_layout || id == R.id.transBut) {
            // The transfer icon and text are switched to the active look before the dialog opens;
            // the dialog's buttons switch the icon back.
            if (!isTransferring) {
                isTransferring = true;
                transferButton.setImageResource(R.mipmap.call_btn_hujiao);
                transferText.setTextColor(Color.WHITE);
                showTransferDialog();
            }
        }
        // 切换到音频
        else if (id == R.id.change_to_voice) {
            // 屏蔽视频时点击无效
            if (videoDisabled) {
                return;
            }
            // Pressing change-to-voice on a ringing call also answers it first.
            if (!isAnswered) {
                answerCall();
            }
            changeToVoice();
        }
    }

    /**
     * terminating makes only the first call proceed; it ends every call in the core, then cancels
     * the notification and finishes, guarded by the same finishing flag the CallReleased branch
     * uses.
     */
    private void hangUp(int transfer, String answerPhone) {
        if (terminating) {
            return;
        }
        isAnswered = false;
        terminating = true;
        LinphoneCore lc = LinphoneManager.getLc();
        LinphoneCall currentCall = lc.getCurrentCall();
        // Ends every call, not just the current one.
        lc.terminateAllCalls();
        // If the release event has already started closing the screen, this step is skipped.
        if (!finishing) {
            finishing = true;
            cancelNotification();
            finish();
        }
    }

    /**
     * Marks the call answered, rearranges the buttons, unmutes the microphone, sends DTMF '0' six
     * times one second apart (0.5 to 5.5 s), turns on the speaker at 1.5 s, stops ringing and
     * swaps the 30 s timeout for 90 s.
     */
    private void answerCall() {
        Log.e(TAG, "answer isAnswered = " + isAnswered + " isRoomOwner:" + isRoomOwner + " mLoadTransferViewFlag:" + transferViewLoaded);
        isAnswered = true;
        // The open-door button sits 10 dp from its neighbour when the transfer button is showing,
        // otherwise 40 dp.
        if (isRoomOwner && transferViewLoaded) {
            setMargins(openDoorLayout, 0, 0, 10, 0);
        } else {
            setMargins(openDoorLayout, 0, 0, 40, 0);
        }
        answerButton.setVisibility(View.GONE);
        setMargins(hangUpButton, 0, 0, 0, 0);
        findViewById(R.id.speaker_layout).setVisibility(View.VISIBLE);
        speakerButton.setImageResource(R.mipmap.call_btn_yangshengqi);

        // The core may be gone already, so each core access in the delayed steps is checked for
        // null.
        LinphoneCore lc = LinphoneManager.getLc();
        if (lc != null) {
            lc.muteMic(false);
        }

        // Each delayed step reads the core again when it runs, because the call may have ended in
        // between; onDestroy removes any step still waiting.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinphoneCore lc = LinphoneManager.getLc();
                if (lc != null) {
                    lc.sendDtmf('0');
                }
            }
        }, 500);
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinphoneCore lc = LinphoneManager.getLc();
                if (lc != null) {
                    lc.sendDtmf('0');
                }
                InCallActivity.this.enableSpeaker();
            }
        }, 1500);
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinphoneCore lc = LinphoneManager.getLc();
                if (lc != null) {
                    lc.sendDtmf('0');
                }
            }
        }, 2500);
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinphoneCore lc = LinphoneManager.getLc();
                if (lc != null) {
                    lc.sendDtmf('0');
                }
            }
        }, 3500);
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinphoneCore lc = LinphoneManager.getLc();
                if (lc != null) {
                    lc.sendDtmf('0');
                }
            }
        }, 4500);
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinphoneCore lc = LinphoneManager.getLc();
                if (lc != null) {
                    lc.sendDtmf('0');
                }
            }
        }, 5500);

        // Ringing stops before the timeout is reset, whether or not the call media is up yet.
        LinphoneManager.getInstance().stopRinging();
        // Swapping the 30 s ring timeout for 90 s bounds the answered call as well; onStop removes
        // it when the screen leaves view.
        if (messageHandler.hasMessages(1001)) {
            messageHandler.removeMessages(1001);
        }
        messageHandler.sendEmptyMessageDelayed(1001, 90 * 1000);
    }

    /**
     * Builds a folder under external storage plus a fixed subfolder and the caller name, and
     * creates it if needed; a name whose canonical path leaves the base folder, such as one
     * containing "../", is replaced by an empty name so the base folder itself is used.
     */
    public static String getSavePath(String remoteName) {
        String path = null;
        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File baseDir = new File(path + "/torsano/talkback/");
        // isInsideFolder checks the resolved paths, so "." or ".." parts in the name cannot point
        // outside the base folder.
        if (!isInsideFolder(baseDir, new File(path + "/torsano/talkback/" + remoteName))) {
            remoteName = "";
        }
        File file = new File(path + "/torsano/talkback/" + remoteName);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        // With an empty name the result ends with a separator; callers still add their own
        // separator before the file name.
        path += "/torsano/talkback/" + remoteName;
        return path;
    }

    /**
     * Compares canonical paths: the target counts as inside when it equals the base or starts with
     * the base plus a separator, so a sibling whose name merely starts with the same letters does
     * not match.
     */
    private static boolean isInsideFolder(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, which makes getSavePath fall back
            // to the base folder.
            return false;
        }
    }

    /**
     * Captures one frame of the current call to a file, waits for it, then uploads it; manual and
     * automatic captures differ only in the UI feedback, the gallery scan and whether the file is
     * deleted after upload.
     */
    private synchronized void takeSnapshot() {
        // A capture already in flight makes this call return at once; snapshotting is cleared only
        // by the missing-file branch or by an upload callback.
        if (snapshotting) {
            return;
        }
        if (!autoShot) {
            captureButton.setImageResource(R.mipmap.call_btn_jietu_xuanzhong);
        }
        snapshotting = true;
        LinphoneCore lc = LinphoneManager.getLc();
        String remoteName = "";
        // The caller's display name becomes both the folder name and the room sent with the
        // upload; without a call or address it stays empty.
        if ((LinphoneManager.getLc() != null) && (LinphoneManager.getLc().getCurrentCall() != null) &&
                (LinphoneManager.getLc().getCurrentCall().getRemoteAddress() != null)) {
            remoteName = LinphoneManager.getLc().getCurrentCall().getRemoteAddress().getDisplayName();
        }
        System.currentTimeMillis();
        // The timestamp runs from year to milliseconds, so two captures land in different files
        // unless they fall in the same millisecond.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        snapshotPath = getSavePath(remoteName) + "/" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
        // Without a current call no frame is requested, and the code goes straight to the upload
        // step with the computed path.
        if (lc.getCurrentCall() != null) {
            lc.getCurrentCall().takeSnapshot(snapshotPath);
            try {
                // Blocks the calling thread for one second so the core can finish writing the
                // image before it is checked.
                Thread.sleep(1000); // 等待文件生成

                File sPath = new File(snapshotPath);
                // A missing file ends this capture: a manual capture shows the failure toast and
                // resets the capture button, and in both modes the upload is skipped and
                // snapshotting is cleared.
                if (!sPath.exists()) {
                    if (autoShot) {
                        takeSnapshot();
                    } else {
                        Toast.makeText(InCallActivity.this, getResources().getText(R.string.talkback_upfail), Toast.LENGTH_LONG).show();
                        captureButton.setImageResource(R.mipmap.call_btn_jietu);
                        captureText.setTextColor(Color.WHITE);
                    }
                    uploadSucceeded = false;
                    snapshotting = false;
                    return;
                } else {
                    // Only manual captures are handed to the media scanner so they appear in the
                    // gallery; automatic captures are deleted after upload.
                    if (!autoShot) {
                        Intent scann = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(sPath);
                        scann.setData(uri);
                        sendBroadcast(scann);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The upload carries the file under the "video" type with the room name as JSON, and the
        // callbacks set below report the result.
        UploadImageToQnUtils imageToQnUtils = new UploadImageToQnUtils(this);
        File file = new File(snapshotPath);
        VoipRoom voipRoom = new VoipRoom();
        voipRoom.setRoom(remoteName);
        imageToQnUtils.uploadImage("video", file, CommonUtil.toJson(voipRoom));
        imageToQnUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> okPathList, List<String> okNameList, String qiniuUrlPrefix) {
                // Automatic captures are removed from the device after a successful upload; manual
                // ones stay in the gallery.
                if ((snapshotPath != null) && (autoShot == true)) {
                    Log.i(TAG, "imageToQnUtils  setPicCallback onSuccessedcallBack path:" + snapshotPath);
                    File sPath = new File(snapshotPath);
                    if (sPath.exists()) {
                        Log.i(TAG, "imageToQnUtils  setPicCallback onSuccessedcallBack delete file");
                        sPath.delete();
                    }
                }
                // An automatic capture clears autoShot here, so later captures count as manual; a
                // manual capture gets a success toast and the button look is restored.
                if (autoShot) {
                    autoShot = false;
                } else {
                    Toast.makeText(InCallActivity.this, getResources().getText(R.string.talkback_upsuccess), Toast.LENGTH_LONG).show();
                    captureButton.setImageResource(R.mipmap.call_btn_jietu);
                    captureText.setTextColor(Color.WHITE);
                }
                uploadSucceeded = true;
                snapshotting = false;
            }

            // Mirrors the success path: automatic files are deleted and autoShot is cleared, a
            // manual capture gets the failure toast, and snapshotting is released either way.
            @Override
            public void onFailedcallBack() {
                if ((snapshotPath != null) && (autoShot == true)) {
                    Log.i(TAG, "imageToQnUtils  setPicCallback onFailedcallBack path:" + snapshotPath);
                    File sPath = new File(snapshotPath);
                    if (sPath.exists()) {
                        Log.i(TAG, "imageToQnUtils  setPicCallback onFailedcallBack delete file");
                        sPath.delete();
                    }
                }
                if (autoShot) {
                    autoShot = false;
                } else {
                    Toast.makeText(InCallActivity.this, getResources().getText(R.string.talkback_upfail), Toast.LENGTH_LONG).show();
                    captureButton.setImageResource(R.mipmap.call_btn_jietu);
                    captureText.setTextColor(Color.WHITE);
                }
                uploadSucceeded = false;
                snapshotting = false;
            }
        });
    }

    /**
     * Treats the four values as dp and converts the non-zero ones to pixels with rounding: at
     * density 2.75, 40 dp gives 110 + 0.5 = 110.5, which truncates to 110 px; zero stays zero.
     */
    public static void setMargins(View v, int left, int top, int right, int bottom) {
        // The density comes from the live screen, so nothing is changed while the screen is paused
        // or gone.
        if (getInstance() == null) {
            return;
        }
        Resources r = getInstance().getResources();
        float density = r.getDisplayMetrics().density;
        left = (left != 0) ? (int) ((left * density) + 0.5f) : left;
        top = (top != 0) ? (int) ((top * density) + 0.5f) : top;
        right = (right != 0) ? (int) ((right * density) + 0.5f) : right;
        bottom = (bottom != 0) ? (int) ((bottom * density) + 0.5f) : bottom;

        // Views whose layout params have no margins are left unchanged.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    /**
     * Turns the speaker on in the core without changing the saved flag or the icon.
     */
    private void enableSpeaker() {
        LinphoneManager.getLc().enableSpeaker(true);
    }

    /**
     * Marks the door opened, switches its icon and text, sends DTMF '#' on the call and then shows
     * an interstitial ad if one is ready.
     */
    private void openDoor() {
        doorOpened = true;
        ((ImageView) findViewById(R.id.open_image)).setImageResource(R.mipmap.call_btn_suoding_weixuanzhong);
        openText.setText(getResources().getString(R.string.talkback_dooropened));
        // The tone goes through the core's current call; the door state is only tracked locally
        // through doorOpened.
        LinphoneManager.getLc().sendDtmf('#');

        showAds();
    }

    /**
     * The ad type from UserSession picks the loader: type 3 uses AmpsAdLoader, any other value
     * uses AdHelper; only the matching field is set here.
     */
    private void loadAd() {
        int ampsAdType = UserSession.getInstance(this).getAdType();
        // The AMPS listener only forwards onAmpsAdLoaded to its parent.
        if (3 == ampsAdType) {
            ampsInterstitialAd = AmpsAdLoader.createInterstitialAd(this, new AmpsAdLoader.AmpsAdListener() {
                @Override
                public void onAmpsAdLoaded() {
                    super.onAmpsAdLoaded();
                }
            });
            ampsInterstitialAd.loadAd();
        } else {
            interstitialAd = AdHelper.createInterstitialAd(this, new AdHelper.InterstitialListener());
            interstitialAd.loadAD();
        }
    }

    /**
     * Shows whichever interstitial is loaded; each shown ad gets a 2 s follow-up that prepares the
     * next one, so the next door opening can show an ad again.
     */
    private void showAds() {
        if (interstitialAd != null && interstitialAd.isValid()) {
            interstitialAd.show();
            // The AdHelper ad is closed, destroyed and replaced by a freshly loaded one.
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.close();
                        interstitialAd.destroy();
                        interstitialAd = AdHelper.createInterstitialAd(InCallActivity.this, new AdHelper.InterstitialListener());
                        interstitialAd.loadAD();
                    }
                }
            }, 2000);
        }
        // For the AMPS ad the follow-up calls loadAd, which creates a new ad for type 3 before
        // loading it.
        if (ampsInterstitialAd != null && ampsInterstitialAd.isReady()) {
            ampsInterstitialAd.show(this);
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ampsInterstitialAd != null) {
                        loadAd();
                        ampsInterstitialAd.loadAd();
                    }
                }
            }, 2000);
        }
    }

    /**
     * Besides attaching listeners and video, it hangs up when the manager reports no running
     * streams and no hang-up is in progress, and it starts the repeating status alarm.
     */
    @Override
    public void onResume() {
        Log.i(TAG, "onResume in");
        instance = this;
        super.onResume();

        // Only the else branch does anything: without running streams and not already ending, the
        // call is hung up.
        if (LinphoneManager.getInstance().getStreamsRunningFlag() || terminating) {

        } else {
            hangUp(0, null);
        }

        // Uses the getter that returns null once the manager is destroyed, so a resume after
        // teardown skips the core work.
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            Log.i(TAG, "onResume curCall:" + currentCall + " getCurCall:" + lc.getCurrentCall());
            // A different current call means this screen now shows a new call, so it is treated as
            // unanswered.
            if (currentCall != lc.getCurrentCall()) {
                isAnswered = false;
            }
            // Paired with removeListener in onPause, so events arrive only while in front.
            lc.addListener(coreListener);
        }

        updateCallViews();

        if (videoSurface != null) {
            ((GLSurfaceView) videoSurface).onResume();
        }
        // Re-attaches the video window under a lock on the window, matching the detach in onPause.
        if (videoWindow != null) {
            synchronized (videoWindow) {
                LinphoneManager.getLc().setVideoWindow(videoWindow);
            }
        }

        // 启动定时器，获取状态
        Intent intent = new Intent("com.torsano.oeshop.component.talkback.incall.get.state");
        intent.setPackage(getPackageName());
        // Request code 0 with the same action and package as onPause, so onPause can build an
        // equal PendingIntent to cancel this alarm.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        long firstime = SystemClock.elapsedRealtime();
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Fires the status broadcast at once and then every 100 ms of elapsed real time, waking
        // the device.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime, 100L, sender);

        // The quality icon is shown from here on; refreshCallStats keeps its image up to date.
        callQualityIcon.setVisibility(View.VISIBLE);

        Log.i(TAG, "onResume out");
    }

    /**
     * Undoes onResume in reverse: listener off, video window detached, GL view paused, and the
     * alarm cancelled; a call still running leaves a notification to reopen the screen.
     */
    @Override
    public void onPause() {
        Log.i(TAG, "onPause in");
        // Same destroyed-safe getter as onResume, so pausing during teardown does not touch a
        // missing core.
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.removeListener(coreListener);
        }

        // Detaches the window before the GL surface pauses so the core stops drawing into it.
        if (videoWindow != null) {
            synchronized (videoWindow) {
                LinphoneManager.getLc().setVideoWindow(null);
            }
        }
        if (videoSurface != null) {
            ((GLSurfaceView) videoSurface).onPause();
        }

        // A notification is posted only while the call continues, so the user can return through
        // it.
        if (!terminating && !finishing) {
            showTalkingNotification();
        }

        // 停止定时器
        Intent intent = new Intent("com.torsano.oeshop.component.talkback.incall.get.state");
        intent.setPackage(getPackageName());
        // Built with the same request code and intent as in onResume, so this PendingIntent
        // matches the one the alarm uses.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(sender);

        // Cleared before super.onPause, so static helpers see no screen from here on.
        instance = null;

        Log.i(TAG, "onPause out");

        super.onPause();
    }

    /**
     * Drops the timeout while the screen is not visible, so a backgrounded call is not hung up by
     * it.
     */
    @Override
    public void onStop() {
        // Only the timeout is removed here; the delayed DTMF and ad steps stay queued until
        // onDestroy.
        if (messageHandler.hasMessages(1001)) {
            messageHandler.removeMessages(1001);
        }
        instance = null;
        super.onStop();
    }

    /**
     * Releases the video window and surfaces, drops all queued messages, resets configLoaded, and
     * unregisters the receiver and the phone listener.
     */
    @Override
    public void onDestroy() {
        // Drops the surface references so the released window is the last thing holding them.
        previewSurface = null;
        if (videoSurface != null) {
            videoSurface.setOnTouchListener(null);
            videoSurface = null;
        }
        if (videoWindow != null) {
            videoWindow.release();
            videoWindow = null;
        }

        if (messageHandler.hasMessages(1001)) {
            messageHandler.removeMessages(1001);
        }

        // Removes every queued runnable and message, including the delayed DTMF, voice-switch and
        // ad steps, so none of them runs after destruction.
        messageHandler.removeCallbacksAndMessages(null);
        // Reset so the next screen's stream thread waits for a fresh auto-shot setting.
        configLoaded = false;

        // Paired with the registration in onCreate.
        unregisterReceiver(alarmReceiver);

        // 外部电话 取消电话监听
        if (phoneStateListener != null) {
            // LISTEN_NONE stops the phone state callbacks registered in onCreate.
            TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // 取消接受来电状态的改变
            telManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        super.onDestroy();
    }

    //Handle event from background thread.
    public Handler messageHandler = new Handler() {

        // Runs on the main thread that created the activity, so code from the listener and the
        // server callbacks can post here to touch views: 1001 hangs up on timeout, 1002 answers,
        // 1003 shows the transfer button, 1004 closes the screen, and 1005 fills the door title.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // 超时挂断
                case 1001:
                    // The timeout message posted from onCreate and answerCall uses the same
                    // single-run hang-up as the buttons.
                    hangUp(0, null);
                    break;

                // 接听
                case 1002:
                    // Lets other code answer the call through the handler.
                    answerCall();
                    break;

                // 显示转接按钮
                case 1003:
                    // Only a room owner gets the transfer button and its click handler; others
                    // have it hidden.
                    if (isRoomOwner) {
                        transferViewLoaded = true;
                        setMargins(openDoorLayout, 0, 0, 10, 0);
                        transferLayout.setVisibility(View.VISIBLE);
                        transferLayout.setOnClickListener(InCallActivity.this);
                    } else {
                        transferLayout.setVisibility(View.GONE);
                    }
                    break;

                // 取消通知并退出
                case 1004:
                    // Posted by the listener after the last call is released; hangUp is not used,
                    // since the core has already ended the call.
                    Log.i(TAG, "MSG_CANCEL_NOTE");
                    cancelNotification();
                    InCallActivity.this.finish();
                    break;

                // 显示门口机信息
                case 1005:
                    Log.i(TAG, "MSG_SHOW_DOOR_INFO in");
                    // Sent by both the unit and the door lookup; the title is filled only once
                    // both names are present, whichever arrives last.
                    if (doorName != null && unitName != null) {
                        Log.i(TAG, "MSG_SHOW_DOOR_INFO mCurUnitName:" + unitName + " mCurCallDoorName:" +
                                doorName + " mCurBuildId:" + buildId);
                        titleLayout.setVisibility(View.VISIBLE);
                        unitText.setText(unitName);
                        doorNameText.setText(doorName);
                        // The building text takes characters one and two of buildId, a fixed
                        // label, characters three and four, and a second label; with buildId
                        // "0102" that gives "01", label, "02", label. buildId must have at least
                        // four characters.
                        String buildText1 = buildId.substring(0, 2) + "栋" + buildId.substring(2, 4) + "单元";
                        buildText.setText(buildText1);
                    }
                    break;
            }
        }
    };

    /**
     * Posts a silent notification whose tap reopens this screen with the current answered, door,
     * and speaker state and with isReLoad set, so onCreate restores the state instead of setting
     * up video again.
     */
    private void showTalkingNotification() {
        Intent intent = new Intent(this, InCallActivity.class);
        intent.putExtra("isAnswered", isAnswered);
        intent.putExtra("isOpened", doorOpened);
        intent.putExtra("isReLoad", true);
        intent.putExtra("isSpeakerEnable", speakerEnabled);
        // NEW_TASK is needed because the notification starts the activity from outside an activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 100000 is used both as the request code and as the notification id, and
        // cancelNotification removes the notification by that same id; FLAG_UPDATE_CURRENT updates
        // the extras of an existing pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 100000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String noteTip = this.getResources().getString(R.string.talkback_nt_talking);
        Notification notification = new Notification.Builder(this)
                .setContentIntent(pendingIntent).setContentText(noteTip)
                .setContentTitle(noteTip)
                .setSmallIcon(R.drawable.ic_oe_app)
                .setWhen(System.currentTimeMillis())
                .getNotification();
        // Auto-cancel removes the notification when it is tapped; sound and vibration are cleared.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.sound = null;
        notification.vibrate = null;
        mNotificationManager.notify(100000, notification);
    }

    /**
     * Removes the notification posted by showTalkingNotification; it is called when the screen
     * closes through hangUp or message 1004.
     */
    private void cancelNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(100000);
    }

    /**
     * Volume keys go to Linphone's own volume handling so they change the call volume; other keys
     * get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return LinphoneUtils.onKeyVolumeAdjust(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the transfer picker only when targets exist; isTransferring is cleared before the
     * dialog shows and in the empty case, so the button can be pressed again.
     */
    private void showTransferDialog() {
        // With no targets, nothing is shown and only the flag is reset.
        if (transferTargets != null && transferTargets.size() > 0) {
            final TransferUserInfoDialog.Builder builder = new TransferUserInfoDialog.Builder(this);
            builder.setUsers(transferTargets);
            builder.setTitle(R.string.talkback_transfer_dialog_title);
            builder.setPositiveButton(R.string.talkback_transfer_dialog_affirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            // With no selection, the user gets a toast, the dialog closes and the
                            // button look is restored.
                            TransferUser selectUser = builder.getSelectedUser();
                            if (selectUser == null) {
                                CommonUtil.showToastResId(InCallActivity.this, R.string.talkback_transfer_dialog_noSelecet);
                                dialog.dismiss();
                                transferButton.setImageResource(R.mipmap.call_btn_hujiao_xuanzhong);
                                if (isTransferring) {
                                    isTransferring = false;
                                }
                            } else {
                                // 0:离线 1:在线
                                if (selectUser.getOnlineStatus() == 1) {
                                    // Only an online resident (status 1) ends the call here;
                                    // choosing an offline one does nothing and leaves the dialog
                                    // open.
                                    dialog.dismiss();
                                    CommonUtil.showToastResId(InCallActivity.this, R.string.talkback_transfer_end);

                                    hangUp(1, selectUser.getPhoneNum());
                                    transferButton.setImageResource(R.mipmap.call_btn_hujiao_xuanzhong);
                                }
                            }
                        }
                    });
            // Cancel only closes the dialog and restores the button icon.
            builder.setNegativeButton(R.string.talkback_transfer_dialog_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            transferButton.setImageResource(R.mipmap.call_btn_hujiao_xuanzhong);
                        }
                    });
            // Reset before the dialog shows, so the button works again even though the dialog is
            // still open.
            if (isTransferring) {
                isTransferring = false;
            }
            builder.create().show();
        } else {
            if (isTransferring) {
                isTransferring = false;
            }
        }
    }

    /**
     * Number of approvals already read across pages; it doubles as the start index of the next
     * request.
     */
    int approvalOffset = 0;
    /**
     * Page size for the approval requests.
     */
    final private int pageSize = 10;
    /**
     * Pages through the approvals for this unit and room, keeping those with status "5" as
     * transfer candidates, and calls itself until the count read equals the server total.
     */
    void loadApprovals() {
        //************************************获取转接的住户开始************************************
        GetApproval getApproval = new GetApproval();
        // The request carries the town "Test" as written.
        getApproval.setTown("Test");
        // unitNumber is parsed to an int and back, which drops leading zeros: "0012" becomes "12";
        // a null unit sends "0".
        if (unitNumber == null) {
            getApproval.setUnit("0");
        } else {
            getApproval.setUnit("" + Integer.parseInt(unitNumber));
        }
        getApproval.setRoom(roomId);
        getApproval.setXid(userSession.getXid());
        getApproval.setStart(approvalOffset);
        getApproval.setSize(pageSize);
        // Runs the request on the io scheduler and delivers the result on the main thread, so the
        // handler can change the list and the views.
        approvalApi.listApprovals(CommonUtil.objectToMap(getApproval))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<GetApprovalResponse>(this) {
                    @Override
                    public void onFailedCall(GetApprovalResponse response) {
                        Log.i(TAG, "getTalkBackApprovalInfo GetApprovalResponse onFailedCall response:" + response.toString());
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onSuccessedCall(GetApprovalResponse getApprovalResponse) {
                        GetApprovalResponse.Data data = getApprovalResponse.getData();
                        // The list is cleared only on the first page's response, so later pages
                        // add to it.
                        if (approvalOffset == 0) {
                            transferTargets.clear();
                        }
                        if (data != null) {
                            if (getApprovalResponse.getData().getTotal() > 0) {
                                List<ApprovalBean> dataList = data.getApprovals();
                                List<ApprovalBean> curDataList = new ArrayList<>();
                                // Every approval counts toward the offset, but only those with
                                // status "5" are queried for transfer.
                                for (ApprovalBean approvalBean : dataList) {
                                    if ("5".equals(approvalBean.getStatus())) {
                                        curDataList.add(approvalBean);
                                    }
                                    approvalOffset++;
                                }
                                // Each page sends its own status query, which adds its users to
                                // transferTargets when the query returns.
                                queryTransferUsers(curDataList);
                                // The transfer button is requested once, after the first page with
                                // data.
                                if (!transferViewLoaded) {
                                    messageHandler.sendEmptyMessage(1003);
                                }
                                // With a total of 23 and a page size of 10, the offsets go 10, 20,
                                // 23, and the third page stops the paging.
                                if (getApprovalResponse.getData().getTotal() != approvalOffset) {
                                    loadApprovals();
                                }
                            } else {
                                Log.i(TAG, "getTalkBackApprovalInfo GetApprovalResponse dataList is null !!!");
                            }
                        } else {
                            Log.i(TAG, "getTalkBackApprovalInfo GetApprovalResponse data is null !!!");
                        }
                    }
                }, new ThrowableAction(this));
        //************************************获取转接的住户完成************************************

    }

    /**
     * Looks up the unit's display name on the server; on success it stores unitName and posts 1005
     * so the title can be filled.
     */
    private void loadUnitName(String strUid) {
        //**********************************获取单元号开始********************************
        unitApi.getUnit(strUid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<UnitElement>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<UnitElement> unitInfoResp) {
                        Log.i(TAG, "GetUnitName  onFailedCall response:" + unitInfoResp.toString());
                        super.onFailedCall(unitInfoResp);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<UnitElement> unitInfoResp) {
                        // The unit name is stored in a volatile field, so the handler reads the
                        // latest value.
                        UnitElement data = unitInfoResp.getData();
                        unitName = data.getName();
                        Log.i(TAG, "GetUnitName  onSuccessedCall curUnitName:" + unitName);
                        messageHandler.sendEmptyMessage(1005);
                    }
                }, new ThrowableAction(this));
        //**********************************获取单元号结束********************************
    }

    /**
     * Uses the remote user name of the current call as the key to look up the door's name; without
     * a call it logs and returns, so the title never shows.
     */
    private void loadDoorName() {
        //************************************获取门名称开始************************************
        LinphoneCore lc = LinphoneManager.getLc();
        // With no core, the method just returns without a lookup or a log entry.
        if (lc != null) {
            LinphoneCall call = lc.getCurrentCall();
            if (call == null) {
                Log.e(TAG, "GetDoorName call is null.");
                return;
            }

            // The address user part identifies the door unit to the server.
            final String strDoor = call.getRemoteAddress().getUserName();
            Log.i(TAG, "GetDoorName doorName:" + strDoor);
            unitApi.getDoorName(strDoor).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<BaseResponse<String>>(this) {
                        @Override
                        public void onFailedCall(BaseResponse<String> response) {
                            Log.i(TAG, "GetDoorName  onFailedCall response:" + response.toString());
                            super.onFailedCall(response);
                        }

                        @Override
                        public void onSuccessedCall(BaseResponse<String> baseResponse) {
                            // Stored before posting 1005, so the handler sees the door name when
                            // it runs.
                            doorName = baseResponse.getData();
                            Log.i(TAG, "GetDoorName  onSuccessedCall mCurCallDoorName:" + doorName);
                            messageHandler.sendEmptyMessage(1005);
                        }
                    }, new ThrowableAction(this));
        }
        //************************************获取门名称结束************************************
    }

    /**
     * Parses the caller's display name to find this resident's house and returns true only when
     * the matching house has type 2; it also sets roomId, unitId, buildId and unitNumber for the
     * loaders.
     */
    private boolean checkRoomOwner() {
        boolean isRoomOwnerFlag = false;
        // Without a current call and remote address, roomId keeps its previous value, which is
        // null on a fresh screen.
        if (LinphoneManager.getLc() != null && LinphoneManager.getLc().getCurrentCall() != null && LinphoneManager.getLc().getCurrentCall().getRemoteAddress() != null) {
            // Turning on the speaker happens here as a side effect of the check, before any
            // parsing.
            LinphoneManager.getLc().enableSpeaker(true);
            roomId = LinphoneManager.getLc().getCurrentCall().getRemoteAddress().getDisplayName();
            String userNameId = LinphoneManager.getLc().getCurrentCall().getRemoteAddress().getUserName();
            String domainId = LinphoneManager.getLc().getCurrentCall().getRemoteAddress().getDomain();
            int portId = LinphoneManager.getLc().getCurrentCall().getRemoteAddress().getPort();
            Log.i(TAG, "isRoomOwner mRoomId:" + roomId + " userNameId:" + userNameId + " domainId:" + domainId +
                    " portId:" + portId);
        }

        // No caller name means no owner and no parsed ids.
        if (roomId == null) {
            Log.i(TAG, "isRoomOwner room id is null");
            return false;
        }

        // A display name of exactly 11 characters is not parsed and does not count as an owner.
        if (roomId.length() == 11) {
            return false;
        } else {
            // The name is split on underscores into pairs: "00_12_01_02_03_04" gives unitId
            // "0012", buildId "0102" and roomId "0304"; parts after the sixth are ignored.
            String[] results = roomId.split("_");

            // Fewer than six parts means the caller cannot be mapped to a house.
            if (results.length >= 6) {
                unitId = results[0] + results[1];
                buildId = results[2] + results[3];
                roomId = results[4] + results[5];
                Log.i(TAG, "isRoomOwner strBuff mRoomId:" + roomId + " mUnitId:" + unitId + " mCurBuildId:" + buildId);
                // Reads the stored houses and compares each one's uid and rid with the parsed ids.
                List<House> houses = houseRepository.getHouses(false);
                for (House house : houses) {
                    Log.i(TAG, "isRoomOwner House Rid:" + house.getRid() + " Uid:" + house.getUid());
                    if (unitId.equals(house.getUid())) {
                        // Set for every house in the unit, even if no room matches, so unit
                        // lookups still work for a non-owner; "0012" becomes "12".
                        unitNumber = "" + Integer.parseInt(unitId);
                        // A house needs both the unit and the room to match; if several match, the
                        // last one wins.
                        if (roomId.equals(house.getRid())) {
                            currentHouse = house;
                        }
                    }
                }
                // Ownership depends on the type of the matched house; with no match the result is
                // false.
                if (currentHouse != null && 2 == currentHouse.getType()) {
                    isRoomOwnerFlag = true;
                }
                Log.i(TAG, "isRoomOwner isRoomOwnerFlag:" + isRoomOwnerFlag);
                return isRoomOwnerFlag;
            } else {
                return false;
            }
        }
    }

    /**
     * Asks the server whether automatic screenshots are on for the user's xid and unit; the answer
     * drives the stream thread, which waits about one second for configLoaded.
     */
    private void loadAutoShotFlag() {
        //************************************获取一键截屏开关开始************************************
        autoShotApi.queryScreenshotByUnit(userSession.getXid(),
                userSession.getUnitId()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<String>>(this) {
                    // A failed request counts as "off" but still marks the setting as loaded, so
                    // the waiting thread can stop early.
                    @Override
                    public void onFailedCall(BaseResponse<String> response) {
                        Log.i(TAG, "GetAutoShotFlag onFailedCall");
                        autoShot = false;
                        configLoaded = true;
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<String> baseResponse) {
                        Log.i(TAG, "GetAutoShotFlag onSuccessedCall");
                        // Only the string "1" turns auto capture on; anything else, including
                        // null, turns it off.
                        configLoaded = true;
                        String autoShotFlag = baseResponse.getData();
                        if ("1".equals(autoShotFlag)) {
                            autoShot = true;
                        } else {
                            autoShot = false;
                        }
                    }
                }, new ThrowableAction(this));
        //************************************获取一键截屏开关结束************************************

    }

    /**
     * Gathers the phone numbers of the given approvals, asks the server for their online status,
     * and adds one TransferUser per approval with that status to transferTargets.
     */
    private void queryTransferUsers(final List<ApprovalBean> approvalList) {
        //************************************获取转接住户在线状态开始************************************
        StringBuffer phoneBuff = new StringBuffer();
        // A number is added only when the buffer does not already contain it: "138", "139", "138"
        // builds "138,139,".
        for (ApprovalBean bean : approvalList) {
            if (phoneBuff.length() > 0 && !phoneBuff.toString().contains(bean.getTelephone())) {
                phoneBuff.append(bean.getTelephone()).append(",");
            } else if (phoneBuff.length() == 0) {
                phoneBuff.append(bean.getTelephone()).append(",");
            }
        }
        // With no approvals there is nothing to query.
        if (phoneBuff.length() == 0) {
            return;
        }
        // Removes the trailing comma, so "138,139," becomes "138,139".
        phoneBuff.deleteCharAt(phoneBuff.length() - 1);
        // The status call sends the fixed "query" and "MOBILE" arguments with the joined numbers.
        userStatusApi.queryUserStatus("query", phoneBuff.toString(), "MOBILE").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<TransferUserInfoStatus>>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<List<TransferUserInfoStatus>> listBaseResponse) {
                        Log.i(TAG, "addTransferData onFailedCall");
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<TransferUserInfoStatus>> listBaseResponse) {
                        // A null response or a null data list adds nothing; failures are only
                        // logged.
                        if (listBaseResponse != null) {
                            try {
                                List<TransferUserInfoStatus> infoStatusList = listBaseResponse.getData();
                                if (infoStatusList != null) {
                                    // Each approval becomes one user, even when several share a
                                    // number, so the picker can list duplicates.
                                    for (int i = 0; i < approvalList.size(); i++) {
                                        TransferUser user = new TransferUser();
                                        user.setName(approvalList.get(i).getName());
                                        user.setPhoneNum(approvalList.get(i).getTelephone());
                                        // The first status entry with the same number sets the
                                        // online value; a user without a match keeps the
                                        // TransferUser default.
                                        for (TransferUserInfoStatus status : infoStatusList) {
                                            if (approvalList.get(i).getTelephone().equals(status.getTelephone())) {
                                                user.setOnlineStatus(Integer.parseInt(status.getStatus()));
                                                break;
                                            }
                                        }
                                        transferTargets.add(user);
                                    }
                                } else {
                                    Log.e(TAG, "addTransferData onSuccessedCall data is null");
                                }
                            } catch (Exception e) {
                                // Any exception stops the loop; users added before it remain in
                                // the list.
                                e.printStackTrace();
                            }

                        }
                    }
                }, new ThrowableAction(this));
        //************************************获取转接住户在线状态结束************************************

    }

    /**
     * Integer quality last drawn, so refreshCallStats redraws only on a change.
     */
    int lastQuality = 0;

    /**
     * Maps a quality value to one of five indicator images by whole steps: 3.7 gives indicator 3,
     * 4 or more gives 4, and anything below 1 gives 0.
     */
    void setCallQuality(float quality) {
        LinphoneManager.getLc().getCurrentCall().getCurrentQuality();

        // The thresholds are checked from the top down, so the first one met picks the image.
        if (quality >= 4) {
            callQualityIcon.setImageResource(R.drawable.talkbackdoor_call_quality_indicator_4);
        } else if (quality >= 3) {
            callQualityIcon.setImageResource(R.drawable.talkbackdoor_call_quality_indicator_3);
        } else if (quality >= 2) {
            callQualityIcon.setImageResource(R.drawable.talkbackdoor_call_quality_indicator_2);
        } else if (quality >= 1) {
            callQualityIcon.setImageResource(R.drawable.talkbackdoor_call_quality_indicator_1);
        } else {
            callQualityIcon.setImageResource(R.drawable.talkbackdoor_call_quality_indicator_0);
        }
    }

    /**
     * Reads the current call, updates the layout once video is off, and redraws the quality icon
     * when the whole-number quality from AlarmReceiver changes; it expects a current call.
     */
    public void refreshCallStats() {
        LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();

        // Once video is off on the call, the change-to-voice button is hidden and later taps on it
        // are ignored through videoDisabled.
        if (!currentCall.getCurrentParamsCopy().getVideoEnabled()) {
            Log.i(TAG, "initCallStatsRefresher VideoEnabled false");
            videoDisabled = true;
            if (transferViewLoaded) {
                setMargins(openDoorLayout, 0, 0, 10, 0);
            }
            setMargins(hangUpButton, 0, 8, 0, 0);
            changeToVoiceButton.setVisibility(View.GONE);
        }

        // Only the integer part counts: 3.2 followed by 3.9 is no change, and 4.1 afterwards
        // redraws the icon.
        if ((int) AlarmReceiver.getLastQuality() != lastQuality) {
            setCallQuality(AlarmReceiver.getLastQuality());
        }

        // Stored after the check, so the next call compares against the value just seen.
        lastQuality = (int) AlarmReceiver.getLastQuality();
    }

    /**
     * Switches the screen and then the call to audio only; voiceOnly makes later calls return at
     * once.
     */
    public void changeToVoice() {
        // The audio dialog choice also sets voiceOnly, so this method does nothing after it.
        if (voiceOnly) {
            return;
        }

        videoSurface.setVisibility(View.GONE);
        audioIcon.setVisibility(View.VISIBLE);
        findViewById(R.id.cap_layout).setVisibility(View.GONE);
        voiceOnly = true;

        Log.i(TAG, "ChangeToVoiceCommunication mLoadTransferViewFlag:" + transferViewLoaded);
        // Without the transfer button the open-door button gets 100 dp on the left and 40 dp on
        // the right to fill the space.
        if (transferViewLoaded) {
            setMargins(openDoorLayout, 0, 0, 10, 0);
        } else {
            setMargins(openDoorLayout, 100, 0, 40, 0);
        }
        // Moves the video frame down 50 dp, now that it holds only the audio icon.
        setMargins(videoFrame, 0, 50, 0, 0);

        // The layout has already changed even if no call exists now, so the screen looks like
        // audio only either way.
        LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
        if (currentCall == null) {
            return;
        }
        LinphoneCallParams params = currentCall.getCurrentParamsCopy();
        // Only a call that still carries video is updated, and voiceSwitched is set only when that
        // update is sent.
        if (params.getVideoEnabled()) {
            params.setVideoEnabled(false);
            if (params != null) {
                LinphoneManager.getLc().updateCall(currentCall, params);
                voiceSwitched = true;
                Log.i(TAG, "ChangeToVoiceCommunication updateCall out");
            }
        }
    }

    /**
     * Suggests switching to voice: it shows a toast, shifts the answer and hang-up buttons 55 dp
     * right and 8 dp down, and shows the change-to-voice button.
     */
    public void showChangeToVoiceTip() {
        Toast.makeText(this, getResources().getText(R.string.talkback_low_net_changetovoice), Toast.LENGTH_LONG).show();
        setMargins(answerButton, 55, 8, 0, 0);
        setMargins(hangUpButton, 55, 8, 0, 0);
        changeToVoiceButton.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing to do when the phone line is idle.
     */
    @Override
    public void onCallIdle() {

    }

    @Override
    public void onCallRinging() {
        hangUp(0, null);
    }

    /**
     * Going off-hook needs nothing here; the intercom call was already ended when the phone rang.
     */
    @Override
    public void onCallOffHook() {

    }

}
