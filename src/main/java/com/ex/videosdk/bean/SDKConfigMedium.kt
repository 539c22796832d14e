/*
 * Holds one ad medium's placement IDs and platform code; every field defaults to an empty string
 * or 0, so partial data still constructs.
 */
package com.ex.videosdk.bean

data class SDKConfigMedium(
    val medium_id: String = "",
    val recommend_placement_id: String = "", //首页广告
    val play_placement_id: String = "", //插播广告推送配置id
    val play_b_placement_id: String = "", //插播广告回调配置id
    val motivation_placement_id: String = "", //激励广告
    val ad_platform: Int = 0, // 广告平台
)
