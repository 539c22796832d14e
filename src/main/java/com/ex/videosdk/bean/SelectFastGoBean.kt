/*
 * Pairs a playback rate with a mutable selection flag that starts as false.
 */
package com.ex.videosdk.bean

data class SelectFastGoBean(
    var rate: Float, var isSelect: Boolean = false
)
