/*
 * Plays on-demand video through a TXVodPlayer inside a FrameLayout whose top, content and bottom
 * sections are view bindings chosen by a subclass's generic arguments. init inflates those
 * bindings by reflection, nests them in the base layout, creates the player and wires the pause
 * button, the root click and the seek bar. Player events arrive in onPlayEvent, which moves
 * mCurrentPlayState through updatePlayState, feeds the seek bar via updateVideoProgress and
 * forwards to videoPlayerObserver. A self-reposting DismissControlTask hides the controls after
 * mDismissControlTime while playback runs, and resume replays from the start once the state is
 * END.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.viewbinding.ViewBinding
import com.renbezo.core.PlayerListener
import com.renbezo.core.VideoDetailListener
import com.ex.videosdk.R
import com.ex.videosdk.databinding.LayoutVideoBaseBinding
import com.ex.videosdk.ext.util.getLayoutInflater
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.lang.reflect.ParameterizedType

/**
 * Tencent 腾讯视频播放器
 */
open class VideoSDKBasePlayer<VBContent : ViewBinding, VBTop : ViewBinding, VBBottom : ViewBinding> :
    FrameLayout, ITXVodPlayListener {

    /**
     * Every constructor ends in init, so the bindings and the player exist whichever constructor
     * creates the view.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }


    /**
     * 子层layout更新
     */
    lateinit var vbContent: VBContent
    lateinit var vbTop: VBTop
    lateinit var vbBottom: VBBottom

    /**
     * Base layout holding the three section containers, the video view, the pause icon, the
     * progress label and the seek bar.
     */
    lateinit var vbRoot: LayoutVideoBaseBinding

    /**
     * 腾讯 腾讯对象
     */
    lateinit var txCloudView: TXCloudVideoView
    /**
     * Created in initPlayer and bound to txCloudView; most methods call it directly, so it must
     * exist before any of them run.
     */
    lateinit var txVodPlayer: TXVodPlayer
    lateinit var seekBarProgress: SeekBar  //播放进度条

    /**
     * 点击事件-上浮接口更新
     */
    var clickCallBack: VideoDetailListener? = null

    /**
     * 最新点击事件
     */
    var lastClickTime: Long = 0L
    /**
     * Receives the forwarded player events; every call on it is null-safe, so leaving it unset
     * only silences the notifications.
     */
    var videoPlayerObserver: PlayerListener? = null
    lateinit var playInfo: TXPlayInfoParams
    /**
     * Non-null only after playWithUrl; resume uses it to pick the URL over playInfo when replaying
     * after END.
     */
    private var mUrl: String? = null


    /**
     * Delay in milliseconds passed to postDelayed for hiding the controls, and the interval
     * between repeated hides.
     */
    var mDismissControlTime = 2500L
    /**
     * True while the hide task should keep reposting itself; cleared by
     * cancelDismissControlViewTimer.
     */
    var mPostDismiss = false
    var mAutoDismissAllWidget = true
    /**
     * Both values are in seconds and clamped to zero or more by updateVideoProgress; mDuration
     * also scales seek-bar positions into seconds.
     */
    private var mProgress: Long = 0
    private var mDuration: Long = 0

    var mCurrentPlayState: PlayState = PlayState.INIT
    /**
     * Set on the first negative player event so that error triggers a retry callback; later errors
     * take the pause path instead.
     */
    var mIsReTry264 = false

    /**
     * Precondition: the runtime class must directly extend this class with three concrete
     * ViewBinding type arguments, since the generic superclass is cast to ParameterizedType and
     * each argument to a Class.
     */
    open fun init(b: Context?) {
        /**
         *  类型解析器
         */
        val type = javaClass.genericSuperclass as ParameterizedType
        val tClassBody = type.actualTypeArguments[0] as Class<VBContent>
        val tClassTop = type.actualTypeArguments[1] as Class<VBTop>
        val tClassBottom = type.actualTypeArguments[2] as Class<VBBottom>
        // Each binding class's static inflate(LayoutInflater) is looked up and invoked with a null
        // receiver, because it is static.
        val methodContent = tClassBody.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val methodTop = tClassTop.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val methodBottom = tClassBottom.getDeclaredMethod("inflate", LayoutInflater::class.java)
        vbContent = methodContent.invoke(null, b?.getLayoutInflater()) as VBContent
        vbTop = methodTop.invoke(null, b?.getLayoutInflater()) as VBTop
        vbBottom = methodBottom.invoke(null, b?.getLayoutInflater()) as VBBottom

        /**
         * 新的布局
         */
        vbRoot = LayoutVideoBaseBinding.inflate(b?.getLayoutInflater()!!, this, true)
        // The section roots go into the base layout's containers, so the section bindings are
        // inflated without a parent and attached here.
        vbRoot.layoutVideoBaseTop.addView(vbTop.root)
        vbRoot.layoutVideoBaseContent.addView(vbContent.root)
        vbRoot.layoutVideoBaseBottom.addView(vbBottom.root)
        // Must be assigned before initPlayer, which binds the player to this view.
        txCloudView = vbRoot.txCloudView
        /**
         * 视频播放器
         */
        initPlayer(b)
        // Toggles by asking the player directly and does not restart the hide timer.
        vbRoot.ivPause.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                if (txVodPlayer.isPlaying() == true) {
                    pause()
                } else {
                    resume()
                }
            }
        })
        vbRoot.root.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                // Decides by mCurrentPlayState, while the pause button decides by
                // txVodPlayer.isPlaying(). Only this click also shows the controls and restarts the
                // hide timer.
                if (mCurrentPlayState == PlayState.PAUSE || mCurrentPlayState == PlayState.END) {
                    resume()
                } else {
                    pause()
                }
                showAllWidget()
                startDismissControlViewTimer()
            }
        })
        // The seek bar is looked up only after the base layout is attached to this view; it stays
        // invisible until the PLAYING state shows it.
        seekBarProgress = findViewById(R.id.bottomProgress)!!
        seekBarProgress.progress = -1
        seekBarProgress.invisible()
        seekBarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                val duration = seekBar.max.toFloat()
                // Maps the bar position to seconds for the label, e.g. i=250, max=1000,
                // mDuration=120 gives 30 s and the text "00:30 / 02:00".
                val pos = mDuration * (i / duration)
                vbRoot.tvProgressTime.text =
                    formattedTime((pos).toLong())
                    .toString() + " / " + formattedTime(mDuration)
                seekBar.progress = i
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                vbRoot.tvProgressTime.visible()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                vbRoot.tvProgressTime.gone()
                val progress = seekBar.progress
                val max = seekBar.max
                // Ignores positions outside 0..max, so no seek happens for them.
                if (progress < 0 || max < progress) {
                    return
                }
                // Converts the bar ratio to seconds, e.g. progress 500 of max 1000 with mDuration
                // 120 seeks to 60.
                val time = mDuration * (progress.toFloat() / max)
                //seek 到指定时间开始播放
                txVodPlayer.seek(time)
                if (mCurrentPlayState == PlayState.PAUSE) {
                    resume()
                }
            }
        })
    }

    fun isPlaying(): Boolean {
        return txVodPlayer.isPlaying()
    }

    /**
     * One shared instance, so removeCallbacks in cancelDismissControlViewTimer can find the
     * pending post.
     */
    var dismissControlTask: Runnable = DismissControlTask()

    fun cancelDismissControlViewTimer(){
        mPostDismiss = false
        removeCallbacks(dismissControlTask)
    }

    /**
     * 播放 hide ,结合时间
     */
    inner class DismissControlTask : Runnable {

        /**
         * Hides nothing if auto-dismiss is off or playback has not started or has ended, and in
         * those cases it does not repost either.
         */
        override fun run() {
            if (!mAutoDismissAllWidget) {
                return
            }
            if (mCurrentPlayState == PlayState.INIT || mCurrentPlayState == PlayState.END) {
                return
            }
            hideAllWidget()
            //播放重新计时
            if (mPostDismiss) {
                // Reposting keeps the controls hidden again every interval until the timer is
                // cancelled.
                postDelayed(this, mDismissControlTime)
            }
        }
    }


    private fun initPlayer(context: Context?) {
        txVodPlayer = TXVodPlayer(context)
        txVodPlayer.setPlayerView(txCloudView)
        //config
        val config = TXVodPlayConfig()
        config.setPreferredResolution((1280 * 720).toLong())
        txVodPlayer.setConfig(config)
        txVodPlayer.setBitrateIndex(-1) //自动
        txVodPlayer.enableHardwareDecode(true)
        txVodPlayer.setVodListener(this)
    }


    /**
     * The named cases drive state and UI; negative codes fall through to the error handling after
     * the when.
     */
    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        when (event) {
            2004 ->                 //开始播放
            {
                videoPlayerObserver?.onPlayBegin(param.getString("EVT_PLAY_NAME"))
                updatePlayState(PlayState.PLAYING)
            }
            2006 ->                 //视频播放结束
            {
                videoPlayerObserver?.onPlayEvtEnd()
                updatePlayState(PlayState.END)
            }
            2007 ->                 //loading
            {
                videoPlayerObserver?.onPlayLoading()
                updatePlayState(PlayState.LOADING)
            }
            2013 ->                 //播放ready Seek 等
            {
                startDismissControlViewTimer()
                videoPlayerObserver?.onPlayPrepare()
            }
            2003 ->                 //收到首帧
            {
                updatePlayState(PlayState.PLAYING)
            }
            2005 ->                 //视频播放进度
            {
                // The values arrive in milliseconds and are divided by 1000 in integer arithmetic,
                // e.g. 12999 ms becomes 12 s.
                val progress = param.getInt("EVT_PLAY_PROGRESS_MS") //当前进度
                val duration = param.getInt("EVT_PLAY_DURATION_MS") //总时长
                val bar = param.getInt("EVT_PLAYABLE_DURATION_MS") //可播放时长
                // A zero duration skips the seek-bar update, but the observer below still receives
                // the values.
                if (duration != 0) {
                    updateVideoProgress(
                        (progress / 1000).toLong(),
                        (duration / 1000).toLong(),
                        (bar / 1000).toLong()
                    )
                }
                videoPlayerObserver?.onPlayProgress(
                    (progress / 1000).toLong(),
                    (duration / 1000).toLong(),
                    (bar / 1000).toLong()
                )
            }
            2010 ->                 //视频时长改变了
            {
                val l: Long = param.getInt("EVT_PLAY_DURATION").toLong()
                // Sets the bar's scale that updateVideoProgress and the seek listener divide by.
                seekBarProgress.max = l.toInt()
            }
        }
        // On the first error the player stops, the error is logged with 40001, the flag is set and
        // onReTry asks the observer to retry; once the flag is set, errors mark the state PAUSE
        // and log 40002.
        if (event < 0) {
            //出错停止播放
            txVodPlayer.stopPlay(true)
            //出错了，可以直接放弃，或者重试
            if (!mIsReTry264) {
                logVideo(40001, param.getString("EVT_MSG") ?: "")
                mIsReTry264 = true
                videoPlayerObserver?.onReTry()
            } else {
                updatePlayState(PlayState.PAUSE)
                logVideo(40002, param.getString("EVT_MSG") ?: "")
            }
        }
    }

    /**
     * Clearing mUrl makes a later replay after END use this playInfo; the progress reset sets both
     * bars to zero.
     */
    fun playWithFileId(playInfo: TXPlayInfoParams): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        this.playInfo = playInfo
        mUrl = null
        //传入 fileid 和 psign 开始播放
        txVodPlayer.startVodPlay(playInfo)
        updateVideoProgress(0, 0, 0)
        Log.i(TAG, "playWithFileId: ${playInfo.toString()}")
        return this
    }

    /**
     * Leaves playInfo untouched; mUrl now takes priority on replay.
     */
    fun playWithUrl(url: String): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        mUrl = url
        txVodPlayer.startVodPlay(url)
        updateVideoProgress(0, 0, 0)
        return this
    }

    /**
     * Stops playback and releases the video view, but keeps the listener and mCurrentPlayState
     * unchanged.
     */
    fun stop() {
        txVodPlayer.stopPlay(false)
        txCloudView.onDestroy()
    }

    /**
     * Detaches this listener before stopping, so no player events reach onPlayEvent until
     * setVodListener is called again.
     */
    fun reset() {
        txVodPlayer.setVodListener(null)
        txVodPlayer.stopPlay(false)
        videoPlayerObserver?.onPlayInit()
        updatePlayState(PlayState.INIT)
    }

    fun resume() {
        if (mCurrentPlayState == PlayState.END) {
            // reset() detaches this listener, so it is attached again before replaying from 0.
            // Replaying uses the url or playInfo of the last playWithUrl or playWithFileId.
            reset()
            txVodPlayer.setStartTime(0F)
            txVodPlayer.setVodListener(this)
            val url = mUrl
            if (url != null) playWithUrl(url) else playWithFileId(playInfo)
            updateVideoProgress(0, 0, 0)
        } else if (txVodPlayer.isPlaying() == false) {
            // Only a not-playing player is resumed; mCurrentPlayState is not changed by this call.
            txVodPlayer.resume()
        }
    }

    /**
     * Moves to PAUSE, which also cancels the hide timer and shows the play icon.
     */
    fun pause() {
        txVodPlayer.pause()
        videoPlayerObserver?.onPlayPause()
        updatePlayState(PlayState.PAUSE)
    }


    fun setAutoPlayer(autoPlay: Boolean): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        txVodPlayer.setAutoPlay(autoPlay)
        return this
    }

    fun setVideoPlayerCallBack(videoPlayerObserver: PlayerListener): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        this.videoPlayerObserver = videoPlayerObserver
        return this
    }

    private fun logVideo(code: Int, message: String) {
        // Checks initialization so that URL-only playback logs a null fileId instead of failing.
        val mLog = "logVideo: code:[$code]-------{$message}, fileId: ${if (::playInfo.isInitialized) playInfo.fileId else null}"
        Log.e(TAG, mLog)
    }

    override fun onNetStatus(player: TXVodPlayer?, param: Bundle?) {

    }

    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives "01:02:05" and 65 gives
     * "01:05".
     */
    fun formattedTime(second: Long): String {
        var second = second
        val hh = second / 3600
        second %= 3600
        val mm = second / 60
        second %= 60
        // The hour part is shown only when it is non-zero.
        return if (hh != 0L) {
            asTwoDigit(hh)
                .toString() + ":" + asTwoDigit(mm) + ":" + asTwoDigit(second)
        } else {
            asTwoDigit(mm).toString() + ":" + asTwoDigit(second)
        }
    }

    val currentTime: Float
        get() = txVodPlayer.currentPlaybackTime

    /**
     * Negative inputs are clamped to 0 before the ratios are taken, e.g. current 30 and duration
     * 120 with max 1000 set progress to 250.
     */
    fun updateVideoProgress(current: Long, duration: Long, playable: Long) {
        mProgress = if (current < 0) 0 else current
        mDuration = if (duration < 0) 0 else duration
        val progressPercent =
            if (duration > 0) (mProgress.toFloat() / mDuration.toFloat()).toFloat() else 0f
        // A ratio outside 0..1 leaves the primary progress unchanged.
        if (progressPercent >= 0 && progressPercent <= 1) {
            val index = Math.round(progressPercent * seekBarProgress.max).toInt()
            seekBarProgress.progress = index
        }
        // Playable 0 gives 0; a positive playable with mDuration 0 yields an infinite ratio that
        // fails the range check, so secondary progress then stays as it was.
        var playablePercent =
            if (playable > 0) (playable.toFloat() / mDuration.toFloat()).toFloat() else 1f
        if (playable == 0L) {
            playablePercent = 0f
        }
        if (playablePercent >= 0 && playablePercent <= 1) {
            val index = Math.round(playablePercent * seekBarProgress.max).toInt()
            seekBarProgress.secondaryProgress = index
        }
    }

    /**
     * Shows the pause icon, content and bottom sections; the top section is left as it is.
     */
    open fun showAllWidget() {
        vbRoot.ivPause.visible()
        vbContent.root.visible()
        vbBottom.root.visible()
    }

    /**
     * Hides content and bottom, and keeps the pause icon visible only while the player is not
     * playing.
     */
    open fun hideAllWidget() {
        vbRoot.ivPause.visibleOrGone(!txVodPlayer.isPlaying())
        vbContent.root.gone()
        vbBottom.root.gone()
    }

    /**
     * Cancelling first leaves at most one pending hide task.
     */
    fun startDismissControlViewTimer() {
        cancelDismissControlViewTimer()
        mPostDismiss = true
        postDelayed(dismissControlTask, mDismissControlTime)
    }

    fun seekTo(time: Int) {
        txVodPlayer.seek(time)
    }

    /**
     * Applies the timer and icon changes before storing the new state: INIT, PAUSE and END cancel
     * the timer and show the play icon, while PLAYING and LOADING start it and show the pause
     * icon.
     */
    open fun updatePlayState(playState: VideoSDKBasePlayer.PlayState) {
        when (playState) {
            PlayState.INIT -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)
            }
            PlayState.PLAYING -> {
                seekBarProgress.visible()
                startDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_pause_normal)
            }
            PlayState.LOADING -> {
                startDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_pause_normal)
            }
            PlayState.PAUSE -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)
            }
            PlayState.END -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)
            }
        }
        // Stored last, so the DismissControlTask and click handlers see the new state only after
        // the UI has changed.
        mCurrentPlayState = playState
    }

    /**
     * Returning true consumes every touch event that reaches this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }


    /**
     * 格式化
     */
    fun asTwoDigit(digit: Long): String {
        // Pads single digits only, e.g. 5 gives "05"; 100 stays "100".
        return (if (digit < 10) "0" else "") + digit
    }

    /**
     * 播放状态回调
     */
    enum class PlayState {
        INIT, PLAYING, PAUSE, LOADING, END
    }

    companion object {
        const val TAG = "VideoPlayer"
    }
}
