/*
 * Holds the shared extra keys and enums for the home and video pages.
 */
package com.ex.videosdk.ui

object PageParamCons {
  //视频广告枚举
  enum class VideoAdType(s: String, i: Int) {
    VIDEO("视频", 0), ADV("广告", 1)
  }

  //首页tab 推荐、剧单、在追
  enum class HomeTab2(s: String, i: Int) {
    /**
     * Ordinals run Recommend 0, TV 1, Chasing 2; only TV's ordinal equals its home pager position.
     */
    Recommend("推荐", 0), TV("剧单", 1), Chasing("在追", 2);
  }

  const val VIDEO_INFO = "VideoId"
  const val MENU_ID = "menuId"
  const val ADVPOSITION = "advPosition"
  const val RECOMMENDPOSITION = "recommendPosition"
  const val VIDEODETAIL = "videoDetail"
  const val ISFROMRECOMMEND = "isFromRecommend"
  const val DEFAULT_SELECT_TAB = "defaultSelectTab"  // 默认选择tab
}
