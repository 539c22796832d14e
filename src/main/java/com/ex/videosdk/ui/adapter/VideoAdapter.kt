/*
 * Shows one video page per VideoDetailBean, each driving a TXVodPlayer from the Tencent player SDK
 * inside the row's TXCloudVideoView. A player is created on the first bind of a position and
 * cached by position in playerMap, while viewMap records the last view bound for each position.
 * Both maps are lateinit, so they must be assigned before the first bind. Rebinding a cached
 * position reattaches its player to the new view and resumes it, and recycling a holder pauses its
 * player. The adapter registers itself as every player's listener but ignores all events.
 */
package com.ex.videosdk.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.R
import com.ex.videosdk.bean.VideoDetailBean
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class VideoAdapter : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>(), ITXVodPlayListener {
    lateinit var playerMap: MutableMap<Int, TXVodPlayer>
    lateinit var viewMap: MutableMap<Int, TXCloudVideoView>
    private var autoPlay = false
    var videoDetailList: List<VideoDetailBean> = emptyList()

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playerView: TXCloudVideoView = itemView.findViewById(R.id.txCloudViewDetailList)
        private var player: TXVodPlayer? = null
        fun bindPlayer(position: Int) {
            // Only position 0 plays automatically. autoPlay is shared adapter state that every
            // bind overwrites, and it is read only when a new player is created.
            autoPlay = position == 0
            player = playerMap[position]
            if (player == null) {
                player = TXVodPlayer(itemView.context)
                player!!.setAutoPlay(autoPlay)
                player!!.setVodListener(this@VideoAdapter)
                player!!.setPlayerView(playerView)
                // A null video_app_id is sent as -1; the file id and signature come straight from
                // the bean at this position.
                player!!.startVodPlay(TXPlayInfoParams(videoDetailList[position].video_app_id?:-1, videoDetailList[position].tcplayer_file_id, videoDetailList[position].tcplayer_sign))
                playerMap[position] = player!!
                viewMap[position] = playerView
            } else {
                player!!.setPlayerView(playerView)
                viewMap[position] = playerView
                player?.resume()
            }
        }

        fun pausePlayer() {
            player?.pause()
        }
    }

    override fun getItemCount(): Int {
        return videoDetailList.size
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bindPlayer(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_video_detail, parent, false))
    }

    override fun onViewRecycled(holder: VideoViewHolder) {
        // The paused player stays in playerMap, so the next bind of that position resumes it
        // rather than building a new one.
        holder.pausePlayer()
        super.onViewRecycled(holder)
    }

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {}
    override fun onNetStatus(player: TXVodPlayer, status: Bundle) {}

}
