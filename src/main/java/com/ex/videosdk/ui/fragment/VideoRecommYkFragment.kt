/*
 * Hosts one recommended video in a RecommendVideoPlayer, reading the video's details as JSON and
 * an index from the fragment arguments. onCreate parses the arguments, onCreateView finds the
 * player, and onViewCreated wires its callbacks and starts loading with autoplay off. A prepared
 * video starts only while isVisibles is true, a flag that onResume sets and onPause clears. The
 * host can pause, resume or swap the video through the public methods.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renbezo.core.ActivityLauncher
import com.renbezo.core.PlayerListener
import com.renbezo.core.VideoDetailListener
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer
import com.tencent.rtmp.TXPlayInfoParams
import com.talledor.common.util.toJson

class VideoRecommYkFragment : Fragment() {
    private var videoPlayer: RecommendVideoPlayer? = null
    private var videoDetail: VideoDetailBean? = null
    /**
     * Read by the onPlayPrepare callbacks, so a page that is loaded but not resumed stays paused
     * after preparing.
     */
    var isVisibles: Boolean = false
    private var position: Int = 0

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val s = arguments?.getString("videoDetail") ?: ""
        // videoDetail is later dereferenced with !!, so the arguments must parse into a bean or
        // onViewCreated throws.
        videoDetail = s.jsonToBean<VideoDetailBean>()
        position=arguments?.getInt("recommendPosition",0)?:0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_video_recomm, container, false)
        videoPlayer = inflate.findViewById(R.id.playerRecommend)

        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here keeps playback from running after the fragment's view is gone.
        videoPlayer?.stop()
    }

    override fun onPause() {
        super.onPause()
        isVisibles = false
    }


    override fun onResume() {
        super.onResume()
        isVisibles = true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Autoplay is off so the start is left to onPlayPrepare and its visibility check.
        videoPlayer?.setAutoPlayer(false)
        videoPlayer?.initVideoInform(videoDetail!!)?.setVideoPlayerCallBack(object :
            PlayerListener {
            override fun onPlayPrepare() {
                // Only start playback once prepared if this page is currently visible
                if (isVisibles) {
                    videoPlayer?.resume()
                }
            }
        })?.setClickCallBack(object : VideoDetailListener {
            override fun onShow() {
                ActivityLauncher.finishFromFragment(this@VideoRecommYkFragment)
            }

            override fun onShowDetail(videoInfo: VideoDetailBean) {
            }

            override fun onHideDetail(videoInfo: VideoDetailBean) {
                // The player is paused before opening the detail list, which receives the current
                // videoDetail serialized back to JSON.
                videoPlayer?.pause()
                BCVideoSDK.instance.jumpVideoDetailList(this@VideoRecommYkFragment,videoDetail.toJson())
            }

            override fun onReset() {
            }

            override fun onResetDetail(videoInfo: VideoDetailBean) {
            }
        })
        // A bean without video_app_id is played with app id -1.
        videoPlayer?.playWithFileId(
            TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1, videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        )

    }

    fun pauseVideo() {
        videoPlayer?.pause()
    }

    fun  resumeVideo() {
        videoPlayer?.resume()
    }

    /**
     * If the view is not created yet, videoPlayer is null and only videoDetail changes. Otherwise,
     * playInfo must be assigned before playWithFileId, which reads it with !!. Only the play
     * callback is set again here, not the click callback.
     */
    fun setCurrentVideoDetail(selectVideoInfo: VideoDetailBean) {
        videoDetail = selectVideoInfo
        videoPlayer?.stop()
        videoPlayer?.playInfo = TXPlayInfoParams(
            videoDetail?.video_app_id ?: -1, videoDetail?.tcplayer_file_id,
            videoDetail?.tcplayer_sign
        )
        videoPlayer?.initVideoInform(videoDetail!!)
            ?.setVideoPlayerCallBack(object : PlayerListener {
                override fun onPlayPrepare() {
                    if (isVisibles) {
                        videoPlayer?.resume()
                    }

                }
            })
            ?.playWithFileId(videoPlayer?.playInfo!!)
    }
}
