/*
 * Runs the screen for an outgoing video or voice call to a seller. It plays a ring tone, asks for
 * permissions, starts or registers with the talkback SIP service, and then waits up to 60 seconds
 * for the seller's call to arrive, which the core listener accepts automatically. Events come from
 * Linphone callbacks, broadcasts and phone-state callbacks, and they are mostly turned into
 * MessageHandler messages that call UI methods such as answer, showVideoWindow, showSysDialUi and
 * tipSellerBusy. These methods share a set of flags: isVideoCall, selfCameraClosed,
 * otherCameraClosed, captureEnlarged, cameraEnabled and the static CallState.isCalling. The usual
 * ending is hangUp, which ends the core call and finishes the activity; onDestroy then removes the
 * registrations, releases the camera and clears all pending messages.
 */
package com.torsano.oeshop.component.talkback;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.talleno.call.notice.RingPlayer;
import com.talleno.talkback.LinphoneService;
import com.talleno.talkback.api.TalkBackApi;
import com.talleno.talkback.common.CallState;
import com.talleno.talkback.util.TalkbackRegister;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.component.api.AccountService;
import com.torsano.commerce.models.MerchantResponse;
import com.torsano.commerce.talkback.TalkbackUtils;
import com.torsano.lib.phone.PhoneStateCallback;
import com.torsano.lib.phone.PhoneStateMonitor;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.OEHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import java.io.IOException;

import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.mediastream.video.AndroidVideoWindowImpl;
import org.linphone.mediastream.video.display.GL2JNIView;

/**
 * 商家视频/语音外呼界面
 *
 */
public class IQOutCallActivity extends Activity implements View.OnClickListener, PhoneStateCallback, SurfaceHolder.Callback
{

    /**
     * Merchant service fetched in initData and passed to TalkbackUtils.notifyHangUp, which only
     * happens when this side ends the call.
     */
    private AccountService commerceService = null;

    /**
     * Registered in initData before the intent is checked, so it exists even when the activity
     * finishes early, and onDestroy can unregister it.
     */
    private HangUpReceiver hangUpReceiver = null;

    /**
     * Call id read from the intent. When a core exists, hangUp ends the call only if the id it is
     * given equals this value.
     */
    private String callId;

    /**
     * Created in initData and used for every timer and message in this class. onDestroy clears its
     * queue and sets it to null, which stops the countdown loop and any pending timeout.
     */
    private Handler handler = null;

    /**
     * Seconds shown since the call was answered. It starts at 0, so the first MSG_CALL_COUNTDOWN
     * tick shows 0, and it goes up by one each second after that.
     */
    private int countdownSeconds = 0;

    /**
     * Parent of both video SurfaceViews. They are inserted at child index 0 or 1, so they are laid
     * out beneath the header and control layouts from the XML.
     */
    private RelativeLayout rootLayout = null;

    private LinearLayout videoHeadLayout = null;

    /**
     * Seller avatar in the video header. answer hides it once the call connects.
     */
    private ImageView headIconVideo = null;

    private String sellerIconUrl;

    private TextView callNameVideo = null;

    /**
     * Status line for video mode. It shows the offline, no-answer and busy tips and, once
     * connected, the elapsed time.
     */
    private TextView callTypeVideo = null;

    private String sellerName;

    /**
     * Remote video view. It is always built as a GL2JNIView, because onResume, onPause and
     * showVideoWindow cast it to GLSurfaceView.
     */
    private SurfaceView remoteSurface = null;

    /**
     * Holder of the first local surface only. This activity is its callback, so surfaceCreated
     * opens the camera and surfaceDestroyed releases it; surfaces that enlargeCaptureView creates
     * later get no such callback.
     */
    private SurfaceHolder previewHolder = null;

    /**
     * Local preview surface. enlargeCaptureView replaces it, and onVideoPreviewSurfaceReady points
     * it at the surface the video window reports.
     */
    private SurfaceView localSurface = null;

    /**
     * Camera opened by openCamera for the local preview. releaseCamera sets it back to null.
     */
    private Camera camera = null;

    /**
     * Control bar. hideLayout and showLayout hide and show it together with the video header.
     */
    private RelativeLayout functionLayout = null;

    /**
     * Icon row for mute, video, speaker and camera. showSysDialUi hides it so that only the seller
     * dial layout remains.
     */
    private LinearLayout functionIconsLayout = null;

    /**
     * Its selected state is the mute setting; resumeMuteAndSpeaker reads it and pushes it to the
     * core.
     */
    private ImageView muteIcon = null;

    /**
     * Its selected state shows whether this side's camera is being sent.
     */
    private ImageView videoIcon = null;

    /**
     * Its selected state is the speaker setting; initView selects it at start.
     */
    private ImageView speakerIcon = null;

    private ImageView cameraIcon= null;

    /**
     * Shown by showSysDialUi. Tapping it goes to checkCallPermission, which places an ordinary
     * phone call to the seller.
     */
    private LinearLayout sellerLayout = null;

    private TextView hangUpText = null;

    /**
     * Number used for the phone-call fallback. If it is empty, MSG_SHOW_SYSTEM_DIAL does nothing,
     * and callSellerPhone and toDialPhone return without finishing.
     */
    private String sellerPhoneNum;

    /**
     * The four audio header views stay null until showAudioOutCallUi binds them; audioUiShown
     * records that they are bound.
     */
    private LinearLayout audioHeadLayout = null;

    private ImageView audioHeadIcon = null;

    private TextView callNameAudio = null;

    private TextView callTypeAudio = null;

    /**
     * Text chat room to the peer, created on IncomingReceived and used to send camera signals. It
     * is null before the call arrives and after CallReleased, and switchCommunication skips
     * sending while it is null.
     */
    private LinphoneChatRoom chatRoom = null;

    /**
     * Used as both account name and id when the account is saved, and as the phone number when the
     * talkback service is started.
     */
    private String myVideoId;

    /**
     * Monitor registered for call-state changes. Its callback onOtherCallActive ends this call.
     */
    private PhoneStateMonitor phoneStateListener = null;

    /**
     * The single core listener. It is added in registerLinphoneService and onResume, and removed
     * in onPause and hangUp; hangUp also sets it to null.
     */
    private LinphoneCoreListenerBase coreListener = null;

    /**
     * Call recorded on IncomingReceived. onResume re-adds the listener only while this is still
     * the core's current call.
     */
    private LinphoneCall currentCall;

    /**
     * Created on demand by playRingTone. stopRingTone stops it and drops it.
     */
    private RingPlayer ringTonePlayer = null;

    /**
     * Links the remote and local surfaces to the core. enlargeCaptureView discards it and builds a
     * new one, and onDestroy releases it.
     */
    private AndroidVideoWindowImpl videoWindow = null;

    private MerchantNotifier notificationHelper = null;

    /**
     * Starts true, so the video layout is used while ringing. IncomingReceived overwrites it with
     * the video flag of the peer's call, and it decides which status text view gets the tips and
     * the elapsed time.
     */
    private boolean isVideoCall = true;

    /**
     * Whether the arriving call offered video. The video icon can only toggle video when this is
     * true.
     */
    private boolean videoAvailable = false;

    /**
     * Peer's camera is off. This is set by MSG_HANDLE_CAMERA_PERMISSION and read when the surfaces
     * are laid out.
     */
    private boolean otherCameraClosed = false;

    /**
     * This side's camera is off. It is set by switchCommunication and showCameraCloseUi.
     */
    private boolean selfCameraClosed = false;

    /**
     * Cleared only by showCameraCloseUi. While it is false, IncomingReceived sends "camera_close"
     * and releaseCamera may take its model-specific path.
     */
    private boolean cameraEnabled = true;

    /**
     * True while the remote view fills the screen and the local preview is the small overlay.
     * enlargeCaptureView sets it to the opposite of its argument.
     */
    private boolean captureEnlarged = false;

    /**
     * The audio views have been bound by showAudioOutCallUi.
     */
    private boolean audioUiShown = false;

    /**
     * Seller online flag from the intent. When it is false, handleSellerOffline posts the offline
     * tip right away.
     */
    private boolean sellerOnline = true;

    /**
     * Whether the header and control bar are currently hidden; taps on the large surface toggle
     * them.
     */
    private boolean layoutHidden = false;

    /**
     * Cleared by hangUp so onStop posts no notification after a hang-up.
     */
    private boolean shouldShowNotification = true;

    /**
     * Facing that openCamera looks for; the front camera.
     */
    private int initialMode = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Device model string, read in startPreview and checked again in releaseCamera.
     */
    private String mobileType;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Logger.d("Double_IQOutCallActivity", "onCreate() enter.");
        // Keeps the screen on for the whole time the activity runs, including while it is ringing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talkback_layout_outcall_iq);

        // initView must run before initData, which writes the seller name and avatar into its
        // views. initData creates the handler and core listener that the timer below and
        // initPermission rely on, and sets myVideoId used for registration.
        initView();

        // The ring tone starts before the intent is read. If initData finishes the activity,
        // onDestroy stops the tone.
        playRingTone();

        initData();

        // Permissions are asked only after initData, because both paths lead to
        // registerLinphoneService, which needs myVideoId and coreListener.
        initPermission();

        // Once this is registered, another phone call can end this call through onOtherCallActive.
        initTelephonyListener();

        // 1分钟没人接听出错
        Message msg = new Message();
        msg.what = MessageHandler.MSG_SHOW_SYSTEM_DIAL;
        msg.arg1 = 2;
        // The delay is 60 * 1000 = 60000 ms. arg1 2 selects the no-answer prompt in
        // showSysDialUi. IncomingReceived removes this message when the peer's call arrives.
        handler.sendMessageDelayed(msg, 60 * 1000);

        // Runs after the 60 s timer has been queued. If the seller is offline, the offline tip is
        // shown and then hangs up, which finishes the activity; onDestroy then clears the handler,
        // so the pending no-answer message never fires.
        handleSellerOffline();

    }

    /**
     * Reads the seller data from the intent and builds the helpers that the rest of the activity
     * shares. The handler, listener and receiver are created before the intent is checked, so they
     * exist even on the early-finish paths, and onCreate goes on using them after finish is
     * called.
     */
    private void initData()
    {
        Logger.d("Double_IQOutCallActivity", "initData() enter.");
        // Lets the calling screen appear over the lock screen, dismiss the keyguard and turn the
        // display on.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        TalkbackRegister.setCallMode(this, "2");
        initCoreListener();
        handler = new MessageHandler(this);
        commerceService = TalkbackUtils.getMerchantService(this);
        notificationHelper = new MerchantNotifier(this);
        registerHangUpReceiver();

        Intent intent = getIntent();
        // A missing intent or missing seller data clears CallState.isCalling and finishes. The
        // seller fields then keep their defaults, so sellerOnline stays true.
        if(null == intent)
        {
            Logger.e("Double_IQOutCallActivity", "initData() intent is null.");
            CallState.isCalling = false;
            finish();
            return;
        }
        MerchantResponse merchantResponse = (MerchantResponse)intent.getSerializableExtra("seller_outcall");
        if(null == merchantResponse)
        {
            Logger.e("Double_IQOutCallActivity", "initData() merchantResponse is null.");
            CallState.isCalling = false;
            finish();
            return;
        }
        Logger.d("Double_IQOutCallActivity", "initData() merchantResponse = " + merchantResponse.toString());
        sellerOnline = merchantResponse.isSellerIsOnline();
        sellerPhoneNum = merchantResponse.getSellerPhoneNum();
        callId = merchantResponse.getCallId();
        myVideoId = merchantResponse.getMyVideoId();
        sellerName = merchantResponse.getSellerName();

        sellerIconUrl = merchantResponse.getSellerIconUrl();
        // The avatar and the name are written only when they are non-empty; otherwise the layout's
        // defaults stay.
        if(!TextUtils.isEmpty(sellerIconUrl))
        {
            ImageLoader.loadAvatar(this, headIconVideo, sellerIconUrl);
        }
        if(!TextUtils.isEmpty(sellerName))
        {
            callNameVideo.setText(sellerName);
        }

    }

    /**
     * Looks up the views from the layout and creates the local preview surface in code. The
     * preview fills the screen while ringing, and the camera starts once that surface exists.
     */
    private void initView()
    {
        Logger.d("Double_IQOutCallActivity", "initView() enter.");
        rootLayout = this.findViewById(R.id.iq_rl_outcall_layout);

        videoHeadLayout = this.findViewById(R.id.iq_ll_outcall_head_vedio);
        headIconVideo = this.findViewById(R.id.iq_iv_outcall_head_icon_vedio);
        callNameVideo = this.findViewById(R.id.iq_tv_outcall_call_name_vedio);
        callTypeVideo = this.findViewById(R.id.iq_tv_outcall_call_type_vedio);

        // The preview is inserted at index 0 so it draws beneath the header and controls, and
        // enlargeView then sizes it to the full display.
        localSurface = new SurfaceView(this);
        localSurface.setId(R.id.iq_sv_outcall_videoCaptureSurface);
        rootLayout.addView(localSurface, 0);

        enlargeView(localSurface);

        localSurface.setOnClickListener(this);
        previewHolder = localSurface.getHolder();
        // Registering this activity makes surfaceCreated open the camera as soon as the preview
        // surface exists.
        previewHolder.addCallback(this);
        // The push-buffers type is what older platform versions need for a Camera preview surface.
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        functionLayout = this.findViewById(R.id.iq_rl_outcall_function_layout);
        functionIconsLayout = this.findViewById(R.id.iq_ll_outcall_function_icons);
        muteIcon = this.findViewById(R.id.iq_iv_outcall_mute_icon);
		muteIcon.setOnClickListener(this);

        videoIcon = this.findViewById(R.id.iq_iv_outcall_vedio_icon);
        videoIcon.setOnClickListener(this);

        speakerIcon = this.findViewById(R.id.iq_iv_outcall_speaker_icon);
        // The speaker starts selected to match enableSpeaker(true) in answer, since
        // resumeMuteAndSpeaker reads this state.
        speakerIcon.setSelected(true);
        speakerIcon.setOnClickListener(this);

        cameraIcon = this.findViewById(R.id.iq_iv_outcall_camera_icon);
        cameraIcon.setOnClickListener(this);

        sellerLayout = this.findViewById(R.id.iq_ll_outcall_seller_layout);
        sellerLayout.setOnClickListener(this);

        hangUpText = this.findViewById(R.id.iq_tv_outcall_call_hang_up);
        hangUpText.setOnClickListener(this);
    }

    /**
     * 初始化电话状态监听器
     */
    private void initTelephonyListener()
    {
        // If the TelephonyManager is null, no phone-state monitoring takes place and
        // onOtherCallActive is never called.
        Logger.d("Double_IQOutCallActivity", "initTelephonyListener() enter.");
        phoneStateListener = new PhoneStateMonitor();
        phoneStateListener.setCallback(this);
        TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        if(null != manager)
        {
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Binds the audio views on first use and sets audioUiShown. switchToAudioUi only toggles
     * visibility and needs that binding, so callers choose between the two by audioUiShown.
     */
    private void showAudioOutCallUi()
    {
        // First switch to the audio layout; it also hides both video surfaces and loads the avatar
        // and name into the audio header.
        Logger.d("Double_IQOutCallActivity", "showAudioOutCallUi() enter.");
        // A pending auto-hide would hide the control bar, so it is cancelled while the audio
        // controls are shown.
        if(handler.hasMessages(MessageHandler.MSG_HIDE_LAYOUT))
        {
            handler.removeMessages(MessageHandler.MSG_HIDE_LAYOUT);
        }
        isVideoCall = false;
        audioHeadLayout = this.findViewById(R.id.iq_ll_outcall_head_audio);
        audioHeadIcon = this.findViewById(R.id.iq_iv_outcall_head_icon_audio);
        callNameAudio = this.findViewById(R.id.iq_tv_outcall_call_name_audio);
        callTypeAudio = this.findViewById(R.id.iq_tv_outcall_call_type_audio);

        videoHeadLayout.setVisibility(View.GONE);
        audioHeadLayout.setVisibility(View.VISIBLE);
        functionLayout.setVisibility(View.VISIBLE);

        if(handler.hasMessages(MessageHandler.MSG_HIDE_LAYOUT))
        {
            handler.removeMessages(MessageHandler.MSG_HIDE_LAYOUT);
        }

        if(null != remoteSurface)
        {
            remoteSurface.setVisibility(View.GONE);
        }
        if(null != localSurface)
        {
            localSurface.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(sellerIconUrl))
        {
            ImageLoader.loadAvatar(this, audioHeadIcon, sellerIconUrl);
        }
        // setText with a null name shows empty text.
        callNameAudio.setText(sellerName);
        audioUiShown = true;
    }

    /**
     * Precondition: showAudioOutCallUi has already run, so audioHeadLayout is bound.
     */
    private void switchToAudioUi()
    {
        // Only changes visibility, without touching the surfaces, which were already hidden by
        // showAudioOutCallUi.
        Logger.d("Double_IQOutCallActivity", "switchToAudioUi() enter.");
        if(handler.hasMessages(MessageHandler.MSG_HIDE_LAYOUT))
        {
            handler.removeMessages(MessageHandler.MSG_HIDE_LAYOUT);
        }
        isVideoCall = false;
        videoHeadLayout.setVisibility(View.GONE);
        functionLayout.setVisibility(View.VISIBLE);
        audioHeadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the video header and sets isVideoCall, so the countdown writes to the video status
     * line.
     */
    private void switchToVideoUi()
    {
        Logger.d("Double_IQOutCallActivity", "switchToVedioUi() enter.");
        isVideoCall = true;

        // Both headers are null-checked because audioHeadLayout stays unbound until the audio UI
        // has been shown once.
        if(null != videoHeadLayout)
        {
            videoHeadLayout.setVisibility(View.VISIBLE);
        }

        if(null != audioHeadLayout)
        {
            audioHeadLayout.setVisibility(View.GONE);
        }
        // Starts the 3000 ms auto-hide of the header and controls; showLayout restarts the same
        // timer after each tap.
        handler.sendEmptyMessageDelayed(MessageHandler.MSG_HIDE_LAYOUT, 3000);

    }

    /**
     * Builds the one listener that reacts to core call states. The peer's incoming call is
     * accepted here, and the UI work is handed to the handler as MSG_ANSWER_CALL.
     */
    private void initCoreListener()
    {
        Logger.d("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() enter.");
        coreListener = new LinphoneCoreListenerBase()
        {

            @Override
            public void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf)
            {
                Logger.d("Double_IQOutCallActivity", "dtmfReceived() enter, dtmf = " + dtmf);
            }

            @Override
            public void callEncryptionChanged(LinphoneCore lc, LinphoneCall call, boolean encrypted, String authenticationToken)
            {
                Logger.d("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() callEncryptionChanged enter.");
            }

            @Override
            public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String msg)
            {
                // Events without a core are ignored.
                if(null == lc)
                {
                    Logger.e("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() callState lc is null.");
                    return;
                }

                // The outgoing request is answered by the seller calling this device back; that
                // incoming call is accepted automatically here.
                if(state == LinphoneCall.State.IncomingReceived)
                {
                    Logger.d("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() State.IncomingReceived enter.");
                    // Cancels the 60 s no-answer timeout queued in onCreate.
                    if(handler.hasMessages(MessageHandler.MSG_SHOW_SYSTEM_DIAL))
                    {
                        handler.removeMessages(MessageHandler.MSG_SHOW_SYSTEM_DIAL);
                    }

                    currentCall = lc.getCurrentCall();
                    // The video flag offered by the peer decides the mode. For example, a
                    // voice-only offer makes isVideoCall and videoAvailable false, and answer then
                    // shows the audio UI.
                    LinphoneCallParams lcp = lc.createCallParams(lc.getCurrentCall());
                    isVideoCall = lcp.getVideoEnabled();
                    videoAvailable = lcp.getVideoEnabled();
                    Logger.d("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() State.IncomingReceived mIsVedioCall = " + isVideoCall);
                    lcp.setVideoEnabled(isVideoCall);
                    LinphoneManager manager = LinphoneManager.getInstance();
                    if(null == manager)
                    {
                        Logger.e("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() State.IncomingReceived manager is null.");
                        return;
                    }
                    if(null == call)
                    {
                        Logger.e("Double_LinphoneManager", "initLinphoneCoreListenerBase() State.IncomingReceived call is null.");
                        return;
                    }
                    // The chat address is the peer's URI plus ":" and the port from the part after
                    // the first colon of the SIP server address. The address therefore needs a
                    // numeric part after a colon; otherwise split or parseInt throws.
                    String s = TalkbackRegister.getSipServerAddress(IQOutCallActivity.this);
                    String[] strs = s.split(":");
                    chatRoom = lc.getOrCreateChatRoom(call.getRemoteAddress().asStringUriOnly() + ":" + Integer.parseInt(strs[1]));
                    // Sent before the call is accepted, and only when showCameraCloseUi has
                    // already marked the camera unusable.
                    if (!cameraEnabled)
                    {
                        chatRoom.sendMessage("camera_close");
                    }
                    // CallState.isCalling becomes true only after the call is accepted. Mute,
                    // speaker and video clicks are ignored until then.
                    manager.acceptCallWithParams(call, lcp);

                    CallState.isCalling = true;
                    handler.sendEmptyMessage(MessageHandler.MSG_ANSWER_CALL);
                }

                // With no calls left, only CallReleased leads to hangUp. The early return means
                // the state checks below only run while a call exists.
                if(lc.getCallsNb() == 0)
                {
                    if(state == LinphoneCall.State.CallReleased)
                    {
                        Logger.d("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() State.CallReleased enter.");
                        if(null != chatRoom)
                        {
                            chatRoom = null;
                        }
                        hangUp(false, callId);
                    }
                    return;
                }

                if(state.equals(LinphoneCall.State.OutgoingInit))
                {
                    Logger.d("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() State.OutgoingInit enter.");
                }

                if(state.equals(LinphoneCall.State.StreamsRunning))
                {
                    Logger.d("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() State.StreamsRunning enter.");
                    // The 200 ms delay lets the streams start first; then a DTMF '0' is sent and
                    // the speaker is forced on, whatever the speaker icon shows.
                    handler.postDelayed(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            LinphoneCore theLc = LinphoneManager.getLc();
                            if(theLc != null)
                            {
                                theLc.sendDtmf('0');
                                theLc.enableSpeaker(true);
                            }
                        }
                    }, 200);
                }

                // Both end states lead to hangUp, which closes the screen.
                if (state.equals(LinphoneCall.State.CallReleased) || state.equals(LinphoneCall.State.CallEnd))
                {
                    Logger.d("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() State.CallReleased || CallEnd enter.");
                    hangUp(false, callId);
                }

                if(state == LinphoneCall.State.CallUpdatedByRemote)
                {
                    Logger.d("Double_IQOutCallActivity", "initLinphoneCoreListenerBase() State.CallUpdatedByRemote enter.");
                    // A remote update can change the audio settings, so the mute and speaker state
                    // from the icons is applied again.
                    resumeMuteAndSpeaker(lc);
                }

            }
        };
    }

    /**
     * The first tick is sent at once and shows 0; each tick then queues the next one 1000 ms
     * later.
     */
    private void startCallCountdown()
    {
        Logger.d("Double_IQOutCallActivity", "startCallCountdown() enter.");
        handler.sendEmptyMessage(MessageHandler.MSG_CALL_COUNTDOWN);
    }

    private void initPermission()
    {
        Logger.d("Double_IQOutCallActivity", "initPermission() enter.");

        // RxPermissions emits one Boolean, which is true only when every requested permission is
        // granted.
        RxPermissions mRxPermissions = new RxPermissions(this);
        mRxPermissions
                .request(OEHelper.getTalkBackAppPermission())
                .subscribe(new Action1<Boolean>()
                {
                    @Override
                    public void call(Boolean aBoolean)
                    {
                        Logger.d("Double_IQOutCallActivity", "initPermission() aBoolean = " + aBoolean);
                        if(aBoolean)
                        {
                            registerLinphoneService();
                        }
                        else
                        {
                            // After a refusal, registration happens inside checkCameraPermission,
                            // and only when the camera is the missing permission.
                            checkCameraPermission();
                        }
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        Logger.e("Double_IQOutCallActivity", "initPermission() call enter, throwable = " + throwable.getMessage());
                        // A failed request ends the screen without a hang-up notice.
                        CallState.isCalling = false;
                        finish();
                    }
                });
    }

    /**
     * Connects the core listener by one of two paths. If the service already runs and is ready,
     * the account is saved and the listener added at once. Otherwise the service is started and
     * the listener is added from the ready callback, which alone also builds the video surfaces
     * through MSG_INIT_IMPL.
     */
    private void registerLinphoneService()
    {
        Logger.d("Double_IQOutCallActivity", "registeLinphoneService() enter.");
        boolean serviceIsRunning = CommonUtil.isServiceRunning(this, LinphoneService.class);

        if (serviceIsRunning)
        {
            Logger.d("Double_IQOutCallActivity", "registeLinphoneService() LinphoneService is running.");
            // If the service runs but is not ready, or there is no manager, nothing is registered
            // and no listener is added.
            if (LinphoneService.isReady() && LinphoneManager.getInstance() != null)
            {
                try
                {
                    Logger.d("Double_IQOutCallActivity", "registeLinphoneService() mMyVideoId:" + myVideoId + " getLinPhoneHost:"+TalkbackRegister.getLinphoneHost(IQOutCallActivity.this));
                    // myVideoId is passed as both the first and second argument, together with the
                    // host from TalkbackRegister.
                    TalkBackApi.getInstance(this).saveCreatedAccount(myVideoId, myVideoId, TalkbackRegister.getLinphoneHost(this), 0);
                    LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
                    if(null == lc)
                    {
                        Logger.e("Double_IQOutCallActivity", "registeLinphoneService() lc is null.");
                        return;
                    }
                    Logger.d("Double_IQOutCallActivity", "registeLinphoneService() addListener.");
                    lc.addListener(coreListener);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            Logger.d("Double_IQOutCallActivity", "registeLinphoneService() mMyVideoId:" + myVideoId);
            // The callback is registered before startTalkBackService so the ready notice has a
            // target. It attaches the listener and, for video calls, builds the remote view and
            // video window through MSG_INIT_IMPL.
            TalkBackApi.getInstance(this).registerCallback(new TalkBackApi.ApiCallback()
            {
                @Override
                public void onCallback()
                {
                    Logger.d("Double_IQOutCallActivity", "registeLinphoneService() registOk enter.");
                    // The handler is null once onDestroy has run, so a late ready callback does
                    // nothing.
                    if(null == handler)
                    {
                        Logger.e("Double_IQOutCallActivity", "registeLinphoneService() mHandler is null.");
                        return;
                    }

                    LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
                    if(null == lc)
                    {
                        Logger.e("Double_IQOutCallActivity", "registeLinphoneService() lc is null.");
                        return;
                    }
                    Logger.d("Double_IQOutCallActivity", "registeLinphoneService() addListener.");
                    lc.addListener(coreListener);
                    if(isVideoCall)
                    {
                        Logger.d("Double_IQOutCallActivity", "registeLinphoneService() mIsVedioCall true.");
                        handler.sendEmptyMessage(MessageHandler.MSG_INIT_IMPL);
                    }
                }
            });
            TalkBackApi.getInstance(this).setPhoneNum(myVideoId).startTalkBackService(0);
        }

    }

    /**
     * Renegotiates the current call with video on or off by passing a copy of its parameters to
     * updateCall. Mute and speaker are then applied again from the icons. Without a core or a
     * current call nothing changes.
     */
    private void setVideoEnable(boolean isEnabled)
    {
        Logger.d("Double_IQOutCallActivity", "setVideoEnable() isEnable = " + isEnabled);
        LinphoneCore lc = LinphoneManager.getLc();
        if(null == lc)
        {
            Logger.e("Double_IQOutCallActivity", "setVideoEnable() lc is null.");
            return;
        }

        LinphoneCall call = lc.getCurrentCall();
        if(null == call)
        {
            Logger.d("Double_IQOutCallActivity", "setVideoEnable() call is null.");
            return;
        }
        LinphoneCallParams params = call.getCurrentParamsCopy();
        params.setVideoEnabled(isEnabled);
        lc.updateCall(call, params);
        resumeMuteAndSpeaker(lc);
    }

    /**
     * Puts the first surface in the normal layer and the second on top as a media overlay, so the
     * small view is drawn over the full-screen one.
     */
    private void swapSurfaceOrder(SurfaceView surfaceView1, SurfaceView surfaceView2)
    {
        if(null != surfaceView1)
        {
            surfaceView1.setZOrderOnTop(false);
        }
        if(null != surfaceView2)
        {
            surfaceView2.setZOrderOnTop(true);
            surfaceView2.setZOrderMediaOverlay(true);
        }
    }

    /**
     * Dispatches taps on the control icons, the seller layout, the hang-up text and the two video
     * surfaces.
     */
    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        Logger.d("Double_IQOutCallActivity", "onClick() id = " + id);
        switch (id)
        {
            case R.id.iq_iv_outcall_camera_icon:
            {
                Logger.d("Double_IQOutCallActivity", "onClick(), iq_iv_outcall_camera_icon.");
                // Switching cameras only applies in video mode; in audio mode the tap does
                // nothing.
                if (isVideoCall)
                {
                    TalkbackUtils.switchCamera(localSurface);
                }
            }

                break;
            case R.id.iq_iv_outcall_mute_icon:
            {
                Logger.d("Double_IQOutCallActivity", "onClick(), iq_iv_outcall_mute_icon.");
                // Mute, speaker and video toggles are ignored until the call has been accepted and
                // CallState.isCalling is true.
                if(!CallState.isCalling)
                {
                    Logger.e("Double_IQOutCallActivity", "onClick(), iq_iv_outcall_mute_icon not calling now.");
                    return;
                }
                TalkbackUtils.toggleMute(muteIcon);
            }

                break;
            case R.id.iq_iv_outcall_speaker_icon:
            {
                Logger.d("Double_IQOutCallActivity", "onClick(), iq_iv_outcall_speaker_icon.");
                if(!CallState.isCalling)
                {
                    Logger.e("Double_IQOutCallActivity", "onClick(), iq_iv_outcall_speaker_icon not calling now.");
                    return;
                }
                TalkbackUtils.toggleSpeaker(speakerIcon);
            }

                break;
            case R.id.iq_iv_outcall_vedio_icon:
            {
                Logger.d("Double_IQOutCallActivity", "onClick(), iq_iv_outcall_vedio_icon.");
                if(!CallState.isCalling)
                {
                    Logger.e("Double_IQOutCallActivity", "onClick(), iq_iv_outcall_vedio_icon not calling now.");
                    return;
                }
                // If the call never offered video, the first tap disables the video and camera
                // icons for the rest of the call.
                if(videoAvailable)
                {
                    // The icon's selected state flips and then drives switchCommunication, so a
                    // selected icon means this side's camera is being sent.
                    if (videoIcon.isSelected())
                    {
                        videoIcon.setSelected(false);
                        switchCommunication(false);
                    }
                    else
                    {
                        videoIcon.setSelected(true);
                        switchCommunication(true);
                    }
                }
                else
                {
                    videoIcon.setClickable(false);
                    cameraIcon.setClickable(false);
                    videoIcon.setImageResource(R.mipmap.iq_call_camera_unable);
                }

            }

                break;
            case R.id.iq_ll_outcall_seller_layout:
            {
                Logger.d("Double_IQOutCallActivity", "onClick(), iq_ll_outcall_seller_layout.");
                checkCallPermission();
            }
                break;
            case R.id.iq_sv_outcall_videoCaptureSurface:
            {
                Logger.d("Double_IQOutCallActivity", "onClick(), iq_sv_outcall_videoCaptureSurface.");
                // Tapping the small local preview while the remote view is large swaps them;
                // tapping it while it is the large view toggles the controls.
                if(captureEnlarged)
                {
                    enlargeCaptureView(true);
                }
                else
                {
                    Logger.d("Double_IQOutCallActivity", "onClick(), mIsLayoutHide = " + layoutHidden);
                    if(layoutHidden)
                    {
                        showLayout();
                    }
                    else
                    {
                        hideLayout();
                    }
                }
            }
                break;
            case R.id.iq_tv_outcall_call_hang_up:
                Logger.d("Double_IQOutCallActivity", "onClick(), iq_tv_outcall_call_hang_up.");
                // The user hang-up path; it shows the self hang-up toast and sends the hang-up
                // notice.
                hangUp(true, callId);
                break;
            case R.id.iq_vs_outcall_videoStub:
                Logger.d("Double_IQOutCallActivity", "onClick(), iq_vs_outcall_videoStub.");
                // Same rule as the local surface, mirrored: the small remote view swaps the sizes,
                // and the large one toggles the controls.
                if(!captureEnlarged)
                {
                    enlargeCaptureView(false);
                }
                else
                {
                    Logger.d("Double_IQOutCallActivity", "onClick(), mIsLayoutHide = " + layoutHidden);
                    if(layoutHidden)
                    {
                        showLayout();
                    }
                    else
                    {
                        hideLayout();
                    }
                }
                break;
            default:
                Logger.e("Double_IQOutCallActivity", "onClick() error, invalid id.");
                break;
        }
    }

    /**
     * Ends the call and the screen. isSelfHangUp picks the toast text and decides whether the
     * server is notified. When a core exists and the given id differs from this.callId, it returns
     * at once without finishing, so a hang-up meant for another call leaves this one running.
     */
    private void hangUp(boolean isSelfHangUp, String callId)
    {
        Logger.d("Double_IQOutCallActivity", "hangUp() enter, isSelfHangUp = " + isSelfHangUp + ", callId = " + callId);
        // Cleared first, so the onStop that follows finish posts no ongoing-call notification.
        shouldShowNotification = false;

        stopRingTone();
        LinphoneCore lc = LinphoneManager.getLc();
        if (lc != null)
        {
            Logger.d("Double_IQOutCallActivity", "hangUp() enter, mCallId = " + this.callId + ", isCalling = " + CallState.isCalling);
            if(!this.callId.equals(callId))
            {
                Logger.e("Double_IQOutCallActivity", "hangUp() callId not equals.");
                return;
            }
            LinphoneCall call = lc.getCurrentCall();
            // The current call is ended, then the listener is removed and set to null, so the
            // CallEnd this causes does not call hangUp again.
            lc.terminateCall(call);
            lc.removeListener(coreListener);
            coreListener = null;

            // The toast is shown only for a connected call; hang-ups before connecting finish
            // without one.
            if (CallState.isCalling)
            {
                if(isSelfHangUp)
                {
                    CommonUtil.showToast(this, getString(R.string.iq_call_tip_hang_up_self));
                }
                else
                {
                    CommonUtil.showToast(this, getString(R.string.iq_call_tip_hang_up_other));
                }
            }
        }

        if(isSelfHangUp)
        {
            // Only a hang-up by this side is reported through notifyHangUp; peer hang-ups and
            // releases are not.
            TalkbackUtils.notifyHangUp(this, commerceService, this.callId, 1, null);
        }

        CallState.isCalling = false;
        finish();
    }

    /**
     * Shows why no video call is possible and offers the phone-call fallback. The control icons
     * give way to the seller dial layout, a tip and a voice prompt play, and the call is hung up
     * as a self hang-up when the prompt ends. msgType 1 and 2 pick the prompt; any other value
     * gives an empty tip and voice resource 0.
     */
    private void showSysDialUi(int msgType)
    {
        Logger.d("Double_IQOutCallActivity", "showSysDialUi() enter, voiceType = " + msgType);
        stopRingTone();
        functionIconsLayout.setVisibility(View.GONE);
        sellerLayout.setVisibility(View.VISIBLE);
        String tipMsg = "";
        int voiceRes = 0;
        // 1：商家离线，2：商家无应答
        if(1 == msgType)
        {
            tipMsg = getString(R.string.iq_call_tip_offline);
            voiceRes = R.raw.merchant_offline;
        }
        else if(2 == msgType)
        {
            tipMsg = getString(R.string.iq_call_tip_unresponse);
            voiceRes = R.raw.merchant_noresponse;
        }
        // In audio mode the tip goes to callTypeAudio, which is bound only once showAudioOutCallUi
        // has run.
        if(isVideoCall)
        {
            callTypeVideo.setText(tipMsg);
        }
        else
        {
            callTypeAudio.setText(tipMsg);
        }

        TalkbackUtils.playVoice(this, voiceRes, 2);
        TalkbackUtils.setCompleteListener(new TalkbackUtils.PlayCompleteListener()
        {
            @Override
            public void onPlayComplete()
            {
                Logger.d("Double_IQOutCallActivity", "handleSellerOffline() onCompletion enter.");
                hangUp(true, callId);
            }
        });
    }

    /**
     * 创建视频窗口，绑定远端渲染与本地预览的 SurfaceView
     */
    private void initVideoWindowImpl()
    {
        Logger.d("Double_IQOutCallActivity", "initAndroidVideoWindowImpl() enter.");
        videoWindow = new AndroidVideoWindowImpl(remoteSurface, localSurface, new AndroidVideoWindowImpl.VideoWindowListener()
        {

            @Override
            public void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface)
            {
                Logger.d("Double_IQOutCallActivity", "initAndroidVideoWindowImpl() onVideoRenderingSurfaceReady enter.");
                LinphoneCore linphoneCore = LinphoneManager.getLc();
                if(null == linphoneCore)
                {
                    Logger.e("Double_IQOutCallActivity", "initAndroidVideoWindowImpl() onVideoRenderingSurfaceReady lc is null.");
                    return;
                }
                linphoneCore.setVideoWindow(vw);
                remoteSurface = surface;

            }

            @Override
            public void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl vw)
            {
                Logger.d("Double_IQOutCallActivity", "initAndroidVideoWindowImpl() onVideoRenderingSurfaceDestroyed enter.");
                LinphoneCore linphoneCore = LinphoneManager.getLc();
                if(null == linphoneCore)
                {
                    Logger.e("Double_IQOutCallActivity", "initAndroidVideoWindowImpl() onVideoRenderingSurfaceDestroyed lc is null.");
                    return;
                }
                linphoneCore.setVideoWindow(null);
            }

            @Override
            public void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface)
            {
                Logger.d("Double_IQOutCallActivity", "initAndroidVideoWindowImpl() onVideoPreviewSurfaceReady enter.");
                LinphoneCore linphoneCore = LinphoneManager.getLc();
                if(null == linphoneCore)
                {
                    Logger.e("Double_IQOutCallActivity", "initAndroidVideoWindowImpl() onVideoPreviewSurfaceReady lc is null.");
                    return;
                }
                localSurface = surface;
                linphoneCore.setPreviewWindow(localSurface);

            }

            @Override
            public void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl vw)
            {
                Logger.d("Double_IQOutCallActivity", "initAndroidVideoWindowImpl() onVideoPreviewSurfaceDestroyed enter.");
                LinphoneCore linphoneCore = LinphoneManager.getLc();
                if(null == linphoneCore)
                {
                    Logger.e("Double_IQOutCallActivity", "initAndroidVideoWindowImpl() onVideoPreviewSurfaceDestroyed lc is null.");
                    return;
                }
                linphoneCore.setPreviewWindow(null);
            }
        });
    }

    /**
     * Rebuilds both surfaces in a new size arrangement: true makes the local preview full screen
     * with the remote view small on top, and false does the reverse. Each surface is hidden
     * instead of sized when its side's camera is closed, and a new video window is built for the
     * new surfaces.
     */
    private void enlargeCaptureView(boolean isEnlargeCapture2LocalSurface)
    {
        Logger.d("Double_IQOutCallActivity", "enLargeCaptureView() enter, shouldLarge = " + isEnlargeCapture2LocalSurface);

        // The old window belongs to the removed surfaces, so it is discarded before new surfaces
        // are made.
        videoWindow = null;
        if(null != localSurface)
        {
            rootLayout.removeView(localSurface);
        }
        if(null != remoteSurface)
        {
            rootLayout.removeView(remoteSurface);
        }
        localSurface = new SurfaceView(this);
        localSurface.setId(R.id.iq_sv_outcall_videoCaptureSurface);
        // The large view goes to index 0 and the small one to index 1. For example, with false the
        // remote GL view is at 0 and the local preview at 1.
        rootLayout.addView(localSurface, isEnlargeCapture2LocalSurface ? 0 : 1);
        localSurface.setOnClickListener(this);

        // The remote view is always created as a GL2JNIView, so later casts to GLSurfaceView hold.
        remoteSurface = new GL2JNIView(this);
        remoteSurface.setId(R.id.iq_vs_outcall_videoStub);
        rootLayout.addView(remoteSurface, isEnlargeCapture2LocalSurface ? 1 : 0);
        remoteSurface.setOnClickListener(this);

        if(isEnlargeCapture2LocalSurface)
        {
            swapSurfaceOrder(localSurface, remoteSurface);
            if(selfCameraClosed)
            {
                localSurface.setVisibility(View.GONE);
            }
            else
            {
                enlargeView(localSurface);
            }

            if(otherCameraClosed)
            {
                remoteSurface.setVisibility(View.GONE);
            }
            else
            {
                narrowView(remoteSurface);
            }
        }
        else
        {
            swapSurfaceOrder(remoteSurface, localSurface);
            if(selfCameraClosed)
            {
                localSurface.setVisibility(View.GONE);
            }
            else
            {
                enlargeView(remoteSurface);
            }

            if(otherCameraClosed)
            {
                remoteSurface.setVisibility(View.GONE);
            }
            else
            {
                narrowView(localSurface);
            }
        }

        // The new window is built after the surfaces are in the layout, so its ready callbacks see
        // the current views.
        initVideoWindowImpl();

        // For example, enlargeCaptureView(false) leaves the remote view large and sets
        // captureEnlarged to true, so the next tap on the local surface swaps them back.
        captureEnlarged = !isEnlargeCapture2LocalSurface;
    }

    /**
     * Makes a view the small overlay: 90 × 140 dp, aligned to the parent's right edge, with top
     * and right margins of 28 and 16 given to setMargins.
     */
    private void narrowView(View enlargeView)
    {
        Logger.d("Double_IQOutCallActivity", "narrowView() enter.");
        if(null == enlargeView)
        {
            Logger.e("Double_IQOutCallActivity", "narrowView() view is null.");
            return;
        }
        // The existing layout params are copied and then changed, so other settings survive; the
        // view must already have layout params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(enlargeView.getLayoutParams());
        params.width = TalkbackUtils.dpToPx(this, 90.0F);
        params.height = TalkbackUtils.dpToPx(this, 140.0F);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        enlargeView.setLayoutParams(params);
        TalkbackUtils.setMargins(enlargeView, 0, 28, 16, 0);
    }

    /**
     * Sizes a view to the full display in pixels and clears its margins, undoing narrowView.
     */
    private void enlargeView(View enlargeView)
    {
        Logger.d("Double_IQOutCallActivity", "enLargeView() enter.");
        if(null == enlargeView)
        {
            Logger.e("Double_IQOutCallActivity", "enLargeView() view is null.");
            return;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(enlargeView.getLayoutParams());
        // For example, a 1080 × 2340 pixel display gives the view width 1080 and height 2340.
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        enlargeView.setLayoutParams(params);
        TalkbackUtils.setMargins(enlargeView, 0, 0, 0, 0);
    }

    /**
     * answer cancels a MSG_HANGUP queued by an earlier answer that found no core. Video calls get
     * the remote view full screen with the local preview small; audio calls get the audio UI and
     * video removed from the call.
     */
    private void answer()
    {
        Logger.d("Double_IQOutCallActivity", "answer() enter.");
        if(handler.hasMessages(MessageHandler.MSG_HANGUP))
        {
            handler.removeMessages(MessageHandler.MSG_HANGUP);
        }
        stopRingTone();
        // The elapsed-time display starts at the moment the call is answered and runs until
        // onDestroy clears the handler.
        startCallCountdown();
        captureEnlarged = true;

        Logger.d("Double_IQOutCallActivity", "answer() mIsVedioCall = " + isVideoCall);

        if(isVideoCall)
        {
            switchToVideoUi();
            if(null != remoteSurface)
            {
                remoteSurface.setVisibility(View.VISIBLE);
            }

            // Video calls start with the remote view full screen and the local preview as the
            // small overlay; this also sets captureEnlarged to true.
            enlargeCaptureView(false);

            headIconVideo.setVisibility(View.GONE);
        }
        else
        {
            showAudioOutCallUi();
            // For an audio call, video is also removed from the call's parameters through
            // updateCall.
            setVideoEnable(false);
        }

        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if(null == lc)
        {
            Logger.e("Double_IQOutCallActivity", "answer() lc is null.");
            // Without a core, a self hang-up is queued after 2000 ms; a later answer removes it
            // before it fires.
            handler.sendEmptyMessageDelayed(MessageHandler.MSG_HANGUP, 2000);
            return;
        }
        // These start values match the icons set in initView: not muted, and speaker selected.
        lc.muteMic(false);
        lc.enableSpeaker(true);
        if(null != videoWindow)
        {
            // The window is used as the lock here and in onResume and onPause, so attaching and
            // detaching it do not interleave.
            synchronized (videoWindow)
            {
                lc.setVideoWindow(videoWindow);
            }

        }
        LinphoneManager manager = LinphoneManager.getInstance();
        if(null == manager)
        {
            Logger.e("Double_IQOutCallActivity", "answer() manager is null.");
        }
    }

    /**
     * Opens every camera whose facing equals initialMode and starts its preview on previewHolder.
     * If opening fails, the camera is treated as unusable and the screen switches to audio.
     */
    private void openCamera()
    {
        Logger.d("Double_IQOutCallActivity", "openCamera() enter.");
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for(int i=0; i<cameraCount; i++)
        {
            Camera.getCameraInfo(i, cameraInfo);
            // Camera.open throws a RuntimeException when the camera is in use or access is denied;
            // the catch turns that into showCameraCloseUi.
            if(cameraInfo.facing == initialMode)
            {
                try {
                    camera = Camera.open(i);
                    if(null == camera)
                    {
                        Logger.e("Double_IQOutCallActivity", "openCamera() mCamera is null.");
                        return;
                    }
                    if(null == previewHolder)
                    {
                        Logger.e("Double_IQOutCallActivity", "openCamera() mHolder is null..");
                        return;
                    }
                    Logger.d("Double_IQOutCallActivity", "openCamera() mCamera = " + camera);
                    startPreview(camera, previewHolder);
                } catch (Exception e) {
                    Logger.e("Double_IQOutCallActivity", "openCamera() open camera failed.");
                    showCameraCloseUi();
                }


            }
        }
    }

    /**
     * Points the camera at the holder, sets the orientation by device model and starts the
     * preview. Only IOException is caught here; runtime failures reach the catch in openCamera.
     */
    private void startPreview(Camera camera, SurfaceHolder holder)
    {
        Logger.d("Double_IQOutCallActivity", "startPreview() enter.");
        try
        {
            mobileType = TalkbackUtils.getMobileType();
            Logger.d("Double_IQOutCallActivity", "startPreview() mMobileType = " + mobileType);
            camera.setPreviewDisplay(holder);
            // 270 for "MI 5", 90 otherwise. The model string is kept in mobileType so
            // releaseCamera can branch on the model too.
            if("MI 5".equals(mobileType))
            {
                camera.setDisplayOrientation(270);
            }
            else
            {
                camera.setDisplayOrientation(90);
            }
            camera.startPreview();
        }
        catch (IOException e)
        {
            Logger.e("Double_IQOutCallActivity", "startPreview() IOException occured." + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        Logger.d("Double_IQOutCallActivity", "surfaceCreated() enter.");
        // The preview surface now exists, so the camera can be opened; opening it earlier would
        // leave nothing to draw on.
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        Logger.d("Double_IQOutCallActivity", "surfaceChanged() enter.");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        Logger.d("Double_IQOutCallActivity", "surfaceDestroyed() enter.");
        // The callback is removed so this holder does not open the camera again; the camera is
        // then released.
        holder.removeCallback(this);
        releaseCamera();
    }

    /**
     * Frees the camera so the core or other apps can use it. For the one model string checked
     * here, when cameraEnabled is false, it is released without stopping the preview first.
     * Setting it to null makes a second call do nothing.
     */
    private void releaseCamera()
    {
        Logger.d("Double_IQOutCallActivity", "releaseCamera() enter.");
        if("m2 note".equals(mobileType) && !cameraEnabled)
        {
            if(null != camera)
            {
                camera.release();
                camera = null;
                return;
            }
        }

        if(null != camera)
        {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.setOneShotPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * Runs only through MSG_INIT_IMPL. Adds the GL remote view at index 0 full screen, which moves
     * the local preview to index 1, and then layers the preview over it.
     */
    private void initVideoSurfaceView()
    {
        Logger.d("Double_IQOutCallActivity", "initVedioSurfaceView() enter.");
        // Marks the video icon selected, since this side's camera is sending when video starts.
        videoIcon.setSelected(true);

        remoteSurface = new GL2JNIView(this);
        remoteSurface.setId(R.id.iq_vs_outcall_videoStub);
        rootLayout.addView(remoteSurface, 0);
        enlargeView(remoteSurface);

        remoteSurface.setOnClickListener(this);

        swapSurfaceOrder(remoteSurface, localSurface);

    }

    /**
     * Hides the header and control bar; a tap on the large surface or showLayout brings them back.
     */
    private void hideLayout()
    {
        Logger.d("Double_IQOutCallActivity", "hideLayout() enter.");
        videoHeadLayout.setVisibility(View.GONE);
        functionLayout.setVisibility(View.GONE);
        layoutHidden = true;
    }

    /**
     * Shows the header and control bar and restarts the 3000 ms auto-hide, so it always runs from
     * the latest tap.
     */
    private void showLayout()
    {
        Logger.d("Double_IQOutCallActivity", "showLayout() enter.");
        videoHeadLayout.setVisibility(View.VISIBLE);
        functionLayout.setVisibility(View.VISIBLE);
        layoutHidden = false;
        if(handler.hasMessages(MessageHandler.MSG_HIDE_LAYOUT))
        {
            handler.removeMessages(MessageHandler.MSG_HIDE_LAYOUT);
        }
        handler.sendEmptyMessageDelayed(MessageHandler.MSG_HIDE_LAYOUT, 3000);
    }

    /**
     * Adjusts the layout to the peer's camera state. When it opens, video is turned back on if it
     * had been dropped, the remote view goes full screen and rendering resumes. When it closes,
     * the call drops to audio if this side's camera is also off; otherwise the local preview takes
     * the full screen and the remote view is hidden.
     */
    private void showVideoWindow(boolean isOtherCameraOpen)
    {
        Logger.d("Double_IQOutCallActivity", "showVedioWindow() isShow = " + isOtherCameraOpen);
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if(null == lc)
        {
            Logger.e("Double_IQOutCallActivity", "showVedioWindow() lc is null.");
            return;
        }

        if(isOtherCameraOpen)
        {
            // With both cameras off before, video was removed from the call, so it is renegotiated
            // before the remote view is shown.
            if(selfCameraClosed)
            {
                setVideoEnable(true);
                switchToVideoUi();
            }

            enlargeCaptureView(false);
            if(null != remoteSurface)
            {
                remoteSurface.setVisibility(View.VISIBLE);
            }

            // The cast holds because enlargeCaptureView just created remoteSurface as a
            // GL2JNIView.
            GLSurfaceView glSurfaceView = (GLSurfaceView) remoteSurface;
            glSurfaceView.onResume();

            lc.setVideoWindow(videoWindow);
        }
        else
        {
            if(selfCameraClosed)
            {
                setVideoEnable(false);
                if(audioUiShown)
                {
                    switchToAudioUi();
                }
                else
                {
                    showAudioOutCallUi();
                }

            }
            else
            {
                enlargeCaptureView(true);
            }

            if(null != remoteSurface)
            {
                remoteSurface.setVisibility(View.GONE);
            }

            // Detaching the window stops remote frames from being drawn while the peer's camera is
            // off.
            lc.setVideoWindow(null);

        }
    }

    @Override
    public void onResume()
    {
        Logger.d("Double_IQOutCallActivity", "onResume() enter.");

        // The ongoing-call notification is only meant while the screen is in the background, so it
        // is removed when the screen returns.
        cancelNotification();
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();

        if(null != lc)
        {
            Logger.d("Double_IQOutCallActivity", "onResume() mCurCall:" + currentCall + " getCurCall:" + lc.getCurrentCall());
            // The listener is re-added only when the recorded call is still the core's current
            // call.
            if(null != currentCall && currentCall == lc.getCurrentCall())
            {
                lc.addListener(coreListener);
            }
        }

        // GL rendering resumes only during a connected call; onPause pauses it in every case.
        if(null != remoteSurface && CallState.isCalling)
        {
            GLSurfaceView surfaceView = (GLSurfaceView) remoteSurface;
            surfaceView.onResume();
        }

        if(null != lc && null != videoWindow)
        {
            synchronized (videoWindow)
            {
                lc.setVideoWindow(videoWindow);
            }
        }
        super.onResume();
        Logger.d("Double_IQOutCallActivity", "onResume() out.");
    }

    @Override
    public void onPause()
    {
        Logger.d("Double_IQOutCallActivity", "onPause() in.");
        // The listener is removed while paused, so call-state changes, including the call ending,
        // do not reach this activity until onResume adds it again.
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();

        if(null != lc)
        {
            lc.removeListener(coreListener);
            if(null != videoWindow)
            {
                synchronized (videoWindow)
                {
                    lc.setVideoWindow(null);
                }
            }
        }

        if(null != remoteSurface)
        {
            GLSurfaceView surfaceView = (GLSurfaceView) remoteSurface;
            surfaceView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop()
    {
        Logger.d("Double_IQOutCallActivity", "onStop() in.");
        // Stops the ring and, unless hangUp already ran, posts a notification that reopens this
        // activity.
        stopRingTone();
        showNotification();
        super.onStop();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        Logger.d("Double_IQOutCallActivity", "onRestart() enter.");
        // The ring tone is restarted only while the call is still waiting to connect.
        if(CallState.isCalling)
        {
            Logger.d("Double_IQOutCallActivity", "onRestart() isCalling true.");
        }
        else
        {
            playRingTone();
        }
    }

    @Override
    public void onBackPressed()
    {
        Logger.d("Double_IQOutCallActivity", "onBackPressed() in.");
        // The back key counts as a hang-up by this side, so the server is notified.
        hangUp(true, callId);
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        Logger.d("Double_IQOutCallActivity", "onDestroy() in.");
        // Undoes the registrations and the playback, clears CallState.isCalling and releases the
        // views, window and camera. The handler's queue is cleared, which ends the countdown and
        // drops the pending timeouts.
        unregisterHangUpReceiver();
        cancelNotification();
        TalkbackUtils.releaseMediaPlayer();
        stopRingTone();
        CallState.isCalling = false;
        if(null != localSurface)
        {
            localSurface.setVisibility(View.GONE);
            localSurface = null;
        }

        if(null != remoteSurface)
        {
            remoteSurface.setOnTouchListener(null);
            remoteSurface = null;
        }

        if(null != videoWindow)
        {
            videoWindow.release();
            videoWindow = null;
        }

        releaseCamera();
        if(null != handler)
        {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(null != phoneStateListener)
        {
            TelephonyManager system = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // LISTEN_NONE stops the phone-state callbacks for this monitor.
            system.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (CommonUtil.isServiceRunning(this, LinphoneService.class))
        {
            // The talkback service is stopped without logging out whenever it is running,
            // whichever path started it.
            TalkBackApi.getInstance(this).stopTalkBackServiceNoNeedLogout();
        }
        super.onDestroy();
    }

    /**
     * Turns this side's camera on or off during a call. Opening it restores video if the peer's
     * camera was off and shows the local preview; closing it drops the call to audio only when the
     * peer's camera is off too. Either way, "a" is sent over the chat room when it exists.
     */
    private void switchCommunication(boolean openCamera)
    {
        Logger.d("Double_IQOutCallActivity", "switchCommunication() isOpenSelfCamera = " + openCamera);
        LinphoneCore lc = LinphoneManager.getLc();
        if(null == lc)
        {
            Logger.e("Double_IQOutCallActivity", "switchCommunication() linphoneCore is null.");
            return;
        }
        // Recorded first, so enlargeCaptureView below hides or shows the local surface to match.
        selfCameraClosed = !openCamera;
        if(openCamera)
        {
            // With the peer's camera off, the call had gone audio-only, so video is renegotiated
            // and the local preview takes the full screen.
            if(otherCameraClosed)
            {
                Logger.d("Double_IQOutCallActivity", "switchCommunication() mIsOtherCamearaClose is true.");
                setVideoEnable(true);
                switchToVideoUi();
                enlargeCaptureView(true);
            }
            else
            {
                // The peer is sending video, so the remote view stays large and the local preview
                // is the overlay.
                enlargeCaptureView(false);
            }

            localSurface.setVisibility(View.VISIBLE);
            // The core gets the local surface just created by enlargeCaptureView as its preview
            // window.
            lc.setPreviewWindow(localSurface);
            if(null == chatRoom)
            {
                Logger.e("Double_IQOutCallActivity", "switchCommunication() mChatRoom is null.");
                return;
            }
            chatRoom.sendMessage("a");
        }
        else
        {
            if(otherCameraClosed)
            {
                setVideoEnable(false);
                if(audioUiShown)
                {
                    switchToAudioUi();
                }
                else
                {
                    showAudioOutCallUi();
                }
            }

            // The local preview is hidden and detached whether or not the call stays in video.
            localSurface.setVisibility(View.GONE);
            lc.setPreviewWindow(null);
            if(null == chatRoom)
            {
                Logger.e("Double_IQOutCallActivity", "switchCommunication() mChatRoom is null.");
                return;
            }
            chatRoom.sendMessage("a");
        }

    }

    @Override
    public void onOtherCallActive()
    {
        // Called by the phone-state monitor. Another phone call ends this one as a self hang-up,
        // so the server is notified.
        CommonUtil.showToast(this, getString(R.string.iq_call_tip_hang_up_by_other_app));
        hangUp(true, callId);
    }

    /**
     * Marks the camera unusable for the rest of this activity; cameraEnabled is never set true
     * again in this class. IncomingReceived then sends "camera_close", releaseCamera changes path
     * on one model, and both video and camera icons stop responding.
     */
    private void showCameraCloseUi()
    {
        Logger.d("Double_IQOutCallActivity", "showCameraCloseUi() enter.");
        selfCameraClosed = true;
        cameraEnabled = false;
        videoIcon.setSelected(false);
        videoIcon.setClickable(false);
        cameraIcon.setSelected(false);
        cameraIcon.setClickable(false);
        // localSurface must already exist; it is built in initView before anything can call this.
        localSurface.setVisibility(View.GONE);
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if(null != lc)
        {
            lc.setPreviewWindow(null);
        }

        if(audioUiShown)
        {
            switchToAudioUi();
        }
        else
        {
            showAudioOutCallUi();
        }
    }

    /**
     * Runs only after the combined permission request was refused. If the camera is the missing
     * permission, the service is registered anyway and the camera is asked for again with request
     * code 2; a further refusal leads to showCameraCloseUi.
     */
    private void checkCameraPermission()
    {
        Logger.d("Double_IQOutCallActivity", "checkCameraPermission() enter.");

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            Logger.d("Double_IQOutCallActivity", "checkCameraPermission() check permission.");
            registerLinphoneService();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        }
    }

    /** 检查和通话权限 */
    private void checkCallPermission()
    {
        Logger.d("Double_IQOutCallActivity", "checkCallPermission() enter.");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Logger.d("Double_IQOutCallActivity", "checkCallPermission() SDK >= 23.");
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            {
                Logger.d("Double_IQOutCallActivity", "checkCallPermission() check permission.");

                // When the platform says a rationale should be shown, the dialer is opened
                // instead; ACTION_DIAL needs no permission.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE))
                {
                    toDialPhone(sellerPhoneNum);
                }
                else
                {
                    Logger.d("Double_IQOutCallActivity", "checkCallPermission() ask for permission.");
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
            }
            else
            {
                Logger.d("Double_IQOutCallActivity", "checkCallPermission() get permission.");
                callSellerPhone(sellerPhoneNum);
            }
        }
        else
        {
            Logger.d("Double_IQOutCallActivity", "checkCallPermission() SDK < 23.");
            callSellerPhone(sellerPhoneNum);
        }
    }

    /**
     * Places an ordinary phone call to the seller and closes this screen. ACTION_CALL needs
     * CALL_PHONE; if that is missing, the SecurityException is caught and the screen still closes.
     */
    private void callSellerPhone(String sellerPhone)
    {
        Logger.d("Double_IQOutCallActivity", "callSellerPhone() sellerPhoneNum = " + sellerPhone);
        if(TextUtils.isEmpty(sellerPhone))
        {
            Logger.e("Double_IQOutCallActivity", "getMerchantVideoUserId() sellerPhoneNum is null.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + sellerPhone));
        try
        {
            startActivity(intent);
            CallState.isCalling = false;
            finish();
        }
        catch (SecurityException e)
        {
            Logger.e("Double_IQOutCallActivity", "callSellerPhone() SecurityException occured.");
            CallState.isCalling = false;
            finish();
        }
    }

    /**
     * Opens the dialer with the seller's number filled in, leaving the user to press call, then
     * closes this screen.
     */
    private void toDialPhone(String sellerPhone)
    {
        Logger.d("Double_IQOutCallActivity", "toDialPhone() sellerPhoneNum = " + sellerPhone);
        if(TextUtils.isEmpty(sellerPhone))
        {
            Logger.e("Double_IQOutCallActivity", "toDialPhone() sellerPhoneNum is null.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sellerPhone));
        startActivity(intent);
        CallState.isCalling = false;
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        Logger.d("Double_IQOutCallActivity", "onRequestPermissionsResult() requestCode = " + requestCode);
        // Request codes: 1 is CALL_PHONE from checkCallPermission, 2 is CAMERA from
        // checkCameraPermission.
        switch (requestCode)
        {
            case 1:
            {
                // An empty results array, which is what a cancelled request gives, counts as a
                // refusal, so the dialer fallback is used.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Logger.d("Double_IQOutCallActivity", "onRequestPermissionsResult() call authorize success.");
                    callSellerPhone(sellerPhoneNum);
                }
                else
                {
                    Logger.d("Double_IQOutCallActivity", "onRequestPermissionsResult() call authorize failed.");
                    toDialPhone(sellerPhoneNum);
                }

            }
            break;
            case 2:
            {
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Logger.d("Double_IQOutCallActivity", "onRequestPermissionsResult() camera authorize success.");
                }
                else
                {
                    Logger.d("Double_IQOutCallActivity", "onRequestPermissionsResult() camera authorize failed.");
                    // A refused camera leaves this side without video for the rest of the call.
                    showCameraCloseUi();
                }
            }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Listens for the app's hang-up broadcast and for connectivity changes. RECEIVER_NOT_EXPORTED
     * keeps other apps from sending to it, while system broadcasts such as connectivity changes
     * still arrive.
     */
    private void registerHangUpReceiver()
    {
        Logger.d("Double_IQOutCallActivity", "registeHangUpReceiver() enter.");
        hangUpReceiver = new HangUpReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_notifi_hangup");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ContextCompat.registerReceiver(this, hangUpReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterHangUpReceiver()
    {
        Logger.d("Double_IQOutCallActivity", "unRegisteHangUpReceiver() enter.");
        if(null == hangUpReceiver)
        {
            Logger.e("Double_IQOutCallActivity", "unRegisteHangUpReceiver() mHangUpReceiver is null.");
            return;
        }
        unregisterReceiver(hangUpReceiver);
    }

    /**
     * Tells the user the seller cannot take the call, then hangs up as the peer when the prompt
     * ends. The message "video_calling" selects the seller-in-video tip; any other message,
     * including null, gives the busy tip.
     */
    private void tipSellerBusy(HangUpInfo hangUpInfo)
    {
        Logger.d("Double_IQOutCallActivity", "tipSellerBusy() enter, hangUpInfo = " + hangUpInfo.toString());
        stopRingTone();
        int messageResourceId = 0;
        int voiceResourceId = 0;
        if("video_calling".equals(hangUpInfo.getMsg()))
        {
            messageResourceId = R.string.iq_call_tip_seller_in_video;
            voiceResourceId = R.raw.merchant_is_in_vedio;
        }
        else
        {
            messageResourceId = R.string.iq_call_tip_seller_busy;
            voiceResourceId = R.raw.merchant_busy;
        }
        // The tip always goes to the video status line, which is the one shown before a call
        // connects.
        callTypeVideo.setText(messageResourceId);
        TalkbackUtils.playVoice(this, voiceResourceId, 2);

        TalkbackUtils.setCompleteListener(new TalkbackUtils.PlayCompleteListener()
        {
            @Override
            public void onPlayComplete()
            {
                Logger.d("Double_IQOutCallActivity", "tipSellerBusy() onCompletion enter.");
                // The broadcast's call id is used; when a core exists and it differs from
                // this.callId, hangUp returns without finishing.
                hangUp(false, hangUpInfo.getCallId());
            }
        });

    }

    /**
     * Logs the active network type or the lack of a connection; it does not change the call.
     */
    private void handleNetState()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if(null == connectivityManager)
        {
            Logger.e("Double_IQOutCallActivity", "handleNetState() manager is null.");
            return;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if(null == networkInfo)
        {
            Logger.e("Double_IQOutCallActivity", "handleNetState() activeNetwork is null.");
            return;
        }

        if(networkInfo.isConnected())
        {
            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
            {
                Logger.d("Double_IQOutCallActivity", "handleNetState() TYPE_WIFI.");
            }
            else if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
            {
                Logger.d("Double_IQOutCallActivity", "handleNetState() TYPE_MOBILE.");
            }
        }
        else
        {
            Logger.d("Double_IQOutCallActivity", "handleNetState() no net.");
        }
    }

    /**
     * Posts MSG_SHOW_SYSTEM_DIAL with arg1 1 straight away when the seller is offline; nothing
     * happens when the seller is online.
     */
    private void handleSellerOffline()
    {
        Logger.d("Double_IQOutCallActivity", "handleSellerOffline() enter.");
        if(sellerOnline)
        {
            Logger.d("Double_IQOutCallActivity", "handleSellerOffline() seller is Online.");
        }
        else
        {
            Message message = new Message();
            message.what = MessageHandler.MSG_SHOW_SYSTEM_DIAL;
            message.arg1 = 1;
            handler.sendMessage(message);
        }

    }

    /**
     * Plays the outgoing ring resource; stopRingTone stops it.
     */
    private void playRingTone()
    {
        Logger.d("Double_IQOutCallActivity", "playRingTone() enter.");
        if(null == ringTonePlayer)
        {
            ringTonePlayer = new RingPlayer(this);
        }
        ringTonePlayer.startRingingWithResource(R.raw.merchant_ring_out, false);
    }

    private void stopRingTone()
    {
        Logger.d("Double_IQOutCallActivity", "stopRingTone() enter.");
        // The player is dropped after stopping, so the next playRingTone builds a new one.
        if(null != ringTonePlayer)
        {
            ringTonePlayer.stop();
            ringTonePlayer = null;
        }
    }

    /**
     * The icons' selected state is the only record of mute and speaker. It is pushed to the core
     * here after a remote update and after setVideoEnable.
     */
    private void resumeMuteAndSpeaker(LinphoneCore lc)
    {
        if(null == lc)
        {
            Logger.e("Double_IQOutCallActivity", "resumeMuteAndSpeaker() lc is null.");
            return;
        }
        boolean isMuted = muteIcon.isSelected();
        boolean isEnabledSpeaker = speakerIcon.isSelected();
        lc.muteMic(isMuted);
        lc.enableSpeaker(isEnabledSpeaker);
    }

    @Override
    public void onCallIdle()
    {

    }

    @Override
    public void onCallRinging()
    {

    }

    /**
     * Posts an ongoing-call notification whose tap brings back this activity. It returns early
     * after hangUp has cleared shouldShowNotification.
     */
    private void showNotification()
    {
        Logger.d("Double_IQOutCallActivity", "showNotification() enter, mShouldShowNoti = " + shouldShowNotification);
        if(!shouldShowNotification)
        {
            return;
        }
        Intent intent2MerchantVedioIncall = new Intent(this, IQOutCallActivity.class);
        notificationHelper.showNotification(intent2MerchantVedioIncall, getString(R.string.iq_call_vedio_incall_title), getString(R.string.iq_call_vedio_incall_content));
    }

    /**
     * Called in onResume and onDestroy, so the notification only stays while the screen is
     * stopped.
     */
    private void cancelNotification()
    {
        Logger.d("Double_IQOutCallActivity", "cancelNotification() enter.");
        notificationHelper.cancelNotification();
    }

    /**
     * Handles the hang-up broadcast and connectivity changes; registered in initData.
     */
    public class HangUpReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Logger.d("Double_IQOutCallActivity", "onReceive() enter.");
            if(null == intent)
            {
                Logger.e("Double_IQOutCallActivity", "onReceive() intent is null.");
                return;
            }
            String action = intent.getAction();
            if(TextUtils.isEmpty(action))
            {
                Logger.e("Double_IQOutCallActivity", "onReceive() action is null.");
                return;
            }
            Logger.d("Double_IQOutCallActivity", "onReceive() action = " + action);
            switch (action)
            {
                case "action_notifi_hangup":
                {
                    Logger.d("Double_IQOutCallActivity", "onReceive() ACTION_NOTIFI_HANGUP, mIsCalling = " + CallState.isCalling);
                    // Hang-up details arrive as a Serializable extra under "hangup_info"; a
                    // broadcast without it is ignored.
                    HangUpInfo hangUpInfo = (HangUpInfo) intent.getSerializableExtra("hangup_info");
                    if(null == hangUpInfo)
                    {
                        Logger.e("Double_IQOutCallActivity", "onReceive() hangUpInfo is null.");
                        return;
                    }
                    String callId = hangUpInfo.getCallId();
                    // Connected: hang up with the broadcast's call id, which hangUp ignores if it
                    // differs while the core exists. Not yet connected: treated as seller busy;
                    // the tip plays and then hangs up.
                    if(CallState.isCalling)
                    {
                        hangUp(false, callId);
                    }
                    else
                    {
                        Message msg = new Message();
                        msg.what = MessageHandler.MSG_TIP_SELLER_BUSY;
                        Bundle bundle = new Bundle();
                        // The HangUpInfo is put into the message bundle so that tipSellerBusy runs
                        // through the handler.
                        bundle.putSerializable("hangup_info",hangUpInfo);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                }
                    break;
                case ConnectivityManager.CONNECTIVITY_ACTION:
                {
                    Logger.d("Double_IQOutCallActivity", "onReceive() CONNECTIVITY_ACTION.");
                    handleNetState();
                }
                    break;
                default:
                    Logger.e("Double_IQOutCallActivity", "onReceive() invalid action.");
                    break;
            }
        }
    }

    /**
     * Handler that dispatches the activity's call and UI messages
     */
    public static class MessageHandler extends WeakHandler<IQOutCallActivity>
    {
        /**
         * Message codes handled by handlerMessageAction; each one calls into the activity returned
         * by getObj.
         */
        public static final int MSG_HANGUP = 1001;
        public static final int MSG_SHOW_SYSTEM_DIAL = 1002;
        public static final int MSG_CALL_COUNTDOWN = 1003;
        public static final int MSG_INIT_IMPL = 1004;
        public static final int MSG_OTHER_CAMERA_OPEN = 1005;
        public static final int MSG_OTHER_CAMERA_CLOSE = 1006;
        public static final int MSG_ANSWER_CALL = 1007;
        public static final int MSG_HIDE_LAYOUT = 1008;
        public static final int MSG_TIP_SELLER_BUSY = 1009;
        public static final int MSG_SHOW_AUDIO_UI = 1010;
        public static final int MSG_HANDLE_CAMERA_PERMISSION = 1011;

        public MessageHandler(IQOutCallActivity activity)
        {
            super(activity);
        }

        @Override
        public void handlerMessageAction(Message msg)
        {
            switch (msg.what)
            {
                case MSG_CALL_COUNTDOWN:
                {
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_CALL_COUNTDOWN.");
                    // The status view is chosen again on every tick, so a switch to audio moves
                    // the clock to callTypeAudio.
                    if(getObj().isVideoCall)
                    {
                        TalkbackUtils.refreshTime(getObj().callTypeVideo, getObj().countdownSeconds);
                    }
                    else
                    {
                        TalkbackUtils.refreshTime(getObj().callTypeAudio, getObj().countdownSeconds);
                    }

                    getObj().countdownSeconds++;
                    // Queues the next tick; the loop only ends when onDestroy clears the handler.
                    sendEmptyMessageDelayed(MSG_CALL_COUNTDOWN, 1000);
                }
                    break;
                case MSG_HANGUP:
                {
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_HANGUP.");
                    // The delayed hang-up from answer counts as this side hanging up, so the
                    // server is notified.
                    getObj().hangUp(true, getObj().callId);
                }
                    break;
                case MSG_INIT_IMPL:
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_INIT_IMPL.");
                    // The surface is built before the window, because the window is made from
                    // remoteSurface and localSurface.
                    getObj().initVideoSurfaceView();
                    getObj().initVideoWindowImpl();
                    break;
                case MSG_SHOW_SYSTEM_DIAL:
                {
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_SHOW_SYSTEM_DIAL.");

                    // With no seller phone number, neither the offline tip nor the no-answer tip
                    // is shown, and the screen stays open.
                    if(TextUtils.isEmpty(getObj().sellerPhoneNum))
                    {
                        Logger.e("Double_IQOutCallActivity", "handlerMessageAction() mSellerPhoneNum is empty.");
                        return;
                    }
                    getObj().showSysDialUi(msg.arg1);
                }
                    break;
                case MSG_OTHER_CAMERA_OPEN:
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_OTHER_CAMERA_OPEN.");
                    getObj().showVideoWindow(true);
                    break;
                case MSG_OTHER_CAMERA_CLOSE:
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_OTHER_CAMERA_CLOSE.");
                    getObj().showVideoWindow(false);
                    break;
                case MSG_ANSWER_CALL:
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_ANSWER_CALL.");
                    getObj().answer();
                    break;
                case MSG_HIDE_LAYOUT:
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_HIDE_LAYOUT.");
                    getObj().hideLayout();
                    break;
                case MSG_TIP_SELLER_BUSY:
                {
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_TIP_SELLER_BUSY.");
                    Bundle data = msg.getData();
                    // The bundle was set by HangUpReceiver; without it there is no call id to hang
                    // up with.
                    if(null == data)
                    {
                        Logger.e("Double_IQOutCallActivity", "handlerMessageAction() MSG_TIP_SELLER_BUSY bundle is null.");
                        return;
                    }
                    HangUpInfo hangUpInfo = (HangUpInfo) data.getSerializable("hangup_info");
                    getObj().tipSellerBusy(hangUpInfo);
                }
                    break;
                case MSG_SHOW_AUDIO_UI:
                {
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_SHOW_AUDIO_UI.");
                    // Marks the call as audio-only and disables toggling video, then shows the
                    // audio layout, binding it first if needed.
                    getObj().isVideoCall = false;
                    getObj().videoAvailable = false;
                    if(getObj().audioUiShown)
                    {
                        getObj().switchToAudioUi();
                    }
                    else
                    {
                        getObj().showAudioOutCallUi();
                    }
                }
                    break;
                case MSG_HANDLE_CAMERA_PERMISSION:
                {
                    Logger.d("Double_IQOutCallActivity", "handlerMessageAction() MSG_HANDLE_CAMERA_PERMISSION.");
                    // Records that the peer's camera is off, then takes the same path as
                    // MSG_OTHER_CAMERA_CLOSE.
                    getObj().otherCameraClosed = true;
                    getObj().showVideoWindow(false);
                }
                    break;
                default:
                    Logger.e("Double_IQOutCallActivity", "handlerMessageAction() invalid msg.");
                    break;
            }
        }
    }

}
