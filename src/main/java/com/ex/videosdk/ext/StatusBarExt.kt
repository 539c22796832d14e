/*
 * Helpers for drawing under the status bar: they read its height, switch its icon color and make
 * it transparent with content laid out beneath it.
 */
package com.ex.videosdk.ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

// 状态栏高度（px），取系统 status_bar_height
fun getStatusBarHeight(context: Context): Int {
    val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimen isn't found, so the height falls back to 0.
    return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
}

// 状态栏文字颜色：light 为 true 时深色文字（浅色状态栏）
fun statusBarLight(activity: Activity, light: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = activity.window.decorView
        var flags = decorView.systemUiVisibility
        // OR sets the light flag and AND with its inverse clears it, leaving the other visibility
        // flags as they were; below API 23 nothing changes.
        flags = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decorView.systemUiVisibility = flags
    }
}

// 沉浸式：内容延伸到透明状态栏下
fun setImmersiveModeWithStatusBar(activity: Activity) {
    val window = activity.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}
