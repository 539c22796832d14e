/*
 * Carries favorite and like states as Int flags, both required at construction.
 */
package com.ex.videosdk.bean

data class SetLikeOrCollectBean(val is_favorites: Int, // 是否喜欢和收藏
                                val is_like: Int)
