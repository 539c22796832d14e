package com.ex.videosdk.bean

import com.ex.videosdk.BCVideoSDK

/**
 * Defaults are evaluated on each construction, so default_play_rate calls BCVideoSDK.instance
 * whenever it is omitted. The is_*_placement flags use 0 for hidden and 1 for shown.
 * mediumAdPlatformMap is its own field and is not built from mediums.
 */
data class SDKConfig(
    val launch_type: Int = 0,  // 启动开屏方式
    val is_flow_placement: Int = 0,  // 详情是否广告  0不展示 1展示
    val is_banner_placement: Int = 0, // 推荐是否广告  0不展示 1展示
    val motivation_placement_id: String = "", // 激励广告ID
    val motivation_ad_type: List<Int>? = arrayListOf(), // 激励广告类型
    val motivation_unlock_num: Int? = 1, // 激励广告解锁集数  默认为1
    val is_access_ylh: Int = 0, // 是否接入优量汇
    val license_url: String = "", // 短剧白名单授权接口
    val license_key: String = "", // 短剧白名单授权key
    val protected_adaptive: String = "", // 是否保护自适应
    val play_ad_gap: Int = 0, // 插播间隔集数
    val recommend_ad_gap: Int = 0, // 首页广告插入间隔
    val payment_agreement_title: String = "付费协议", // 付费协议标题
    val member_agreement_title: String = "会员协议", // 会员协议标题
    val payment_agreement: String = "", // 付费协议
    val member_agreement: String = "", // 会员协议
    val mediums: MutableList<SDKConfigMedium>? = mutableListOf(), //多平台广告
    val mediumAdPlatformMap: MutableMap<Int, SDKConfigMedium> = mutableMapOf(),//以ad_platform为键的Map对象
    val default_play_rate: Float = BCVideoSDK.instance.mDetailVideoDefaultRate, //默认播放倍速
)
