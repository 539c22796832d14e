/*
 * Runs the screen for a single Linphone call: the user can answer with video or audio only, hang
 * up, switch the speaker, take and upload a snapshot, and send an open request built from the
 * caller's display name. onCreate wires up the views, the video-window callbacks and a core
 * listener, restores state from intent extras, asks the user to answer and posts a 30 s auto
 * hang-up. Answering replaces that timeout with a 90 s one. A server query sets the static
 * autoShotFlag and autoShotGetFlag; a background thread started when the render surface is ready
 * polls them and takes one automatic snapshot once streams run. onPause posts a notification whose
 * intent relaunches this screen with the saved flags, and onResume re-registers the listener and
 * starts the quality and stats timers.
 */
package com.torsano.oeshop.component.talkback;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.DataService;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.api.StrobeApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.component.talkback.utils.NetworkUtils;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.request.OpenParkInfo;
import com.torsano.oeshop.models.request.VoipRoom;
import com.torsano.oeshop.session.UserSession;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.torsano.thirdlibs.ads.AdHelper;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONObject;
import org.linphone.LinphoneManager;
import org.linphone.LinphoneUtils;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneCallStats;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.mediastream.video.AndroidVideoWindowImpl;

import xyz.calretra.amps.ad.interstitial.AMPSInterstitialAd;

/**
 * Every button here sends its clicks to this class's onClick, which switches on the view id.
 */
public class InCallRobotActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Ties the remote-video and preview SurfaceViews to the Linphone core. It is attached in
     * onResume, detached in onPause and released in onDestroy.
     */
    private AndroidVideoWindowImpl videoWindow;
    private static final String TAG = "InCallRobotActivity";
    private SurfaceView videoSurface;
    private SurfaceView previewSurface;
    /**
     * Holds the last state reported to coreListener. The auto-snapshot thread reads it in its wait
     * loop.
     */
    LinphoneCall.State callState = null;
    private LinphoneCoreListenerBase coreListener;
    private RelativeLayout backLayout;
    private LinearLayout blankLayout;
    private ImageView speakerButton, audioIcon, captureButton, callQualityIcon, hangUpIcon, answerButton;
    private RelativeLayout statusContentLayout;
    private TableLayout callStatsTable;

    /**
     * Set on OutgoingInit and cleared on CallEnd or CallReleased. While it is true, the quality
     * updater keeps posting itself again every second.
     */
    boolean outgoingCall = false;
    /**
     * Tracks whether the stats panel or the blank layout is shown; each iv_callQuality click flips
     * it.
     */
    boolean qualityPanelShown = false;

    /**
     * Set by answerCall or by any StreamsRunning state, and restored from the isAnswered extra.
     * refreshUI uses it to swap the answer and hang-up icons.
     */
    private boolean answered = false;
    /**
     * Carried through the relaunch intent as isOpened. postOpenBrake sets it from the server's
     * reply.
     */
    private boolean doorOpened = false;
    /**
     * Once true, onPause no longer posts the return-to-call notification. hangUp and the
     * listener's no-calls case set it.
     */
    private boolean callEnded = false;
    /**
     * True only when the activity is started from the notification's intent. It stops onCreate
     * from re-enabling video on a call that already exists.
     */
    private boolean reloaded = false;
    private Handler uiHandler = new Handler();
    /**
     * Mirrors the speaker state through the relaunch intent and picks the speaker icon in
     * refreshUI.
     */
    private boolean speakerEnabled = true;

    /**
     * Blocks a second takeSnapshot while one is waiting for its file or upload. It is cleared on a
     * missing file or in either upload callback.
     */
    private volatile boolean snapshotInProgress = false;
    /**
     * Static and volatile so the auto-snapshot thread sees the write made on the main thread when
     * the server replies, whether that reply is success or failure. onDestroy resets it so the
     * next instance waits for a fresh reply.
     */
    public static volatile boolean autoShotGetFlag;

    /**
     * Result of the most recent snapshot: true after a successful upload, false after a missing
     * file or a failed upload.
     */
    public static boolean uploadSucceeded;

    /**
     * True when the server returned "1" for auto snapshots. The first upload callback clears it,
     * so later snapshots are treated as manual and report with a toast.
     */
    public static boolean autoShotFlag;
    /**
     * Static, so a new render-surface callback can interrupt a thread that an earlier callback
     * started.
     */
    public static Thread autoShotThread;

    @Inject
    ApprovalApi talkbackService;

    /**
     * Supplies the xid and unit id sent in fetchAutoShotFlag.
     */
    @Inject
    AppPreferences userInfo;

    @Inject
    HouseDao talkbackConfig;

    /**
     * Used only by fetchAutoShotFlag, to ask whether automatic snapshots are enabled for this
     * unit.
     */
    @Inject
    RoomApi autoShotService;

    @Inject
    DataService dataService;

    /**
     * Sends the open request in postOpenBrake.
     */
    @Inject
    StrobeApi parkService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Injection has to happen before fetchAutoShotFlag, which reads the injected userInfo and
        // autoShotService.
        App.getAppComponent().inject(this);
        setContentView(R.layout.talkback_layout_robot_incall);
        // Lets the call screen show over the lock screen and turns the display on, so an incoming
        // call can be seen straight away.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // Starts the query early. The auto-snapshot thread waits only about one second for its
        // reply once the render surface is ready.
        fetchAutoShotFlag();

        backLayout = (RelativeLayout) findViewById(R.id.layout_back);
        blankLayout = (LinearLayout) findViewById(R.id.ll_blank);
        speakerButton = (ImageView) findViewById(R.id.speakerBut);
        audioIcon = (ImageView) findViewById(R.id.img_audio);
        captureButton = (ImageView) findViewById(R.id.capBut);
        hangUpIcon = (ImageView) findViewById(R.id.iv_hang_up);
        answerButton = (ImageView) findViewById(R.id.iv_jieting);
        statusContentLayout = (RelativeLayout) findViewById(R.id.rl_robot_status_content);
        callQualityIcon = (ImageView) findViewById(R.id.iv_callQuality);
        callStatsTable = (TableLayout) findViewById(R.id.tl_callStats);
        backLayout.setOnClickListener(this);
        findViewById(R.id.txt_hang_up).setOnClickListener(this);
        findViewById(R.id.ll_iv_jieting_hangUp).setOnClickListener(this);
        answerButton.setOnClickListener(this);
        hangUpIcon.setOnClickListener(this);
        findViewById(R.id.openbrake_layout).setOnClickListener(this);
        findViewById(R.id.cap_layout).setOnClickListener(this);
        findViewById(R.id.speaker_layout).setOnClickListener(this);
        speakerButton.setOnClickListener(this);

        videoSurface = (SurfaceView) findViewById(R.id.videoSurface);
        previewSurface = (SurfaceView) findViewById(R.id.videoCaptureSurface);
        // Sets the legacy push-buffers surface type on the camera preview surface.
        previewSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        configureSurfaces(videoSurface, previewSurface);
        // Preloads the interstitial ad so it may be ready when an open request succeeds.
        loadAd();

        // AndroidVideoWindowImpl reports when each surface is ready or destroyed. The callbacks
        // pass each surface to the core, or clear it.
        videoWindow = new AndroidVideoWindowImpl(videoSurface, previewSurface, new AndroidVideoWindowImpl.VideoWindowListener() {
            @Override
            public void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl vw, final SurfaceView surface) {
                Log.i(TAG, "onVideoRenderingSurfaceReady");
                LinphoneManager.getLc().setVideoWindow(vw);
                videoSurface = surface;
                // Keeps a single auto-snapshot thread. Interrupting the old one throws
                // InterruptedException out of its sleep; the catch below ends it.
                if (autoShotThread != null && autoShotThread.isAlive()) {
                    autoShotThread.interrupt();
                    autoShotThread = null;
                }
                autoShotThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Polls the server flag 10 times at 100 ms, so it gives up after
                            // roughly one second if the reply has not arrived.
                            int count = 10;
                            while (!autoShotGetFlag) {
                                if (count <= 0) {
                                    autoShotGetFlag = false;
                                    break;
                                }
                                Thread.sleep(100);
                                count--;
                            }
                            Log.i(TAG, "mAutoShotThread mGetAutoShotFlag:" + autoShotGetFlag + " mAutoShotFlag:" + autoShotFlag + " mCount:" + count);
                            // Goes on only when the reply arrived and enabled auto snapshots; a
                            // timeout or a "not 1" reply ends the thread.
                            if (!autoShotGetFlag || !autoShotFlag) return;

                            // wait until the media streams are running
                            while (!LinphoneManager.getInstance().getStreamsRunningFlag()
                                    || callState != null && !callState.equals(LinphoneCall.State.StreamsRunning)) {
                                Log.i(TAG, "mAutoShotThread sleep 1s");
                                Thread.sleep(1000);
                            }
                            // Once streams run it sleeps another 3 s and then calls takeSnapshot
                            // on this background thread. A null callState does not hold the loop;
                            // only the manager's streams flag does.
                            Log.i(TAG, "mAutoShotThread after 3s takeSnapshot in");
                            Thread.sleep(3000);
                            takeSnapshot();
                            Log.i(TAG, "mAutoShotThread after 3s takeSnapshot out");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                autoShotThread.start();
            }

            @Override
            public void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                // The core may already be gone when the surface is destroyed, so it is checked for
                // null here.
                LinphoneCore lc = LinphoneManager.getLc();
                if (lc != null) {
                    lc.setVideoWindow(null);
                }
            }

            @Override
            public void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                previewSurface = surface;
                LinphoneManager.getLc().setPreviewWindow(previewSurface);
            }

            @Override
            public void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                LinphoneManager.getLc().setPreviewWindow(null);
            }
        });
        // Registered in onResume and removed in onPause, so call-state changes reach this screen
        // only while it is in the foreground.
        coreListener = new LinphoneCoreListenerBase() {
            @Override
            public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
                Log.e(TAG, "callState state:" + state.toString() + " message:" + message);
                callState = state;
                // With no calls left, the screen marks the call as ended so onPause skips the
                // notification. It then finishes and returns before the other state checks.
                if (LinphoneManager.getLc().getCallsNb() == 0) {
                    callEnded = true;
                    InCallRobotActivity.this.finish();
                    return;
                }
                if (state.equals(LinphoneCall.State.OutgoingInit))
                    outgoingCall = true;
                // Every StreamsRunning state sets answered, so the next block runs on each one,
                // including re-INVITEs from updateCall. Each time it sends DTMF '0' and turns the
                // speaker on 200 ms later.
                if (state.equals(LinphoneCall.State.StreamsRunning)) {
                    answered = true;
                }
                if (state.equals(LinphoneCall.State.StreamsRunning) && answered) {
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinphoneCore lc = LinphoneManager.getLc();
                            if (lc != null) {
                                lc.sendDtmf('0');
                            }
                            enableSpeaker();
                        }
                    }, 200L);
                }
                if (state.equals(LinphoneCall.State.CallReleased) || state.equals(LinphoneCall.State.CallEnd)) {
                    outgoingCall = false;
                }
            }

            @Override
            public void callEncryptionChanged(LinphoneCore lc, LinphoneCall call, boolean b, String s) {
            }

        };
        // These extras come from showCallNotification's intent. A first launch falls back to: not
        // answered, not opened, not reloaded, speaker on.
        if (getIntent() != null) {
            answered = getIntent().getBooleanExtra("isAnswered", false);
            doorOpened = getIntent().getBooleanExtra("isOpened", false);
            reloaded = getIntent().getBooleanExtra("isReLoad", false);
            speakerEnabled = getIntent().getBooleanExtra("isSpeakerEnable", true);
            Log.e(TAG, "isAnswered:" + answered + " isOpened:" + doorOpened + " isReLoad:" + reloaded + " isSpeakerEnable:" + speakerEnabled);
            refreshUI();
        }
        // Only with a network, and only on a first launch, it asks for video on the current call.
        // The video surface stays hidden behind the audio icon until the user chooses in the
        // dialog.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!reloaded) {
                setCallVideoEnabled(true);
                LinphoneManager.getInstance().addVideo();
                videoSurface.setVisibility(View.GONE);
                audioIcon.setVisibility(View.VISIBLE);
            }
            if (!answered) showAnswerDialog();
        }
        // Auto hang-up after 30 s. answerCall replaces it with a 90 s limit, and onStop and
        // onDestroy remove it.
        messageHandler.sendEmptyMessageDelayed(MSG_HANGUP, 30000);
    }

    /**
     * Shows a dialog that cannot be cancelled, with three ways out: answer with video, answer
     * audio only, or hang up. Both views are hidden until the user picks one.
     */
    private void showAnswerDialog() {
        videoSurface.setVisibility(View.GONE);
        audioIcon.setVisibility(View.GONE);
        new AlertDialog.Builder(this).setCancelable(false).setTitle(getResources().getString(R.string.talkback_tips_title)).setMessage(getResources().getString(R.string.talkback_tips_content))
                .setPositiveButton(getResources().getString(R.string.talkback_answer), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        videoSurface.setVisibility(View.VISIBLE);
                        audioIcon.setVisibility(View.GONE);
                        answerCall();
                    }
                }).setNeutralButton(getResources().getString(R.string.talkback_to_audio), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The audio-only path also hides the capture button, because there is no video to
                // snapshot.
                videoSurface.setVisibility(View.GONE);
                audioIcon.setVisibility(View.VISIBLE);
                findViewById(R.id.cap_layout).setVisibility(View.GONE);
                answerCall();
                // At 3 s and again at 5 s after answering, turns video off if the call still has
                // it. Each pass re-sends the call parameters only when video is still enabled, and
                // does nothing if the call is gone.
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
        }).setNegativeButton(getResources().getString(R.string.talkback_hangup), new DialogInterface.OnClickListener() {//设置否定按钮
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                InCallRobotActivity.this.hangUp(0, null);

            }
        }).show();
    }

    /**
     * Copies the current call's parameters, sets the video flag and re-sends them with updateCall.
     * It does nothing when there is no current call.
     */
    private void setCallVideoEnabled(boolean enabled) {
        LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
        if (currentCall == null) {
            return;
        }
        LinphoneCallParams params = currentCall.getCurrentParamsCopy();
        params.setVideoEnabled(enabled);
        LinphoneManager.getLc().updateCall(currentCall, params);
    }

    /**
     * Applies answered, doorOpened and speakerEnabled to the views. onCreate, onResume and the
     * quality-panel toggle call it, so it must be safe to repeat.
     */
    private void refreshUI() {
        if (answered) {
            findViewById(R.id.speaker_layout).setVisibility(View.VISIBLE);

            LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
            if (currentCall != null) {
                boolean isVideoEnable = currentCall.getCurrentParamsCopy().getVideoEnabled();
                Log.i(TAG, "refreshUI isVideoEnable:" + isVideoEnable);

                // A call answered without video shows the audio icon in place of the video
                // surface. In both cases the hang-up icon replaces the answer icon.
                if (!isVideoEnable) {
                    videoSurface.setVisibility(View.GONE);
                    audioIcon.setVisibility(View.VISIBLE);
                    answerButton.setVisibility(View.GONE);
                    hangUpIcon.setVisibility(View.VISIBLE);
                } else {
                    answerButton.setVisibility(View.GONE);
                    hangUpIcon.setVisibility(View.VISIBLE);
                }

            }
        }
        // Shows the opened state only when the flag is true; a false flag leaves the current label
        // and image as they are.
        if (doorOpened) {
            TextView openText = (TextView) findViewById(R.id.open_text);
            ImageView openImage = (ImageView) findViewById(R.id.open_image);
            openImage.setImageResource(R.mipmap.call_btn_suoding_weixuanzhong);
            openText.setText(getResources().getString(R.string.talkback_dooropened));

        }
        if (speakerEnabled) {
            speakerButton.setImageResource(R.mipmap.call_btn_yangshengqi);
        } else {
            speakerButton.setImageResource(R.mipmap.call_btn_yangshengqi_weixuanzhong);
        }
    }

    /**
     * 设置surfaceView在最上面
     */
    private void configureSurfaces(SurfaceView videoSurface, SurfaceView preSurface) {
        // The remote video surface stays underneath, and the preview is drawn as a media overlay
        // above it so both can share the screen area.
        videoSurface.setZOrderOnTop(false);
        preSurface.setZOrderOnTop(true);
        preSurface.setZOrderMediaOverlay(true);
    }

    private final static int MSG_HANGUP = 1001;
    private final static int MSG_ANSWER = 1002;

    /**
     * Created on the main thread along with the activity, so messages and posted runnables run
     * there. It carries the auto hang-up, every delayed DTMF and the ad refreshes, and onDestroy
     * sets it to null.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ANSWER:
                    Log.i(TAG, "MSG_ANSWER");
                    answerCall();
                    Log.i(TAG, "MSG_ANSWER out");
                    break;
                case MSG_HANGUP:
                    Log.i(TAG, "MSG_HANGUP");
                    InCallRobotActivity.this.hangUp(0, null);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Handles each clickable view by id. The hang-up case finishes the activity through hangUp
        // before hiding the text.
        switch (v.getId()) {
            case R.id.txt_hang_up:
            case R.id.iv_hang_up:
                Log.i(TAG, "onClick hangUp in");
                hangUp(0, null);
                findViewById(R.id.txt_hang_up).setVisibility(View.INVISIBLE);
                Log.i(TAG, "onClick hangUp out");
                break;
            case R.id.iv_jieting:
                answerCall();
                break;
            case R.id.openbrake_layout:
                openDoor();
                break;
            case R.id.cap_layout:
                Log.e(TAG, "txt_cap  ");
                takeSnapshot();
                break;
            case R.id.speakerBut:
            case R.id.speaker_layout:
                LinphoneCore lc = LinphoneManager.getLc();
                if (lc == null) {
                    return;
                }
                // The new state is the opposite of the core's current speaker state, not of the
                // field. Turning the speaker on routes audio to it and enables it in the core;
                // turning it off only routes audio to the receiver.
                speakerEnabled = !lc.isSpeakerEnabled();
                Log.e(TAG, "speaker_layout 222 isSpeakerEnable:" + speakerEnabled);
                if (speakerEnabled) {
                    LinphoneManager.getInstance().routeAudioToSpeaker();
                    lc.enableSpeaker(speakerEnabled);
                    speakerButton.setImageResource(R.mipmap.call_btn_yangshengqi);
                } else {
                    LinphoneManager.getInstance().routeAudioToReceiver();
                    speakerButton.setImageResource(R.mipmap.call_btn_yangshengqi_weixuanzhong);
                }
                break;
            case R.id.iv_callQuality:
                // Flips between the blank layout and the stats panel, then re-applies the call
                // state with refreshUI.
                if (!qualityPanelShown) {
                    blankLayout.setVisibility(View.GONE);
                    statusContentLayout.setVisibility(View.VISIBLE);
                    refreshUI();
                    qualityPanelShown = true;
                } else {
                    blankLayout.setVisibility(View.VISIBLE);
                    statusContentLayout.setVisibility(View.GONE);
                    qualityPanelShown = false;
                    refreshUI();
                }
        }
    }

    //挂断视频
    private void hangUp(int reason, String message) {
        // callEnded is set first so the onPause that follows finish() does not post the return
        // notification. It ends the current call if there is one, else a conference, else every
        // call.
        callEnded = true;
        LinphoneCore lc = LinphoneManager.getLc();
        LinphoneCall currentCall = lc.getCurrentCall();
        if (currentCall != null) {
            lc.terminateCall(currentCall);
        } else if (lc.isInConference()) {
            lc.terminateConference();
        } else {
            lc.terminateAllCalls();
        }
        InCallRobotActivity.this.finish();
    }

    /**
     * Marks the call as answered, swaps the buttons and unmutes the mic. It then sends DTMF '0'
     * six times, at 0.5, 1.5, 2.5, 3.5, 4.5 and 5.5 s, and turns the speaker on at 1.5 s.
     */
    private void answerCall() {
        Log.e(TAG, "answer isAnswered = " + answered);
        answered = true;
        findViewById(R.id.iv_jieting).setVisibility(View.GONE);
        findViewById(R.id.iv_hang_up).setVisibility(View.VISIBLE);
        findViewById(R.id.speaker_layout).setVisibility(View.VISIBLE);
        LinphoneCore lc = LinphoneManager.getLc();
        if (lc != null) {
            lc.muteMic(false);
        }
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
                enableSpeaker();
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

        // Stops the ringtone and swaps the pending 30 s auto hang-up for a 90 s call limit counted
        // from this answer.
        LinphoneManager.getInstance().stopRinging();
        if (messageHandler.hasMessages(MSG_HANGUP)) {
            messageHandler.removeMessages(MSG_HANGUP);
        }
        messageHandler.sendEmptyMessageDelayed(MSG_HANGUP, 90000);
    }


    /**
     * Builds <external storage>/torsano/talkback/<roomNo> and creates it if missing; the result of
     * mkdirs is not checked. An empty roomNo gives the base directory. A roomNo such as "../x"
     * resolves outside the base, so the base directory is used instead.
     */
    public static String getTalkbackDir(String roomNo) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String baseDataPath = path + "/torsano/talkback/";
        String outDataPath = baseDataPath + roomNo;
        if (!isInsideDir(baseDataPath, outDataPath)) {
            outDataPath = baseDataPath;
        }
        File file = new File(outDataPath);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        return outDataPath;
    }

    /**
     * Compares canonical paths. The target counts as inside only if it equals the base or starts
     * with the base plus a separator, so ".../talkback/../talkbackX" resolves to ".../talkbackX"
     * and is rejected. An IOException also returns false, which makes the caller fall back to the
     * base directory.
     */
    private static boolean isInsideDir(String basePath, String targetPath) {
        try {
            String base = new File(basePath).getCanonicalPath();
            String target = new File(targetPath).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Synchronized because both click handling and the auto-snapshot thread call it; the flag
     * check then drops a request while another is still pending. The file is named from the
     * current time, for example 20240101120000123.jpg, inside the caller's directory.
     */
    private synchronized void takeSnapshot() {
        if (snapshotInProgress) return;

        // Only a manual snapshot highlights the capture button; an automatic one leaves the UI
        // alone.
        if (!autoShotFlag) captureButton.setImageResource(R.mipmap.call_btn_jietu_xuanzhong);
        snapshotInProgress = true;
        LinphoneCore lc = LinphoneManager.getLc();

        //保存截图
        String roomNo = "";
        if (LinphoneManager.getLc() != null && LinphoneManager.getLc().getCurrentCall() != null && LinphoneManager.getLc().getCurrentCall().getRemoteAddress() != null) {
            roomNo = LinphoneManager.getLc().getCurrentCall().getRemoteAddress().getDisplayName();
            Log.i(TAG, "takeSnapshot roomNo:" + roomNo);
        }
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String path = getTalkbackDir(roomNo) + "/" + format.format(System.currentTimeMillis()) + ".jpg";
        Log.i(TAG, "takeSnapshot path = " + path);
        if (lc.getCurrentCall() != null) {
            Log.i(TAG, "getCurrentCall takeSnapshot in");
            // Asks the current call to write a frame to the path, then blocks the calling thread
            // for 1 s before checking that the file exists.
            lc.getCurrentCall().takeSnapshot(path);
            Log.i(TAG, "getCurrentCall takeSnapshot out");
            try {
                Log.i(TAG, "takeSnapshot startService before sleep 1s");
                Thread.sleep(1000);

                Log.i(TAG, "takeSnapshot startService in");
                File imageFile = new File(path);
                Log.i(TAG, "takeSnapshot startService file:" + imageFile.exists());
                if (!imageFile.exists()) {
                    // In auto mode a missing file starts another attempt with a new timestamp and
                    // another 1 s wait. This repeats until a file appears or the flag is cleared.
                    // A manual attempt shows the failure toast and resets the button.
                    if (autoShotFlag) {
                        snapshotInProgress = false;
                        takeSnapshot();
                    } else {
                        Toast.makeText(InCallRobotActivity.this, getResources().getText(R.string.talkback_upfail), Toast.LENGTH_LONG).show();
                        captureButton.setImageResource(R.mipmap.call_btn_jietu);
                    }
                    uploadSucceeded = false;
                    snapshotInProgress = false;
                    Log.i(TAG, "takeSnapshot startService out file is not exist");
                    return;
                }
                // Broadcasts a media-scanner request so the saved image is indexed by the device's
                // media store.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(imageFile);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
                Log.i(TAG, "takeSnapshot startService out");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        UploadImageToQnUtils uploadImageToQnUtils = new UploadImageToQnUtils(InCallRobotActivity.this);
        File file = new File(path);
        // Sends the image under the "video" category, with a JSON body holding the room taken from
        // the caller's display name.
        VoipRoom room = new VoipRoom();
        room.setRoom(roomNo);
        String json = CommonUtil.toJson(room);
        Log.i(TAG, "room json:" + json);
        uploadImageToQnUtils.uploadImage("video", file, json);
        uploadImageToQnUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> list, List<String> picIdList, String domain) {
                Log.i(TAG, "onHandleIntent onSuccessedcallBack domain:" + domain + " mAutoShotFlag:" + autoShotFlag);
                // The first upload result in auto mode clears autoShotFlag without any UI. A
                // manual result shows a toast and restores the button icon.
                if (autoShotFlag) {
                    autoShotFlag = false;
                } else {
                    Toast.makeText(InCallRobotActivity.this, getResources().getText(R.string.talkback_upsuccess), Toast.LENGTH_LONG).show();
                    captureButton.setImageResource(R.mipmap.call_btn_jietu);
                }
                uploadSucceeded = true;
                snapshotInProgress = false;
                Log.i(TAG, "onHandleIntent onSuccessedcallBack out");
            }

            @Override
            public void onFailedcallBack() {
                Log.i(TAG, "onHandleIntent ACTION_UPLOAD_IMAGE onFailedcallBack mAutoShotFlag:" + autoShotFlag);
                if (autoShotFlag) {
                    autoShotFlag = false;
                } else {
                    Toast.makeText(InCallRobotActivity.this, getResources().getText(R.string.talkback_upfail), Toast.LENGTH_LONG).show();
                    captureButton.setImageResource(R.mipmap.call_btn_jietu);
                }
                uploadSucceeded = false;
                snapshotInProgress = false;
                Log.i(TAG, "onHandleIntent ACTION_UPLOAD_IMAGE onFailedcallBack out");
            }
        });

        Log.e(TAG, "takeSnapshot end");
    }

    /**
     * Turns the core's speaker on. It runs after answering and after each StreamsRunning state.
     */
    private void enableSpeaker() {
        LinphoneCore lc = LinphoneManager.getLc();
        lc.enableSpeaker(true);
    }

    /**
     * Shows the opened state right away, before the server replies. postOpenBrake then changes
     * only the flag, which the relaunch intent carries.
     */
    private void openDoor() {
        doorOpened = true;
        TextView openText = (TextView) findViewById(R.id.open_text);
        ImageView openImage = (ImageView) findViewById(R.id.open_image);
        openImage.setImageResource(R.mipmap.call_btn_suoding_weixuanzhong);
        openText.setText(getResources().getString(R.string.talkback_dooropened));
        postOpenBrake();

    }


    /**
     * Registers the listener before refreshUI and reattaches the video window under its own lock,
     * as onPause detaches it. The cast assumes the layout's video surface is a GLSurfaceView.
     */
    @Override
    public void onResume() {
        Log.i(TAG, "onResume in");
        super.onResume();
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.addListener(coreListener);
        }
        Log.i(TAG, "onResume refreshUI isAnswered:" + answered);
        refreshUI();
        if (videoSurface != null) {
            ((GLSurfaceView) videoSurface).onResume();
        }
        if (videoWindow != null) {
            synchronized (videoWindow) {

                LinphoneManager.getLc().setVideoWindow(videoWindow);
            }
        }
        // Both timers capture the call that is current at resume time; onPause stops them so the
        // next resume starts fresh ones.
        startQualityTimer();
        startStatsTimer(lc.getCurrentCall(), callStatsTable);
        Log.i(TAG, "onResume out");
    }

    /**
     * Mirrors onResume: it removes the listener, detaches the video window and pauses the GL
     * surface. If the call has not ended, it posts a notification to come back to it.
     */
    @Override
    public void onPause() {
        Log.i(TAG, "onPause in");
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.removeListener(coreListener);
        }
        if (videoWindow != null) {
            synchronized (videoWindow) {
                LinphoneManager.getLc().setVideoWindow(null);
            }
        }
        if (videoSurface != null) {

            ((GLSurfaceView) videoSurface).onPause();
        }
        if (!callEnded) {
            showCallNotification();
        }
        // Nulling the timer and its task lets startStatsTimer's already-running guard create new
        // ones on the next onResume.
        if (statsTimer != null) statsTimer.cancel();
        statsTimer = null;
        statsTimerTask = null;
        if (qualityUpdater != null) {
            uiHandler.removeCallbacks(qualityUpdater);
            qualityUpdater = null;

        }
        Log.i(TAG, "onPause out");
        super.onPause();
    }

    /**
     * Drops the pending auto hang-up once the screen stops; onResume does not post it again.
     */
    @Override
    public void onStop() {
        if (messageHandler.hasMessages(MSG_HANGUP)) {
            messageHandler.removeMessages(MSG_HANGUP);
        }
        super.onStop();
    }

    /**
     * Releases the video window and drops the handler, which showInterstitialAd checks for null.
     * It resets autoShotGetFlag and interrupts the auto-snapshot thread so a later instance starts
     * clean.
     */
    @Override
    public void onDestroy() {
        previewSurface = null;

        if (videoSurface != null) {
            videoSurface.setOnTouchListener(null);
            videoSurface = null;
        }
        if (videoWindow != null) {
            videoWindow.release();
            videoWindow = null;
        }
        if (messageHandler.hasMessages(MSG_HANGUP))
            messageHandler.removeMessages(MSG_HANGUP);

        messageHandler = null;
        autoShotGetFlag = false;
        if (autoShotThread != null) {
            autoShotThread.interrupt();
            autoShotThread = null;
        }
        super.onDestroy();
    }

    /**
     * The relaunch intent carries the current flags with isReLoad set to true, so onCreate
     * restores the UI without re-enabling video. Request code and notification id 100000 with
     * FLAG_UPDATE_CURRENT replace any earlier intent and notification. The notification
     * auto-cancels and plays no sound or vibration.
     */
    private void showCallNotification() {
        Intent notificationIntent = new Intent(this, InCallRobotActivity.class);
        notificationIntent.putExtra("isAnswered", answered);
        notificationIntent.putExtra("isOpened", doorOpened);
        notificationIntent.putExtra("isReLoad", true);
        notificationIntent.putExtra("isSpeakerEnable", speakerEnabled);
        Log.e(TAG, "note isAnswered=" + answered + " isOpened=" + doorOpened);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent inCallIntent = PendingIntent.getActivity(this, 100000, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        String title = getResources().getString(R.string.talkback_nt_talking);
        Notification notification = new Notification.Builder(this)
                .setContentIntent(inCallIntent)
                .setContentText(title)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_oe_app)
                .setWhen(System.currentTimeMillis())
                .getNotification();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.sound = null;
        notification.vibrate = null;
        manager.notify(100000, notification);
    }

    /**
     * Volume keys go to Linphone's call-volume adjustment and its return value is used; every
     * other key gets default handling.
     */
    @
            Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return LinphoneUtils.onKeyVolumeAdjust(keyCode);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Splits the caller's display name on "_" and needs at least 6 parts. Parts 0+1 form the unit,
     * 2+3 the sentry and 4+5 the channel. For "01_23_A_B_0_7", unitId "0123" is sent as "123" and
     * channelId "07" as "7". A part that is not numeric ends it with no request.
     */
    private void postOpenBrake() {

        if (LinphoneManager.getLc() != null && LinphoneManager.getLc().getCurrentCall() != null && LinphoneManager.getLc().getCurrentCall().getRemoteAddress() != null) {
            String roomNo = LinphoneManager.getLc().getCurrentCall().getRemoteAddress().getDisplayName();
            String[] roomInfos = roomNo.split("_");
            if (roomInfos.length < 6) return;
            String unitId = roomInfos[0] + roomInfos[1];
            String sentryId = roomInfos[2] + roomInfos[3];
            String channelId = roomInfos[4] + roomInfos[5];
            try {
                Integer.parseInt(unitId);
                Integer.parseInt(channelId);
            } catch (NumberFormatException e) {
                return;
            }
            Log.i(TAG, "postWuyeOpenBrake unitId:" + unitId + " sentryId:" + sentryId + " channelId:" + Integer.parseInt(channelId));
            OpenParkInfo openParkInfo = new OpenParkInfo();
            openParkInfo.setUnitId(Integer.parseInt(unitId) + "");
            openParkInfo.setChannelId(Integer.parseInt(channelId) + "");
            openParkInfo.setOpenMark("1");
            // A plate number is read from part 6 only when the name has more than 7 parts.
            if (roomInfos.length > 7)
                openParkInfo.setPlateNum(roomInfos[6]);
            // The request runs on the io scheduler and the reply arrives on the main thread. Only
            // a response code "200" counts as opened, and it then shows the interstitial ad.
            parkService.openVisitingCarStrobe(openParkInfo).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<JSONObject>>(this) {
                @Override
                public void onFailedCall(BaseResponse<JSONObject> response) {
                    Log.i(TAG, "postWuyeOpenBrake onFailedCall!!");
                    doorOpened = false;
                    super.onFailedCall(response);
                }

                @Override
                public void onSuccessedCall(BaseResponse<JSONObject> response) {
                    Log.i(TAG, "postWuyeOpenBrake onSuccessedCall!!");
                    if ("200".equals(response.getCode())) {
                        doorOpened = true;
                        showInterstitialAd();
                    } else
                        doorOpened = false;
                }
            }, new ThrowableAction(this));
        }
    }

    /**
     * loadAd creates only one of these two, chosen by the session's ad type.
     */
    private UnifiedInterstitialAD interstitialAd;
    private AMPSInterstitialAd ampsInterstitialAd;

    /**
     * Ad type 3 in the user session selects the AMPS loader; any other value uses the AdHelper
     * interstitial.
     */
    private void loadAd() {
        if (3 == UserSession.from(InCallRobotActivity.this).getAdType()) {
            ampsInterstitialAd = AmpsAdLoader.createInterstitialAd(this, new AmpsAdLoader.AmpsAdListener() {

                @Override
                public void onAmpsAdLoaded() {
                    super.onAmpsAdLoaded();
                }
            });
            ampsInterstitialAd.loadAd();
        } else {
            interstitialAd = AdHelper.createInterstitialAd(InCallRobotActivity.this, new AdHelper.InterstitialListener());
            interstitialAd.loadAD();
        }
    }

    /**
     * Returns once the handler is gone after onDestroy. Each ready ad is shown, and 2 s later it
     * is replaced. The first is closed, destroyed, recreated and reloaded. The second gets a fresh
     * loadAd() by ad type and then loads again.
     */
    private void showInterstitialAd() {
        if (messageHandler == null) return;
        if (interstitialAd != null && interstitialAd.isValid()) {
            interstitialAd.show();
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.close();
                        interstitialAd.destroy();
                        interstitialAd = AdHelper.createInterstitialAd(InCallRobotActivity.this, new AdHelper.InterstitialListener());
                        interstitialAd.loadAD();
                    }
                }
            }, 2000);
        }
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
     * Both reply callbacks set autoShotGetFlag, which releases the waiting thread. A "1" in the
     * data enables auto snapshots. Errors go to ThrowableAction and leave the flag unset, so the
     * thread times out after about one second.
     */
    private void fetchAutoShotFlag() {
        Log.i(TAG, "GetAutoShotFlag xid:" + userInfo.getXid() + " uid:" + userInfo.getUnitId());
        autoShotService.queryScreenshotByUnit(userInfo.getXid(), userInfo.getUnitId()).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<String>>(InCallRobotActivity.this) {
                    @Override
                    public void onFailedCall(BaseResponse<String> response) {
                        Log.i(TAG, "GetAutoShotFlag onFailedCall");
                        autoShotFlag = false;
                        autoShotGetFlag = true;
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<String> response) {
                        Log.i(TAG, "GetAutoShotFlag onSuccessedCall");
                        autoShotGetFlag = true;
                        if ("1".equals(response.getData()))
                            autoShotFlag = true;
                        else autoShotFlag = false;
                    }
                }, new ThrowableAction(this));
    }

    private Runnable qualityUpdater;
    private Timer statsTimer;
    private TimerTask statsTimerTask;

    /**
     * Captures the current call when the runnable is created and first runs 1 s later. It re-posts
     * itself every second only while outgoingCall is true; otherwise it runs once. A quality below
     * 1 casts to 0 and leaves the icon as it is.
     */
    private void startQualityTimer() {
        callQualityIcon.setVisibility(View.VISIBLE);

        uiHandler.postDelayed(qualityUpdater = new Runnable() {
            LinphoneCall call = LinphoneManager.getLc().getCurrentCall();

            @Override
            public void run() {
                if (call == null) {
                    qualityUpdater = null;
                    return;
                }
                float quality = call.getCurrentQuality();
                int qualityInt = (int) quality;
                if (qualityInt != 0) {
                    updateQualityIcon(quality);
                }
                if (outgoingCall) {
                    uiHandler.postDelayed(this, 1000);
                } else {
                    qualityUpdater = null;
                }
            }
        }, 1000);
    }

    /**
     * Maps quality to four icons: 4 or more gives indicator 3, 3 gives 2, and from 1 up to 3 gives
     * 1. For example, 3.5 shows indicator 2. Values below 1 fall through to indicator 0.
     */
    void updateQualityIcon(float quality) {
        if (quality >= 4) { // top
            callQualityIcon.setImageResource(R.drawable.talkbackdoor_call_quality_indicator_3);
        } else if (quality >= 3) { // average
            callQualityIcon.setImageResource(R.drawable.talkbackdoor_call_quality_indicator_2);
        } else if (quality >= 2) { // bad
            callQualityIcon.setImageResource(R.drawable.talkbackdoor_call_quality_indicator_1);
        } else if (quality >= 1) {
            callQualityIcon.setImageResource(R.drawable.talkbackdoor_call_quality_indicator_1);
        } else {
            callQualityIcon.setImageResource(R.drawable.talkbackdoor_call_quality_indicator_0);
        }
    }

    /**
     * Does nothing while a timer and task already exist. Otherwise the Timer thread runs at once
     * and then every second. It looks up the stat views under parent and cancels itself if the
     * call is null or any view is missing.
     */
    private void startStatsTimer(final LinphoneCall call, final View parent) {
        if (statsTimer != null && statsTimerTask != null) return;
        statsTimer = new Timer();
        statsTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (call == null) {
                    statsTimer.cancel();
                    return;
                }
                final TextView downloadBandwidth = (TextView) parent.findViewById(R.id.downloadBandwith);
                final TextView uploadBandwidth = (TextView) parent.findViewById(R.id.uploadBandwith);
                final TextView iceText = (TextView) parent.findViewById(R.id.ice);
                final TextView videoResolution = (TextView) parent.findViewById(R.id.video_resolution);
                final View videoResolutionLayout = parent.findViewById(R.id.video_resolution_layout);
                if (downloadBandwidth == null || uploadBandwidth == null || iceText == null || videoResolution == null || videoResolutionLayout == null) {

                    statsTimer.cancel();
                    return;
                }
                // View updates are posted to the main-thread handler and read the stats while
                // holding the core object's lock.
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        synchronized (LinphoneManager.getLc()) {

                            LinphoneCall currentCall = call;
                            LinphoneCallParams params = currentCall.getCurrentParamsCopy();
                            if (params.getVideoEnabled()) {
                                LinphoneCallStats stats = currentCall.getVideoStats();
                                LinphoneCallStats audioStats = currentCall.getAudioStats();

                                if (stats == null || audioStats == null) {
                                    return;
                                }
                                // With video, each field shows "video / audio". Round-trip delay
                                // is converted to milliseconds and loss rate to a percentage, so
                                // 0.045 s and 0.02 display as "45 / 2". The arrows show sent and
                                // received video sizes.
                                downloadBandwidth.setText(String.valueOf((int) stats.getDownloadBandwidth()) + " / " + (int) audioStats.getDownloadBandwidth() + " kbits/s");
                                uploadBandwidth.setText(String.valueOf((int) stats.getUploadBandwidth()) + " / " + (int) audioStats.getUploadBandwidth() + " kbits/s");

                                iceText.setText(String.valueOf((int) (stats.getRoundTripDelay() * 1000)) + " / " + String.valueOf((int) (stats.getLocalLossRate() * 100)));
                                videoResolutionLayout.setVisibility(View.VISIBLE);
                                videoResolution.setText("\u2191 " + params.getSentVideoSize().toDisplayableString() + " / \u2193 " + params.getReceivedVideoSize().toDisplayableString());
                            } else {
                                // Without video, it shows only audio bandwidth and the ICE state,
                                // and hides the resolution row.
                                LinphoneCallStats stats = currentCall.getAudioStats();
                                if (stats == null) {
                                    return;
                                }
                                downloadBandwidth.setText(String.valueOf((int) stats.getDownloadBandwidth()) + " kbits/s");
                                uploadBandwidth.setText(String.valueOf((int) stats.getUploadBandwidth()) + " kbits/s");
                                iceText.setText(stats.getIceState().toString());
                                videoResolutionLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        };
        statsTimer.scheduleAtFixedRate(statsTimerTask, 0, 1000);
    }
}
