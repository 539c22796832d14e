/*
 * Shows live video from a two-lens device with a main and a secondary player, passes play states
 * and errors to the monitor view, and saves snapshots. Pinch zoom on the main player feeds
 * setScale, which calls LensHelper.applyZoom with a lens index when the zoom crosses
 * scaleThreshold and rescales the main picture. Stream frames supply sensorMain, and the first of
 * them seeds sensorMode. setDevId must run before initMonitorPlayer and before any zoom, and
 * initMonitorPlayer before the pause, start, stop, capture and release calls.
 */
package app.monitor.presenter;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaltaro.base.BaseDeviceManager;
import com.zaltaro.cache.DeviceCache;
import com.zaltaro.cache.DeviceInfo;
import com.zaltaro.config.DeviceConfigManager;
import com.zaltaro.device.config.LensHelper;
import com.zaltaro.device.config.MessageSender;
import com.zenribex.play.view.VideoPlayer;
import com.player.params.StreamParams;
import com.player.view.SnapshotPlayerView;
import com.lib.MsgContent;
import com.lib.sdk.struct.MultiLensParam;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.lib.sdk.struct.SDK_FishEyeFrame;
import com.utils.PathUtils;
import com.video.opengl.OnPlayViewTouchListener;
import com.xm.activity.base.XMBasePresenter;
import com.xm.activity.device.monitor.contract.XMMonitorContract;
import com.xm.ui.dialog.XMPromptDlg;

import demo.xm.com.libxmfunsdk.R;

import java.io.File;

public class MonitorPresenter extends XMBasePresenter implements
        LensHelper.DeviceCallback,
        VideoPlayer.FrameListener,
        VideoPlayer.PlayStateListener,
        XMMonitorContract.IXMMonitorPresenter{
    private XMMonitorContract.IXMMonitorView view;
    private LensHelper lensHelper;

    /* 双目传感器编号 */
    private int sensorMain;
    /**
     * Only mainPlayer gets the frame and touch listeners, so zoom and sensorMain come from it
     * alone; both players report play state.
     */
    private SnapshotPlayerView mainPlayer,secondaryPlayer; /*播放控件*/

    private int sensorMode=-1;/*记录设备当前工作的镜头,缩放比例小于 scaleThreshold 为 0，否则为 1*/
    /*最近一次缩放的比例*/
    private float scale;
    /*用于切换镜头的比例*/
    private float scaleThreshold=1.6f;
    /**
     * Set after an in-band zoom sent the four-argument applyZoom and cleared after a lens switch;
     * while set, the next switch skips its own four-argument call.
     */
    private boolean scaleLocked=false;
    public MonitorPresenter(XMMonitorContract.IXMMonitorView view){
        this.view=view;
    }

    protected DeviceConfigManager getPlayerManager(){
        return DeviceConfigManager.getInstance();
    }

    @Override
    protected BaseDeviceManager getManager() {
        return getPlayerManager();
    }

    @Override
    public void setDevId(String devId) {
        super.setDevId(devId);
        // setScale uses this helper, so zooming before setDevId throws NullPointerException.
        lensHelper=LensHelper.create(this);
    }

    /**
     * sensorMode 1镜头 缩放大于等于 scaleThreshold，0 镜头 小于 scaleThreshold
     */
    @Override
    public void setScale(float s) {
        // An equal s skips both branches and only reapplies the compensation below. Example with
        // threshold 1.6: going from 1.2 to 1.8 on lens 0 switches sensorMode to 1; 1.8 to 2.4
        // sends nothing; 1.0 to 1.2 sends the four-argument call for the current lens and sets
        // scaleLocked.
        if(s>scale){
            scale=s;
            if(scale>=scaleThreshold){
                if(sensorMode!=1){
                    sensorMode=1;
                    if(!scaleLocked){
                        lensHelper.applyZoom(getDevId(),sensorMode,0,false);
                    }
                    lensHelper.applyZoom(getDevId(),sensorMode,0);
                    scaleLocked=false;
                }
            }else{
                // Growth that stays under the threshold keeps the current lens, which is still -1
                // if no frame has arrived yet.
                lensHelper.applyZoom(getDevId(),sensorMode,0,false);
                scaleLocked=true;
            }
        }else if(s<scale){
            scale=s;
            if(scale<scaleThreshold){
                if(sensorMode!=0){
                    sensorMode=0;
                    if(!scaleLocked){
                        lensHelper.applyZoom(getDevId(),sensorMode,0,false);
                    }
                    lensHelper.applyZoom(getDevId(),sensorMode,0);
                    scaleLocked=false;
                }
            }else{
                lensHelper.applyZoom(getDevId(),sensorMode,0,false);
                scaleLocked=true;
            }
        }
        /*补偿这样滚动的比例*/
        if(sensorMain==sensorMode){
            // Applies only when the stream's main lens is the selected one. Example: scale 2.0
            // gives 2.0 % 1.6 + 1 = 1.4, and scale 1.2 gives 2.2.
            mainPlayer.setZoomScale(scale%scaleThreshold+1);
        }
    }

    /**
     * 播放过程中收到的流参数信息
     */
    @Override
    public void onFrame(StreamParams params, SDK_FishEyeFrame fishEyeFrame) {
        // Only mode 0 frames carrying a MultiLensParam update sensorMain; other frames are
        // ignored.
        if(params.getMode()==0){
            if(fishEyeFrame instanceof MultiLensParam){
                MultiLensParam params1=(MultiLensParam)fishEyeFrame;
                sensorMain=params1.st_1_sensorMain;
                /*初始化之后的第1次设置比例*/
                if(sensorMode==-1){
                    sensorMode=sensorMain;
                    float scaleValue=sensorMode*scaleThreshold;
                    if(null!=view){
                        view.onVideoScaleResult(scaleValue);
                    }
                } else  {
                    if(sensorMain==sensorMode){
                        // Later frames reapply the setScale compensation, so a lens change
                        // reported by the stream resizes the picture.
                        mainPlayer.setZoomScale(scale%scaleThreshold+1);
                    }
                }
            }
        }
    }

    /**
     * Both views come from the inherited manager cast to DeviceConfigManager, and each is cast to
     * VideoPlayer to take the play listener.
     */
    @Override
    public void initMonitorPlayer(ViewGroup mainLayout,ViewGroup secondaryLayout){
        /* 创建播放控件 **/
        mainPlayer=((DeviceConfigManager)this.manager).createView(mainLayout,getDevId());
        mainPlayer.setRenderMode(0);
        ((VideoPlayer)mainPlayer).setPlayListener(this);
        mainPlayer.setFrameListener(this);
        mainPlayer.setTouchListener(new OnPlayViewTouchListener() {
            @Override
            public void onTrans(float dx, float dy) {

            }

            @Override
            public void onScale(float scale, View view, MotionEvent event) {
                setScale(scale);
                // The view gets the raw gesture scale, not the compensated one; the parameter
                // shadows the field, hence the qualified this.
                MonitorPresenter.this.view.onVideoScaleResult(scale);
            }

            @Override
            public void onBoundary(boolean isLeft, boolean isRight) {

            }
        });
        secondaryPlayer=((DeviceConfigManager)this.manager).createView(secondaryLayout,getDevId());
        secondaryPlayer.setRenderMode(0);
        ((VideoPlayer)secondaryPlayer).setPlayListener(this);
    }

    /**
     * 暂停播放
     */
    @Override
    public void pauseMonitor() {
        mainPlayer.pause();
        secondaryPlayer.pause();
    }

    @Override
    public void startMonitor() {
        // Only refreshes the main player's layout, and this is also the retry action after the
        // password prompt in onFailed.
        mainPlayer.updateLayoutParams();
    }

    @Override
    public void stopMonitor() {
        mainPlayer.stop();
        secondaryPlayer.stop();
    }

    /**
     * 开始截取画面
     */
    @Override
    public void capture(){
        // Registers a JPEG entry under Pictures/img in external storage when it is mounted, else
        // in internal storage, then has the main player write its snapshot under the app sandbox
        // path.
        String sdcard_state = Environment.getExternalStorageState();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.MIME_TYPE,"image/jpeg");
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/img");
        if (sdcard_state.equals(Environment.MEDIA_MOUNTED)) {
            view.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            view.getActivity().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
        }
        /*获取沙盒路径*/
        String sandboxPath=PathUtils.getAndroidPath(view.getActivity())+ File.separator;
        mainPlayer.takeSnapshot(sandboxPath);
    }

    @Override
    public void onMediaPlayState(StreamParams streamParams, int state) {
        // Every state reaches the view first; state 19 also decodes a file whose path comes from
        // streamParams.getDeviceId() and shows it in a dialog only when BitmapFactory returns a
        // bitmap.
        view.onPlayState(state);
        if(state==19){
            /*下面只是测试，在什么地方获得图片*/
            View testView = LayoutInflater.from(view.getActivity()).inflate(R.layout.funsdk_view_test, null);
            ImageView imageView = (ImageView) testView.findViewById(R.id.iv_test);
            String filePath = streamParams.getDeviceId();
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                XMPromptDlg.onShow(view.getActivity(), testView);
            }
        }
    }

    @Override
    public void destroyMonitor() {
        // Both fields keep their released players; only initMonitorPlayer assigns new ones.
        mainPlayer.release();
        secondaryPlayer.release();
    }

    @Override
    public void onVideoBufferEnd(StreamParams streamParams, MsgContent msgContent) {

    }

    @Override
    public void onShowRateAndTime(StreamParams streamParams, boolean isVideoFrame, String rate, String time) {

    }

    /**
     * Only -11301 is handled, by a password dialog built from the cached device's SDB info whose
     * send callback calls startMonitor; other codes are dropped.
     */
    @Override
    public void onFailed(StreamParams streamParams, int msgId,int errCode) {
        /* 密码错误的提示  -11301 表示密码错误 **/
        if (errCode == -11301) {
            DeviceInfo device = DeviceCache.getInstance().getDevice(getDevId());
            SDBDeviceInfo devInfo = device.getSdbDeviceInfo();
            XMPromptDlg.onShowPasswordErrorDialog(view.getActivity(), devInfo,
                    msgId, new MessageSender.OnSendMsgListener() {
                        @Override
                        public void onSendMsg(int msgId) {
                            startMonitor();
                        }
                    });
        }
    }
}
