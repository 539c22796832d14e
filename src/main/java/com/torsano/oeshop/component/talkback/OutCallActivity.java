/*
 * Runs the door-intercom call screen. On launch it compares the intent's call id with the stored
 * one, and a match sends the user to MainActivity instead. Otherwise it requests permissions, then
 * starts or reuses the Linphone service, reports receipt to the server, and offers answer (video
 * or audio), hang-up, door or gate opening and frame capture. Answering places an outgoing SIP
 * call to the call account; a LinphoneCoreListenerBase reacts to call states and DTMF tones. The
 * weakly held uiHandler runs timeouts, toasts and screenshot retries on the main thread, while
 * static fields shared with other classes are reset across lifecycle callbacks.
 */
package com.torsano.oeshop.component.talkback;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talleno.call.models.CallMessage;
import com.talleno.call.notice.NoticeManager;
import com.talleno.call.receiver.CallMessageReceiver;
import com.talleno.talkback.LinphoneService;
import com.talleno.talkback.api.TalkBackApi;
import com.talleno.talkback.util.TalkbackRegister;
import com.talleno.talkback.common.CallState;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.House;
import com.torsano.lib.phone.PhoneStateListener;
import com.torsano.lib.phone.PhoneStateMonitor;
import com.torsano.lib.executor.TaskExecutor;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import com.torsano.lib.util.ReceiverUtils;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.CommonService;
import com.torsano.oeshop.api.DataService;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.api.StrobeApi;
import com.torsano.oeshop.api.TalkbackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.component.talkback.screen.ScreenListener;
import com.torsano.oeshop.component.talkback.utils.NetworkUtils;
import com.torsano.oeshop.component.talkback.utils.TransferUser;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.models.UnitElement;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.OpenParkInfo;
import com.torsano.oeshop.models.request.VoipRoom;
import com.torsano.oeshop.receivers.AlarmReceiver;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.torsano.thirdlibs.ads.AdHelper;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.brivirix.android.push.PushManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;
import org.linphone.LinphoneManager;
import org.linphone.LinphonePreferences;
import org.linphone.LinphoneUtils;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.mediastream.video.AndroidVideoWindowImpl;
import org.linphone.mediastream.video.display.GL2JNIView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import xyz.calretra.amps.ad.interstitial.AMPSInterstitialAd;

/**
 * 对讲通话界面
 */
public class OutCallActivity extends Activity implements View.OnClickListener, PhoneStateListener, ScreenListener.UserPresentListener {

    private static final String LOG_TAG = "OutCallActivity";
    private String tempField = null;
    private String unitCode = null;
    /**
     * Set by getCallInfo from the third and fourth underscore parts of the call account;
     * showDoorInfo slices its first four characters into building and unit labels.
     */
    private String buildId = null;
    private House house = null;
    /**
     * The first two underscore parts of the call account joined together, set by getCallInfo and
     * passed to getUnitName.
     */
    private volatile String unitId = null;
    /**
     * Filled by the getUnitName and getDoorName responses; showDoorInfo renders the title only
     * once both are non-null, so whichever response arrives second triggers the display.
     */
    private volatile String curUnitName = null;
    private volatile String curDoorName = null;
    /**
     * Read only by changeToVoiceCall, to choose between two open-door margins.
     */
    private volatile boolean transferViewLoaded = false;
    private int index = -1;

    private List<TransferUser> listeners = new ArrayList<>();
    /**
     * Set in onCreate and onResume, cleared in onPause and onStop. setViewMargins and the image
     * branch of the calling broadcast read it, so while the screen is paused, margin changes and
     * image loads are skipped.
     */
    private  static OutCallActivity instance;

    boolean outgoingInit = false;
    boolean dialFlag = false;
    /**
     * Holds the last handled call id under key_linephone_outcall_callid, plus the xid and unit id
     * sent with the auto-screenshot query.
     */
    @Inject
    AppPreferences callPrefs;
    /**
     * Set when the user answers or when streams start running; hangUp and handleCallReleased clear
     * it. onClick, refreshUiState and onResume all branch on it.
     */
    private boolean answered = false;
    private boolean streamRunning = false;
    /**
     * Set when a calling broadcast of type 1 delivers a door image. Together with answered it
     * decides whether the capture button does anything; onStop clears it.
     */
    private boolean imageComed = false;
    /**
     * Set by openDoor so that refreshUiState can restore the opened-door icon and text after a
     * resume.
     */
    private boolean doorOpened = false;
    /**
     * Makes hangUp run its body once. It is reset right before the 30 s timeout is armed in
     * initCallInfo.
     */
    private boolean hangingUp = false;
    private boolean showAudioHint = false;
    /**
     * URL of the latest door image from the calling broadcast; a capture taken without running
     * video streams saves this image to disk.
     */
    private String imageUrl = null;
    /**
     * Shared by hangUp and handleCallReleased so the screen finishes only once, whichever path
     * ends the call first.
     */
    private boolean finishFlag = false;
    /**
     * True once the call has been switched to audio only. It makes changeToVoiceCall a no-op and
     * suppresses the low-quality toast on DTMF '*'.
     */
    private boolean voiceCommunication = false;
    private boolean callLocked = false;
    /**
     * Path of the most recent capture; the upload callbacks read it to delete the local file after
     * an automatic capture.
     */
    private String capturePath = null;
    /**
     * Mirrors the capture button's alpha: 1.0 when manual capture is allowed, 0.6 when it is
     * dimmed during auto-shot.
     */
    private boolean capEnabled = false;
    /**
     * Built in onCreate from the first two underscore parts of callAccount when there are more
     * than two parts; otherwise initCallInfo fills it from the session unit id before passing it
     * as the VoIP host.
     */
    private String phoneNum = null;

    /**
     * Injected by App.getAppComponent().inject in onCreate, which runs before any request below is
     * made.
     */
    @Inject
    ApprovalApi deviceApi;
    @Inject
    RoomApi configApi;
    @Inject
    DataService userApi;
    @Inject
    CommonService unitApi;
    @Inject
    TalkbackApi callApi;
    @Inject
    StrobeApi parkingApi;
    @Inject
    HouseDao dataStore;
    /**
     * Inflated in answerCall. A ViewStub can be inflated only once, so answerCall must reach the
     * inflate step at most once per layout.
     */
    private static ViewStub videoStub;
    private RelativeLayout backLayout, videoFrame;
    private RelativeLayout titleLayout;
    private TextView unitText;
    private TextView buildText;
    private TextView doorNameText;
    private ImageView speakerBtn, capBtn, answerBtn, hangUpBtn, callQualityIcon, audioIcon, loadImg, changeToVoiceBtn;
    private TextView capText;
    private TextView openText, speakerText;
    private LinearLayout openDoorLayout, capLayout;

    /**
     * Static so the video-window callbacks can replace them with the surfaces Linphone reports;
     * onDestroy nulls both and releases the window.
     */
    private static SurfaceView remoteSurface;
    private static SurfaceView localSurface;

    private static AndroidVideoWindowImpl videoWindow;

    private Handler delayHandler = new Handler();
    /**
     * Last state seen by coreListener; waitForStream treats null the same as StreamsRunning.
     */
    static LinphoneCall.State callState;

    /**
     * Registered in initCallInfo for the incall get.state action, which the repeating alarm set in
     * onResume broadcasts until onPause cancels it.
     */
    AlarmReceiver stateReceiver = null;
    /**
     * Reports user-present events to onUserPresent; restorePage checks that flag before
     * relaunching.
     */
    private ScreenListener talkBackHelper;
    private boolean videoEnabled = true;
    /**
     * Set at the end of view setup so onResume refreshes the UI only once the views exist; onStop
     * clears it.
     */
    private boolean active = false;
    /**
     * Marks an intended exit. restorePage relaunches the screen only when this is still false and
     * the user has unlocked the device.
     */
    private boolean normalFinish = false;
    private boolean userPresent = false;
    private String callAccount;
    private String callId;
    // for robot calls
    private boolean fromRobot = false;
    /**
     * Read only for robot calls; openParkingGate sends it as the plate number.
     */
    private String extendInfo;
    private UnifiedInterstitialAD unifiedAd;
    private AMPSInterstitialAd ampsAd;

    /**
     * Static capture state. autoShot holds the server's auto-screenshot flag, autoShotChecked
     * records that the query returned, and videoDisabled is set when video is dropped from the
     * call.
     */
    public static boolean captureUploaded = false;
    public static Thread captureThread = null;
    public volatile static boolean autoShotChecked = false;
    public volatile static boolean videoDisabled = false;
    public static boolean autoShot = false;

    int count = 0;

    /**
     * Returns null whenever no call screen is resumed, because onPause and onStop clear the field.
     */
    public static OutCallActivity getInstance() {
        return instance;
    }

    /**
     * Created in initCallInfo. It is added to the core in answerCall and, once answered, again in
     * onResume; onPause removes it.
     */
    private LinphoneCoreListenerBase coreListener;

    /**
     * 广播接收器，监听转本地的呼叫动作
     */
    private BroadcastReceiver callReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The calling extra selects the action, defaulting to 1 when it is missing. Type 1
            // shows a new door image and enables manual capture unless auto-shot is on; type 2
            // finishes normally; type 3 shows a notification and toast, then hangs up.
            String action = intent.getAction();
            switch (action) {
                case "com.talleno.push.calling.local":
                    Log.i(LOG_TAG, "CallMessageReceiver ACTION_CALLING in.");
                    int calling = intent.getIntExtra("calling", 1);
                    CallMessage callMessage = (CallMessage) intent.getSerializableExtra("data");

                    switch (calling) {
                        case 1:
                            imageComed = true;
                            if (!autoShot) {
                                capEnabled = true;
                                if (capLayout != null) {
                                    capLayout.setAlpha(1.0f);
                                }
                            }
                            // The image loads only while the screen is resumed and its views
                            // exist; otherwise it is only logged.
                            if (getInstance() != null && loadImg != null) {
                                Log.i(LOG_TAG, "CallMessageReceiver img: " + callMessage.getImage());
                                ImageLoader.loadImage(context, loadImg, callMessage.getImage());
                                imageUrl = callMessage.getImage();
                            } else {
                                Log.e(LOG_TAG, "CallMessageReceiver TYPE_CHANGE_IMG instance is null");
                            }
                            break;
                        case 2:
                            // Marked normal so that restorePage does not relaunch the screen from
                            // onDestroy.
                            normalFinish = true;
                            CallState.isCalling = false;
                            finish();
                            break;
                        case 3:
                            Log.i(LOG_TAG, "CallMessageReceiver TYPE_CALLED 111 callMessage:" + callMessage.toString());
                            showNotification(context, callMessage.getTitle(), callMessage.getContent());
                            Toast.makeText(OutCallActivity.this, callMessage.getContent(), Toast.LENGTH_LONG).show();
                            hangUp(0, null);
                            break;
                    }
                default:
                    break;
            }
        }
    };
    /**
     * Drives the speaker icon. onClick recomputes it from the core's actual speaker state rather
     * than flipping this value.
     */
    private boolean speakerOn = false;
    /**
     * Stops overlapping snapshots. It is cleared when the snapshot file is missing or when an
     * upload callback runs.
     */
    private volatile boolean capturing = false;

    private void stopCallService() {
        NoticeManager.getInstance().stopRinging();
    }

    /**
     * Called from finish and onBackPressed. The super call in onBackPressed already reaches
     * finish, so on back this runs twice and its dismiss and clear calls must tolerate repeats.
     */
    private void releaseResources() {
        NoticeManager.getInstance().dismissCall();

        if (CallMessageReceiver.dialog != null) {
            CallMessageReceiver.dialog.dismiss();
        }

        PushManager.clearNotifications(OutCallActivity.this);
    }

    private void registerCallReceiver() {
        IntentFilter filter = new IntentFilter("com.talleno.push.calling.local");
        ReceiverUtils.registerReceiver(this, callReceiver, filter, true);
    }

    private void unregisterCallReceiver() {
        ReceiverUtils.unregisterReceiver(this, callReceiver);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮

        instance = this;
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        // Starts true and stays true when the intent is missing or carries the call id stored at
        // the previous launch, which routes to MainActivity instead of showing the call.
        boolean terminate = true;

        CallMessageReceiver.cancelNotifications(this);

        // These flags let the call screen appear over the lock screen and wake the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // Registered here and unregistered in onDestroy; user-present events feed restorePage.
        talkBackHelper = new ScreenListener(this);
        talkBackHelper.registerListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            callAccount = getIntent().getStringExtra("callAccount");
            if(!TextUtils.isEmpty(callAccount)) {
                // callAccount is an underscore-separated code. For example, "01_02_03_04" gives
                // phoneNum "0102". With fewer than three parts, phoneNum stays null and
                // initCallInfo falls back to the session unit id.
                String[] strs = callAccount.split("_");
                if (strs.length > 2) {
                    phoneNum = strs[0] + strs[1];
                }
            }
            callId = getIntent().getStringExtra("callId");
            // Defaults to true; this value is only sent back out when restorePage relaunches the
            // screen.
            videoEnabled = getIntent().getBooleanExtra("VideoEnabled", true);
            // for robot calls
            fromRobot = getIntent().getBooleanExtra("fromRobot", false);
            if(fromRobot){
                extendInfo = getIntent().getStringExtra("extendInfo");
            }
            Log.e(LOG_TAG, "onCreate callAccount:" + callAccount + " callId:" + callId + " mVideoEnabled:" + videoEnabled +
                ", mFromRobot: " + fromRobot + ", mExtendInfo: " + extendInfo);

            // The new call id is stored before the screen is shown. restorePage clears it, so a
            // relaunch with the same id passes this check.
            String strCallId = callPrefs.getStringPref("key_linephone_outcall_callid");

            if (TextUtils.isEmpty(strCallId) || !strCallId.equals(callId)) {
                terminate = false;
                callPrefs.setStringPref("key_linephone_outcall_callid", callId);
            }
        }

        if (terminate == true) {
            Intent tmpIntent = new Intent(this, MainActivity.class);
            tmpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(tmpIntent);
            finish();
            return;
        }

        // The layout is shown now, but view lookup and click listeners wait until the permission
        // result arrives.
        setContentView(R.layout.talkback_layout_outcall);

        requestPermissions(this);

        registerCallReceiver();

        // Ads are loaded whatever the permission outcome; showInterstitialAd shows one after the
        // door is opened.
        loadInterstitialAd();
    }

    /**
     * A grant runs initCallInfo. A denial toasts, tells the server the call is shut down and
     * finishes; an error finishes without telling the server. Both failure paths mark the finish
     * as normal.
     */
    private void requestPermissions(Context context){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
            .request(OEHelper.getTalkBackAppPermission())
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    if (granted) {
                        Log.i(LOG_TAG, "initPermission initOutCallInfo");
                        initCallInfo();
                    } else {
                        Toast.makeText(context, "请到权限管理中心打开相应权限", Toast.LENGTH_LONG).show();
                        notifyHangUp();
                        normalFinish = true;
                        finish();
                    }
                }}, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    normalFinish = true;
                    finish();
                }
            });
    }

    /**
     * Performs the one-time call setup after permissions are granted: Linphone service, views, the
     * call listener, receivers, the timeout and phone-state monitoring.
     */
    private void initCallInfo() {
        Log.i(LOG_TAG, "initOutCallInfo in");

        // A stopped Linphone service is started with the user's phone and phoneNum as VoIP host. A
        // running, ready service has its account saved again against the stored host. A running
        // service that is not ready goes through neither branch.
        if (!CommonUtil.isServiceRunning(this, LinphoneService.class)) {
            if (TextUtils.isEmpty(phoneNum)) {
                phoneNum = UserSession.getInstance(this).getUnitId();
            }

            Log.i(LOG_TAG, "initOutCallInfo startTalkBackService PhoneNum:" + User.getIns(this).getTel()
                    + " UnitCode:" + unitCode);
            TalkBackApi.getInstance(this).setPhoneNum(User.getIns(this).getTel()).setVoipHost(phoneNum).startTalkBackService(0);
        } else if (LinphoneService.isReady() && LinphoneManager.getInstance() != null) {
            try {
                Log.i(LOG_TAG, "initOutCallInfo startTalkBackService isReady phoneNum:" + User.getIns(this).getTel()
                        + " getLinPhoneHost:" + TalkbackRegister.getLinphoneHost(this));

                TalkBackApi.getInstance(this).saveCreatedAccount(User.getIns(this).getTel(), User.getIns(this).getTel(),
                        TalkbackRegister.getLinphoneHost(this), 0);
                Log.i(LOG_TAG, "initOutCallInfo startTalkBackService showNotify");
                LinphoneService.instance().showNotify();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Reports to the server that the call was received; the outcome is only logged, so a
        // failure does not affect the screen.
        callApi.receiveCall(callId, User.getIns(this).getTel(), 5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse>(this) {
            @Override
            public void onSuccessedCall(BaseResponse response) {
                Log.i(LOG_TAG, "receivePushMsg  onSuccessedCall response:" + response.toString());
            }

            @Override
            public void onFailedCall(BaseResponse response) {
                Log.i(LOG_TAG, "receivePushMsg  onFailedCall response:" + response.toString());
            }

        }, new ThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        videoStub = (ViewStub) findViewById(R.id.vs_videoSurface);
        backLayout = (RelativeLayout) findViewById(R.id.layout_back);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_incall_title);
        unitText = (TextView) findViewById(R.id.tv_title_unit);
        buildText = (TextView) findViewById(R.id.tv_title_build);
        doorNameText = (TextView) findViewById(R.id.tv_title_door_name);
        speakerBtn = (ImageView) findViewById(R.id.speakerBut);
        audioIcon = (ImageView) findViewById(R.id.img_audio);
        capBtn = (ImageView) findViewById(R.id.capBut);
        hangUpBtn = (ImageView) findViewById(R.id.iv_hang_up);
        answerBtn = (ImageView) findViewById(R.id.iv_jieting);
        changeToVoiceBtn = (ImageView) findViewById(R.id.change_to_voice);
        capText = (TextView) findViewById(R.id.cap_text);
        openText = (TextView) findViewById(R.id.open_text);
        // robot: show open gate
        if(fromRobot){
            openText.setText(getResources().getString(R.string.talkback_openbrake));
        }
        speakerText = (TextView) findViewById(R.id.speaker_text);
        loadImg = (ImageView) findViewById(R.id.img_load);
        openDoorLayout = (LinearLayout) findViewById(R.id.opendoor_layout);
        capLayout = (LinearLayout) findViewById(R.id.cap_layout);
        // A calling broadcast may set capEnabled before the views exist; the initial alpha
        // reflects it (1.0 enabled, 0.6 dimmed).
        if (capEnabled) {
            capLayout.setAlpha(1.0f);
        } else {
            capLayout.setAlpha(0.6f);
        }
        videoFrame = (RelativeLayout) findViewById(R.id.video_frame);
        callQualityIcon = (ImageView) findViewById(R.id.iv_callQuality);
        backLayout.setOnClickListener(this);
        callQualityIcon.setOnClickListener(this);
        findViewById(R.id.ll_iv_jieting_hangUp).setOnClickListener(this);
        answerBtn.setOnClickListener(this);
        hangUpBtn.setOnClickListener(this);
        openDoorLayout.setOnClickListener(this);
        capLayout.setOnClickListener(this);
        findViewById(R.id.speaker_layout).setOnClickListener(this);
        speakerBtn.setOnClickListener(this);
        changeToVoiceBtn.setOnClickListener(this);
        // onResume checks active before calling refreshUiState, which needs the views found above.
        active = true;
        finishFlag = false;
        voiceCommunication = false;
        videoDisabled = false;

        // Must run before getUnitName, which needs the unitId it sets. callAccount must be
        // non-null with at least four underscore parts here.
        getCallInfo(callAccount);
        getAutoShotFlag();

        // Each response posts MSG_SHOW_DOOR_INFO, and the title appears once both names have
        // arrived.
        getUnitName(unitId);
        getDoorName();

        coreListener = new LinphoneCoreListenerBase() {

            @Override
            public void callState(LinphoneCore lc, final LinphoneCall call,
                                  LinphoneCall.State cstate, String message) {
                Log.i(LOG_TAG, "LinphoneCoreListenerBase callState state:" + cstate.toString());
                callState = cstate;

                // With no calls left, only Error and CallReleased matter. Error shows the
                // call_finish toast, and both go to handleCallReleased, which finishes once via
                // MSG_CANCEL_NOTE; other states with zero calls are ignored.
                if (LinphoneManager.getLc().getCallsNb() == 0) {
                    if (cstate.equals(LinphoneCall.State.Error)) {
                        if (uiHandler != null) {
                            Message msg = uiHandler.obtainMessage();
                            msg.what = MSG_SHOW_TOAST;
                            msg.obj = getString(R.string.call_finish);
                            uiHandler.sendMessage(msg);
                        }

                        handleCallReleased();
                    } else if (cstate.equals(LinphoneCall.State.CallReleased)) {
                        handleCallReleased();
                    }

                    return;
                } else {
                    if (cstate.equals(LinphoneCall.State.OutgoingInit)) {
                        outgoingInit = true;
                    }

                    // StreamsRunning marks the call answered and hides the loading image through
                    // MSG_LOAD_VIEW_SURFACE.
                    if (cstate.equals(LinphoneCall.State.StreamsRunning)) {
                        answered = true;
                        streamRunning = true;
                        Log.i(LOG_TAG, "callState StreamsRunning sendMessage MSG_LOAD_VIEW_SURFACE");
                        uiHandler.sendEmptyMessage(MSG_LOAD_VIEW_SURFACE);
                    }

                    // answered was set just above, so this runs on every StreamsRunning: after 200
                    // ms it sends DTMF '0', unmutes the mic and forces the loudspeaker on.
                    if (cstate.equals(LinphoneCall.State.StreamsRunning) && answered) {
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LinphoneCore linphoneCore = LinphoneManager.getLc();

                                if (linphoneCore != null) {
                                    linphoneCore.sendDtmf('0');
                                }
                                unmuteMic();
                                enableLoudSpeaker();
                            }
                        }, 200);
                    }

                    // These flags are reset when one call ends while other calls still exist; the
                    // zero-call case is handled above.
                    if (cstate.equals(LinphoneCall.State.CallReleased) || cstate.equals(LinphoneCall.State.CallEnd)) {
                        outgoingInit = false;
                        voiceCommunication = false;
                        videoDisabled = false;
                        streamRunning = false;
                    }

                    // Checks the video preference rather than the call's own parameters; when
                    // video is off there, the switch-to-voice hint appears.
                    if (cstate == LinphoneCall.State.CallUpdatedByRemote) {
                        boolean videoEnabled = LinphonePreferences.instance().isVideoEnabled();
                        Log.e(LOG_TAG, "CallUpdatedByRemote videoEnabled:" + videoEnabled);

                        if (videoEnabled == false) {
                            showLowNetQuality();
                        }
                    }
                }
            }

            @Override
            public void callEncryptionChanged(LinphoneCore lc, LinphoneCall call, boolean encrypted, String authenticationToken) {

            }

            @Override
            public void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf) {
                // '*' shows a low-quality toast unless the call is already audio only. 'a' or 'A'
                // shows the switch-to-voice hint and button.
                if (dtmf == '*') {
                    Log.i(LOG_TAG, "dtmf '*' in");
                    if (lc != null) {
                        Log.i(LOG_TAG, "setVideoBps in");
                        if (voiceCommunication == false) {
                            Toast.makeText(OutCallActivity.this, getResources().getText(R.string.talkback_low_net_quality), Toast.LENGTH_LONG).show();
                        }
                        Log.i(LOG_TAG, "setVideoBps out");
                    }
                    Log.i(LOG_TAG, "dtmf '*' out");
                }

                if (dtmf == 'a' || dtmf == 'A') {
                    Log.i(LOG_TAG, "dtmf 'a' in");
                    showLowNetQuality();
                    Log.i(LOG_TAG, "dtmf 'a' out");
                }
            }
        };

        // Receives the get.state broadcasts from the repeating alarm that onResume starts.
        stateReceiver = new AlarmReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torsano.oeshop.component.talkback.incall.get.state");
        registerReceiver(stateReceiver, filter);

        hangingUp = false;
        // An unanswered call hangs up after 30 s; answerCall replaces this timer with a 90 s one.
        uiHandler.sendEmptyMessageDelayed(MSG_HANG_UP, 30 * 1000);

        // Off Wi-Fi, the audio icon is shown and a dialog offers to answer with video, answer with
        // audio only, or hang up.
        if (!NetworkUtils.isWifiConnected(this)) {
            if (!showAudioHint) {
                audioIcon.setVisibility(View.VISIBLE);
            }

            if (!answered) {
                showAnswerDialog();
            }
        }

        // Watches telephony call state until onDestroy sets LISTEN_NONE; this screen's onCallStart
        // and onCallStop are empty.
        phoneStateListener = new PhoneStateMonitor();
        phoneStateListener.setListener(this);

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, android.telephony.PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Clears call flags and finishes through the handler instead of directly; finishFlag makes
     * sure only one finish is queued.
     */
    private void handleCallReleased() {
        voiceCommunication = false;
        outgoingInit = false;
        answered = false;
        videoDisabled = false;
        Log.i(LOG_TAG, "callState CallReleased finishFlag:" + finishFlag);

        if (!finishFlag) {
            finishFlag = true;
            uiHandler.sendEmptyMessage(MSG_CANCEL_NOTE);
        }
    }

    /**
     * Every finish path, including hangUp and the handler, runs releaseResources after
     * super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        releaseResources();
    }


    /**
     * The dialog cannot be cancelled, so the user must choose video, audio or hang-up.
     */
    private void showAnswerDialog() {
        audioIcon.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.talkback_tips_title))
                .setMessage(getResources().getString(R.string.talkback_tips_content))
                .setPositiveButton(getResources().getString(R.string.talkback_answer), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answerCall(true);
                    }
                })
                .setNeutralButton(getResources().getString(R.string.talkback_to_audio), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answerCall(false);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.talkback_hangup), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hangUp(0, null);
                    }
                })
                .show();
    }

    /**
     * Reapplies the UI after a resume from the stored flags and the current call's negotiated
     * video setting. It relies on remoteSurface having been inflated once answered is true.
     */
    private void refreshUiState() {
        if (answered) {
            findViewById(R.id.speaker_layout).setVisibility(View.VISIBLE);
            LinphoneCore linphoneCore = LinphoneManager.getLc();
            LinphoneCall call = linphoneCore.getCurrentCall();

            if (call != null) {
                boolean videoEnabled = call.getCurrentParamsCopy().getVideoEnabled();
                if (!videoEnabled) {
                    remoteSurface.setVisibility(View.GONE);
                    audioIcon.setVisibility(View.VISIBLE);
                    answerBtn.setVisibility(View.GONE);
                    hangUpBtn.setVisibility(View.VISIBLE);

                } else {
                    answerBtn.setVisibility(View.GONE);
                    hangUpBtn.setVisibility(View.VISIBLE);
                }
            }
        }

        if (doorOpened) {
            ((ImageView) findViewById(R.id.open_image)).setImageResource(R.mipmap.call_btn_suoding_weixuanzhong);
            openText.setText(getResources().getString(R.string.talkback_dooropened));
        }

        if (speakerOn) {
            speakerBtn.setImageResource(R.mipmap.call_btn_yangshengqi);
        } else {
            speakerBtn.setImageResource(R.mipmap.call_btn_yangshengqi_weixuanzhong);
        }
    }

    /**
     * Puts the local preview above the remote video as a media overlay, with the remote rendering
     * surface kept underneath.
     */
    private void setVideoSurfaceOrder(SurfaceView videoRenderingSurfaceView,
                                      SurfaceView videoPreviewSurfaceView) {
        videoRenderingSurfaceView.setZOrderOnTop(false);
        videoPreviewSurfaceView.setZOrderOnTop(true);
        videoPreviewSurfaceView.setZOrderMediaOverlay(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_hang_up) {
            hangUp(0, null);
        } else if (id == R.id.iv_jieting) {
            answerCall(true);
        } else if (id == R.id.opendoor_layout) {
            // robot: open parking gate
            if(fromRobot) {
                openParkingGate();
            } else {
                openDoor();
            }
        } else if (id == R.id.speaker_layout || id == R.id.speakerBut) {
            // Toggles from the core's actual speaker state, so the icon follows the real audio
            // route. Turning the speaker off also sets the label to white; turning it on leaves
            // the label's colour unchanged.
            speakerOn = !LinphoneManager.getLc().isSpeakerEnabled();
            LinphoneManager.getLc().enableSpeaker(speakerOn);

            if (speakerOn) {
                speakerBtn.setImageResource(R.mipmap.call_btn_yangshengqi);
            } else {
                speakerBtn.setImageResource(R.mipmap.call_btn_yangshengqi_weixuanzhong);
                speakerText.setTextColor(Color.WHITE);
            }
        } else if (id == R.id.cap_layout || id == R.id.cap_layout) {
            Log.i(LOG_TAG, "onClick cap in isImageComed:" + imageComed + " isAnswered:" + answered + " isStreamRunning:" + streamRunning);

            // Capture needs either a door image or an answered call. When answered with streams
            // running, a frame is grabbed from the video. Otherwise the last pushed image URL is
            // saved under getCaptureDir(callAccount) with a millisecond-timestamp name, and the
            // success toast is shown without checking saveImage's result.
            if (imageComed || answered) {
                if (answered) {
                    if (streamRunning) {
                        takeSnapshot();
                    } else {
                        Log.i(LOG_TAG, "onClick cap 111 imageUrl:" + imageUrl);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        Date curDate = new Date(System.currentTimeMillis());
                        String strDate = formatter.format(curDate);
                        capturePath = getCaptureDir(callAccount) + "/" + strDate + ".jpg";

                        Log.i(LOG_TAG, "onClick cap 111 path:" + capturePath);
                        ImageLoader.saveImage(this, capturePath, imageUrl);
                        Toast.makeText(this, getResources().getText(R.string.talkback_upsuccess), Toast.LENGTH_LONG).show();
                        capBtn.setImageResource(R.mipmap.call_btn_jietu);
                        capText.setTextColor(Color.WHITE);
                    }
                } else {
                    Log.i(LOG_TAG, "onClick cap 222 imageUrl:" + imageUrl);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                    Date curDate = new Date(System.currentTimeMillis());
                    String strDate = formatter.format(curDate);
                    capturePath = getCaptureDir(callAccount) + "/" + strDate + ".jpg";

                    Log.i(LOG_TAG, "onClick cap 222 path:" + capturePath);
                    ImageLoader.saveImage(this, capturePath, imageUrl);
                    Toast.makeText(this, getResources().getText(R.string.talkback_upsuccess), Toast.LENGTH_LONG).show();
                    capBtn.setImageResource(R.mipmap.call_btn_jietu);
                    capText.setTextColor(Color.WHITE);
                }
            }
        } else if (id == R.id.change_to_voice) {
            // While callLocked is set, the switch to voice is ignored.
            if (callLocked) {
                return;
            }

            // An unanswered call is first answered with video, then changeToVoiceCall hides the
            // video. It renegotiates the call only if a current call already exists.
            if (!answered) {
                answerCall(true);
            }

            changeToVoiceCall();
        }
    }


    /**
     * hangingUp makes this run once: it terminates every Linphone call, tells the server, and
     * finishes only if no other path has already done so.
     */
    private void hangUp(int errorCode, String errorStr) {
        if (hangingUp) {
            return;
        }

        answered = false;
        hangingUp = true;
        // Clears the shared calling flag first so other components stop treating a call as active.
        CallState.isCalling = false;
        LinphoneCore linphoneCore = LinphoneManager.getLc();

        if (linphoneCore != null) {
            linphoneCore.terminateAllCalls();
        }

        notifyHangUp();

        if (!finishFlag) {
            finishFlag = true;
            normalFinish = true;
            finish();
        }
    }

    /**
     * Tells the server this side shut down the call; the result is only logged.
     */
    private void notifyHangUp() {
        callApi.shutdownCall(callId, User.getIns(this).getTel(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse>(this) {
            @Override
            public void onSuccessedCall(BaseResponse response) {
                Log.i(LOG_TAG, "receivePushMsg  onSuccessedCall response:" + response.toString());
            }

            @Override
            public void onFailedCall(BaseResponse response) {
                Log.i(LOG_TAG, "receivePushMsg  onFailedCall response:" + response.toString());
            }

        }, new ThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Returns the cached static window, creating it once from the current surfaces. Its callbacks
     * bind and unbind surfaces on the core; when the remote surface becomes ready during
     * auto-shot, the stream-wait loop starts.
     */
    private AndroidVideoWindowImpl getVideoWindowImpl() {
        if (OutCallActivity.videoWindow != null) {
            return OutCallActivity.videoWindow;
        }

        Log.i(LOG_TAG, "getVideoWindowImpl in");

        OutCallActivity.videoWindow = new AndroidVideoWindowImpl(remoteSurface, localSurface,
                new AndroidVideoWindowImpl.VideoWindowListener() {
                    public void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                        LinphoneManager.getLc().setVideoWindow(vw);
                        OutCallActivity.remoteSurface = surface;

                        if (autoShot) {
                            waitForStream();
                        }
                    }

                    public void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                        LinphoneCore lc = LinphoneManager.getLc();

                        if (lc != null) {
                            lc.setVideoWindow(null);
                        }
                    }

                    public void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                        OutCallActivity.localSurface = surface;
                        LinphoneManager.getLc().setPreviewWindow(localSurface);

                    }

                    public void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                        //Unset preview window
                        LinphoneManager.getLc().setPreviewWindow(null);
                    }
                });

        Log.i(LOG_TAG, "getVideoWindowImpl out");

        return OutCallActivity.videoWindow;
    }

    private void answerCall(Boolean isVideoCallFlag) {
        // Set first so that leaving the screen after answering never triggers a relaunch from
        // restorePage.
        normalFinish = true;

        stopCallService();

        Log.i(LOG_TAG, "answer 111 isAnswered = " + answered);
        answered = true;

        // 立即更新界面状态
        setViewMargins(openDoorLayout, 10, 0, 25, 0);
        answerBtn.setVisibility(View.GONE);
        setViewMargins(hangUpBtn, 0, 0, 0, 0);
        findViewById(R.id.speaker_layout).setVisibility(View.VISIBLE);
        speakerBtn.setImageResource(R.mipmap.call_btn_yangshengqi);

        // Proceeds only when the Linphone manager exists. Otherwise it toasts, blocks the calling
        // thread for 2 s and finishes.
        LinphoneCore lcIfManagerNotDestroyedOrNull = LinphoneManager.getLcIfManagerNotDestroyedOrNull();

        if (lcIfManagerNotDestroyedOrNull != null) {
            // Inflating replaces the stub; the GL2JNIView inside becomes remoteSurface, and
            // onResume and onPause later cast it to GLSurfaceView.
            remoteSurface = (GL2JNIView) videoStub.inflate().findViewById(R.id.video_suface_GV);
            View tmpView = findViewById(R.id.vs_videoSurface);
            tmpView = findViewById(R.id.vs_videoSurface_after_inflate);
            localSurface = (SurfaceView) findViewById(R.id.videoCaptureSurface);
            // Push-buffer surfaces are the type older Android versions require for camera preview.
            localSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            setVideoSurfaceOrder(remoteSurface, localSurface);

            // Added before dialling so that early call states reach the listener.
            lcIfManagerNotDestroyedOrNull.addListener(coreListener);
            Log.i(LOG_TAG, "answer 222 ");

            videoWindow = getVideoWindowImpl();

            if (videoWindow != null) {
                synchronized (videoWindow) {
                    Log.i(LOG_TAG, "answer 222 ");
                    lcIfManagerNotDestroyedOrNull.setVideoWindow(videoWindow);
                }
            }

            Log.i(LOG_TAG, "answer 333 ");

            // Audio-only answers hide the video and capture controls and mark voiceCommunication
            // at once.
            if (isVideoCallFlag) {
                remoteSurface.setVisibility(View.VISIBLE);
                audioIcon.setVisibility(View.GONE);
            } else {
                remoteSurface.setVisibility(View.GONE);
                audioIcon.setVisibility(View.VISIBLE);
                findViewById(R.id.cap_layout).setVisibility(View.GONE);
                voiceCommunication = true;
            }

            LinphoneManager.getInstance().stopRinging();
            LinphonePreferences lPrefs = LinphonePreferences.instance();
            // Account 0 becomes the default and its display name is set to the call id, which is
            // also passed as the display name of the outgoing call.
            String sipUri = this.callId;
            int currentAccountId = 0;
            lPrefs.setDefaultAccount(currentAccountId);
            Log.i(LOG_TAG, "answer 444 ");
            lPrefs.setAccountDisplayName(currentAccountId, sipUri);

            Log.i(LOG_TAG, "answer 555 isVideoCallFlag:" + isVideoCallFlag);

            // Decides whether the outgoing call offers video.
            lPrefs.setInitiateVideoCall(isVideoCallFlag);

            Log.i(LOG_TAG, "answer callAccount:" + callAccount);
            LinphoneManager.getInstance().newOutgoingCall(callAccount, sipUri);
            Log.i(LOG_TAG, "answer 666 ");

            // Replaces the 30 s unanswered timeout, so the call hangs up 90 s after being
            // answered.
            if (uiHandler.hasMessages(MSG_HANG_UP)) {
                uiHandler.removeMessages(MSG_HANG_UP);
            }

            uiHandler.sendEmptyMessageDelayed(MSG_HANG_UP, 90 * 1000);
        } else {
            Toast.makeText(this, "当前网络不稳定，对讲正在接通中", Toast.LENGTH_LONG).show();

            SystemClock.sleep(2000);

            normalFinish = true;
            finish();
        }
    }

    /**
     * 对讲截图保存目录
     */
    public static String getCaptureDir(String account) {
        // Builds a per-account folder under external storage and creates missing parents. The path
        // is returned whether or not mkdirs succeeds.
        String capPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String result = capPath + "/torsano/talkback/" + account;
        File file = new File(result);

        if (!file.isDirectory()) {
            file.mkdirs();
        }

        return result;
    }

    /**
     * Called from onClick on the main thread and from a TaskExecutor worker for automatic shots.
     * Being synchronized, together with the capturing flag, limits it to one capture at a time.
     */
    private synchronized void takeSnapshot() {
        if (capturing) {
            return;
        }

        // A manual capture shows the in-progress icon and text; automatic captures change nothing
        // visible.
        if (!autoShot) {
            capBtn.setImageResource(R.mipmap.call_btn_jietu_xuanzhong);
            capText.setText(R.string.talkback_call_caping);
        }

        capturing = true;
        LinphoneCore mCore = LinphoneManager.getLc();
        // This local shadows the field: the folder and the uploaded room come from the remote
        // address's display name, and stay empty when there is no current call.
        String callAccount = "";

        if (LinphoneManager.getLc() != null && LinphoneManager.getLc().getCurrentCall() != null
                && LinphoneManager.getLc().getCurrentCall().getRemoteAddress() != null) {

            callAccount = LinphoneManager.getLc().getCurrentCall().getRemoteAddress().getDisplayName();
        }

        long time = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date curDate = new Date(System.currentTimeMillis());
        String strDate = formatter.format(curDate);
        this.capturePath = getCaptureDir(callAccount) + "/" + strDate + ".jpg";

        // The snapshot file is checked after a 1 s sleep on the calling thread.
        if (mCore.getCurrentCall() != null) {
            mCore.getCurrentCall().takeSnapshot(capturePath);

            try {
                Thread.sleep(1000);
                File file = new File(capturePath);

                // When the file is missing, an automatic capture retries at once by recursion,
                // with capturing cleared first so the guard lets it in; each retry costs another
                // second. A manual capture shows failure and resets the button.
                if (!file.exists()) {
                    if (autoShot) {
                        capturing = false;
                        takeSnapshot();
                        return;
                    } else {
                        Toast.makeText(this, getResources().getText(R.string.talkback_upfail), Toast.LENGTH_LONG).show();
                        capBtn.setImageResource(R.mipmap.call_btn_jietu);
                        capText.setTextColor(Color.WHITE);
                        capText.setText(R.string.talkback_cap);
                    }

                    captureUploaded = false;
                    capturing = false;
                    return;
                }

                // Manual captures are broadcast to the media scanner; automatic captures are
                // deleted after upload instead.
                if (!autoShot) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    OutCallActivity.this.sendBroadcast(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The file is uploaded under the "video" tag with a VoipRoom JSON that carries the room.
        UploadImageToQnUtils imageToQnUtils = new UploadImageToQnUtils(OutCallActivity.this);
        File file = new File(capturePath);
        VoipRoom voipRoom = new VoipRoom();
        voipRoom.setRoom(callAccount);

        imageToQnUtils.uploadImage("video", file, CommonUtil.toJson(voipRoom));
        imageToQnUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> ImgUrls, List<String> imgIds, String activityId) {
                // After an automatic upload the local file is deleted and autoShot is cleared, so
                // each call gets at most one successful automatic capture. A manual upload shows
                // the success toast.
                if (capturePath != null && autoShot) {
                    Log.i(LOG_TAG, "imageToQnUtils  setPicCallback onSuccessedcallBack path:" + capturePath);

                    File file = new File(capturePath);

                    if (file.exists()) {
                        Log.i(LOG_TAG, "imageToQnUtils  setPicCallback onSuccessedcallBack delete file");
                        file.delete();
                    }
                }

                if (autoShot) {
                    autoShot = false;
                } else {
                    Toast.makeText(OutCallActivity.this, getResources().getText(R.string.talkback_upsuccess), Toast.LENGTH_LONG).show();
                    capBtn.setImageResource(R.mipmap.call_btn_jietu);
                    capText.setText(R.string.talkback_cap);
                    capText.setTextColor(Color.WHITE);
                }

                // Any finished upload re-enables manual capture and restores full alpha.
                captureUploaded = true;
                capturing = false;
                capEnabled = true;

                if (capLayout != null) {
                    capLayout.setAlpha(1.0f);
                }
            }

            @Override
            public void onFailedcallBack() {
                // On failure the same cleanup runs: the automatic file is deleted, autoShot is
                // cleared, and the button is reset.
                if (capturePath != null && autoShot) {
                    Log.i(LOG_TAG, "imageToQnUtils  setPicCallback onFailedcallBack path:" + capturePath);

                    File file = new File(capturePath);

                    if (file.exists()) {
                        Log.i(LOG_TAG, "imageToQnUtils  setPicCallback onFailedcallBack delete file");
                        file.delete();
                    }
                }

                if (autoShot) {
                    autoShot = false;
                } else {
                    Toast.makeText(OutCallActivity.this, getResources().getText(R.string.talkback_upfail), Toast.LENGTH_LONG).show();
                    capBtn.setImageResource(R.mipmap.call_btn_jietu);
                    capText.setText(R.string.talkback_cap);
                    capText.setTextColor(Color.WHITE);
                }

                capEnabled = true;

                if (capLayout != null) {
                    capLayout.setAlpha(1.0f);
                }

                captureUploaded = false;
                capturing = false;
            }
        });
    }

    /**
     * Holds the activity weakly and is nulled in onDestroy. Later asynchronous callbacks, such as
     * the door-name and unit-name responses, check for null before posting.
     */
    public Handler uiHandler = new OutCallHandler(this);
    /**
     * Message codes for uiHandler; WAIT_FOR_STREAM (1006) and TAKE_SHOT4 (1007) are declared next
     * to waitForStream.
     */
    private static final int MSG_HANG_UP = 1001;
    private static final int MSG_ANSWER = 1002;
    private static final int MSG_CANCEL_NOTE = 1004;
    private static final int MSG_SHOW_DOOR_INFO = 1005;
    private static final int MSG_LOAD_VIEW_SURFACE = 1008;
    private static final int MSG_SHOW_TOAST = 1009;

    /**
     * Runs only when both names are present. buildId must have at least four characters: for
     * example, "0102" shows "01栋02单元". Robot calls show a fixed label instead.
     */
    private void showDoorInfo() {
        if (curDoorName != null && curUnitName != null) {
            Log.i(LOG_TAG, "showDoorInfo mCurUnitName:" + curUnitName + " mCurCallDoorName:" + curDoorName + " mCurBuildId:" + buildId);
            titleLayout.setVisibility(View.VISIBLE);

            unitText.setText(curUnitName);
            doorNameText.setText(curDoorName);
            String build = buildId.substring(0, 2) + "栋" + buildId.substring(2, 4) + "单元";

            if(fromRobot){
                buildText.setText("小壹机器人");
            } else {
                buildText.setText(build);
            }
        }
    }

    /**
     * Runs each message on the activity returned by getObj, always on the main thread, because the
     * handler is created there with the activity.
     */
    public static class OutCallHandler extends WeakHandler<OutCallActivity> {
        public OutCallHandler(OutCallActivity owner) {
            super(owner);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            switch (msg.what) {
                case MSG_HANG_UP:
                    getObj().hangUp(0, null);
                    break;
                case MSG_ANSWER:
                    getObj().answerCall(true);
                    break;
                case MSG_SHOW_TOAST:
                    Log.i(LOG_TAG, "MSG_SHOW_TOAST in");

                    String info = (String) msg.obj;
                    Toast.makeText(getObj(), info, Toast.LENGTH_LONG).show();
                    Log.i(LOG_TAG, "MSG_SHOW_TOAST out");
                    break;
                case MSG_CANCEL_NOTE:
                    Log.i(LOG_TAG, "MSG_CANCEL_NOTE");
                    getObj().normalFinish = true;
                    getObj().finish();
                    break;
                case MSG_SHOW_DOOR_INFO:
                    getObj().showDoorInfo();
                    break;
                case WAIT_FOR_STREAM:
                    getObj().waitForStream();
                    break;
                case TAKE_SHOT4:
                    // Capture runs on a worker thread because takeSnapshot sleeps for 1 s.
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            getObj().takeSnapshot();
                        }
                    });
                    break;
                // Hides the loading image once video streams are running.
                case MSG_LOAD_VIEW_SURFACE:
                    Log.i(LOG_TAG, "MSG_LOAD_VIEW_SURFACE in");
                    getObj().loadImg.setVisibility(View.GONE);
                    Log.i(LOG_TAG, "MSG_LOAD_VIEW_SURFACE out");
                    break;
            }
        }
    }

    /**
     * Converts dp to px with rounding. For example, 10 dp at density 2.75 gives 10*2.75+0.5 = 28
     * px, and zero stays zero. It does nothing when no screen is resumed or the view's params are
     * not MarginLayoutParams.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (getInstance() == null) {
            return;
        }

        float density = getInstance().getResources().getDisplayMetrics().density;

        if (left != 0) {
            left = (int) (left * density + 0.5f);
        }

        if (top != 0) {
            top = (int) (top * density + 0.5f);
        }

        if (right != 0) {
            right = (int) (right * density + 0.5f);
        }

        if (bottom != 0) {
            bottom = (int) (bottom * density + 0.5f);
        }

        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    private void unmuteMic() {
        LinphoneManager.getLc().muteMic(false);
    }

    private void enableLoudSpeaker() {
        LinphoneManager.getLc().enableSpeaker(true);
    }

    /**
     * Before answering, the server is asked to open the door; after answering, DTMF '#' goes
     * through the call. The icon changes at once whatever the outcome, and then an ad is shown.
     */
    private void openDoor() {
        doorOpened = true;
        ((ImageView) findViewById(R.id.open_image)).setImageResource(R.mipmap.call_btn_suoding_weixuanzhong);
        openText.setText(getResources().getString(R.string.talkback_dooropened));
        if (answered) {
            LinphoneManager.getLc().sendDtmf('#');
        } else {
            noticeOpenDoor();
        }

        showInterstitialAd();
    }

    private PhoneStateMonitor phoneStateListener;

    /**
     * Ad source type 3 selects AmpsAdLoader; any other value uses AdHelper. Only one of the two ad
     * fields is filled per call.
     */
    private void loadInterstitialAd() {
        // 3 Amps广告
        if (3 == UserSession.getInstance(this).getAdSourceType()) {
            ampsAd = AmpsAdLoader.createInterstitialAd(this, new AmpsAdLoader.AmpsAdListener() {
                @Override
                public void onAmpsAdLoaded() {
                    super.onAmpsAdLoaded();
                }
            });

            ampsAd.loadAd();
        } else {
            unifiedAd = AdHelper.createInterstitialAd(this, new AdHelper.InterstitialListener());
            unifiedAd.loadAD();
        }
    }

    /**
     * Shows whichever ad is ready. After 2 s the unified ad is closed, destroyed and replaced with
     * a freshly loaded one. For the other ad, loadInterstitialAd rebuilds it for the current
     * source type and loadAd is called on ampsAd again.
     */
    private void showInterstitialAd() {
        // 广点通插屏广告
        if (unifiedAd != null && unifiedAd.isValid()) {
            unifiedAd.show();
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (unifiedAd != null) {
                        unifiedAd.close();
                        unifiedAd.destroy();
                        unifiedAd = AdHelper.createInterstitialAd(OutCallActivity.this, new AdHelper.InterstitialListener());
                        unifiedAd.loadAD();
                    }
                }
            }, 2000);
        }

        // Amps插屏广告
        if (ampsAd != null && ampsAd.isReady()) {
            ampsAd.show(this);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ampsAd != null) {
                        loadInterstitialAd();
                        ampsAd.loadAd();
                    }
                }
            }, 2000);
        }
    }

    /**
     * 通知远程开启门
     */
    private void noticeOpenDoor() {
        // Asks the server to open the door for this call id; the result is only logged.
        callApi.openDoorByCall(callId, User.getIns(this).getTel(), 5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse>(this) {
            @Override
            public void onSuccessedCall(BaseResponse response) {
                Log.i(LOG_TAG, "noticeServiceOpendoor  onSuccessedCall response:" + response.toString());
            }

            @Override
            public void onFailedCall(BaseResponse response) {
                Log.i(LOG_TAG, "noticeServiceOpendoor  onFailedCall response:" + response.toString());
            }

        }, new ThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        Log.i(LOG_TAG, "onResume in");

        instance = this;

        super.onResume();

        // Views exist only after initCallInfo, so active decides whether the UI can be refreshed.
        if (active) {
            refreshUiState();
            callQualityIcon.setVisibility(View.VISIBLE);
        }

        // After an answer, the listener, the GL view and the video window removed in onPause are
        // attached again.
        if (answered) {
            LinphoneCore lcIfManagerNotDestroyedOrNull = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
            if (lcIfManagerNotDestroyedOrNull != null) {
                lcIfManagerNotDestroyedOrNull.addListener(coreListener);
            }

            if (remoteSurface != null) {
                ((GLSurfaceView) remoteSurface).onResume();
            }

            if (videoWindow != null) {
                synchronized (videoWindow) {
                    LinphoneManager.getLc().setVideoWindow(videoWindow);
                }
            }
        }

        // Starts a repeating elapsed-realtime alarm every 100 ms that broadcasts the get.state
        // action to stateReceiver.
        Intent intent = new Intent("com.torsano.oeshop.component.talkback.incall.get.state");
        intent.setPackage(getPackageName());
        // onPause builds an equal PendingIntent (same action, package and request code 0), so its
        // cancel finds this alarm.
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        long systemTime = SystemClock.elapsedRealtime();
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, systemTime, 100, pIntent);

        Log.i(LOG_TAG, "onResume out");
    }

    /**
     * Detaches everything onResume attached, stops the alarm, and clears instance so other callers
     * stop reaching this screen.
     */
    @Override
    public void onPause() {
        Log.i(LOG_TAG, "onPause in");
        LinphoneCore lcIfManagerNotDestroyedOrNull = LinphoneManager.getLcIfManagerNotDestroyedOrNull();

        if (lcIfManagerNotDestroyedOrNull != null) {
            lcIfManagerNotDestroyedOrNull.removeListener(coreListener);
        }

        if (videoWindow != null) {
            synchronized (videoWindow) {
                LinphoneManager.getLc().setVideoWindow(null);
            }
        }

        if (remoteSurface != null) {
            ((GLSurfaceView) remoteSurface).onPause();
        }

        Intent intent = new Intent("com.torsano.oeshop.component.talkback.incall.get.state");
        intent.setPackage(getPackageName());
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(pIntent);
        instance = null;
        Log.i(LOG_TAG, "onPause out");
        super.onPause();
    }

    @Override
    public void onStop() {
        // Leaving the screen cancels the auto hang-up timer and any pending stream-wait or capture
        // messages.
        if (uiHandler.hasMessages(MSG_HANG_UP)) {
            uiHandler.removeMessages(MSG_HANG_UP);
        }

        uiHandler.removeMessages(WAIT_FOR_STREAM);
        uiHandler.removeMessages(TAKE_SHOT4);

        active = false;
        imageComed = false;
        instance = null;

        Logger.log(LOG_TAG, "onStop CallMessageReceiver mIsCalling");
        // Clears the receiver's calling flag so new calls are no longer treated as busy.
        CallMessageReceiver.isCalling = false;

        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseResources();
    }

    /**
     * Releases the static surfaces and the video window, unregisters receivers and telephony
     * listening, and stops the talkback service without logging out; restorePage runs last.
     */
    @Override
    public void onDestroy() {
        localSurface = null;

        if (remoteSurface != null) {
            remoteSurface.setOnTouchListener(null);
            remoteSurface = null;
        }

        if (OutCallActivity.videoWindow != null) {
            OutCallActivity.videoWindow.release();
            OutCallActivity.videoWindow = null;
        }

        if (uiHandler != null) {
            if (uiHandler.hasMessages(MSG_HANG_UP)) {
                uiHandler.removeMessages(MSG_HANG_UP);
            }
        }

        streamRunning = false;
        // Nulling the handler makes the null-checking response callbacks stop posting to this
        // screen.
        uiHandler = null;
        autoShotChecked = false;

        // The receivers are unregistered inside try, so an unregister failure is only printed and
        // teardown continues.
        try {
            if (stateReceiver != null) {
                unregisterReceiver(stateReceiver);
            }
            unregisterCallReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i(LOG_TAG, "onDestroy cancelNotification in");
        Log.i(LOG_TAG, "onDestroy cancelNotification out");

        if (phoneStateListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, android.telephony.PhoneStateListener.LISTEN_NONE);
        }

        if(LinphoneService.getNotifier() != null){
            LinphoneService.getNotifier().cancel();
        }

        if(CommonUtil.isServiceRunning(this, LinphoneService.class)) {
            TalkBackApi.getInstance(this).stopTalkBackServiceNoNeedLogout();
        }

        talkBackHelper.unregisterListener();

        restorePage();

        super.onDestroy();
    }

    @Override
    public void onCallStart() {

    }

    @Override
    public void onCallStop() {

    }

    /**
     * 显示通话通知栏
     *
     * @param context
     * @param title
     * @param text
     */
    private void showNotification(Context context, String title, String text) {
        // The fixed id 100000 serves as both request code and notification id, so each new notice
        // replaces the previous one. The notice opens an empty intent, has no sound or vibration,
        // and is cleared on tap.
        int NOTIFICATION_ID = 100000;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(this)
                .setContentIntent(pendingIntent).setContentText(text)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_oe_app).setWhen(System.currentTimeMillis())
                .getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.sound = null;
        notification.vibrate = null;

        notificationManager.notify(NOTIFICATION_ID, notification);
        notification = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys adjust Linphone's call volume; all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return LinphoneUtils.onKeyVolumeAdjust(keyCode);
        }

        return super.onKeyDown(keyCode, event);
    }


    private void getUnitName(String strUnitId) {
        // Stores the unit's name and posts MSG_SHOW_DOOR_INFO if the screen has not been
        // destroyed.
        unitApi.getUnitName2(strUnitId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<UnitElement>>(this) {
            @Override
            public void onSuccessedCall(BaseResponse<UnitElement> response) {
                UnitElement unitObj = response.getData();
                curUnitName = unitObj.getName();

                Log.i(LOG_TAG, "GetUnitName  onSuccessedCall curUnitName:" + curUnitName);

                if (uiHandler != null) {
                    uiHandler.sendEmptyMessage(MSG_SHOW_DOOR_INFO);
                }
            }

            @Override
            public void onFailedCall(BaseResponse<UnitElement> response) {
                Log.i(LOG_TAG, "GetUnitName  onFailedCall response:" + response.toString());
                super.onFailedCall(response);
            }

        }, new ThrowableAction(this));
    }

    private void getDoorName() {
        // The whole call account string is the key sent for the door-name lookup.
        String strDoorName = callAccount;

        Log.i(LOG_TAG, "GetDoorName doorName:" + strDoorName);
        unitApi.getDoorName(strDoorName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<String>>(this) {
            @Override
            public void onSuccessedCall(BaseResponse<String> response) {
                curDoorName = response.getData();
                Log.i(LOG_TAG, "GetDoorName  onSuccessedCall mCurCallDoorName:" + curDoorName);
                if (uiHandler != null) {
                    uiHandler.sendEmptyMessage(MSG_SHOW_DOOR_INFO);
                }
            }

            @Override
            public void onFailedCall(BaseResponse<String> response) {
                Log.i(LOG_TAG, "GetDoorName  onFailedCall response:" + response.toString());
                super.onFailedCall(response);
            }

        }, new ThrowableAction(this));
    }

    /**
     * Splits the call account on underscores. For example, "01_02_03_04" gives unitId "0102" and
     * buildId "0304"; fewer than four parts throw.
     */
    private void getCallInfo(String callParam) {
        Log.i(LOG_TAG, "getCallInfo in callAccount:" + callParam);
        String[] strings;
        strings = callParam.split("_");
        unitId = strings[0] + strings[1];
        buildId = strings[2] + strings[3];

    }

    private void getAutoShotFlag() {
        // Data "1" turns auto-shot on and dims manual capture. Any other data, or a failed
        // response, turns it off. Errors handled by ThrowableAction leave autoShotChecked false.
        configApi.queryScreenshotByUnit(callPrefs.getXid(), callPrefs.getUnitId()).
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<String>>(this) {
            @Override
            public void onSuccessedCall(BaseResponse<String> response) {
                Log.i(LOG_TAG, "GetAutoShotFlag onSuccessedCall");
                autoShotChecked = true;

                if ("1".equals(response.getData())) {
                    autoShot = true;
                    capEnabled = false;

                    if (capLayout != null) {
                        capLayout.setAlpha(0.6f);
                    }
                } else {
                    autoShot = false;
                    capEnabled = true;

                    if (capLayout != null) {
                        capLayout.setAlpha(1.0f);
                    }
                }
            }

            @Override
            public void onFailedCall(BaseResponse<String> response) {
                Log.i(LOG_TAG, "GetAutoShotFlag onFailedCall");
                autoShot = false;
                autoShotChecked = true;

                capEnabled = true;

                if (capLayout != null) {
                    capLayout.setAlpha(1.0f);
                }
            }

        }, new ThrowableAction(this));
    }

    public void changeToVoiceCall() {
        if (voiceCommunication) {
            return;
        }

        // Assumes answerCall has already inflated remoteSurface.
        remoteSurface.setVisibility(View.GONE);
        audioIcon.setVisibility(View.VISIBLE);
        findViewById(R.id.cap_layout).setVisibility(View.GONE);
        voiceCommunication = true;

        Log.i(LOG_TAG, "ChangeToVoiceCommunication mLoadTransferViewFlag:" + transferViewLoaded);

        // The open-door margin depends on transferViewLoaded: 10/24 dp when set, otherwise 100/40
        // dp.
        if (transferViewLoaded) {
            setViewMargins(openDoorLayout, 10, 0, 24, 0);
        } else {
            setViewMargins(openDoorLayout, 100, 0, 40, 0);
        }

        setViewMargins(videoFrame, 0, 50, 0, 0);
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();

        // Only a call that currently negotiates video is updated; videoDisabled records the
        // change, and the listener clears it when the call ends.
        if (call != null) {
            LinphoneCallParams params = call.getCurrentParamsCopy();
            boolean videoEnabled = params.getVideoEnabled();

            if (videoEnabled) {
                params.setVideoEnabled(false);

                if (params != null) {
                    LinphoneManager.getLc().updateCall(call, params);
                    videoDisabled = true;

                    Log.i(LOG_TAG, "ChangeToVoiceCommunication updateCall out");
                }
            }
        }
    }

    /**
     * Toasts a switch-to-voice hint, shifts the answer and hang-up buttons, and reveals the
     * change-to-voice button.
     */
    public void showLowNetQuality() {
        Toast.makeText(this, getResources().getText(R.string.talkback_low_net_changetovoice), Toast.LENGTH_LONG).show();
        setViewMargins(answerBtn, 55, 8, 0, 0);
        setViewMargins(hangUpBtn, 55, 8, 0, 0);
        changeToVoiceBtn.setVisibility(View.VISIBLE);
    }

    private static final int TAKE_SHOT4 = 1007;
    public static final int WAIT_FOR_STREAM = 1006;

    /**
     * The auto-shot loop polls every 1 s while the manager reports running streams and the last
     * state is null or StreamsRunning; otherwise it schedules TAKE_SHOT4 in 3 s. It stops once
     * autoShot clears or the screen is finishing.
     */
    private void waitForStream() {
        if (autoShot && !isFinishing()) {
            if (LinphoneManager.getInstance().getStreamsRunningFlag()
                    && (callState == null || callState.equals(LinphoneCall.State.StreamsRunning))) {
                uiHandler.sendEmptyMessageDelayed(WAIT_FOR_STREAM, 1000);
            } else {
                uiHandler.sendEmptyMessageDelayed(TAKE_SHOT4, 3000);
            }
        }
    }

    /**
     * Public entry for other components to end the call through the same single-run hangUp.
     */
    public void onHangUpRequest() {
        hangUp(0, null);
    }

    /**
     * Recorded so that restorePage can tell the user had unlocked the device.
     */
    @Override
    public void onUserPresent() {
        Logger.log(LOG_TAG, "onUserPresent() enter.");
        userPresent = true;
    }

    /**
     * 恢复当前界面
     */
    private void restorePage() {
        // Relaunches with the same callId, VideoEnabled and callAccount when the screen closed
        // without a normal finish after the user unlocked. The stored id is cleared first so the
        // new onCreate passes its duplicate check.
        Logger.log(LOG_TAG, "reStoreCurPage() mIsNormalFinish = " + normalFinish + ", mIsUserPresent = " + userPresent);
        if (!normalFinish && userPresent) {
            callPrefs.setStringPref("key_linephone_outcall_callid", "");
            Intent curIntent = new Intent("com.torsano.oeshop.component.talkback.outCallActivity");
            curIntent.setClassName("com.torsano.oeshop", "com.torsano.oeshop.component.talkback.OutCallActivity");
            curIntent.putExtra("callId", callId);
            curIntent.putExtra("VideoEnabled", videoEnabled);
            curIntent.putExtra("callAccount", callAccount);
            curIntent.setPackage(getPackageName());
            curIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(curIntent);
            Logger.log(LOG_TAG, "reStoreCurPage() out.");
        }
    }

    /**
     * 开闸操作
     */
    private void openParkingGate(){
        // Needs at least six underscore parts in callAccount. For example, "01_02_03_04_05_06"
        // gives unitId "0102", sentry "0304" and channel "0506". The unit and channel ids are
        // parsed as ints, so "0102" is sent as "102", and a non-numeric part throws
        // NumberFormatException.
        Logger.log(LOG_TAG, "openStrobe() enter.");
        String[] strs = callAccount.split("_");
        String unitId = strs[0] + strs[1];
        String sentryId = strs[2] + strs[3];
        String channelId = strs[4] + strs[5];

        Logger.log(LOG_TAG, "openStrobe() unitId:"+unitId+" sentryId:"+sentryId+" channelId:"+channelId);

        OpenParkInfo openParkInfo = new OpenParkInfo();
        openParkInfo.setUnitId("" + Integer.parseInt(unitId));
        openParkInfo.setChannelId("" + Integer.parseInt(channelId));
        openParkInfo.setOpenMark("1");
        openParkInfo.setPlateNum(extendInfo);
        parkingApi.openVisitingCarStrobe(openParkInfo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<JSONObject>>(this){

            @Override
            public void onSuccessedCall(BaseResponse<JSONObject> response) {
                Logger.log(LOG_TAG, "openStrobe() visitingCarOpenStrobe onSuccessedCall!!");
                // The icon and text change only when the response code is "200".
                if("200".equals(response.getCode())) {
                    ((ImageView) findViewById(R.id.open_image)).setImageResource(R.mipmap.call_btn_suoding_weixuanzhong);
                    openText.setText(getResources().getString(R.string.talkback_dooropened));
                }
            }

            @Override
            public void onFailedCall(BaseResponse<JSONObject> response) {
                Logger.log(LOG_TAG, "openStrobe() visitingCarOpenStrobe onFailedCall!!");
                super.onFailedCall(response);
            }

        }, new ThrowableAction(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A repeated launch only clears notifications; the new intent's extras are not read.
        CallMessageReceiver.cancelNotifications(this);
    }
}
