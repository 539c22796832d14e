/*
 * Runs the incoming-call screen for a talkback call: it rings, waits up to 60 seconds for an
 * answer, and on answer places an outgoing Linphone call to the seller's video id and shows either
 * the audio or the video layout. Fields hold the call state, and the static CallState.isCalling
 * flag gates the in-call buttons and the toasts. CallMessageHandler drives the timers: the answer
 * timeout, the per-second call clock and the delayed hiding of the controls. The Linphone listener
 * is attached in hangIn, registeLinphoneService and onResume, and detached in onPause and hangUp.
 * The screen ends through hangUp, which terminates the call and finishes; onDestroy tears
 * everything down and can relaunch the screen when it was not closed by a deliberate exit.
 */
package com.torsano.oeshop.component.talkback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talleno.call.merchant.MerchantNotifier;
import com.talleno.call.models.HangUpInfo;
import com.talleno.call.models.SellerInfo;
import com.talleno.call.notice.RingPlayer;
import com.talleno.talkback.LinphoneService;
import com.talleno.talkback.api.TalkBackApi;
import com.talleno.talkback.common.CallState;
import com.talleno.talkback.util.TalkbackRegister;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.component.api.AccountService;
import com.torsano.commerce.talkback.TalkbackUtils;
import com.torsano.lib.call.CallActionListener;
import com.torsano.lib.call.TelephonyListener;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.component.talkback.screen.ScreenListener;
import com.torsano.oeshop.component.talkback.utils.NetworkUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.linphone.LinphoneManager;
import org.linphone.LinphonePreferences;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.mediastream.video.AndroidVideoWindowImpl;
import org.linphone.mediastream.video.display.GL2JNIView;

import rx.functions.Action1;

/**
 * Also acts as the CallActionListener bound to mTelephonyListener and as the UserPresentListener
 * of mListenerManager, so those callbacks land on this instance.
 */
public class IQInCallActivity extends Activity implements View.OnClickListener, CallActionListener, ScreenListener.UserPresentListener{
    private static final String TAG = "Double_IQInCallActivity";
    /**
     * Codes for CallMessageHandler. MSG_HANGUP is the answer timeout. MSG_CALL_COUNTDOWN re-posts
     * itself every second. MSG_HIDE_LAYOUT hides the controls after 3000 ms.
     */
    private static final int MSG_HANGUP = 1001;
    private static final int MSG_CALL_COUNTDOWN = 1002;
    private static final int MSG_OTHER_CAMERA_OPEN = 1003;
    private static final int MSG_OTHER_CAMERA_CLOSE = 1004;
    private static final int MSG_HIDE_LAYOUT = 1005;
    private static final int MSG_HANDLE_CAMERA_PERMISSION = 1006;

    /**
     * Created in initData. hangUp removes it from the core and sets it to null, so later
     * removeListener calls in onPause pass null.
     */
    private LinphoneCoreListenerBase mLinphoneCoreListener = null;
    /**
     * Refreshed on every callState callback. onResume re-adds the listener only while this is
     * still the core's current call.
     */
    private LinphoneCall mCurCall = null;
    private AccountService mCommerceHelper = null;
    private HangUpReceiver mHangUpReceiver = null;
    private CallMessageHandler msgHandler = null;
    /**
     * Taken from LinphoneManager right after newOutgoingCall and used to send short text commands
     * to the peer. The callState listener clears it on release.
     */
    private LinphoneChatRoom mChatRoom = null;
    private RingPlayer mRingTonePlayer = null;
    private MerchantNotifier mNotiHelper = null;

    /**
     * Both surfaces are thrown away and rebuilt by enLargeCaptureView, so any reference to them
     * held outside these fields goes stale after a resize.
     */
    private SurfaceView mPreviewVideo;
    private SurfaceView mRemoteVideo;
    private RelativeLayout mCallLayout;
    /**
     * Binds the two surfaces to the core. It is rebuilt after each surface rebuild, and onPause
     * and onResume synchronize on it.
     */
    private AndroidVideoWindowImpl mWindow;

    private LinearLayout mVideoHeadLayout;
    private ImageView mVideoHeadIcon;
    private TextView mVideoTimeText;
    private TextView mVideoNameText;

    private RelativeLayout mAudioHeadLayout;
    private TextView mCallTimeText;
    private TextView mCallNameText;
    private ImageView mHeadIcon;
    private TextView mCallTip;

    private RelativeLayout mFunctionLayout;
    private LinearLayout mFunctionIconsLayout;
    private ImageView mMuteIcon;
    private ImageView mVideoIcon;
    private ImageView mSpeakerIcon;
    private ImageView mCameraIcon;

    private LinearLayout mAnswerLayout;
    private TextView mHangUpText;
    private TextView mChangeToAudioText;
    private TextView mHangUpSpaceText;
    private TextView mHangInText;

    /**
     * Starts true and is set by hangIn, switchToAudioUi and switchToVideoUi. It chooses which time
     * text the call clock updates and whether StreamsRunning schedules MSG_HIDE_LAYOUT.
     */
    private boolean mIsVedioCall = true;
    /**
     * Set only in hangIn. When false (answered as audio), pressing the video toggle disables the
     * toggle and the camera icon instead of enabling video.
     */
    private boolean mIsVedioMode = false;
    /**
     * Set to true only by MSG_HANDLE_CAMERA_PERMISSION. enLargeCaptureView then hides the remote
     * surface, and switchCommunication decides from it whether to renegotiate video.
     */
    private boolean mIsOtherCamearaClose = false;
    /**
     * Written by switchCommunication and showCameraCloseUi. While true, enLargeCaptureView hides
     * the preview surface instead of sizing it.
     */
    private boolean mIsSelfCamearaClose = false;
    /**
     * Becomes false when the camera permission request is denied. hangIn then shows the
     * camera-closed UI, and on Connected the peer is sent "camera_close".
     */
    private boolean mCameraAvailable = true;
    /**
     * True when the preview is the small window. enLargeCaptureView stores !shouldLarge here, and
     * the surface click handlers read it to decide between swapping and toggling the controls.
     */
    private boolean mIsVideoViewSmall = true;
    private boolean mIsLayoutHide = false;
    /**
     * Cleared by hangUp, so the onStop that follows finish() does not post the ongoing-call
     * notification.
     */
    private boolean mShouldShowNoti = true;
    /**
     * Set by each deliberate exit: a missing intent or seller info, a permission error, an answer,
     * or any hangUp. restoreCurPage relaunches the screen only while this is false.
     */
    private boolean mIsNormalFinish = false;
    private boolean mIsUserPresent = false; //用户是否真实操作了当前应用

    private int mIncomingCallState = 1;

    private SellerInfo mSellerInfo;
    private String mMyVedioId;
    private String mCallId;
    private String mSourceName;
    private String mSellerVedioId;
    private String mSourceLogo;
    /**
     * Seconds since the call was answered. It starts at 0, so the first tick shows 0, and each
     * tick adds 1.
     */
    private int mWaitTime = 0;
    private ScreenListener mListenerManager;

    private TelephonyListener mTelephonyListener;

    // ==================界面===============
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Logger.info(TAG,"onCreate() enter.");
        // Set before super.onCreate so the ringing screen shows over the lock screen and keeps the
        // display on from the first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talkback_layout_incall_iq);

        // Must run before initData, which writes the caller's name and avatar into views found
        // here.
        initView();

        //播放铃声
        playRingTone();

        // Creates msgHandler, the Linphone listener and the receiver. Any step that posts
        // messages, such as the timeout below, depends on it having run first.
        initData();

        // Runs after initData because its grant path registers the service with mMyVedioId and
        // adds mLinphoneCoreListener, both set up in initData.
        initPermission();

        initTelephonyListener();

        // If neither hangIn nor hangUp removes it first, MSG_HANGUP fires after 60000 ms and calls
        // hangUp(false, mCallId), which finishes the unanswered screen.
        msgHandler.sendEmptyMessageDelayed(MSG_HANGUP, 1000 * 60); // 开启所有线程后再启动60秒定时
    }

    /**
     * 初始化页面数据
     * */
    private void initData() {
        Logger.info(TAG,"initData() enter.");
        //锁屏时显示页面并点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // Its onUserPresent callback sets mIsUserPresent, which restoreCurPage requires.
        mListenerManager = new ScreenListener(this);
        mListenerManager.registerListener(this);

        // Used only by hangUp to report a hangup made on this side.
        mCommerceHelper = TalkbackUtils.getMerchantService(IQInCallActivity.this);

        //显示和取消通知
        mNotiHelper = new MerchantNotifier(this);

        // Created before the intent is read, so msgHandler is non-null even when the missing-data
        // branches call finish().
        msgHandler = new CallMessageHandler(this);

        initLinphoneCoreListenerBase();

        //注册广播
        registerHangUpReceiver();

        Intent intent = getIntent();
        if (intent != null) {
            // Without seller info nothing can be dialled. The call flag is reset and
            // mIsNormalFinish is set so onDestroy will not relaunch the screen. onCreate still
            // goes on to the remaining init steps after this return.
            mSellerInfo = (SellerInfo) intent.getSerializableExtra("seller_incall");
            if (null == mSellerInfo) {
                Logger.warn(TAG, "initData() sellerInfo is null.");
                CallState.isCalling = false;
                mIsNormalFinish = true;
                finish();
                return;
            }
            Logger.info(TAG, "initData() sellerInfo = " + mSellerInfo.toString());
            // mMyVedioId is this side's account id, used for SIP registration. mSellerVedioId is
            // the address dialled in hangIn, and mCallId must match for a broadcast hangup to take
            // effect.
            mMyVedioId = mSellerInfo.getAco();
            mCallId = mSellerInfo.getCallId();
            mSourceName = mSellerInfo.getSourceName();
            mSellerVedioId = mSellerInfo.getVideoId();
            mSourceLogo = mSellerInfo.getSourceLogo();
            Logger.info(TAG, "initData() mMyVedioId = " + mMyVedioId + ", mCallId = " + mCallId + ", mSellerVedioId = " + mSellerVedioId);
            // The avatar and name are set only when present, so otherwise the layout's defaults
            // stay.
            if (!TextUtils.isEmpty(mSourceLogo)) {
                ImageLoader.loadAvatar(this, mHeadIcon, mSourceLogo);
            }
            if (!TextUtils.isEmpty(mSourceName)) {
                mCallNameText.setText(mSourceName);
            }
        } else {
            Logger.warn(TAG, "initData() intent is null.");
            CallState.isCalling = false;
            mIsNormalFinish = true;
            finish();
        }
    }

    private void initTelephonyListener() {
        Logger.info(TAG,"initTelephonyListener() enter.");
        mTelephonyListener = new TelephonyListener();
        // Binding the listener routes phone-call events to this activity's CallActionListener
        // methods. onDestroy stops listening with LISTEN_NONE.
        mTelephonyListener.bind(this);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(mTelephonyListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * 初始化页面
     * */
    private void initView() {
        mCallLayout = (RelativeLayout) findViewById(R.id.iq_rl_incall_layout);
        mVideoHeadLayout = (LinearLayout) findViewById(R.id.iq_ll_incall_head_vedio);
        mVideoHeadIcon = (ImageView) findViewById(R.id.iq_iv_incall_head_icon_vedio);
        mVideoNameText = (TextView) findViewById(R.id.iq_tv_incall_call_name_vedio);
        mVideoTimeText = (TextView) findViewById(R.id.iq_tv_incall_call_time_vedio);

        mAudioHeadLayout = (RelativeLayout) findViewById(R.id.iq_rl_incall_head_audio);
        mHeadIcon = (ImageView) findViewById(R.id.iq_iv_incall_head_icon);
        mCallNameText = (TextView) findViewById(R.id.iq_tv_incall_call_name);
        mCallTimeText = (TextView) findViewById(R.id.iq_tv_incall_call_type);
        mCallTip = (TextView) findViewById(R.id.iq_tv_incall_call_tip);
        // The tip is chosen once from the connection type at creation. Later connectivity
        // broadcasts reach handleNetState, which only logs and does not change this text.
        if (NetworkUtils.isWifiConnected(this)) {
            mCallTip.setText(getString(R.string.iq_call_tip_wifi));
        } else {
            mCallTip.setText(getString(R.string.iq_call_tip_4g));
        }

        mFunctionLayout = (RelativeLayout) findViewById(R.id.iq_rl_incall_function_layout);
        mFunctionIconsLayout = (LinearLayout) findViewById(R.id.iq_ll_incall_function_icons);
        mMuteIcon = (ImageView) findViewById(R.id.iq_iv_incall_mute_icon);
        mMuteIcon.setOnClickListener(this);
        mVideoIcon = (ImageView) findViewById(R.id.iq_iv_incall_vedio_icon);
        mVideoIcon.setOnClickListener(this);
        mSpeakerIcon = (ImageView) findViewById(R.id.iq_iv_incall_speaker_icon);
        // Starts selected to match enableSpeaker(true) after the streams start.
        // resumeMuteAndSpeaker treats the selection state of the mute and speaker icons as the
        // wanted audio routing.
        mSpeakerIcon.setSelected(true);
        mSpeakerIcon.setOnClickListener(this);
        mCameraIcon = (ImageView) findViewById(R.id.iq_iv_incall_camera_icon);
        mCameraIcon.setOnClickListener(this);

        mAnswerLayout = (LinearLayout) findViewById(R.id.iq_ll_incall_answer);
        mHangUpText = (TextView) findViewById(R.id.iq_tv_incall_call_hang_up);
        mHangUpSpaceText = (TextView) findViewById(R.id.iq_tv_incall_call_hang_up_space);
        mHangUpText.setOnClickListener(this);
        mChangeToAudioText = (TextView) findViewById(R.id.iq_tv_incall_change_to_audio);
        mChangeToAudioText.setOnClickListener(this);
        mHangInText = (TextView) findViewById(R.id.iq_tv_incall_call_hang_in);
        mHangInText.setOnClickListener(this);
    }

    /**
     * 初始化VideoWindow
     * */
    private void initAndroidVideoWindowImpl() {
        Logger.info(TAG,"initAndroidVideoWindowImpl() enter.");
        // The four callbacks hand the surfaces to the core as they are created and destroyed. Each
        // one does nothing when no core exists.
        mWindow = new AndroidVideoWindowImpl(mRemoteVideo, mPreviewVideo, new AndroidVideoWindowImpl.VideoWindowListener() {
            public void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                Logger.info(TAG,"initAndroidVideoWindowImpl() onVideoRenderingSurfaceReady enter.");
                LinphoneCore myLc = LinphoneManager.getLc();
                if (myLc == null) {
                    Logger.warn(TAG,"initAndroidVideoWindowImpl() onVideoRenderingSurfaceReady lc is null.");
                    return;
                }
                myLc.setVideoWindow(vw);
                // Keeps the field pointing at the surface the window reports as the rendering
                // target.
                mRemoteVideo = surface;
            }

            public void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                Logger.info(TAG,"initAndroidVideoWindowImpl() onVideoRenderingSurfaceDestroyed enter.");
                LinphoneCore myLc = LinphoneManager.getLc();
                if (myLc == null) {
                    Logger.warn(TAG,"initAndroidVideoWindowImpl() onVideoRenderingSurfaceDestroyed lc is null.");
                    return;
                }
                // Detaches rendering so the core does not draw into a destroyed surface.
                myLc.setVideoWindow(null);
            }

            public void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                Logger.info(TAG,"initAndroidVideoWindowImpl() onVideoPreviewSurfaceReady enter.");
                LinphoneCore myLc = LinphoneManager.getLc();
                if (myLc == null) {
                    Logger.warn(TAG,"initAndroidVideoWindowImpl() onVideoPreviewSurfaceReady lc is null.");
                    return;
                }
                mPreviewVideo = surface;
                // The preview surface is stored before being handed to the core, so later
                // setPreviewWindow calls in switchCommunication use the live surface.
                myLc.setPreviewWindow(mPreviewVideo);
            }

            public void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                Logger.info(TAG,"initAndroidVideoWindowImpl() onVideoPreviewSurfaceDestroyed enter.");
                LinphoneCore myLc = LinphoneManager.getLc();
                if (myLc == null) {
                    Logger.warn(TAG,"initAndroidVideoWindowImpl() onVideoPreviewSurfaceDestroyed lc is null.");
                    return;
                }
                myLc.setPreviewWindow(null);
            }
        });
    }

    private void initLinphoneCoreListenerBase() {
        Logger.info(TAG,"initLinphoneCoreListenerBase() enter.");
        mLinphoneCoreListener = new LinphoneCoreListenerBase() {

            public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State cstate, String msg) {
                if (lc == null) {
                    Logger.warn(TAG,"initLinphoneCoreListenerBase() lc is null.");
                    return;
                }
                Logger.info(TAG,"initLinphoneCoreListenerBase() state:" + cstate.toString());
                // Updated before any early return, so onResume compares against the latest current
                // call even after the call count drops to zero.
                mCurCall = lc.getCurrentCall();
                // With no calls left, only CallReleased acts. It hangs up with this screen's own
                // mCallId so the id check in hangUp passes; other states are ignored.
                if (0 == lc.getCallsNb()) {
                    if (cstate == LinphoneCall.State.CallReleased) {
                        Logger.info(TAG,"initLinphoneCoreListenerBase() CallReleased mIsCalling = " + CallState.isCalling);
                        if (mChatRoom != null) {
                            mChatRoom = null;
                        }
                        hangUp(false, mCallId);
                    }
                    return;
                }

                // Once connected, the peer is told through the chat room when the call was
                // answered as audio ("voice_call") or when the camera permission was denied
                // ("camera_close").
                if (cstate == LinphoneCall.State.Connected) {
                    if (!mIsVedioCall) {
                        Logger.info(TAG, "initLinphoneCoreListenerBase() IncomingReceived  send CMD_AUDIO_CALL.");
                        mChatRoom.sendMessage("voice_call");
                    }
                    if (!mCameraAvailable) {
                        mChatRoom.sendMessage("camera_close");
                    }
                }

                if (cstate.equals(LinphoneCall.State.OutgoingInit)) {
                    Logger.info(TAG,"initLinphoneCoreListenerBase() State.OutgoingInit.");
                }

                if (cstate.equals(LinphoneCall.State.StreamsRunning)) {
                    Logger.info(TAG,"initLinphoneCoreListenerBase() State.StreamsRunning, mIsVedioCall = " + mIsVedioCall);
                    //视频通话时延时隐藏操作界面
                    if (mIsVedioCall) {
                        // Only video calls auto-hide the head and function layouts, 3000 ms after
                        // media starts.
                        msgHandler.sendEmptyMessageDelayed(MSG_HIDE_LAYOUT, 3000);
                    }
                    // Runs 200 ms after the streams start. CallState.isCalling becomes true only
                    // here, so the mute, speaker and video buttons are ignored until this has run.
                    // Mic and speaker are forced to unmuted and on, which matches the initial
                    // selected state of mSpeakerIcon.
                    msgHandler.postDelayed(new Runnable() {
                        public void run() {
                            LinphoneCore linphoneCore = LinphoneManager.getLc();
                            if (null != linphoneCore) {
                                linphoneCore.sendDtmf('0');
                                linphoneCore.muteMic(false);
                                linphoneCore.enableSpeaker(true);
                                CallState.isCalling = true;
                            }
                        }
                    }, 200L);
                }

                // Reached only while at least one call is still counted. Either state ends the
                // screen as a remote hangup.
                if (cstate.equals(LinphoneCall.State.CallReleased) || cstate.equals(LinphoneCall.State.CallEnd)) {
                    Logger.info(TAG,"initLinphoneCoreListenerBase() State.CallReleased || State.CallEnd.");
                    hangUp(false, mCallId);
                }


                if (cstate == LinphoneCall.State.CallUpdatedByRemote) {
                    Logger.info(TAG,"initLinphoneCoreListenerBase() State.CallUpdatedByRemote enter.");
                    // Remote re-negotiation can change audio routing, so the mute and speaker
                    // states shown by the icons are applied again.
                    resumeMuteAndSpeaker(lc);
                }
            }

            @Override
            public void callEncryptionChanged(LinphoneCore lc, LinphoneCall call, boolean encrypted, String authenticationToken) {

            }

            @Override
            public void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf) {
                Logger.info(TAG, "dtmfReceived() dtmf = " + dtmf);
            }
        };

    }

    /**
     * 注册广播
     * */
    private void registerHangUpReceiver() {
        Logger.info(TAG,"registeHangUpReceiver() enter.");
        mHangUpReceiver = new HangUpReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the app's own hangup action and for connectivity changes. With
        // RECEIVER_NOT_EXPORTED, other apps cannot deliver the hangup action, but system
        // broadcasts such as CONNECTIVITY_ACTION still arrive.
        intentFilter.addAction("action_notifi_hangup");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ContextCompat.registerReceiver(this, mHangUpReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 注销广播
     * */
    private void unregisterHangUpReceiver() {
        Logger.info(TAG,"unRegisteHangUpReceiver() enter.");
        // Skips the unregister when registration never happened.
        if (mHangUpReceiver == null) {
            Logger.warn(TAG, "unRegisteHangUpReceiver() mHangUpReceiver is null.");
            return;
        }
        unregisterReceiver(mHangUpReceiver);
    }

    /**
     * 设置通信方式, 视频or语音
     * @param isVideo boolean 是否是视频
     * */
    private void switchCommunication(boolean isVideo) {
        Logger.info(TAG, "switchCommunication() isOpenSelfCamera = " + isVideo + ", mIsOtherCamearaClose = " + mIsOtherCamearaClose);
        LinphoneCore linphoneCore = LinphoneManager.getLc();
        if (null == linphoneCore) {
            Logger.warn(TAG, "switchCommunication() linphoneCore is null.");
            return;
        }
        // Recorded before any surface rebuild, because enLargeCaptureView reads it to decide
        // whether the preview is shown.
        mIsSelfCamearaClose = !isVideo;
        //视频
        if (isVideo) {
            // When the remote camera is closed, turning ours on re-enables video in the call
            // parameters, switches to the video UI and shows our preview full screen. Otherwise
            // the preview stays small over the remote picture.
            if (mIsOtherCamearaClose) {
                Logger.info(TAG, "switchCommunication() mIsOtherCamearaClose is true.");
                setVideoEnable(true);
                //预览画面切换到大画面
                switchToVideoUi();
                enLargeCaptureView(true);
            } else {
                enLargeCaptureView(false);
            }
            // enLargeCaptureView has just created a new preview surface, so it is shown and
            // attached to the core afterwards.
            mPreviewVideo.setVisibility(View.VISIBLE);
            linphoneCore.setPreviewWindow(mPreviewVideo);
            if (mChatRoom == null) {
                Logger.warn(TAG, "switchCommunication() mChatRoom is null.");
                return;
            }
            // Tells the peer about the change through the chat room, or skips the message when no
            // chat room exists yet.
            mChatRoom.sendMessage("a");
        } else {//语音
            // Video is renegotiated off and the audio UI shown only when both cameras are off.
            // Otherwise only the local preview is hidden and detached.
            if (mIsOtherCamearaClose) {
                setVideoEnable(false);
                switchToAudioUi();
            }
            mPreviewVideo.setVisibility(View.GONE);
            linphoneCore.setPreviewWindow(null);
            if (mChatRoom == null) {
                Logger.warn(TAG, "switchCommunication() mChatRoom is null.");
                return;
            }
            mChatRoom.sendMessage("a");
        }
    }

    /**
     * 设置是否使用视频
     * @param enable boolean
     * */
    private void setVideoEnable(boolean enable) {
        Logger.info(TAG, "setVideoEnable() isEnable = " + enable);
        LinphoneCore linphoneCore = LinphoneManager.getLc();
        if (null == linphoneCore) {
            Logger.warn(TAG, "setVideoEnable() lc is null.");
            return;
        }
        LinphoneCall call = linphoneCore.getCurrentCall();
        if (null == call) {
            Logger.info(TAG, "setVideoEnable() call is null.");
            return;
        }
        // Changes a copy of the current parameters and applies it with updateCall. The mute and
        // speaker states are then reapplied from the icons, since a renegotiation may change them.
        LinphoneCallParams params = call.getCurrentParamsCopy();
        params.setVideoEnabled(enable);
        linphoneCore.updateCall(call, params);
        resumeMuteAndSpeaker(linphoneCore);
    }

    /**
     * The second surface is drawn on top as a media overlay, so the small window stays visible
     * over the full-screen one. For example, enLargeCaptureView(false) passes (remote, preview),
     * so the preview floats over the remote video.
     */
    private void setSurfaceZOrder(SurfaceView preview, SurfaceView call) {
        preview.setZOrderOnTop(false);
        call.setZOrderOnTop(true);
        call.setZOrderMediaOverlay(true);
    }

    @Override
    public void onClick(View view) {
        // The two surface ids are assigned in enLargeCaptureView, so taps on the rebuilt surfaces
        // also arrive here.
        int id = view.getId();
        Logger.info(TAG, "onClick() id = " + id);
        switch (id) {
            case R.id.iq_tv_incall_call_hang_in: //视频接听
                Logger.info(TAG, "onClick(), iq_tv_incall_call_hang_in.");
                hangIn(true);
                break;
            case R.id.iq_tv_incall_call_hang_up: //挂断
                Logger.info(TAG, "onClick(), iq_tv_incall_call_hang_up.");
                hangUp(true, mCallId);
                break;
            case R.id.iq_tv_incall_change_to_audio://语音接听
                Logger.info(TAG, "onClick(), iq_tv_incall_change_to_audio.");
                hangIn(false);
                break;
            case R.id.iq_iv_incall_camera_icon: //切换摄像头
                Logger.info(TAG, "onClick(), iq_iv_incall_camera_icon.");
                // Switching cameras is only possible while the call is in video mode.
                if (mIsVedioCall) {
                    TalkbackUtils.switchCamera(mPreviewVideo);
                }
                break;
            case R.id.iq_iv_incall_mute_icon://静音
                Logger.info(TAG, "onClick(), iq_iv_incall_mute_icon.");
                // CallState.isCalling turns true only 200 ms after StreamsRunning, so mute,
                // speaker and video taps made before that are dropped.
                if (!CallState.isCalling) {
                    Logger.warn(TAG, "onClick(), iq_iv_incall_mute_icon not calling now.");
                    return;
                }
                TalkbackUtils.toggleMute(mMuteIcon);
                break;
            case R.id.iq_iv_incall_speaker_icon://扬声器
                Logger.info(TAG, "onClick(), iq_iv_incall_speaker_icon.");
                if (!CallState.isCalling) {
                    Logger.warn(TAG, "onClick(), iq_iv_incall_speaker_icon not calling now.");
                    return;
                }
                TalkbackUtils.toggleSpeaker(mSpeakerIcon);
                break;
            case R.id.iq_iv_incall_vedio_icon://视频开关
                Logger.info(TAG, "onClick(), iq_iv_incall_vedio_icon.");
                if (!CallState.isCalling) {
                    Logger.warn(TAG, "onClick(), iq_iv_incall_vedio_icon not calling now.");
                    return;
                }
                // The icon's selected state means our video is on. Each tap flips it and applies
                // the new state through switchCommunication.
                if (mIsVedioMode) {
                    if (mVideoIcon.isSelected()) {
                        mVideoIcon.setSelected(false);
                        switchCommunication(false);
                    } else {
                        mVideoIcon.setSelected(true);
                        switchCommunication(true);
                    }
                } else {
                    // The call was answered as audio, so the video and camera icons are disabled
                    // instead.
                    mVideoIcon.setClickable(false);
                    mCameraIcon.setClickable(false);
                    mVideoIcon.setImageResource(R.mipmap.iq_call_camera_unable);
                }
                break;
            // A tap on the remote surface swaps it back to large when the preview is the large
            // one. Otherwise it shows or hides the controls.
            case R.id.iq_vs_incall_videoStub:
                Logger.info(TAG, "onClick(), iq_vs_incall_videoStub.");
                if (!mIsVideoViewSmall) {
                    enLargeCaptureView(false);
                    return;
                }
                Logger.info(TAG, "onClick(), mIsLayoutHide = " + mIsLayoutHide);
                if (mIsLayoutHide) {
                    showLayout();
                } else {
                    hideLayout();
                }
                break;
            // A tap on the preview enlarges it while it is the small window. Once it is large, it
            // shows or hides the controls.
            case R.id.iq_sv_incall_videoCaptureSurface:
                Logger.info(TAG, "onClick(), iq_vs_incall_videoStub.");
                if (mIsVideoViewSmall) {
                    enLargeCaptureView(true);
                    return;
                }
                Logger.info(TAG, "onClick(), mIsLayoutHide = " + mIsLayoutHide);
                if (mIsLayoutHide) {
                    showLayout();
                } else {
                    hideLayout();
                }
                break;
            default:
                Logger.warn(TAG, "onClick() error, invalid id.");
        }
    }

    /**
     * 接听
     * @param isVedio boolean 是否是视频电话
     * */
    private void hangIn(boolean isVedio) {
        Logger.info(TAG, "hangIn() enter, isVedioCall = " + isVedio);
        // Answering counts as a deliberate exit path, so a later destruction will not relaunch the
        // screen.
        mIsNormalFinish = true;
        mIsVedioCall = isVedio;
        mIsVedioMode = isVedio;
        mCallTip.setVisibility(View.GONE);

        //取消铃声
        stopRingTone();
        //开始计时
        startCallCountdown();
        //取消等待接听定时器
        if (msgHandler.hasMessages(MSG_HANGUP)) {
            msgHandler.removeMessages(MSG_HANGUP);
        }

        //切换界面
        if (isVedio) {
            //视频页面
            showVideoCallUi();
            // When the camera permission was denied, the video layout is shown without a preview,
            // and the video and camera icons are disabled.
            if (!mCameraAvailable) {
                showCameraCloseUi();
            }
        } else {
            //语音页面
            showAudioCallUi();
            // When answered as audio, the call parameters are set to audio only. If no call exists
            // yet, setVideoEnable returns early, and setInitiateVideoCall(false) below decides
            // what the outgoing call offers.
            setVideoEnable(false);
        }

        //获取engine和linphoneManager
        LinphoneCore linphoneCore = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (null == linphoneCore) {
            Logger.warn(TAG, "hangIn(), linphoneCore is null.");
            // Without a core or manager, the screen closes itself 2000 ms later through
            // MSG_HANGUP.
            msgHandler.sendEmptyMessageDelayed(MSG_HANGUP, 2000);
            return;
        }

        LinphoneManager linphoneManager = LinphoneManager.getInstance();
        if (null == linphoneManager) {
            Logger.warn(TAG, "hangIn(), linphoneManager is null.");
            msgHandler.sendEmptyMessageDelayed(MSG_HANGUP, 2000);
            return;
        }
        //添加监听
        linphoneCore.addListener(mLinphoneCoreListener);
        linphoneCore.setVideoWindow(mWindow);

        LinphonePreferences mPrefs = LinphonePreferences.instance();
        // Account index 0 is used, with mCallId as its display name. setInitiateVideoCall controls
        // whether the outgoing call offers video.
        mPrefs.setDefaultAccount(0);
        mPrefs.setAccountDisplayName(0, mCallId);
        mPrefs.setInitiateVideoCall(isVedio);
        // Without the seller's id, no call is placed.
        if (TextUtils.isEmpty(mSellerVedioId)) {
            Logger.warn(TAG, "hangIn(), mSellerPhone is empty.");
            return;
        }
        // Answering places an outgoing call to the seller's video id, passing mCallId along.
        linphoneManager.newOutgoingCall(mSellerVedioId, mCallId);
        mChatRoom = linphoneManager.getLinphoneChatRoom();

        Logger.info(TAG, "hangIn() newOutgoingCall mSellerVedioId = " + mSellerVedioId + ", mCallId = " + mCallId);
        if (msgHandler.hasMessages(MSG_HANGUP)) {
            msgHandler.removeMessages(MSG_HANGUP);
        }
    }

    /**
     * 接听后,开始记时
     * */
    private void startCallCountdown() {
        Logger.info(TAG,"startCallCountdown() enter.");
        // The first tick runs immediately, and each tick re-posts itself every 1000 ms until
        // onDestroy clears the handler.
        msgHandler.sendEmptyMessage(MSG_CALL_COUNTDOWN);
    }

    /**
     * 视频接听界面
     * */
    private void showVideoCallUi() {
        Logger.info(TAG,"showVedioInCallUi() enter.");
        // Rebuilds the surfaces with the remote view full screen and the preview in the small
        // corner window.
        enLargeCaptureView(false);
        // The preview surface is set to the push-buffers type before it is shown.
        mPreviewVideo.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mAnswerLayout.setVisibility(View.GONE);
        mHangUpSpaceText.setVisibility(View.GONE);
        mAudioHeadLayout.setVisibility(View.GONE);
        mVideoHeadIcon.setVisibility(View.GONE);
        mVideoHeadLayout.setVisibility(View.VISIBLE);
        mFunctionIconsLayout.setVisibility(View.VISIBLE);
        mVideoIcon.setSelected(true);

        mRemoteVideo.setVisibility(View.VISIBLE);
        mPreviewVideo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mSourceLogo)) {
            ImageLoader.loadAvatar(this, mVideoHeadIcon, mSourceLogo);
        }
        mVideoNameText.setText(mSourceName);
    }

    /**
     * 语音接听界面
     * */
    private void showAudioCallUi() {
        Logger.info(TAG,"showAudioInCallUi() enter.");
        if (msgHandler.hasMessages(MSG_HIDE_LAYOUT)) {
            msgHandler.removeMessages(MSG_HIDE_LAYOUT);
        }
        mAnswerLayout.setVisibility(View.GONE);
        mHangUpSpaceText.setVisibility(View.GONE);
        mVideoHeadLayout.setVisibility(View.GONE);
        mFunctionLayout.setVisibility(View.VISIBLE);
        mAudioHeadLayout.setVisibility(View.VISIBLE);
        if (null != mRemoteVideo) {
            mRemoteVideo.setVisibility(View.GONE);
        }
        if (null != mRemoteVideo) {
            mPreviewVideo.setVisibility(View.GONE);
        }
        mFunctionIconsLayout.setVisibility(View.VISIBLE);
        mVideoIcon.setSelected(false);
        // In an audio call the video toggle is unselected and made unclickable.
        mVideoIcon.setClickable(false);
    }

    /**
     * 视频切换到语音UI
     * */
    private void switchToAudioUi() {
        Logger.info(TAG,"switchToAudioUi() enter.");
        if (msgHandler.hasMessages(MSG_HIDE_LAYOUT)) {
            msgHandler.removeMessages(MSG_HIDE_LAYOUT);
        }
        // Marking the call as audio makes the clock write to mCallTimeText, and pending or future
        // auto-hides are dropped.
        mIsVedioCall = false;
        mVideoHeadLayout.setVisibility(View.GONE);
        mFunctionLayout.setVisibility(View.VISIBLE);
        mAudioHeadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 语音切换到视频UI
     * */
    private void switchToVideoUi() {
        Logger.info(TAG,"switchToVedioUi() enter.");
        mIsVedioCall = true;
        mVideoHeadLayout.setVisibility(View.VISIBLE);
        mAudioHeadLayout.setVisibility(View.GONE);
        //延时隐藏操作界面
        msgHandler.sendEmptyMessageDelayed(MSG_HIDE_LAYOUT, 3000);
    }

    /**
     * 挂断
     * @param isSelfHangUp boolean true:自己挂断
     *                     false:其他挂断
     * @param callId String 呼叫id
     * */
    private void hangUp(boolean isSelfHangUp, String callId) {
        Logger.info(TAG,"hangUp() enter, isSelfHangUp = " + isSelfHangUp + ", callId = " + callId);
        // Set before finish() so the onStop that follows neither posts a notification nor leaves
        // mIsNormalFinish false for restoreCurPage.
        mIsNormalFinish = true;
        mShouldShowNoti = false;//挂断后不再显示通知
        //挂断前先关闭等待接听页面的铃声
        stopRingTone();

        LinphoneCore linphoneCore = LinphoneManager.getLc();
        if (null != linphoneCore) {
            Logger.info(TAG, "hangUp() enter, mCallId = " + mCallId + ", isCalling = " + CallState.isCalling);
            // Broadcast hangups carry their own call id, and a different id leaves this screen
            // untouched. When no core exists, this check is skipped and the screen finishes
            // anyway.
            if (!mCallId.equals(callId)) {
                Logger.warn(TAG, "hangUp() callId not equals.");
                return;
            }
            // The call is terminated, then the listener is removed and set to null, so no further
            // callState events reach this screen.
            linphoneCore.terminateCall(linphoneCore.getCurrentCall());
            linphoneCore.removeListener(mLinphoneCoreListener);
            mLinphoneCoreListener = null;
            // A toast is shown only when the call had reached the streaming state. Hanging up
            // while still ringing ends quietly.
            if (CallState.isCalling) {
                if (isSelfHangUp) {
                    //自己挂断
                    CommonUtil.showToast(this, getString(R.string.iq_call_tip_hang_up_self));
                } else {
                    //其他挂断
                    CommonUtil.showToast(this, getString(R.string.iq_call_tip_hang_up_other));
                }
            }
        }
        if (isSelfHangUp) {
            // Only hangups made on this side are reported through the merchant service, passing
            // mCallId, 2 and null.
            TalkbackUtils.notifyHangUp(this, mCommerceHelper, mCallId, 2, null);
        }
        CallState.isCalling = false;
        finish();
    }

    /**
     * 隐藏操作界面
     * */
    private void hideLayout() {
        Logger.info(TAG,"hideLayout() enter.");
        mVideoHeadLayout.setVisibility(View.GONE);
        mFunctionLayout.setVisibility(View.GONE);
        // The surface click handlers read mIsLayoutHide to decide whether a tap shows or hides the
        // controls.
        mIsLayoutHide = true;
    }

    /**
     * 显示界面
     * */
    private void showLayout() {
        Logger.info(TAG,"showLayout() enter.");
        mVideoHeadLayout.setVisibility(View.VISIBLE);
        mFunctionLayout.setVisibility(View.VISIBLE);
        mIsLayoutHide = false;
        //重置定时器
        if (msgHandler.hasMessages(MSG_HIDE_LAYOUT)) {
            msgHandler.removeMessages(MSG_HIDE_LAYOUT);
        }
        msgHandler.sendEmptyMessageDelayed(MSG_HIDE_LAYOUT, 3000);
    }

    /**
     * 视频界面的显示隐藏
     * @param isShow boolean 是否显示
     * */
    private void showVideoWindow(boolean isShow) {
        Logger.info(TAG, "showVedioWindow() isShow = " + isShow);
        // Reacts to the remote camera being opened or closed. Opening brings the remote video back
        // large and, if our camera was off, turns video back on. Closing either drops to audio
        // when our camera is also off, or enlarges our preview.
        LinphoneCore linphoneCore = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (null == linphoneCore) {
            Logger.warn(TAG, "showVedioWindow() lc is null.");
            return;
        }
        if (isShow) {
            if (mIsSelfCamearaClose) {
                setVideoEnable(true);
                switchToVideoUi();
            }
            enLargeCaptureView(false);
            if (null != mRemoteVideo) {
                mRemoteVideo.setVisibility(View.VISIBLE);
            }
            ((GLSurfaceView) mRemoteVideo).onResume();
            linphoneCore.setVideoWindow(mWindow);
        } else {
            if (mIsSelfCamearaClose) {
                setVideoEnable(false);
                switchToAudioUi();
            } else {
                //预览大画面
                setVideoEnable(true);
                enLargeCaptureView(true);
            }
            if (null != mRemoteVideo) {
                mRemoteVideo.setVisibility(View.GONE);
            }
            linphoneCore.setVideoWindow(null);
        }
    }

    /**
     * 预览画面变大
     * @param shouldLarge boolean 是否应该变大
     * */
    private void enLargeCaptureView(boolean shouldLarge) {
        Logger.info(TAG, "enLargeCaptureView() enter, shouldLarge = " + shouldLarge);
        // The old window wraps surfaces that are about to be removed, so it is dropped here and
        // rebuilt at the end by initAndroidVideoWindowImpl.
        mWindow = null;

        if (null != mPreviewVideo) {
            mCallLayout.removeView(mPreviewVideo);
        }
        if (null != mRemoteVideo) {
            mCallLayout.removeView(mRemoteVideo);
        }

        mPreviewVideo = new SurfaceView(this);
        mPreviewVideo.setId(R.id.iq_sv_incall_videoCaptureSurface);
        // The large surface goes at child index 0, behind, and the small one at index 1. With
        // shouldLarge true, the preview is at 0 and the remote at 1; with false, the order is
        // reversed.
        mCallLayout.addView(mPreviewVideo, shouldLarge ? 0 : 1);
        mPreviewVideo.setOnClickListener(this);

        mRemoteVideo = new GL2JNIView(this);
        mRemoteVideo.setId(R.id.iq_vs_incall_videoStub);
        mCallLayout.addView(mRemoteVideo, shouldLarge ? 1 : 0);
        mRemoteVideo.setOnClickListener(this);

        // With shouldLarge true, the preview fills the display and the remote sits in the 90 by
        // 140 dp corner window. With false, the roles swap. A side whose camera is closed has its
        // surface hidden instead of sized.
        if (shouldLarge) {
            setSurfaceZOrder(mPreviewVideo,mRemoteVideo);

            if (mIsSelfCamearaClose) {
                mPreviewVideo.setVisibility(View.GONE);
            } else {
                enlargeView(mPreviewVideo);
            }
            if (mIsOtherCamearaClose) {

                mRemoteVideo.setVisibility(View.GONE);

            } else {

                narrowView(mRemoteVideo);

            }

        } else {
            setSurfaceZOrder(mRemoteVideo, mPreviewVideo);
            if (mIsSelfCamearaClose) {
                mPreviewVideo.setVisibility(View.GONE);
            } else {
                narrowView(mPreviewVideo);
            }
            if (mIsOtherCamearaClose) {
                mRemoteVideo.setVisibility(View.GONE);
            } else {
                enlargeView(mRemoteVideo);
            }
        }
        initAndroidVideoWindowImpl();
        mIsVideoViewSmall = !shouldLarge;
    }

    /**
     * 画面变小, 设置界面数据
     * */
    private void narrowView(SurfaceView preview) {
        Logger.info(TAG,"narrowView() enter.");
        if (null == preview) {
            Logger.warn(TAG,"narrowView() view is null.");
            return;
        }
        // Copies the current layout params, sets a 90 by 140 dp size and aligns to the parent's
        // right edge. setMargins then offsets the view with 28 on top and 16 on the right.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(preview.getLayoutParams());
        params.width = TalkbackUtils.dpToPx(IQInCallActivity.this, 90f);
        params.height = TalkbackUtils.dpToPx(IQInCallActivity.this, 140f);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        preview.setLayoutParams(params);
        TalkbackUtils.setMargins(preview, 0, 28, 16, 0);
    }

    /**
     * 画面变大,设置界面数据
     * */
    private void enlargeView(SurfaceView preview) {
        Logger.info(TAG,"enLargeView() enter.");
        if (null == preview) {
            Logger.warn(TAG,"enLargeView() view is null.");
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(preview.getLayoutParams());
        // Full-display size taken from the current display metrics, with margins reset to zero.
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        preview.setLayoutParams(params);
        TalkbackUtils.setMargins(preview, 0, 0, 0, 0);
    }

    @Override
    public void onResume() {
        Logger.info(TAG,"onResume() enter.");
        //取消通知
        cancelNotification();

        LinphoneCore myLc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (myLc != null) {
            Logger.info(TAG,"onResume() mCurCall:" + mCurCall + " getCurCall:" + myLc.getCurrentCall());
            // The listener is re-added only if the call seen last is still current, so callbacks
            // for some other call are not attached.
            if (mCurCall != null && mCurCall == myLc.getCurrentCall()) {
                myLc.addListener(mLinphoneCoreListener);
            }
        }

        // The GL view is resumed only while a call is running. onPause pauses it unconditionally.
        if (null != mRemoteVideo && CallState.isCalling) {
            ((GLSurfaceView) mRemoteVideo).onResume();
        }

        if (null != myLc && null != mWindow) {
            // onPause uses the same lock on mWindow when it detaches the video window.
            synchronized (mWindow) {
                myLc.setVideoWindow(mWindow);
            }
        }
        super.onResume();
        Logger.info(TAG, "onResume() out");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG,"onPause() enter.");

        LinphoneCore myLc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (null != myLc) {
            // While paused, this screen receives no call-state callbacks until onResume re-adds
            // the listener.
            myLc.removeListener(mLinphoneCoreListener);
            if (mWindow != null) {
                synchronized (mWindow) {
                    myLc.setVideoWindow(null);
                }
            }
        }

        if (null != mRemoteVideo) {
            ((GLSurfaceView) mRemoteVideo).onPause();
        }

        Logger.info(TAG,"onPause() out.");
    }

    @Override
    public void onStop() {
        Logger.info(TAG,"onStop() enter.");
        //取消播放铃声
        stopRingTone();
        //显示通知
        showNotification();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.info(TAG,"onRestart() enter.");
        // Returning while still unanswered rings again. stopRingTone set the player to null, so
        // playRingTone creates a fresh one.
        if (CallState.isCalling) {
            Logger.info(TAG,"onRestart() isCalling true.");
            return;
        }
        //重新播放铃声
        playRingTone();
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG, "onDestroy() enter.");
        // The global flag is reset whatever path led here.
        CallState.isCalling = false;
        unregisterHangUpReceiver();

        cancelNotification();

        mPreviewVideo = null;
        if (null != mRemoteVideo) {
            mRemoteVideo.setOnTouchListener(null);
            mRemoteVideo = null;
        }

        if (null != mWindow) {
            mWindow.release();
            mWindow = null;
        }

        if (null != msgHandler) {
            // Drops every pending timer and the delayed runnable posted on StreamsRunning, so none
            // of them runs against the destroyed screen.
            msgHandler.removeCallbacksAndMessages(null);
            msgHandler = null;
        }

        if (mTelephonyListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            telephonyManager.listen(mTelephonyListener, PhoneStateListener.LISTEN_NONE);
        }

        // The talkback service is stopped without logging out, if it is running.
        if (CommonUtil.isServiceRunning(this, LinphoneService.class)) {
            TalkBackApi.getInstance(IQInCallActivity.this).stopTalkBackServiceNoNeedLogout();
        }
        mListenerManager.unregisterListener();
        // Runs last. It may start a new instance of this screen when destruction was not a
        // deliberate exit.
        restoreCurPage();

        super.onDestroy();
    }

    @Override
    public void onCallAccepted() {

    }

    @Override
    public void onCallStart() {

    }

    @Override
    public void onCallEnd() {
        // A call taken by another app ends this one, counted as a hangup on this side so it is
        // reported.
        CommonUtil.showToast(this, getString(R.string.iq_call_tip_hang_up_by_other_app));
        hangUp(true, mCallId);
    }


    // ================ Permissions ===========================
    private void initPermission() {
        Logger.info(TAG,"initPermission() enter.");
        RxPermissions rxPermissions = new RxPermissions(IQInCallActivity.this);
        // RxPermissions emits true only when every requested permission is granted.
        rxPermissions.request(OEHelper.getTalkBackAppPermission()).subscribe(
                new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        Logger.info(TAG, "initPermission() aBoolean = " + aBoolean);
                        if (aBoolean) {
                            registeLinphoneService();
                        } else {
                            // On a partial grant, registeLinphoneService runs from
                            // checkCameraPermission only when the camera is the permission still
                            // missing.
                            checkCameraPermission();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A permission error closes the screen as a deliberate exit, so it is not
                        // relaunched.
                        Logger.warn(TAG, "initPermission() call enter, throwable = " + throwable.getMessage());
                        CallState.isCalling = false;
                        mIsNormalFinish = true;
                        finish();
                    }
                }
        );
    }

    /**
     * 显示摄像头不可用界面
     * */
    private void showCameraCloseUi() {
        Logger.info(TAG,"showCameraCloseUi() enter.");
        // Marks our camera as closed, detaches and hides the preview, and disables both the video
        // and camera icons.
        mIsSelfCamearaClose = true;
        mPreviewVideo.setVisibility(View.GONE);
        LinphoneCore myLc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (null != myLc) {
            myLc.setPreviewWindow(null);
        }
        mVideoIcon.setSelected(false);
        mVideoIcon.setClickable(false);
        mCameraIcon.setSelected(false);
        mCameraIcon.setClickable(false);
    }

    /**
     * 检查摄像头权限
     * */
    private void checkCameraPermission() {
        Logger.info(TAG,"checkCameraPermission() enter.");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Logger.info(TAG,"checkCameraPermission() check permission.");
            registeLinphoneService();
            // The service is registered before asking, and request code 1 is matched in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.info(TAG,"onRequestPermissionsResult() requestCode = " + requestCode);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.info(TAG, "onRequestPermissionsResult() camera authorize success.");
            } else {
                Logger.info(TAG, "onRequestPermissionsResult() camera authorize failed.");
                // Only a denial changes state. A grant just logs, and any other request code is
                // passed to super.
                mCameraAvailable = false;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 注册App
     * */
    private void registeLinphoneService() {
        Logger.info(TAG, "registeLinphoneService() enter.");
        // When the service is already running, the account is saved and the listener added here.
        // Otherwise the service is started with mMyVedioId, and the listener is added later in
        // hangIn.
        boolean isRunning = CommonUtil.isServiceRunning(this, LinphoneService.class);
        if (isRunning) {
            Logger.info(TAG, "registeLinphoneService() LinphoneService is running.");
            if (LinphoneService.isRunning() && LinphoneManager.getInstance() != null) {
                try {
                    Logger.info(TAG, "registeLinphoneService() mMyVedioId:" + mMyVedioId + " getLinPhoneHost:" + TalkbackRegister.getLinphoneHost(this));
                    // mMyVedioId is passed twice, with the talkback host and 0.
                    TalkBackApi.getInstance(IQInCallActivity.this).saveCreatedAccount(mMyVedioId, mMyVedioId,
                            TalkbackRegister.getLinphoneHost(this), 0);

                    LinphoneCore myLc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
                    if (null == myLc) {
                        Logger.warn(TAG, "registeLinphoneService() lc is null.");
                        return;
                    }
                    Logger.info(TAG, "registeLinphoneService() addListener.");
                    myLc.addListener(mLinphoneCoreListener);
                } catch (Exception e) {
                    // A failure while saving the account or adding the listener is only printed,
                    // and the screen keeps ringing.
                    e.printStackTrace();
                }
            }
        } else {
            Logger.info(TAG, "registeLinphoneService() mMyVedioId:" + mMyVedioId);
            TalkBackApi.getInstance(IQInCallActivity.this)
                    .setPhoneNum(mMyVedioId)
                    .startTalkBackService(0);
        }
    }


    @SuppressLint("MissingPermission")
    private void handleNetState() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            Logger.warn(TAG, "handleNetState() manager is null.");
            return;
        }
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (activeNetwork == null) {
            Logger.warn(TAG, "handleNetState() activeNetwork is null.");
            return;
        }
        // Only logs the connection type. No call or UI state changes on network loss.
        if (activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                Logger.info(TAG, "handleNetState() TYPE_WIFI.");
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                Logger.info(TAG, "handleNetState() TYPE_MOBILE.");
            }
        } else {
            Logger.info(TAG, "handleNetState() no net.");
        }
    }

    // ================ Handler/Receiver/LinphoneManager ===========================

    @Override
    public void onBackPressed() {
        Logger.info(TAG,"onBackPressed() enter.");
        // Hangs up as this side and reports it. hangUp has already called finish() before the
        // default back handling runs.
        hangUp(true, mCallId);
        super.onBackPressed();
    }

    /**
     * Each case uses getObj() as the activity and reads its fields directly.
     */
    public static class CallMessageHandler extends WeakHandler<IQInCallActivity> {

        public CallMessageHandler(IQInCallActivity obj) {
            super(obj);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            switch (msg.what) {
                case MSG_HANGUP:
                    Logger.info(TAG, "handlerMessageAction() MSG_HANGUP.");
                    getObj().hangUp(false, getObj().mCallId);
                    break;
                case MSG_CALL_COUNTDOWN:
                    Logger.info(TAG, "handlerMessageAction() MSG_CALL_COUNTDOWN.");
                    // The clock updates whichever time text belongs to the current mode, so after
                    // switchToAudioUi the count continues in mCallTimeText. For example, 65 ticks
                    // after answering, refreshTime receives 65.
                    if (getObj().mIsVedioCall) {
                        TalkbackUtils.refreshTime(getObj().mVideoTimeText, getObj().mWaitTime);
                    } else {
                        TalkbackUtils.refreshTime(getObj().mCallTimeText, getObj().mWaitTime);
                    }
                    getObj().mWaitTime++;
                    sendEmptyMessageDelayed(MSG_CALL_COUNTDOWN, 1000);
                    break;
                case MSG_OTHER_CAMERA_OPEN:
                    Logger.info(TAG,"handlerMessageAction() MSG_OTHER_CAMERA_OPEN.");
                    getObj().showVideoWindow(true);
                    break;
                case MSG_OTHER_CAMERA_CLOSE:
                    Logger.info(TAG,"handlerMessageAction() MSG_OTHER_CAMERA_CLOSE.");
                    getObj().showVideoWindow(false);
                    break;
                case MSG_HIDE_LAYOUT:
                    Logger.info(TAG,"handlerMessageAction() MSG_HIDE_LAYOUT.");
                    getObj().hideLayout();
                    break;
                case MSG_HANDLE_CAMERA_PERMISSION:
                    Logger.info(TAG,"handlerMessageAction() MSG_HANDLE_CAMERA_PERMISSION.");
                    // Marks the remote camera as closed before rebuilding, so enLargeCaptureView
                    // hides the remote surface.
                    getObj().mIsOtherCamearaClose = true;
                    getObj().showVideoWindow(false);
                    break;
                default:
                    Logger.warn(TAG, "handlerMessageAction() invalid msg.");
                    break;
            }
        }
    }

    /**
     * An inner class, so it calls this activity's hangUp and handleNetState directly.
     */
    public class HangUpReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info(TAG, "onReceive() enter.");
            if (null == intent) {
                Logger.warn(TAG, "onReceive() intent is null.");
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                Logger.warn(TAG, "onReceive() action is null.");
                return;
            }
            Logger.info(TAG, "onReceive() action = " + action);
            switch (action) {
                case "action_notifi_hangup":
                    //挂断电话
                    Logger.info(TAG, "onReceive() ACTION_NOTIFI_HANGUP.");
                    HangUpInfo hangUpInfo = (HangUpInfo) intent.getSerializableExtra("hangup_info");
                    if (null == hangUpInfo) {
                        Logger.warn(TAG, "onReceive() hangUpInfo is null.");
                        return;
                    }
                    String callId = hangUpInfo.getCallId();
                    // Passes the broadcast's own call id. hangUp ignores it unless it matches
                    // mCallId, while a core exists.
                    hangUp(false, callId);
                    break;
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    //网络变化
                    Logger.info(TAG, "onReceive() CONNECTIVITY_ACTION.");
                    handleNetState();
                    break;
                default:
                    Logger.warn(TAG, "onReceive() invalid action.");
            }
        }
    }

    /**
     * 播放铃声
     * */
    private void playRingTone() {
        Logger.info(TAG,"playRingTone() enter.");
        // Created lazily because stopRingTone sets the player to null. The ring resource plays
        // with looping set to true.
        if (null == mRingTonePlayer) {
            mRingTonePlayer = new RingPlayer(IQInCallActivity.this);
        }
        mRingTonePlayer.startRingingWithResource(R.raw.merchant_ring_in, true);
    }

    private void stopRingTone() {
        Logger.info(TAG,"stopRingTone() enter.");
        if (null != mRingTonePlayer) {
            mRingTonePlayer.stop();
            mRingTonePlayer = null;
        }
    }
    /**
     * Applies the mute and speaker states shown by the icons to the core. It runs after each local
     * updateCall and after a remote re-negotiation.
     */
    private void resumeMuteAndSpeaker(LinphoneCore linphoneCore) {
        if (null == linphoneCore) {
            Logger.warn(TAG, "resumeMuteAndSpeaker() lc is null.");
            return;
        }
        //设置是否静音
        linphoneCore.muteMic(mMuteIcon.isSelected());
        //设置是否开启扬声器
        linphoneCore.enableSpeaker(mSpeakerIcon.isSelected());
    }

    /**
     * 显示通知
     * */
    private void showNotification() {
        Logger.info(TAG,"showNotification() enter, mShouldShowNoti = " + mShouldShowNoti);
        if (mShouldShowNoti) {
            // The notification's intent targets this activity class, so tapping it reopens the
            // call screen.
            Intent intent = new Intent(this, IQInCallActivity.class);
            mNotiHelper.showNotification(intent,
                    getString(R.string.iq_call_vedio_incall_title),
                    getString(R.string.iq_call_vedio_incall_content));
        }
    }

    /**
     * 取消通知
     * */
    private void cancelNotification() {
        Logger.info(TAG,"cancelNotification() enter.");
        mNotiHelper.cancelNotification();
    }

    @Override
    public void onUserPresent() {
        Logger.info(TAG,"onUserPresent() enter.");
        mIsUserPresent = true;
    }

    /**
     * Relaunches the screen only when it was destroyed without a deliberate exit and the user had
     * been present. For example, if the system destroys it while ringing after the user unlocked,
     * it starts again with the same seller info; if the user never became present, it does not.
     */
    private void restoreCurPage() {
        Logger.info(TAG,"reStoreCurPage() mIsNormalFinish = " + mIsNormalFinish + ", mIsUserPresent = " + mIsUserPresent);
        if (!mIsNormalFinish) {
            if (mIsUserPresent) {
                Intent intent = new Intent("com.torsano.oeshop.component.talkback.IQInCallActivity");
                intent.putExtra("seller_incall", mSellerInfo);
                // NEW_TASK is set because the start is issued from an activity that is being
                // destroyed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Logger.info(TAG,"reStoreCurPage() out.");
            }
        }
    }
}
