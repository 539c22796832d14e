package com.ex.videosdk.service.listener.open

import com.ex.videosdk.domain.qce.open.VideoEndParams
import com.ex.videosdk.domain.qce.open.VideoStartParams
import com.ex.videosdk.domain.qce.open.VideoUnlockParams

/**
 * 接入方接收的视频事件回调
 */
interface OnVideoCallbackListener {

    // 开始播放，page 1 推荐页 2 详情页
    fun onStart(params: VideoStartParams)

    // 播放结束
    fun onEnd(params: VideoEndParams)

    // 播放进度
    fun onPlayProgress(page: Int, progress: Long, total: Long, playable: Long)

    // 追剧状态变化，返回 true 时由接入方处理提示
    fun onCollectChangeEvent(isCollect: Boolean): Boolean

    // 剧集解锁
    fun onUnlock(params: VideoUnlockParams)

    // 广告奖励事件
    fun onReward(type: Int, data: Map<String, Any>)
}
