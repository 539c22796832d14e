/*
 * Drives a live device view. initMonitorPlayer creates a player for devId inside the given
 * container and registers this presenter as its listener. After that, start, pause, stop and
 * destroy delegate to that player, and play-state changes are forwarded to the view. Because each
 * control call dereferences the player with !!, initMonitorPlayer must run first.
 */
package com.xm.kotlin.device.monitor.presenter

import android.view.ViewGroup
import com.zaltaro.cache.DeviceCache
import com.zaltaro.config.DeviceConfigManager
import com.zenribex.play.view.VideoPlayer
import com.player.view.SnapshotPlayerView
import com.player.params.StreamParams
import com.lib.MsgContent
import com.xm.kotlin.base.XMBasePresenter
import com.xm.kotlin.device.monitor.contract.XMMonitorContract
import com.xm.ui.dialog.XMPromptDlg

class XMMonitorPresenter(private val ixmMonitorView: XMMonitorContract.IXMMonitorView) :
    XMBasePresenter<DeviceConfigManager>(), VideoPlayer.PlayStateListener,
    XMMonitorContract.IXMMonitorPresenter {
    /**
     * Rate, time and buffer-end events are ignored by this presenter.
     */
    override fun onShowRateAndTime(param: StreamParams<*>?, isShow: Boolean, rate: String?, time: String?) {
    }

    override fun onVideoBufferEnd(param: StreamParams<*>?, content: MsgContent?) {
    }

    override fun onFailed(param: StreamParams<*>?, msgId: Int, errorId: Int) {
        // This error code asks the user for the device password again
        if (errorId == -11301) {
            // The device must already be in the cache for devId, or this throws.
            val deviceInfo = DeviceCache.getInstance().getDeviceInfo(devId)!!
            val sdbDeviceInfo = deviceInfo.getInfo()
            XMPromptDlg.onShowPasswordErrorDialog(ixmMonitorView.activity, sdbDeviceInfo, msgId, MonitorMsgListener(this))
        }
    }

    /**
     * Stays null until initMonitorPlayer runs, so earlier control calls throw.
     */
    private var monitorPlayer: SnapshotPlayerView? = null

    override fun onMediaPlayState(param: StreamParams<*>?, state: Int) {
        // The state integer is passed to the view unchanged.
        ixmMonitorView.onPlayState(state)
    }

    override fun destroyMonitor() {
        monitorPlayer!!.release()
    }

    override fun createManager() = DeviceConfigManager.getInstance()

    override fun initMonitorPlayer(surfaceView: ViewGroup) {
        monitorPlayer = manager!!
            .createView(surfaceView, devId)
        // Registering this presenter routes play-state and failure events into the methods above.
        monitorPlayer!!.setPlayListener(this)
    }

    override fun pauseMonitor() {
        monitorPlayer!!.pause()
    }

    override fun startMonitor() {
        monitorPlayer!!.updateLayoutParams()
        monitorPlayer!!.start()
    }

    override fun stopMonitor() {
        monitorPlayer!!.stop()
    }
}
