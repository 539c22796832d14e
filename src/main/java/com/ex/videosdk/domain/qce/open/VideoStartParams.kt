package com.ex.videosdk.domain.qce.open

/**
 * @Description 部分清单参数（不含kid）
 */
open class VideoStartParams(
    val page: Int = 0, //当前页
    val videoId: Int? = 0, //剧id
    val videoTitle: String? = "", //剧标题
    val recommendMaterialId: Int? = 0, //0正常来源 !0推荐的素材id
    val episodeNo: String? = "", //若开始时是1集播放，则用1表示剧第一集。若章节分组，则传入特殊格式：groupIndex_index +"_"+1 分组下表+集数下标+(下标从0开始+1表示下标)
    val isLock: Int? = 0, //0普通集 1被锁集
)
