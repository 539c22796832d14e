package com.ex.videosdk.domain.qce.open

/**
 * @Description 部分清单参数（不含kid）
 */
open class VideoUnlockParams(
    val videoId: Int? = 0, //剧id
    val videoTitle: String? = "", //剧标题
    val episodeNoList: MutableList<String> = arrayListOf(), //解锁集数 非分组：["1","2","3"]  章节分组解锁:["groupId_episodeNo","groupId_episodeNo"]
    val unlockType: Int? = 1, //0广告解锁 1付费解锁
    val ecpm: Int? = 0, //广告ecpm存在时传入
)
