/*
 * Runs the call screen for an intercom device. It first shows a calling layout with an animation
 * and a call timeout, then on call event 7 switches to a talking layout with its own countdown.
 * Call progress comes from a chain of CallStateHandler objects started by call(), which report
 * back through onCallEvent, and getCallHandler reads the chain's current handler, not the first
 * one created. A door command shows a sending status that onResult or a 3000 ms failure task
 * resolves, and finish releases the active handler once and, if a command was sent, opens the pass
 * screen.
 */
package com.torsano.visitor.ui.component.talk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleno.talkback.LinphoneService;
import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.R;
import com.torsano.visitor.base.BActivity;
import com.torsano.visitor.callback.ResultListener;
import com.torsano.visitor.callback.StateListener;
import com.torsano.visitor.loading.LoadingIndicator;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.torsano.visitor.receivers.CallStateReceiver;
import com.torsano.visitor.receivers.OpenDoorReceiver;
import com.torsano.visitor.timer.CountdownController;
import com.torsano.visitor.timer.WeakTask;
import com.torsano.visitor.ui.component.pass.PassedActivity;
import com.torsano.visitor.ui.view.LargeBgWithImgBtn;
import com.torsano.visitor.util.StatusMessages;

import java.util.concurrent.atomic.AtomicInteger;

import org.linphone.LinphoneUtils;

public class TalkbackActivity extends BActivity
        implements View.OnClickListener, ResultListener, StateListener, CallListener {
    private final String tag = getClass().getSimpleName();
    View callingLayout;
    ImageButton backButton;
    ImageView callingAnimView;
    TextView callingDeviceName;
    TextView callingAnimText;
    View calledLayout;
    TextView deviceNameView;
    TextView callStatusText;
    LinearLayout authInfoLayout;
    TextView authStatusTitle;
    LargeBgWithImgBtn hangupButton;
    DeviceInfo2 device;
    String callNo;
    /**
     * Set by the first finish call so the release and the pass-screen launch run only once, even
     * when finish is reached again.
     */
    boolean finishing;
    LoadingIndicator callingTextIndicator;
    CallStateReceiver phoneStateListener;
    /**
     * True once talking has started; it keeps onResume from restarting the calling text and
     * animation.
     */
    boolean talking;
    Animation callingAnimation;
    /**
     * First handler, created once in call(); the active handler is found through its shared
     * current-handler field instead.
     */
    CallStateHandler callHandler;
    AudioTalkView audioView;
    VideoPanel videoView;
    CountdownController callTimeoutTimer;
    CountdownController talkTimeoutTimer;
    /**
     * doorCmdSent decides whether finish opens the pass screen; callAccepted is set from the
     * accept dialog.
     */
    boolean pendingRestore, doorCmdSent, callAccepted = false;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_talkback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        // Keeps the screen on and lets the call screen show over the lock screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON|WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        callingLayout = findViewById(R.id.talkback_rl_calling);
        backButton = (ImageButton)findViewById(R.id.talckback_ib_back);
        callingAnimView = (ImageView)findViewById(R.id.talkback_calling_iv_anim);
        callingDeviceName = (TextView)findViewById(R.id.talkback_calling_tv_device_name);
        callingAnimText = (TextView)findViewById(R.id.talkback_tv_calling_anim);
        calledLayout = findViewById(R.id.talkback_rl_called);
        deviceNameView = (TextView)findViewById(R.id.talkback_tv_device_name);
        callStatusText = (TextView)findViewById(R.id.talkback_tv_call_status);
        authInfoLayout = (LinearLayout)findViewById(R.id.talkback_ll_auth_info);
        hangupButton = (LargeBgWithImgBtn)findViewById(R.id.talkback_ib_hangup);
        authStatusTitle = (TextView)findViewById(R.id.talkback_tv_auth_status_title);
    }

    @Override
    protected ActionBarActivity.BarStyle getBarStyle() {
        return ActionBarActivity.BarStyle.NONE;
    }

    @Override
    protected void initBackButton() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both top paddings start from the device name view's own padding and add the status bar
        // height and a fixed spacing, so the back button and the name sit below the status bar.
        backButton.setPadding(0, deviceNameView.getPaddingTop() + CommonUtil.getStatusBarHeight(getResources()) + getResources().getDimensionPixelSize(R.dimen.space12),
                0, 0);
        deviceNameView.setPadding(0, deviceNameView.getPaddingTop() + CommonUtil.getStatusBarHeight(getResources()) + getResources().getDimensionPixelSize(R.dimen.space30),
                0, 0);
        Intent intent = getIntent();
        if (intent != null) {
            device = intent.getParcelableExtra("extra_call_device");
            callNo = intent.getStringExtra("extra_call_no");
        }
        // Without a device or a call number the screen closes and returns before any call,
        // receiver or phone listener is set up.
        if (device == null || TextUtils.isEmpty(callNo)) {
            onBackPressed();
            return;
        }
        deviceNameView.setText(device.getName());
        callingDeviceName.setText(device.getName());
        backButton.setOnClickListener(this);
        hangupButton.setOnClickListener(this);

        audioView = new AudioTalkView(this, (ViewStub)findViewById(R.id.talk_vs_audio));
        videoView = new VideoPanel(this, (ViewStub)findViewById(R.id.talk_vs_video));
        // Only the video panel is hidden here; the audio panel stays uninflated until it is shown.
        videoView.hide();
        showCallingLayout();
        hideCalledLayout();

        // The call starts before the open-door and phone-state listeners are registered.
        // Phone-state changes come back through this activity's StateListener methods, of which
        // only onClose acts, and the listener is removed in onDestroy.
        startCall();
        OpenDoorReceiver.addListener(TalkbackActivity.class.getName(), this);
        phoneStateListener = new CallStateReceiver();
        phoneStateListener.setListener(this);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Creates the base handler on first use and reuses it for retries; each call starts the chain
     * again from it through dispatch.
     */
    final void call(){
        if(callHandler == null) {
            callHandler = new CallStateHandler(this, this);
        }
        callHandler.startCall();
    }

    private void showCallingLayout(){
        callingLayout.setVisibility(View.VISIBLE);
        startCallingText();
        startCallTimeout();
    }

    /**
     * Clears any earlier animation, then loads and starts a fresh scale animation each time.
     */
    private void startCallingAnimation() {
        stopCallingAnimation();
        callingAnimation = AnimationUtils.loadAnimation(this, R.anim.calling_scale);
        callingAnimView.startAnimation(callingAnimation);
    }

    private void stopCallingAnimation() {
        if (callingAnimation != null) {
            callingAnimView.clearAnimation();
        }
    }

    private void hideCallingLayout(){
        callingLayout.setVisibility(View.GONE);
        stopCallingText();
        cancelCallTimeout();
    }

    private void showCalledLayout(){
        calledLayout.setVisibility(View.VISIBLE);
        startTalkTimeout();
    }

    private void hideCalledLayout(){
        calledLayout.setVisibility(View.GONE);
        cancelTalkTimeout();
    }

    /**
     * Sets talking before the calling layout is hidden, so startCallingText from a later onResume
     * does nothing; the calling timeout is cancelled and the talk countdown starts.
     */
    private void switchToTalking(){
        setBarStyle(ActionBarActivity.BarStyle.NONE);
        talking = true;
        hideCallingLayout();
        showCalledLayout();
        hangupButton.setBackgroundResource(R.drawable.selector_btn_yellow_gradient);
        hangupButton.setTintColor(R.color.white);
    }

    /**
     * The timer is created once and restarted on each call, with 50000 passed for both arguments.
     * Ticks are ignored, so the status text changes only while talking, and when the timer
     * finishes it reports a calling timeout.
     */
    private void startCallTimeout(){
        if(callTimeoutTimer == null){
            callTimeoutTimer = new CountdownController(callStatusText, new CountdownController.CountdownListener() {
                @Override
                public void onTick(String text) {

                }

                @Override
                public void onFinish() {
                    onCallingTimeout();
                }
            });
        }
        callTimeoutTimer.start(50000l, 50000l);
    }

    public void onCallingTimeout() {
        showToast(getString(R.string.calling_timeout));
        onBackPressed();
    }

    private void cancelCallTimeout(){
        if(callTimeoutTimer != null){
            callTimeoutTimer.stop();
        }
    }

    /**
     * Created once and restarted each time the talking layout appears; every tick writes the
     * countdown text into the call status view, and when it finishes it reports a talk timeout.
     */
    private void startTalkTimeout(){
        if(talkTimeoutTimer == null){
            talkTimeoutTimer = new CountdownController(callStatusText, new CountdownController.CountdownListener() {
                @Override
                public void onTick(String text) {
                    callStatusText.setText(text);
                }

                @Override
                public void onFinish() {
                    onTalkTimeout();
                }
            });
        }
        talkTimeoutTimer.start(50000l);
    }

    public void onTalkTimeout(){
        showToast(getString(R.string.talking_timeout));
        onBackPressed();
    }

    private void cancelTalkTimeout(){
        if(talkTimeoutTimer != null){
            talkTimeoutTimer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startCallingText();
        if(getCallHandler() != null){
            getCallHandler().onResumeHook();
        }
        if(videoView != null){
            videoView.onResume2();
        }
        if(pendingRestore){
            pendingRestore = false;
        }
    }

    /**
     * Does nothing once talking; otherwise it creates the loading indicator on first use and
     * restarts the calling animation.
     */
    private void startCallingText() {
        if(talking){
            return;
        }
        if(callingTextIndicator == null){
            callingTextIndicator = new LoadingIndicator(callingAnimText, "");
        }
        startCallingAnimation();
        callingTextIndicator.stop();
    }

    private void stopCallingText() {
        if(callingTextIndicator == null){
            return;
        }
        stopCallingAnimation();
        callingTextIndicator.stopAnimation(false);
    }

    @Override
    public void onClick(View v){
        if(v.getId() == R.id.talkback_ib_hangup || v.getId() == R.id.talckback_ib_back){
            Logger.log(tag, "onClick() enter.");
            hangup2();
        }
    }

    /**
     * Resets the active handler and clears talking before finish, which repeats the reset after
     * releasing the handler.
     */
    public void hangup2(){
        Logger.log(tag, "hangup() enter.");
        if(getCallHandler() != null){
            getCallHandler().reset();
        }
        talking = false;
        finish();
    }

    public View getDeviceNameView() {
        return deviceNameView;
    }

    /**
     * Returns null before the first call(); after that, the static current handler of the chain,
     * which dispatch replaces at each state change.
     */
    public CallStateHandler getCallHandler(){
        return callHandler == null?null:callHandler.getCurrentHandler();
    }

    public AudioTalkView getAudioView() {
        return audioView;
    }

    public VideoPanel getVideoView() {
        return videoView;
    }

    /**
     * Shows the auth panel with a sending status and arms the failure task for 3000 ms. Pending
     * hide and failure tasks are cleared first and the result is reset to 0, so each command
     * starts a fresh window. Example: with no result the panel shows failure at 3000 ms and hides
     * at 5000 ms, while a success at 1000 ms cancels the failure task and hides the panel at 3000
     * ms.
     */
    public void sendDoorOpenCommand() {
        doorCmdSent = true;
        authInfoLayout.removeCallbacks(hideAuthInfoTask);
        authInfoLayout.removeCallbacks(doorOpenFailureTask);
        authInfoLayout.setVisibility(View.VISIBLE);
        authStatusTitle.setText(R.string.talkback_door_open_cmd_sending);
        doorOpenResult.set(0);
        authInfoLayout.postDelayed(doorOpenFailureTask, 3000);
    }

    @Override
    public void onCallEvent(int eventType, int param1, String msg) {
        // The incoming msg is discarded and replaced by the status message for the event type;
        // types that return early show no toast.
        switch (eventType){
            case 2:
            case 9:
                onBackPressed();
                break;
            case 3:
                return;
            case 4:
            case 6:
            case 8:
                // Types 4, 6 and 8 also stop the talkback service before closing.
                Intent service = new Intent(this, LinphoneService.class);
                stopService(service);
                onBackPressed();
                break;
            case 7:
                switchToTalking();
                // falls through: no status message after switching to talking
            case 5:
                return;
            // Type 10 shows the door command status and then goes on to the toast below.
            case 10:
                sendDoorOpenCommand();
                break;
        }
        // Types 2, 9, 4, 6, 8, 10 and any unlisted type reach this point; an empty message means
        // no toast.
        msg = StatusMessages.getStatusMessage(eventType);
        if(TextUtils.isEmpty(msg)){
            return;
        }
        showToast(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys and the back key are first offered to the library helpers; the default
        // handling runs only when neither of them consumes the key.
        if (LinphoneUtils.onKeyVolumeAdjust(keyCode)) {
            return true;
        }

        if (LinphoneUtils.onKeyBackGoHome(this, keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish(){
        if(finishing){
            return;
        }
        finishing = true;
        if(getCallHandler() != null) {
            try{
                if(getCallHandler() != null){
                    // A controller handler is released as such, and any other handler is cast to
                    // TalkCallingState; an exception from the cast or the release is printed so
                    // finishing goes on.
                    if(getCallHandler() instanceof TalkbackCallController){
                        ((TalkbackCallController)getCallHandler()).release();
                    }else{
                        ((TalkCallingState)getCallHandler()).release();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(getCallHandler() != null) {
            getCallHandler().reset();
        }
        talking = false;
        // After a door command, the pass screen opens with the bound device, its saved auth and
        // the reset flag, so that screen pushes the pass expiry ten minutes ahead.
        if (doorCmdSent) {
            Intent i = new Intent(this, PassedActivity.class);
            DeviceInfo2 device = SpfUtils.getBindedDevice();
            Auth auth = SpfUtils.getAuth(device.getDeviceId());
            i.putExtra("extra_device_name", device.getName());
            i.putExtra("extra_auth_obj", auth);
            i.putExtra("extra_auth_resettime", true);
            startActivity(i);
        }
        super.finish();
    }

    /**
     * Pauses the calling animation and forwards the pause to the active handler and the video
     * panel; onResume undoes these.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopCallingText();
        if(getCallHandler() != null){
            getCallHandler().onPauseHook();
        }
        if(videoView != null){
            videoView.onPause2();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels both countdowns and the auth panel tasks so no callback touches the screen after
        // it is destroyed, then removes the phone listener with LISTEN_NONE and the open-door
        // listener.
        cancelCallTimeout();
        cancelTalkTimeout();
        authInfoLayout.removeCallbacks(hideAuthInfoTask);
        authInfoLayout.removeCallbacks(doorOpenFailureTask);
        if(getCallHandler() != null) {
            getCallHandler().reset();
        }
        if(videoView != null){
            videoView.release();
        }
        if (phoneStateListener != null) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        OpenDoorReceiver.removeListener(TalkbackActivity.class.getName());
        super.onDestroy();
    }

    private void startCall(){
        call();
    }

    public boolean isCallAccepted() {
        return callAccepted;
    }

    public void setCallAccepted(boolean callAccepted) {
        this.callAccepted = callAccepted;
    }

    /**
     * Runs 3000 ms after a command unless a success has been recorded; it then shows failure and
     * hides the panel 2000 ms later.
     */
    private WeakTask doorOpenFailureTask = new WeakTask<TalkbackActivity>(this) {
        @Override
        public void execute() {
            if(doorOpenResult.get() == 1){
                return;
            }
            authStatusTitle.setText(R.string.talkback_door_open_failure);
            authInfoLayout.removeCallbacks(hideAuthInfoTask);
            authInfoLayout.postDelayed(hideAuthInfoTask, 2000);
        }
    };

    private WeakTask hideAuthInfoTask = new WeakTask<TalkbackActivity>(this) {
        @Override
        public void execute() {
            authInfoLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Door command outcome: 0 while waiting, 1 on success, -1 on failure.
     */
    AtomicInteger doorOpenResult = new AtomicInteger(0);

    @Override
    public void onResult(int result, String message) {
        // Any result cancels the failure task and hides the panel 2000 ms later. A failure never
        // overwrites a recorded success, so an error that arrives after a success leaves the
        // success text in place.
        try {
            authInfoLayout.removeCallbacks(doorOpenFailureTask);
            authInfoLayout.removeCallbacks(hideAuthInfoTask);
            authInfoLayout.postDelayed(hideAuthInfoTask, 2000);
            if (result == 1) {
                doorOpenResult.set(1);
                authStatusTitle.setText(R.string.open_door_success);
            } else {
                if(doorOpenResult.get() != 1){
                    doorOpenResult.set(-1);
                    authStatusTitle.setText(R.string.talkback_door_open_failure);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpen() {

    }

    @Override
    public void onReset() {

    }

    /**
     * The only StateListener callback that acts: it finishes the screen.
     */
    @Override
    public void onClose() {
        finish();
    }
}
