/*
 * Wraps a SnapshotPlayerView obtained from the DeviceConfigManager singleton and forwards player
 * actions to it. startPreview must run first, because it creates the player that every other
 * method dereferences and registers this presenter as its listener. Play-state changes and
 * failures come back through the listener methods and are passed on to the callback as a status
 * and error pair.
 */
package garrevel.preview.presenter;

import android.view.ViewGroup;

import com.zaltaro.base.BaseDeviceManager;
import com.zaltaro.config.DeviceConfigManager;
import com.zenribex.play.view.VideoPlayer;
import com.player.params.StreamParams;
import com.player.view.SnapshotPlayerView;
import com.lib.MsgContent;
import com.xm.activity.base.XMBasePresenter;

import java.io.File;

import garrevel.preview.contract.PreviewContract;
import garrevel.preview.view.DevMonitorActivity;

/**
 * 预览逻辑类
 */
public class PreviewPresenter extends XMBasePresenter implements VideoPlayer.DataListener {
    //播放控件
    private SnapshotPlayerView player;
    //播放状态
    private int playState;

    /**
     * Event handlers check this for null before calling it, but the constructor calls it directly.
     */
    private PreviewContract.Callback2 callback;

    @Override
    protected BaseDeviceManager getManager() {
        // Supplies the manager that startPreview casts to DeviceConfigManager to create the view.
        return getPlayerManager();
    }

    public PreviewPresenter(PreviewContract.Callback2 callback) {
        this.callback = callback;
        String dir_suffix = File.separator + (callback.getContext().getPackageName().hashCode() & 0x7fffffff);
    }

    /**
     * 获取播放管理器
     */
    protected DeviceConfigManager getPlayerManager() {
        return DeviceConfigManager.getInstance();
    }
    /**
     * 码流类型
     */
     private int streamType;
    public void setStreamType(int streamType) {
        // Stored until startPlayback passes it to the player as the decode mode.
        this.streamType = streamType;
    }
    //创建预览控件
    public void startPreview(ViewGroup layMonitors) {
        // Replaces any earlier player reference with a new view built inside the given layout.
        player = ((DeviceConfigManager) manager).createView(layMonitors, getDevId());
        player.setThumbDirectory(DevMonitorActivity.thumbDirectory);
        player.setPlayListener(this);
    }


    /**
     * 开始预览
     */
   public void startPlayback() {
        // Render mode is set to 1 here, while toggleAudio can later change it.
        player.setRenderMode(1);
        player.setDecodeMode(streamType);
        player.updateLayoutParams();
    }

    /**
     * 停止预览
     */
    public void stopPlayback() {
        player.stop();
    }
    //是否已跳转显示
    private boolean resumed = true;
    /**
     * 跳转
     */
    public void resumePlayback() {
        resumed = true;
        player.release();
    }
    /**
     * 切换分辨率
     */
    public void changeQuality() {
        // Registers the activity's shared listener in place of this presenter.
        player.setPlayListener(DevMonitorActivity.playListener);
    }
    /**
     * 开始录像
     */
    public void startRecording() {
        // The guard keeps a second start from being issued while a recording is already running.
        if(!player.isRecording()) {
            player.startRecord(DevMonitorActivity.recordPath);
        }
    }

    /**
     * 停止录像
     */
    public void stopRecording() {
        // Stop is issued only when a recording is in progress.
        if(player.isRecording()) {
            player.stopRecord();
        }
    }

    public void pausePlayback() {
        player.enableSound();
    }

    public void releasePlayer() {
        player.disableSound();
    }
    /**
     * 切换码流
     */
    public int toggleAudio() {
        // Example: decode mode 1 gives level 0, and any other decode mode gives 1.
        int level = player.getDecodeMode() == 1 ? 0 : 1;
        player.setRenderMode(level);
        // The player is stopped and its layout refreshed after the new render level is applied.
        player.stop();
        player.updateLayoutParams();
        // Returns the decode mode read after the change, not the level that was set.
        return player.getDecodeMode();
    }

    public int getCurrentMode() {
        return player.getDecodeMode();
    }
    /**
     * 选择窗口是否自动填充
     */
      public void setMuted(boolean muted) {
        // The boolean is passed straight through as the fit-screen setting.
        player.setFitScreen(muted);
    }

    @Override
    public void onMediaPlayState(StreamParams streamParams, int i) {
        // Keeps the last reported state, and the callback receives it with error 0.
        this.playState = i;
        if (this.callback != null) {
           callback.onStatusChanged(i, 0);
        }
    }

    @Override
    public void onShowRateAndTime(StreamParams streamParams, boolean b, String s, String s1) {

    }

    @Override
    public void onVideoBufferEnd(StreamParams streamParams, MsgContent msgContent) {

    }

    @Override
    public void onDataReceived(StreamParams streamParams, int i, int i1, byte[] bytes) {

    }

    @Override
    public void onFailed(StreamParams streamParams, int i, int i1) {
        if (this.callback != null) {
            // Failures are reported as status 0, with the second code as the error; the first code
            // is dropped.
            callback.onStatusChanged(0, i1);
        }
    }



}
