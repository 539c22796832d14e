/*
 * Binds a FunSDK media session to a view container: it builds a SurfaceView suited to the stream's
 * view type, turns SDK result messages into play states and listener callbacks, and handles
 * snapshots, recording, sound and layout. The constructor registers the instance with
 * FunSDK.RegUser, after which SDK messages arrive in OnFunSDKResult. Fisheye frame info arrives in
 * onFrame, which caches it per source in FrameCache and may rebuild the view through applyFrame,
 * applyDisplay, switchDisplayMode and createView. The session object holds the shared state: its
 * type is the media handle passed first to every FunSDK media call (0 means none), its index is
 * the play state, its mirrored flag marks an active recording, and its enabled flag follows
 * fitScreen.
 */
package com.zenribex.play.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import com.zaltaro.media.core.FrameCache;
import com.zaltaro.media.core.SdkDispatcher;
import com.zaltaro.media.core.ViewSpec;
import com.zaltaro.media.core.ViewType;
import com.player.params.StreamParams;
import com.basic.G;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.struct.ATTR_WITH_HEITH;
import com.lib.sdk.struct.MultiLensParam;
import com.lib.sdk.struct.SDK_FishEyeFrame;
import com.lib.funsdk.support.utils.FileUtils;
import com.utils.MediaUtils;
import com.vatics.dewarp.GL2JNIView;
import com.vatics.dewarp.DewarpParams;
import com.video.opengl.GLSurfaceView20;
import com.video.opengl.OnPlayViewTouchListener;
import com.xm.ui.media.MultiWinView;
import com.xmgl.vrsoft.VRSoftGLView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VideoPlayer<T extends StreamParams, I extends VideoPlayer.PlayStateListener> implements SdkDispatcher.FrameCallback, IFunSDKResult {

    /**
     * Parent of the play view; createView adds the SurfaceView here, and release removes every
     * child, not just that view.
     */
    protected ViewGroup container;
    /**
     * May be null; most public methods check it before reading the handle or state fields.
     */
    protected T session;
    protected SurfaceView playView;
    protected I listener;
    private ViewGroup overlayContainer;
    private FrameListener frameListener;
    private GestureDetectorCompat gestureDetector;
    private OnPlayViewTouchListener touchListener;
    /**
     * Taken from a MultiWinView container in the constructor; for any other container it stays
     * null, so createView builds no GestureDetectorCompat.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * Spec of the view now shown, starting as GENERAL_VIDEO; switchDisplayMode compares against it
     * to decide on a rebuild, and createView reads it for dewarp setup.
     */
    private ViewSpec viewSpec;

    protected int mediaState = 0;
    /**
     * Id returned when this object is registered as a FunSDK result receiver.
     */
    protected int handle;
    /**
     * When true, onFrame applies each new frame spec to the view; setFitScreen also copies it into
     * the session's enabled flag.
     */
    private boolean fitScreen = true;
    /**
     * Read only in the 5507 branch, where it makes .jpg paths get saved through MediaUtils.
     */
    private boolean autoSaveImage;

    private TickTask tickTask;
    private TickListener tickListener;
    private ScheduledExecutorService tickExecutor;
    /**
     * Raised on the main thread just before each onTick, so the first value delivered is 1; start
     * and stop of the timer reset it to 0.
     */
    private int tickCount;
    /**
     * Held by startRecord and stopRecord so the mirrored flag and the native record call change
     * together.
     */
    private byte[] syncLock = new byte[1];

    public VideoPlayer(ViewGroup container, T session) {
        this.container = container;
        this.session = session;
        // Registration comes first so that SDK results for this session reach OnFunSDKResult.
        this.handle = FunSDK.RegUser(this);
        this.viewSpec = new ViewSpec(ViewType.GENERAL_VIDEO);
        // With a MultiWinView, any size change of the window refreshes the play view layout, and
        // the window's own gesture listener is reused for touches.
        if (container instanceof MultiWinView) {
            MultiWinView winView = (MultiWinView) container;
            winView.setOnLayoutChangeListener(new MultiWinView.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(int width, int height) {
                    updateLayoutParams();
                }
            });
            gestureListener = winView.getWndGestureDetector();
        }
    }

    /**
     * Reads the session mode, the same field setRenderMode writes; with no session it returns 0.
     */
    public int getDecodeMode() {
        if (session != null) {
            return session.getMode();
        }
        return 0;
    }

    /**
     * Writes the value through session.setChannel and returns this for chaining; does nothing
     * without a session.
     */
    public VideoPlayer setDecodeMode(int decodeMode) {
        if (session != null) {
            session.setChannel(decodeMode);
        }
        return this;
    }

    /**
     * Returns null when there is no media handle or the play state is 2, otherwise the formatted
     * target path, without checking the SDK call's result.
     */
    public String takeSnapshot(String path) {
        // 没有播放句柄时不能截图
        if (session == null || session.getType() == 0) return null;
        // State 2 is what the 5516 message sets through setPlayState.
        if (session.getIndex() == 2) return null;

        String file;
        String cameraId;
        SimpleDateFormat FORMAT_DATETIME_UNDERLINE = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = FORMAT_DATETIME_UNDERLINE.format(new Date());
        // The stem is the 14-digit date-time followed by the millisecond clock, giving names like
        // dir/<14 digits><13 digits>.jpg.
        cameraId = dateString + System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();

        // The cached frame for this source picks the extension; with no cached frame the file is a
        // .jpg.
        SDK_FishEyeFrame frame = FrameCache.getInstance().get(session.getSource());
        if (frame != null) {
            ViewSpec spec = new ViewSpec(frame);
            // 鱼眼画面使用fyuv扩展名
            if (spec.getType() == ViewType.FISHEYE_180VR || spec.getType() == ViewType.FISHEYE_360VR) {
                // Only the two fisheye VR types get .fyuv; every other cached type still gets
                // .jpg.
                sb.append(path).append(File.separator).append(cameraId).append(".fyuv");
            } else {
                sb.append(path).append(File.separator).append(cameraId).append(".jpg");
            }
        } else {
            sb.append(path).append(File.separator).append(cameraId).append(".jpg");
        }
        file = FileUtils.filePathFormat(sb.toString());
        // The final path is kept on the session through setDeviceId.
        session.setDeviceId(file);

        FunSDK.MediaSnapImage(session.getType(), file, 0);

        return file;
    }

    /**
     * Only a GLSurfaceView20 scales; the VR and dewarp view types ignore the call.
     */
    public void setZoomScale(float scaleFactor) {
        if (playView instanceof GLSurfaceView20) {
            ((GLSurfaceView20) playView).setScale(scaleFactor);
        }
    }

    /**
     * No-op before a view exists; it expects the layout params that createView attached with
     * addView.
     */
    public void setViewSize(int width, int height) {
        if (playView != null) {
            ViewGroup.LayoutParams lp = playView.getLayoutParams();
            lp.width = width;
            lp.height = height;
            playView.setLayoutParams(lp);
            playView.requestLayout();
        }
    }

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    public void setPlayListener(I listener) {
        this.listener = listener;
    }

    public void setTouchListener(OnPlayViewTouchListener listener) {
        this.touchListener = listener;
    }

    public VideoPlayer setRenderMode(int mode) {
        if (session != null) {
            session.setMode(mode);
        }
        return this;
    }

    /**
     * The native stop, handle reset, recording flag reset and timer stop happen only when a handle
     * exists, but state 4 is still set; setPlayState drops the callback if 4 is already the state.
     */
    public void stop() {
        if (session != null) {
            if (session.getType() != 0) {
                FunSDK.MediaStop(session.getType());
                session.setType(0);
                session.setMirrored(false);
                stopTickTimer();
            }
        }
        setPlayState(4);
    }

    /**
     * Pauses through the SDK and records state 1, the same state that message 5503 sets when arg2
     * is 2.
     */
    public void pause() {
        if (session != null && session.getType() != 0) {
            FunSDK.MediaPause(session.getType(), 1, 0);
            setPlayState(1);
        }
    }

    /**
     * After stop, GL resources of a GLSurfaceView20 are cleaned up and all container children
     * removed; with playView null, a later ensureView builds a fresh view.
     */
    public void release() {
        stop();
        if (playView != null) {
            if (playView instanceof GLSurfaceView20) {
                ((GLSurfaceView20) playView).cleanUp();
            }
        }
        if (container != null) {
            container.removeAllViews();
        }
        playView = null;
        overlayContainer = null;
    }

    /**
     * 开启录像
     */
    public boolean startRecord(String path) {
        if (session == null) {
            return false;
        }
        // Starts only in play state 0 and when not already recording; the flag is set before the
        // native call, so a second call returns false.
        if (session.getIndex() == 0 && !session.getMirrored()) {
            synchronized (syncLock) {
                session.setMirrored(true);
                SimpleDateFormat FORMAT_DATETIME_UNDERLINE = new SimpleDateFormat("yyyyMMddHHmmss");
                String dateString = FORMAT_DATETIME_UNDERLINE.format(new Date());
                StringBuilder sb = new StringBuilder();
                // Path is dir/yyyyMMddHHmmss.mp4, so two recordings started within the same second
                // get the same name.
                sb.append(path).append(File.separator).append(dateString).append(".mp4");
                session.setChannelTag(sb.toString());
                FunSDK.MediaStartRecord(session.getType(), session.getChannelTag(), 0);
                // The tick timer runs only if a TickListener was set before recording started.
                if (tickListener != null) {
                    // 开始录像时，开启计时器
                    startTickTimer();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 停止录像
     */
    public String stopRecord() {
        // The timer is stopped even when no recording is active; the return value is the .mp4 path
        // stored by startRecord, or null.
        stopTickTimer();
        if (session != null && session.getMirrored()) {
            synchronized (syncLock) {
                FunSDK.MediaStopRecord(session.getType(), 0);
                session.setMirrored(false);
            }
            return session.getChannelTag();
        }
        return null;
    }

    public boolean isRecording() {
        return session.getMirrored();
    }

    /**
     * Volume 100 here and 0 in disableSound, with the session's audio flag kept in step.
     */
    public void enableSound() {
        if (session != null) {
            session.setAudioEnabled(true);
        }
        FunSDK.MediaSetSound(session.getType(), 100, 0);
    }


    public void disableSound() {
        if (session != null) {
            session.setAudioEnabled(false);
        }
        FunSDK.MediaSetSound(session.getType(), 0, 0);
    }

    public boolean isFitScreen() {
        return fitScreen;
    }

    /**
     * True makes the view fill the container; false hands layout to switchDisplayMode with the
     * current spec.
     */
    public void setFitScreen(boolean fitScreen) {
        this.fitScreen = fitScreen;
        session.setEnabled(fitScreen);
        updateLayoutParams();
    }

    /**
     * Fits the largest box of the given ratio into the container. Example: 1920x1080 with 4/3
     * gives 1.777 > 1.333, so width (int)(1080*1.3333334)=1440 and height 1080; 1000x1000 with
     * 16/9 gives height (int)(1000/1.7777778)=562. Before layout both sizes are 0, so the view
     * becomes 0x0.
     */
    public void setAspectRatio(float aspectRatio) {
        if (container == null) {
            return;
        }
        int cWidth = container.getWidth();
        int cHeight = container.getHeight();
        int rWidth = cWidth, rHeight = cHeight;
        if (cWidth * 1.0f / (1.0f * cHeight) > aspectRatio) {
            rWidth = (int) (cHeight * aspectRatio);
        } else {
            rHeight = (int) (cWidth / aspectRatio);
        }
        setViewSize(rWidth, rHeight);
    }

    /**
     * Every message reaches an SdkMessageListener first, before any handling below; the method
     * always returns 0.
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent ex) {
        if (listener != null) {
            // 通知外部消息
            if (listener instanceof SdkMessageListener) {
                ((SdkMessageListener) listener).onSdkMessage(session, msg, ex);
            }
        }
        switch (msg.what) {
            case 5501:
                // A negative arg1 stops playback, then reports the failure and skips further
                // handling.
                if (msg.arg1 < 0) {
                    stop();
                    if (listener != null) {
                        listener.onFailed(session, msg.what, msg.arg1);
                    }
                }
                return 0;
            case 5502:
                setPlayState(4);
                break;
            case 5503:
                // Only arg2 of 2 changes the state here.
                if (msg.arg2 == 2) setPlayState(1);
                break;
            case 5505:
                // A negative result is reported and ends handling; success falls through with no
                // further action.
                if (msg.arg1 < 0) {
                    if (listener != null) {
                        listener.onFailed(session, msg.what, msg.arg1);
                    }
                    return 0;
                }
                break;
            case 5506:
                if (msg.arg1 < 0) {
                    if (listener != null) {
                        listener.onFailed(session, msg.what, msg.arg1);
                    }
                    return 0;
                }
                // 通知媒体库扫描文件
                if (playView != null && playView.getContext() != null) {
                    // The URI uses the recording path stored in channelTag; state 18 then goes
                    // straight to the listener, not through setPlayState, so the session index is
                    // left as it was.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + session.getChannelTag()));
                    playView.getContext().sendBroadcast(intent);
                }
                if (listener != null) {
                    listener.onMediaPlayState(session, 18);
                }
                break;
            case 5507:
                // A sequence of -1 is ignored entirely, with no failure or state callback.
                if (ex.seq == -1) {
                    break;
                }
                if (msg.arg1 < 0) {
                    if (listener != null) {
                        listener.onFailed(session, msg.what, msg.arg1);
                    }
                    return 0;
                }
                // Only paths ending in .jpg are saved, so .fyuv snapshot files never are.
                if (autoSaveImage) {
                    String path = ex.str;
                    if (path != null && path.endsWith(".jpg")) {
                        if (playView != null) {
                            MediaUtils.getInstance(playView.getContext()).saveImage(ex.str);
                        }
                    }
                }
                if (listener != null) {
                    listener.onMediaPlayState(session, 19);
                }
                break;
            case 5508:
                // For -11301 playback stops and, if a listener exists, the failure is reported and
                // parsing skipped; without a listener the text is still parsed below.
                if (msg.arg1 == -11301) {
                    stop();
                    if (listener != null) {
                        listener.onFailed(session, msg.what, msg.arg1);
                        break;
                    }
                }
                // 解析码率和时间信息
                String[] split = ex.str.split(";");
                // ex.str must split into exactly two parts, such as "T;k=204800": the time is "T",
                // the digits after '=' are parsed as a long and formatted with
                // FileUtils.FormetFileSize plus "/S". Text after '=' that is not a number makes
                // Long.parseLong throw.
                if (split.length == 2) {
                    String time = split[0];
                    // Tells the listener whether fisheye frame info is cached for this source.
                    boolean hasFrame = FrameCache.getInstance().get(session.getSource()) != null;
                    String fps = split[1].substring(split[1].indexOf("=") + 1);
                    if (listener != null) {
                        listener.onShowRateAndTime(session, hasFrame, time, FileUtils.FormetFileSize(Long.parseLong(fps)) + "/S");
                    }
                }
                break;
            case 5509:
                stop();
                break;
            case 5513:
                setPlayState(8);
                break;
            case 5514:
                setPlayState(7);
                break;
            case 5516:
                setPlayState(2);
                break;
            case 5517:
                // State 0 is set before the size is read, so it is reported even when the size
                // check below ends handling.
                setPlayState(0);
                // 读取视频分辨率
                {
                    byte[] VideoSizeByte = new byte[8];// 宽高8byte的长度
                    ATTR_WITH_HEITH VideoSize = new ATTR_WITH_HEITH();
                    FunSDK.GetAttr(session.getType(), 10008, VideoSizeByte);
                    G.BytesToObj(VideoSize, VideoSizeByte);
                    // A zero width or height skips the session size, layout and buffer-end
                    // callback.
                    if (VideoSize.st_0_width == 0 || VideoSize.st_1_height == 0) {
                        break;
                    }
                    session.setZoomX(VideoSize.st_0_width);
                    session.setZoomY(VideoSize.st_1_height);
                    // Example: 1920x1080 gives 1920/1080.0 = 1.7777778.
                    session.setAspectRatio(VideoSize.st_0_width/(VideoSize.st_1_height*1.0f));
                    updateLayoutParams();
                    if (listener != null) {
                        listener.onVideoBufferEnd(session, ex);
                    }
                }
                break;
            case 5524:
                // arg2 is passed as the data type and ex.arg3 as the size.
                if (listener instanceof DataListener) {
                    ((DataListener) listener).onDataReceived(session, msg.arg2, ex.arg3, ex.pData);
                }
                break;
            case 5525:
                if (listener != null) {
                    // State 15 goes straight to the listener, leaving the session index unchanged.
                    listener.onMediaPlayState(session, 15);
                }
                break;
            case 5526:
                // Data with arg2 of 8 is dropped; the rest goes to the SdkDispatcher obtained with
                // this instance as its FrameCallback.
                if (msg.arg2 != 8) {
                    SdkDispatcher.getInstance(this).handleUserData(session.getSource(), ex.pData, msg.arg2);
                }
                break;
            case 5533:
                // A listener implementing both interfaces gets only onVideoData.
                if (listener instanceof VideoDataListener) {
                    ((VideoDataListener) listener).onVideoData(session, msg.arg2, ex.arg3, ex.pData, msg.arg1, ex.str);
                } else if (listener instanceof ExtraDataListener) {
                    ((ExtraDataListener) listener).onExtraVideoData(session, msg.arg2, ex.arg3, ex.pData, msg.arg1, ex.str);
                }
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Quality is stored for every call, even with a null frame.
     */
    @Override
    public void onFrame(SDK_FishEyeFrame frame, int quality) {
        session.setQuality(quality);
        // MultiLensParam frames skip caching and view changes but still reach the FrameListener.
        if (frame != null) {
            // 多镜头参数不缓存也不应用
            if (!(frame instanceof MultiLensParam)) {
                {
                    SDK_FishEyeFrame oldFrame = FrameCache.getInstance().get(session.getSource());
                    // The cache is written only when the frame differs from the cached one.
                    if (oldFrame == null || !oldFrame.equals(frame)) {
                        FrameCache.getInstance().put(session.getSource(), frame);
                    }
                }
                // With fit screen off, the view keeps its current type whatever the frame says.
                if (isFitScreen()) {
                    applyFrame(frame);
                }
            }
            if (frameListener != null) {
                frameListener.onFrame(session, frame);
            }
        }
    }

    /**
     * Chosen over ExtraDataListener for 5533 data when the listener implements both.
     */
    public interface VideoDataListener extends PlayStateListener {
        void onVideoData(StreamParams session, int frameType, int frameSize, byte[] data, int sequence, String fmt);
    }

    /**
     * Receives 5524 data as type, size and bytes.
     */
    public interface DataListener extends PlayStateListener {
        void onDataReceived(StreamParams session, int dataType, int size, byte[] data);
    }

    public interface PlayControlListener {
        void onProgress(int pos);

        void onReady();
    }

    /**
     * 鱼眼帧信息监听器
     */
    public interface FrameListener {
        /**
         * Called for every non-null frame, including MultiLensParam ones.
         */
        void onFrame(StreamParams session, SDK_FishEyeFrame frame);
    }

    public interface ExtraDataListener extends ExtraListener {
        void onExtraVideoData(StreamParams session, int frameType, int frameSize, byte[] data, int sequence, String fmt);
    }

    /**
     * Adds no methods; ExtraDataListener builds on it.
     */
    public interface ExtraListener extends PlayStateListener {

    }

    /**
     * Sees every SDK message, including those the switch ignores.
     */
    public interface SdkMessageListener extends PlayStateListener {
        void onSdkMessage(StreamParams session, Message msg, MsgContent ex);
    }

    /**
     * States come from setPlayState (0, 1, 2, 4, 7, 8) plus 15, 18 and 19, which are sent
     * directly.
     */
    public interface PlayStateListener {
        void onMediaPlayState(StreamParams session, int state);

        void onVideoBufferEnd(StreamParams session, MsgContent ex);

        void onFailed(StreamParams session, int msgId, int errorId);

        void onShowRateAndTime(StreamParams session, boolean isDecode, String time, String fps);
    }

    /**
     * 刷新容器布局
     */
    private void updateLayoutParams() {
        // Nothing to lay out until createView has run.
        if (playView == null) {
            return;
        }
        // The enabled flag set by setFitScreen makes the view fill the container.
        if (session.getEnabled()) {
            ViewGroup.LayoutParams lp = playView.getLayoutParams();
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playView.setLayoutParams(lp);
                playView.requestLayout();
            }
        } else {
            switchDisplayMode(viewSpec);
        }
    }

    /**
     * Builds the view from the current spec on first need or after release.
     */
    protected void ensureView() {
        if (playView == null) resetDisplayMode();
    }

    /**
     * Repeated states are dropped, so each change is reported once; for example, calling stop
     * twice notifies state 4 only once.
     */
    protected void setPlayState(int state) {
        if (session.getIndex() == state) {
            return;
        }
        session.setIndex(state);
        if (listener != null) {
            listener.onMediaPlayState(session, state);
        }
    }

    /**
     * Returns false only without a container. The field is assigned before the rebuild because
     * createView and applyDewarp read viewSpec, not the argument.
     */
    private boolean switchDisplayMode(ViewSpec spec) {
        if (container == null) {
            return false;
        }
        if (!viewSpec.equals(spec)) {
            viewSpec = spec;
            // 需要重新创建视图
            container.removeView(playView);
            playView = null;
            resetDisplayMode();
        }
        return true;
    }

    /**
     * A null spec or UNSTEED type falls back to GENERAL_VIDEO.
     */
    private void resetDisplayMode() {
        if (viewSpec != null && viewSpec.getType() != ViewType.UNSTEED) {
            createView(viewSpec.getType());
        } else {
            createView(ViewType.GENERAL_VIDEO);
        }
    }

    /**
     * 启动计时器
     */
    private void startTickTimer() {
        // Any earlier timer is stopped first so only one executor runs; the counter reset happens
        // well before the first run, which comes 1000 ms after scheduling.
        stopTickTimer();
        // 创建计时任务和定时器
        tickTask = new TickTask();
        tickExecutor = Executors.newScheduledThreadPool(1);

        // 延迟一秒后，每秒执行一次任务
        tickExecutor.scheduleAtFixedRate(tickTask, 1000L, 1000L, TimeUnit.MILLISECONDS);
        tickCount = 0;
    }

    /**
     * 停止计时器
     */
    private void stopTickTimer() {
        // shutdown stops further periodic runs, but onTick callbacks already posted to the main
        // thread still run.
        if (tickTask != null && tickExecutor != null) {
            tickExecutor.shutdown();
            tickTask = null;
            tickExecutor = null;
            tickCount = 0;
        }
    }

    public interface TickListener {
        void onTick(int tick);
    }

    /**
     * Each run posts to the main looper, so tickCount is raised and onTick called on the UI
     * thread.
     */
    class TickTask implements Runnable {
        @Override
        public void run() {
            // 在UI线程上通知计时结果
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (tickListener != null) {
                        // 通知监听器计时器更新了
                        tickListener.onTick(++tickCount);
                    }
                }
            });
        }
    }

    /**
     * 应用显示参数，视图类型不匹配时重建播放视图并重新绑定
     *
     * @param spec 参数配置
     * @return 存在播放会话和播放视图时返回true，否则返回false
     */
    private boolean applyDisplay(ViewSpec spec) {
        if (session != null && playView != null) {
            // On a view type mismatch, attribute 10015 is set to 0, the view is rebuilt, the new
            // view bound with MediaSetPlayView, then the attribute set back to 1.
            if (!spec.matchesView(playView)) {
                FunSDK.SetIntAttr(session.getType(), 10015, 0);
                switchDisplayMode(spec);
                FunSDK.MediaSetPlayView(session.getType(), playView, 0);
                FunSDK.SetIntAttr(session.getType(), 10015, 1);
            } else {
                switchDisplayMode(spec);
            }
            return true;
        }
        return false;
    }

    /**
     * Any exception from building the spec or rebuilding the view is printed and swallowed,
     * leaving the current view in place.
     */
    protected void applyFrame(SDK_FishEyeFrame frame) {
        try {
            ViewSpec spec = new ViewSpec(frame);
            applyDisplay(spec);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns true for GL2JNIView and VRSoftGLView, false for any other view, including
     * GLSurfaceView20. Dewarp params are passed only when the spec has them; otherwise null.
     */
    private boolean applyDewarp(ViewSpec spec) {
        if (playView instanceof GL2JNIView) {
            DewarpParams param = null;
            if (spec.hasDewarpParams()) {
                param = new DewarpParams(spec.imageWidth, spec.imageHeight, spec.centerX, spec.centerY, spec.radius);
            }
            // Both fisheye types use the FISHEYE_360VR mode; any other type gets NO_DEWARP.
            if (spec.getType() == ViewType.GENERAL_180VR) {
                ((GL2JNIView) playView).setDewarpMode(GL2JNIView.DewarpMode.GENERAL_180VR, param);
            } else if (spec.getType() == ViewType.GENERAL_360VR) {
                ((GL2JNIView) playView).setDewarpMode(GL2JNIView.DewarpMode.GENERAL_360VR, param);
            } else if (spec.getType() == ViewType.FISHEYE_360VR || spec.getType() == ViewType.FISHEYE_180VR) {
                ((GL2JNIView) playView).setDewarpMode(GL2JNIView.DewarpMode.FISHEYE_360VR, param);
            } else {
                ((GL2JNIView) playView).setDewarpMode(GL2JNIView.DewarpMode.NO_DEWARP, param);
            }
            return true;
        } else if (playView instanceof VRSoftGLView) {
            DewarpParams param = null;
            if (spec.hasDewarpParams()) {
                param = new DewarpParams(spec.imageWidth, spec.imageHeight, spec.centerX, spec.centerY, spec.radius);
            }
            // VRSoftGLView types are 1 for 180, 0 for 360 and 3 for distortion, with no dewarp
            // mode set for distortion; other types leave the view unchanged.
            if (spec.getType() == ViewType.GENERAL_180VR) {
                ((VRSoftGLView) playView).setType(1);
                ((VRSoftGLView) playView).setDewarpMode(GL2JNIView.DewarpMode.GENERAL_180VR, param);
            } else if (spec.getType() == ViewType.GENERAL_360VR) {
                ((VRSoftGLView) playView).setType(0);
                ((VRSoftGLView) playView).setDewarpMode(GL2JNIView.DewarpMode.GENERAL_360VR, param);
            } else if (spec.getType() == ViewType.GENERAL_DISTORTION) {
                ((VRSoftGLView) playView).setType(3);
            }
            return true;
        }
        return false;
    }

    private void createView(ViewType type) {
        if (container == null) return;
        // GENERAL_VIDEO gets a GLSurfaceView20 that forwards touches to the gesture detector when
        // one exists.
        if (type == ViewType.GENERAL_VIDEO) {
            playView = new GLSurfaceView20(container.getContext());
            if (gestureListener != null) {
                gestureDetector = new GestureDetectorCompat(container.getContext(), gestureListener);
            }
            ((GLSurfaceView20) playView).setOnPlayViewTouchListener(touchListener);
            ((GLSurfaceView20) playView).setGestureListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves the event unconsumed for the view's own touch
                    // handling.
                    if (gestureDetector != null) {
                        gestureDetector.onTouchEvent(event);
                    }
                    return false;
                }
            });
        } else if (type == ViewType.GENERAL_180VR || type == ViewType.GENERAL_360VR) {
            // Both VR types share VRSoftGLView and differ only in what applyDewarp sets.
            playView = new VRSoftGLView(container.getContext());
            ((VRSoftGLView) playView).setmGestureListener(gestureListener);
            applyDewarp(viewSpec);
        } else if (type == ViewType.GENERAL_DISTORTION) {
            playView = new VRSoftGLView(container.getContext());
            ((VRSoftGLView) playView).setType(3);
            ((VRSoftGLView) playView).setmGestureListener(gestureListener);
        } else {
            // Any type not handled above, including the fisheye ones, uses GL2JNIView.
            playView = new GL2JNIView(container.getContext());
            applyDewarp(viewSpec);
        }
        // Only the first SurfaceView child is removed, so an earlier play view is replaced, not
        // stacked.
        int numChildren = container.getChildCount();
        for (int i = 0; i < numChildren; i++) {
            View child = container.getChildAt(i);
            if (child instanceof SurfaceView) {
                container.removeView(child);
                break;
            }
        }
        // Params match the container class so the view is centered at full size; other ViewGroups
        // get default params.
        if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(playView, lp);
        } else if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            container.addView(playView, lp);
        } else if (container instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            container.addView(playView, lp);
        } else {
            container.addView(playView);
        }
    }
}
